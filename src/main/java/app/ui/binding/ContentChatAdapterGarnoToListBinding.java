/*
 * Binds the views of the content_chat_adapter_mechanical_offices_list layout into final typed
 * fields: name, address and distance texts, two images and two layout areas. inflate creates the
 * tree and passes its root to bind. bind looks up seven ids in turn and either returns the binding
 * or throws a NullPointerException naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class ContentChatAdapterGarnoToListBinding {
  private final RelativeLayout rootView;

  public final TextView addressText;

  public final ImageView icon;

  public final ImageView officeImage;

  /**
   * Looked up from the location_icon id and typed as a RelativeLayout; a view of another type
   * there would fail the cast in bind.
   */
  public final RelativeLayout locationLayout;

  public final TextView distanceText;

  public final TextView nameText;

  public final RelativeLayout selectedLayout;

  private ContentChatAdapterGarnoToListBinding(RelativeLayout rootView,
      TextView addressText, ImageView icon, ImageView officeImage,
      RelativeLayout locationLayout, TextView distanceText,
      TextView nameText, RelativeLayout selectedLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.icon = icon;
    this.officeImage = officeImage;
    this.locationLayout = locationLayout;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.selectedLayout = selectedLayout;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ContentChatAdapterGarnoToListBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentChatAdapterGarnoToListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is content_chat_adapter_mechanical_offices_list. Inflating with
    // attach false returns its root, not parent, so bind gets that view itself, and addView
    // attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.content_chat_adapter_mechanical_offices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentChatAdapterGarnoToListBinding bind(View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    // Each miss breaks out with id naming the view just sought, so with both address and name
    // absent the error names address, which is checked first.
    missingId: {
      id = R.id.address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_office;
      ImageView officeImage = rootView.findViewById(id);
      if (officeImage == null) {
        break missingId;
      }

      id = R.id.location_icon;
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.mechanical_offices_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.selected_office;
      RelativeLayout selectedLayout = rootView.findViewById(id);
      if (selectedLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ContentChatAdapterGarnoToListBinding((RelativeLayout) rootView,
          addressText, icon, officeImage, locationLayout, distanceText, nameText, selectedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
