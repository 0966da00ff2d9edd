/*
 * Wraps the drive dashboard layout in an object holding typed references to its RelativeLayout
 * root and six named children: two Buttons, two RelativeLayout containers, a LinearLayout panel
 * and a TableLayout. Either inflate overload inflates R.layout.fragment_drive_dashboard and hands
 * the root to bind. bind can also be called directly on a view inflated elsewhere. bind looks each
 * child up once and throws if one is absent; only then does it call the private constructor, so a
 * returned instance never holds a null view and its final fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class DriveDashboardBinding {
  /**
   * Kept private; callers reach it through getRoot, or through getRootView when only a View is
   * needed.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button driveButton;

  @NonNull
  public final RelativeLayout driveContainer;

  @NonNull
  public final LinearLayout drivePanel;

  @NonNull
  public final TableLayout driveTable;

  @NonNull
  public final Button tripsButton;

  @NonNull
  public final RelativeLayout tripsContainer;

  private DriveDashboardBinding(@NonNull RelativeLayout rootLayout, @NonNull Button driveButton,
      @NonNull Button tripsButton, @NonNull RelativeLayout driveContainer,
      @NonNull RelativeLayout tripsContainer, @NonNull LinearLayout drivePanel,
      @NonNull TableLayout driveTable) {
    this.rootLayout = rootLayout;
    this.driveButton = driveButton;
    this.tripsButton = tripsButton;
    this.driveContainer = driveContainer;
    this.tripsContainer = tripsContainer;
    this.drivePanel = drivePanel;
    this.driveTable = driveTable;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent the inflater has no parent layout params to apply to the root, and the view is
   * left detached.
   */
  @NonNull
  public static DriveDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so parent only supplies layout params and attaching is
   * done by hand with addView. Passing true with a null parent therefore fails in addView with a
   * NullPointerException.
   */
  @NonNull
  public static DriveDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drive_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.btn_dash_drive;
      Button driveButton = rootView.findViewById(id);
      if (driveButton == null) {
        break missingId;
      }

      id = R.id.btn_dash_trips;
      Button tripsButton = rootView.findViewById(id);
      if (tripsButton == null) {
        break missingId;
      }

      id = R.id.container_dash_drive;
      RelativeLayout driveContainer = rootView.findViewById(id);
      if (driveContainer == null) {
        break missingId;
      }

      id = R.id.container_dash_trips;
      RelativeLayout tripsContainer = rootView.findViewById(id);
      if (tripsContainer == null) {
        break missingId;
      }

      id = R.id.panel_drive;
      LinearLayout drivePanel = rootView.findViewById(id);
      if (drivePanel == null) {
        break missingId;
      }

      id = R.id.view_table_drive;
      TableLayout driveTable = rootView.findViewById(id);
      if (driveTable == null) {
        break missingId;
      }

      // The root is cast here, so bind needs a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new DriveDashboardBinding((RelativeLayout) rootView, driveButton, tripsButton,
          driveContainer, tripsContainer, drivePanel, driveTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
