/*
 * Binds the map details layout R.layout.fragment_map_and_details, exposing ten views such as name,
 * address, business hours, distance text, a route button and a pin image. bind resolves them by ID
 * in a fixed sequence, stops at the first one missing and reports it through NullPointerException.
 * On success, the root cast to LinearLayout and the ten views go to the private constructor; all
 * fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class MapAndDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessHour;

  @NonNull
  public final RelativeLayout closeInfo;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final RelativeLayout leftImage;

  @NonNull
  public final Button btnMarkRoute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivPin;

  /**
   * Found under R.id.title and typed as a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private MapAndDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvBusinessHour, @NonNull RelativeLayout closeInfo,
      @NonNull LinearLayout details, @NonNull TextView tvKm, @NonNull RelativeLayout leftImage,
      @NonNull Button btnMarkRoute, @NonNull TextView tvName, @NonNull ImageView ivPin,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvBusinessHour = tvBusinessHour;
    this.closeInfo = closeInfo;
    this.details = details;
    this.tvKm = tvKm;
    this.leftImage = leftImage;
    this.btnMarkRoute = btnMarkRoute;
    this.tvName = tvName;
    this.ivPin = ivPin;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAndDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAndDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout. Attachment happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_and_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAndDetailsBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID of the lookup that returned null.
    int id;
    missingId: {
      // The address view is tried first and R.id.title last; if only the pin is missing, id equals
      // R.id.pin when the block exits and that name appears in the message.
      id = R.id.address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.business_hour;
      TextView tvBusinessHour = rootView.findViewById(id);
      if (tvBusinessHour == null) {
        break missingId;
      }

      id = R.id.close_info;
      RelativeLayout closeInfo = rootView.findViewById(id);
      if (closeInfo == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.km;
      TextView tvKm = rootView.findViewById(id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.left_image;
      RelativeLayout leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.mark_route;
      Button btnMarkRoute = rootView.findViewById(id);
      if (btnMarkRoute == null) {
        break missingId;
      }

      id = R.id.name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView ivPin = rootView.findViewById(id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout.
      return new MapAndDetailsBinding((LinearLayout) rootView, tvAddress, tvBusinessHour,
          closeInfo, details, tvKm, leftImage, btnMarkRoute, tvName, ivPin, titleLayout);
    }
    // getResourceName gives the package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
