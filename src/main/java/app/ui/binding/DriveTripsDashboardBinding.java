/*
 * Inflates the drive-trips dashboard layout and resolves fourteen child views by id into public
 * final fields, so callers reach each widget without doing their own lookups. Callers either call
 * inflate, which inflates the layout and then hands the root to bind, or call bind directly on a
 * view that already holds the layout. bind checks every lookup before the private constructor
 * runs, so a returned instance never holds a null widget. The object keeps no state besides these
 * view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class DriveTripsDashboardBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * is given to LinearLayout, so any other root type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button btnDriveConfirmAsDriver;

  public final Button btnDriveConfirmAsPassenger;

  public final Button btnTripsDriver;

  public final Button btnTripsPassenger;

  public final LinearLayout driveCardsConfirmed;

  public final LinearLayout driveCardsConfirms;

  public final LinearLayout layoutButtonsConfirmTrips;

  public final LinearLayout layoutCardsConfirmTrips;

  public final LinearLayout layoutConfirmTrips;

  public final LinearLayout panelDrive;

  public final ScrollView scrollView;

  /**
   * Bound to R.id.switch1, not to an id named after the field.
   */
  public final Switch tripsSwitch;

  public final TextView tvCountTripsSelected;

  public final TableLayout viewTableDrive;

  /**
   * Only reached from bind after every lookup succeeded; it stores references to views that stay
   * owned by the view tree.
   */
  private DriveTripsDashboardBinding(LinearLayout rootView,
      Button btnDriveConfirmAsDriver, Button btnDriveConfirmAsPassenger,
      Button btnTripsDriver, Button btnTripsPassenger,
      LinearLayout driveCardsConfirmed, LinearLayout driveCardsConfirms,
      LinearLayout layoutButtonsConfirmTrips, LinearLayout layoutCardsConfirmTrips,
      LinearLayout layoutConfirmTrips, LinearLayout panelDrive,
      ScrollView scrollView, Switch tripsSwitch,
      TextView tvCountTripsSelected, TableLayout viewTableDrive) {
    this.rootView = rootView;
    this.btnDriveConfirmAsDriver = btnDriveConfirmAsDriver;
    this.btnDriveConfirmAsPassenger = btnDriveConfirmAsPassenger;
    this.btnTripsDriver = btnTripsDriver;
    this.btnTripsPassenger = btnTripsPassenger;
    this.driveCardsConfirmed = driveCardsConfirmed;
    this.driveCardsConfirms = driveCardsConfirms;
    this.layoutButtonsConfirmTrips = layoutButtonsConfirmTrips;
    this.layoutCardsConfirmTrips = layoutCardsConfirmTrips;
    this.layoutConfirmTrips = layoutConfirmTrips;
    this.panelDrive = panelDrive;
    this.scrollView = scrollView;
    this.tripsSwitch = tripsSwitch;
    this.tvCountTripsSelected = tvCountTripsSelected;
    this.viewTableDrive = viewTableDrive;
  }

  /**
   * Returns the same object as getRoot, widened to View for callers that only need the base type.
   */
  public View getRootView() {
    return getRoot();
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent to derive layout params from and is not
   * attached anywhere.
   */
  public static DriveTripsDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DriveTripsDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches (attachToRoot is false); parent is passed only so the root
    // gets layout params suited to it, and attaching is done below so the value passed to bind is
    // always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_drive_trips_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriveTripsDashboardBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order, so if several ids are absent the exception names only the
    // first; e.g. with btn_trips_driver and switch1 both missing, id still holds
    // R.id.btn_trips_driver when the block is left.
    missingId: {
      id = R.id.btn_drive_confirm_as_driver;
      // findViewById searches rootView and its descendants; a view that exists under this id but
      // has another class fails the cast with ClassCastException instead of reaching the null
      // check.
      Button btnDriveConfirmAsDriver = (Button) rootView.findViewById(id);
      if (btnDriveConfirmAsDriver == null) {
        break missingId;
      }

      id = R.id.btn_drive_confirm_as_passenger;
      Button btnDriveConfirmAsPassenger = (Button) rootView.findViewById(id);
      if (btnDriveConfirmAsPassenger == null) {
        break missingId;
      }

      id = R.id.btn_trips_driver;
      Button btnTripsDriver = (Button) rootView.findViewById(id);
      if (btnTripsDriver == null) {
        break missingId;
      }

      id = R.id.btn_trips_passenger;
      Button btnTripsPassenger = (Button) rootView.findViewById(id);
      if (btnTripsPassenger == null) {
        break missingId;
      }

      id = R.id.drive_cards_confirmed;
      LinearLayout driveCardsConfirmed = (LinearLayout) rootView.findViewById(id);
      if (driveCardsConfirmed == null) {
        break missingId;
      }

      id = R.id.drive_cards_confirms;
      LinearLayout driveCardsConfirms = (LinearLayout) rootView.findViewById(id);
      if (driveCardsConfirms == null) {
        break missingId;
      }

      id = R.id.layout_buttons_confirm_trips;
      LinearLayout layoutButtonsConfirmTrips = (LinearLayout) rootView.findViewById(id);
      if (layoutButtonsConfirmTrips == null) {
        break missingId;
      }

      id = R.id.layout_cards_confirm_trips;
      LinearLayout layoutCardsConfirmTrips = (LinearLayout) rootView.findViewById(id);
      if (layoutCardsConfirmTrips == null) {
        break missingId;
      }

      id = R.id.layout_confirm_trips;
      LinearLayout layoutConfirmTrips = (LinearLayout) rootView.findViewById(id);
      if (layoutConfirmTrips == null) {
        break missingId;
      }

      id = R.id.panel_drive;
      LinearLayout panelDrive = (LinearLayout) rootView.findViewById(id);
      if (panelDrive == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch tripsSwitch = (Switch) rootView.findViewById(id);
      if (tripsSwitch == null) {
        break missingId;
      }

      id = R.id.tv_count_trips_selected;
      TextView tvCountTripsSelected = (TextView) rootView.findViewById(id);
      if (tvCountTripsSelected == null) {
        break missingId;
      }

      id = R.id.view_table_drive;
      TableLayout viewTableDrive = (TableLayout) rootView.findViewById(id);
      if (viewTableDrive == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new DriveTripsDashboardBinding((LinearLayout) rootView, btnDriveConfirmAsDriver,
          btnDriveConfirmAsPassenger, btnTripsDriver, btnTripsPassenger, driveCardsConfirmed,
          driveCardsConfirms, layoutButtonsConfirmTrips, layoutCardsConfirmTrips,
          layoutConfirmTrips, panelDrive, scrollView, tripsSwitch, tvCountTripsSelected,
          viewTableDrive);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
