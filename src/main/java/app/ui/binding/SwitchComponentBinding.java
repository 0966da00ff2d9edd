/*
 * Binds the R.layout.switch_component layout to an object holding its LinearLayout root, a
 * SwitchCompat found by R.id.switch_button and a TextView found by R.id.switch_label. Layouts are
 * either inflated through inflate and passed on to bind, or bound directly. bind throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.torrovio.segurado.R;

public final class SwitchComponentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchCompat switchButton;

  /**
   * Takes the switch before the label, the reverse of the field declaration order.
   */
  private SwitchComponentBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchButton,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.label = label;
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
  public static SwitchComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchComponentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.switch_button;
      SwitchCompat switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, even when both children were
      // found.
      return new SwitchComponentBinding((LinearLayout) rootView, switchButton, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
