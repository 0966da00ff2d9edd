/*
 * Wraps one row of the mechanical offices list: a RelativeLayout root holding three TextViews, two
 * ImageViews and a nested RelativeLayout. inflate turns R.layout.adapter_list_mechanical_offices
 * into a view and passes it to bind. bind resolves the six children in a fixed order and throws
 * naming the first missing one. bind alone can also wrap a row view that was inflated earlier.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class MechanicalOfficeItemBinding {
  /**
   * Row root; getRoot and getRootView both return this same object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView officeAddressText;

  @NonNull
  public final TextView officeKmText;

  @NonNull
  public final TextView officeNameText;

  @NonNull
  public final ImageView officeImage;

  @NonNull
  public final RelativeLayout leftImageLayout;

  @NonNull
  public final ImageView pinImage;

  private MechanicalOfficeItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView officeAddressText, @NonNull TextView officeKmText,
      @NonNull TextView officeNameText, @NonNull ImageView officeImage,
      @NonNull RelativeLayout leftImageLayout, @NonNull ImageView pinImage) {
    this.rootLayout = rootLayout;
    this.officeAddressText = officeAddressText;
    this.officeKmText = officeKmText;
    this.officeNameText = officeNameText;
    this.officeImage = officeImage;
    this.leftImageLayout = leftImageLayout;
    this.pinImage = pinImage;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MechanicalOfficeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row the parent's layout params without
   * adding it. Passing true adds the row with addView and then needs a non-null parent.
   */
  @NonNull
  public static MechanicalOfficeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_list_mechanical_offices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MechanicalOfficeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.adapter_mechanical_offices_address;
      TextView officeAddressText = rootView.findViewById(id);
      if (officeAddressText == null) {
        break missingId;
      }

      id = R.id.adapter_mechanical_offices_km;
      TextView officeKmText = rootView.findViewById(id);
      if (officeKmText == null) {
        break missingId;
      }

      id = R.id.adapter_mechanical_offices_name;
      TextView officeNameText = rootView.findViewById(id);
      if (officeNameText == null) {
        break missingId;
      }

      id = R.id.image_office;
      ImageView officeImage = rootView.findViewById(id);
      if (officeImage == null) {
        break missingId;
      }

      // Unlike image_office and pin, R.id.left_image must resolve to a RelativeLayout; a view of
      // another class under that id throws ClassCastException here.
      id = R.id.left_image;
      RelativeLayout leftImageLayout = rootView.findViewById(id);
      if (leftImageLayout == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pinImage = rootView.findViewById(id);
      if (pinImage == null) {
        break missingId;
      }

      // Argument order follows the constructor exactly; officeImage and pinImage are both
      // ImageViews, so swapping them would compile and mis-wire the fields.
      return new MechanicalOfficeItemBinding((RelativeLayout) rootView, officeAddressText,
          officeKmText, officeNameText, officeImage, leftImageLayout, pinImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
