/*
 * Builds a typed holder for the drive layout: the pager, its dot tabs, the next and skip buttons,
 * the cancel text and their containers. Both inflate overloads create the layout and end in bind.
 * bind can also wrap a view that was inflated elsewhere. bind checks each required id in a fixed
 * order and throws on the first one it cannot find. The instance only keeps the references; it
 * adds no behaviour of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;

/**
 * ViewBinding para a activity {@code /res/layout/activity_drive.xml}
 *
 * Fornece acesso direto aos objetos da view.
 */
public final class DriveBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final Button btnDriveNext;

  @NonNull
  public final Button btnDriveSkip;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout nextButtons;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView tvDriveCancel;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private, so every instance comes from bind with all lookups already checked.
   */
  private DriveBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionsLayout,
      @NonNull Button btnDriveNext, @NonNull Button btnDriveSkip,
      @NonNull RelativeLayout container, @NonNull LinearLayout nextButtons,
      @NonNull TabLayout tabDots, @NonNull TextView tvDriveCancel, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.btnDriveNext = btnDriveNext;
    this.btnDriveSkip = btnDriveSkip;
    this.container = container;
    this.nextButtons = nextButtons;
    this.tabDots = tabDots;
    this.tvDriveCancel = tvDriveCancel;
    this.vpPager = vpPager;
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, only typed as View.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attaching is done by hand on the
    // next line.
    View root = inflater.inflate(R.layout.activity_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.actions_layout;
      RelativeLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.btn_drive_next;
      Button btnDriveNext = rootView.findViewById(id);
      if (btnDriveNext == null) {
        break missingId;
      }

      id = R.id.btn_drive_skip;
      Button btnDriveSkip = rootView.findViewById(id);
      if (btnDriveSkip == null) {
        break missingId;
      }

      // container has no lookup of its own, because it is the root itself. The cast runs before
      // next_buttons is checked, so a root that is not a RelativeLayout throws ClassCastException
      // here, ahead of any missing-view error for the remaining ids.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.next_buttons;
      LinearLayout nextButtons = rootView.findViewById(id);
      if (nextButtons == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tv_drive_cancel;
      TextView tvDriveCancel = rootView.findViewById(id);
      if (tvDriveCancel == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // container and rootView are the same object, so getRoot() and container always return the
      // same layout.
      return new DriveBinding((RelativeLayout) rootView, actionsLayout, btnDriveNext, btnDriveSkip,
          container, nextButtons, tabDots, tvDriveCancel, vpPager);
    }
    // For example, if every view up to tabDots is found but tv_drive_cancel is not, the message
    // names tv_drive_cancel and vpPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
