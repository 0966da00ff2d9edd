/*
 * Binds the item_image_damage_chat layout, a RelativeLayout root with two required ImageViews. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up both images in order
 * and throws, naming the missing id, if either is absent, so both fields are always non-null in a
 * returned instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrovio.segurado.R;

public final class ItemImageDamageChatBinding {
  public final ImageView damageImage;

  public final ImageView damageCheckedImage;

  private final RelativeLayout rootView;

  private ItemImageDamageChatBinding(RelativeLayout rootView,
      ImageView damageImage, ImageView damageCheckedImage) {
    this.rootView = rootView;
    this.damageImage = damageImage;
    this.damageCheckedImage = damageCheckedImage;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemImageDamageChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageDamageChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root; attaching, when
    // requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_image_damage_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageDamageChatBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id holding
    // the id that was not found.
    missingId: {
      id = R.id.img_damage;
      ImageView damageImage = rootView.findViewById(id);
      if (damageImage == null) {
        break missingId;
      }

      id = R.id.img_damage_checked;
      ImageView damageCheckedImage = rootView.findViewById(id);
      if (damageCheckedImage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top-level view is not a
      // RelativeLayout.
      return new ItemImageDamageChatBinding((RelativeLayout) rootView, damageImage,
          damageCheckedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
