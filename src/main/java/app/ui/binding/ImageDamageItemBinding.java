/*
 * Holds the views of one item_image_damage entry: a damage picture, a second image for the checked
 * state and a title. inflate creates the entry and bind resolves the three children by ID. bind
 * stores them with the RelativeLayout root in final fields or throws if one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class ImageDamageItemBinding {

    public final ImageView damageImage;
    public final ImageView damageCheckedImage;
    public final TextView damageTitle;
    private final RelativeLayout rootView;

    private ImageDamageItemBinding(RelativeLayout rootView, ImageView damageImage, ImageView damageCheckedImage,
                                   TextView damageTitle) {
        this.rootView = rootView;
        this.damageImage = damageImage;
        this.damageCheckedImage = damageCheckedImage;
        this.damageTitle = damageTitle;
    }

    public static ImageDamageItemBinding inflate(LayoutInflater inflater) {
        return ImageDamageItemBinding.inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the layout parameters during inflation. It receives the view through
     * addView when attachToParent is true, and must then be non-null.
     */
    public static ImageDamageItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_damage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ImageDamageItemBinding.bind(root);
    }

    public static ImageDamageItemBinding bind(View rootView) {
        int id;
        // Lookups run as img_damage, img_damage_checked, title_img_damage, and fill damageImage,
        // damageCheckedImage and damageTitle respectively. If img_damage_checked is missing, id is
        // R.id.img_damage_checked when the chain ends, and that is the name reported.
        missingId:
        {
            id = R.id.img_damage;
            ImageView imgDamage = rootView.findViewById(id);
            if (imgDamage != null) {
                id = R.id.img_damage_checked;
                ImageView imgDamageChecked = rootView.findViewById(id);
                if (imgDamageChecked != null) {
                    id = R.id.title_img_damage;
                    TextView titleImgDamage = rootView.findViewById(id);
                    if (titleImgDamage != null) {
                        // The root is cast to RelativeLayout, so only a tree with that root type
                        // can be bound.
                        return new ImageDamageItemBinding((RelativeLayout) rootView, imgDamage,
                                imgDamageChecked, titleImgDamage);
                    }
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
