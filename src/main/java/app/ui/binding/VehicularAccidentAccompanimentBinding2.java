/*
 * Inflates the vehicular accident accompaniment details layout and binds a support button and six
 * text views to fields, keeping the LinearLayout root private. inflate creates the view tree and
 * hands its root to bind. bind alone decides validity: it looks up seven ids in order and throws a
 * NullPointerException naming the first missing one, so every field of a returned instance is
 * non-null. The instance only holds references to views owned by the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class VehicularAccidentAccompanimentBinding2 {
  private final LinearLayout rootView;

  public final Button btnSupport;

  public final TextView tvCause;

  public final TextView tvCauseComplements;

  public final TextView tvVehicle;

  public final TextView tvVehicleTitle;

  public final TextView tvVehicularAccidentDate;

  public final TextView tvWarningDate;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its null
   * check.
   */
  private VehicularAccidentAccompanimentBinding2(LinearLayout rootView,
      Button btnSupport, TextView tvCause, TextView tvCauseComplements,
      TextView tvVehicle, TextView tvVehicleTitle,
      TextView tvVehicularAccidentDate, TextView tvWarningDate) {
    this.rootView = rootView;
    this.btnSupport = btnSupport;
    this.tvCause = tvCause;
    this.tvCauseComplements = tvCauseComplements;
    this.tvVehicle = tvVehicle;
    this.tvVehicleTitle = tvVehicleTitle;
    this.tvVehicularAccidentDate = tvVehicularAccidentDate;
    this.tvWarningDate = tvWarningDate;
  }

  /**
   * Returns the same object as getRoot, typed as View.
   */
  public View getRootView() {
    return getRoot();
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VehicularAccidentAccompanimentBinding2 inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VehicularAccidentAccompanimentBinding2 inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root itself comes back even when a parent is given;
    // attaching is done below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicular_accident_accompaniment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicularAccidentAccompanimentBinding2 bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // btn_support is checked first, so if it is missing the message names it no matter which
      // text views are absent.
      id = R.id.btn_support;
      Button btnSupport = (Button) rootView.findViewById(id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = (TextView) rootView.findViewById(id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_cause_complements;
      TextView tvCauseComplements = (TextView) rootView.findViewById(id);
      if (tvCauseComplements == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = (TextView) rootView.findViewById(id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_title;
      TextView tvVehicleTitle = (TextView) rootView.findViewById(id);
      if (tvVehicleTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicular_accident_date;
      TextView tvVehicularAccidentDate = (TextView) rootView.findViewById(id);
      if (tvVehicularAccidentDate == null) {
        break missingId;
      }

      id = R.id.tv_warning_date;
      TextView tvWarningDate = (TextView) rootView.findViewById(id);
      if (tvWarningDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout, else ClassCastException.
      return new VehicularAccidentAccompanimentBinding2((LinearLayout) rootView, btnSupport,
          tvCause, tvCauseComplements, tvVehicle, tvVehicleTitle, tvVehicularAccidentDate,
          tvWarningDate);
    }
    // getResourceName converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
