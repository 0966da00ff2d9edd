/*
 * Lets the user toggle two filters, open and done, and returns the choice to the caller as a
 * result code. Each toggle flips a flag and swaps the row between a green fill and a green border.
 * Applying maps the two flags to one of three codes, and closing always returns cancel.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;

public class FilterInsuredVehicularAccidentsActivity extends BaseActivity {

  @BindView(R.id.ll_open_filter)
  LinearLayout llOpenFilter;
  @BindView(R.id.ll_done_filter)
  LinearLayout llDoneFilter;
  @BindView(R.id.icon_close)
  ImageView iconClose;
  @BindView(R.id.icon_open)
  ImageView iconOpen;
  @BindView(R.id.tv_open)
  TextView txtOpen;
  @BindView(R.id.tv_close)
  TextView txtClose;


  /**
   * Result codes the caller receives through setResult; they are public and static so the caller
   * can compare against them.
   */
  public static int RESULT_OPEN_ONLY = 101;
  public static int RESULT_DONE_ONLY = 202;
  public static int RESULT_CANCEL = 303;
  private boolean openFilterSelected = false;
  private boolean doneFilterSelected = false;

  @Override
  public void bindViews() {
    setFullscreen(false);
    setContentView(R.layout.activity_filter_monitoring_vehicular_accidents);
    ButterKnife.bind(this);
  }

  @Override
  public void setupListeners() {

  }

  @Override
  public void loadData() {

  }

  @OnClick(R.id.tv_apply_filters)
  public void applyFilters() {
    // Only exactly one selected filter yields a specific code: open only gives 101, done only
    // gives 202, and both or neither give 303, the same code that close() returns.
    if (openFilterSelected && !doneFilterSelected) {
      setResult(RESULT_OPEN_ONLY);
    } else if (!openFilterSelected && doneFilterSelected) {
      setResult(RESULT_DONE_ONLY);
    } else {
      setResult(RESULT_CANCEL);
    }
    finish();
  }

  @OnClick(R.id.iv_close)
  public void close() {
    setResult(RESULT_CANCEL);
    finish();
  }

  @OnClick(R.id.btn_done_filter)
  public void filterDone() {
    // A selected row is drawn with a solid green fill, and tapping it again restores the green
    // border and clears the flag; the flag and the look always change together.
    if (doneFilterSelected) {
      llDoneFilter.setBackground(getResources().getDrawable(R.drawable.border_green_square));
      doneFilterSelected = false;
    } else {
      llDoneFilter.setBackgroundColor(getResources().getColor(R.color.colorGreen));
      doneFilterSelected = true;
    }
  }

  @OnClick(R.id.btn_opened_filter)
  public void filterOpened() {
    if (openFilterSelected) {
      llOpenFilter.setBackground(getResources().getDrawable(R.drawable.border_green_square));
      openFilterSelected = false;
    } else {
      llOpenFilter.setBackgroundColor(getResources().getColor(R.color.colorGreen));
      openFilterSelected = true;
    }
  }
}
