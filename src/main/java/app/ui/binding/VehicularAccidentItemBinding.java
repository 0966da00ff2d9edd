/*
 * Binds adapter_vehicular_accident_report, a layout with an ImageView and four TextViews under a
 * RelativeLayout root. Callers either inflate the layout through inflate, which then calls bind,
 * or bind an existing view, so the same lookups run on both paths.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class VehicularAccidentItemBinding {
  private final RelativeLayout rootView;

  public final ImageView vehicleTypeImage;

  public final TextView plateText;

  public final TextView occurDateText;

  public final TextView sinisterNumberText;

  public final TextView warningDateText;

  private VehicularAccidentItemBinding(RelativeLayout rootView, ImageView vehicleTypeImage,
      TextView plateText, TextView occurDateText, TextView sinisterNumberText,
      TextView warningDateText) {
    this.rootView = rootView;
    this.vehicleTypeImage = vehicleTypeImage;
    this.plateText = plateText;
    this.occurDateText = occurDateText;
    this.sinisterNumberText = sinisterNumberText;
    this.warningDateText = warningDateText;
  }

  /**
   * The five ids are checked in order. The first one findViewById cannot find under the root ends
   * the labeled block, and the exception names it. For example, it names tv_occur_date when the
   * plate text exists but the date text is absent.
   */
  public static VehicularAccidentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cards_img_type;
      ImageView vehicleTypeImage = rootView.findViewById(id);
      if (vehicleTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_car_plate;
      TextView plateText = rootView.findViewById(id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.tv_occur_date;
      TextView occurDateText = rootView.findViewById(id);
      if (occurDateText == null) {
        break missingId;
      }

      id = R.id.tv_sinister_number;
      TextView sinisterNumberText = rootView.findViewById(id);
      if (sinisterNumberText == null) {
        break missingId;
      }

      id = R.id.tv_warning_date;
      TextView warningDateText = rootView.findViewById(id);
      if (warningDateText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is reported first, and
      // a wrong root type fails here with ClassCastException.
      return new VehicularAccidentItemBinding((RelativeLayout) rootView, vehicleTypeImage,
          plateText, occurDateText, sinisterNumberText, warningDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VehicularAccidentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only shapes the layout params. attachToParent then
   * decides whether the root is added, which needs a non-null parent.
   */
  public static VehicularAccidentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_vehicular_accident_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }
}
