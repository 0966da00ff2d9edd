/*
 * Binds the R.layout.dialog_parts_delivery_info layout to an object holding its LinearLayout root,
 * an OK Button found by btn_ok and a TextView found by tv_parts_info. inflate builds the tree and
 * passes its root to bind. bind throws NullPointerException naming the first of the two ids it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class PartsDeliveryInfoDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView partsInfo;

  private PartsDeliveryInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull TextView partsInfo) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.partsInfo = partsInfo;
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
  public static PartsDeliveryInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDeliveryInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The root is added to it afterwards only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_parts_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDeliveryInfoDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_parts_info;
      TextView partsInfo = rootView.findViewById(id);
      if (partsInfo == null) {
        break missingId;
      }

      // If btn_ok is missing, the check on tv_parts_info never runs. Success also requires the
      // root to be a LinearLayout, or the cast throws ClassCastException.
      return new PartsDeliveryInfoDialogBinding((LinearLayout) rootView, okButton, partsInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
