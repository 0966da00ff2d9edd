/*
 * Gives typed access to ten required child views of the fragment_insurance_edit layout, rooted at
 * a RelativeLayout. These are two buttons, a title label and seven container layouts. Both inflate
 * overloads create the view tree and hand its root to bind. bind checks every id in the order
 * listed and throws a NullPointerException naming the first id that is absent. A successful bind
 * therefore returns an object whose public fields are all non-null and whose private root is
 * reached through getRoot or getRootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class FragmentInsuranceEditBinding {
  public final Button relationCenterButton;

  public final Button relationCenterAudioButton;

  public final RelativeLayout contentLayout;

  public final RelativeLayout imageTopLayout;

  public final TextView titleLabel;

  public final RelativeLayout titleLayout;

  public final LinearLayout contactLayout;

  public final LinearLayout relationCenterAudioLayout;

  public final LinearLayout relationCenterLayout;

  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout, and
   * getRootView, which returns the same object typed as View.
   */
  private final RelativeLayout rootView;

  public final LinearLayout sorryLayout;

  private FragmentInsuranceEditBinding(RelativeLayout rootView, Button relationCenterButton,
      Button relationCenterAudioButton, RelativeLayout contentLayout,
      RelativeLayout imageTopLayout, TextView titleLabel, RelativeLayout titleLayout,
      LinearLayout contactLayout, LinearLayout relationCenterAudioLayout,
      LinearLayout relationCenterLayout, LinearLayout sorryLayout) {
    this.rootView = rootView;
    this.relationCenterButton = relationCenterButton;
    this.relationCenterAudioButton = relationCenterAudioButton;
    this.contentLayout = contentLayout;
    this.imageTopLayout = imageTopLayout;
    this.titleLabel = titleLabel;
    this.titleLayout = titleLayout;
    this.contactLayout = contactLayout;
    this.relationCenterAudioLayout = relationCenterAudioLayout;
    this.relationCenterLayout = relationCenterLayout;
    this.sorryLayout = sorryLayout;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container. It is never attached, and
   * because attachToParent is false the null parent is never dereferenced.
   */
  public static FragmentInsuranceEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInsuranceEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while the
    // return value is still the inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_insurance_edit, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInsuranceEditBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing resource. Only
    // when all ten lookups succeed is the return reached, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.btn_insurance_relation_center;
      // findViewById searches rootView and its descendants and is generic, so a view of the wrong
      // class under this id throws ClassCastException here rather than returning null.
      Button relationCenterButton = rootView.findViewById(id);
      if (relationCenterButton == null) {
        break missingId;
      }

      id = R.id.btn_insurance_relation_center_audio;
      Button relationCenterAudioButton = rootView.findViewById(id);
      if (relationCenterAudioButton == null) {
        break missingId;
      }

      id = R.id.edit_insurance_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_insurance_image_top;
      RelativeLayout imageTopLayout = rootView.findViewById(id);
      if (imageTopLayout == null) {
        break missingId;
      }

      id = R.id.edit_insurance_title;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.edit_insurance_view_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.insurance_contact_view;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.insurance_relation_center_audio_view;
      LinearLayout relationCenterAudioLayout = rootView.findViewById(id);
      if (relationCenterAudioLayout == null) {
        break missingId;
      }

      id = R.id.insurance_relation_center_view;
      LinearLayout relationCenterLayout = rootView.findViewById(id);
      if (relationCenterLayout == null) {
        break missingId;
      }

      id = R.id.sorry_insurance_view;
      LinearLayout sorryLayout = rootView.findViewById(id);
      if (sorryLayout == null) {
        break missingId;
      }

      // Arguments are positional, and several neighbours share a type, such as the two Buttons or
      // the three LinearLayouts in a row. The order must match the constructor, or views bind to
      // the wrong fields without a compile error.
      return new FragmentInsuranceEditBinding((RelativeLayout) rootView, relationCenterButton, relationCenterAudioButton, contentLayout, imageTopLayout, titleLabel, titleLayout, contactLayout, relationCenterAudioLayout, relationCenterLayout, sorryLayout);
    }
    // getResourceName gives the package:type/entry form. A missing sorry_insurance_view therefore
    // yields a message ending in id/sorry_insurance_view, which is easier to trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
