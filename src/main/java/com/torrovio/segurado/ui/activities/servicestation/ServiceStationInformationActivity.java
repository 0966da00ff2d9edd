/*
 * Static information screen: bindViews inflates the layout and binds five views, and loadData
 * hides the toolbar and fills the title, the rule text and the background image from resources.
 * setupListeners hides the bound toolbar view, and only the home menu item has an action.
 */
package com.torrovio.segurado.ui.activities.servicestation;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;

public class ServiceStationInformationActivity extends BaseActivity {

    @BindView(R.id.service_station_title)
    TextView title;
    @BindView(R.id.sevice_station_rule2)
    TextView rule2;
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.image_background)
    ImageView imageViewBackground;
    @BindView(R.id.scrollViewLayout)
    ScrollView scrollView;


    //region: Populate layout

    private void populateViews() {
        title.setText(getString(R.string.service_station_title));

        rule2.setText(getString(R.string.service_station_rule2));

        imageViewBackground.setImageResource(R.drawable.ic_background_service_station);
    }
    //endregion

    //region: BaseActivity methods
    @Override
    public void bindViews() {
        setContentView(R.layout.activity_service_station_info);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        hideToolbar();

        populateViews();
    }

    @Override
    public void setupListeners() {
        // Hides the toolbar view from this layout, so the screen shows only its own content.
        toolbar.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than home returns true here, marking it handled without passing it to the
        // superclass; home finishes the screen and then falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion
}
