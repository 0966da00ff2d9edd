/*
 * Holds the views of one adapter_menu_top entry: an action button, a round avatar image and a
 * message label under a RelativeLayout root. inflate builds the entry and bind resolves the three
 * children by ID, throwing if one is missing. The root is exposed both through the public
 * container field and through getRoot and getRootLayout, which all refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TopMenuAdapterBinding {

    public final Button actionButton;
    public final CircleImageView avatar;
    public final TextView messageLabel;
    private final RelativeLayout rootView;
    /**
     * bind casts the same rootView for both this field and rootView, so container is a public
     * reference to the root itself.
     */
    public final RelativeLayout container;

    private TopMenuAdapterBinding(RelativeLayout rootView, RelativeLayout container, Button actionButton,
                                  CircleImageView avatar, TextView messageLabel) {
        this.rootView = rootView;
        this.container = container;
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.messageLabel = messageLabel;
    }

    public static TopMenuAdapterBinding inflate(LayoutInflater inflater) {
        return TopMenuAdapterBinding.inflate(inflater, null, false);
    }

    /**
     * The inflater receives the parent only for layout parameters. The entry is attached by
     * addView when attachToParent is true, which then needs a non-null parent.
     */
    public static TopMenuAdapterBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_menu_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TopMenuAdapterBinding.bind(root);
    }

    public static TopMenuAdapterBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even if all children exist.
        RelativeLayout container = (RelativeLayout) rootView;
        int id;
        // Lookups run as topmenu_btn_action, topmenu_image_avatar, topmenu_lbl_msg. With the
        // avatar missing, id holds R.id.topmenu_image_avatar when the nested ifs end.
        missingId:
        {
            id = R.id.topmenu_btn_action;
            Button actionButton = rootView.findViewById(id);
            if (actionButton != null) {
                id = R.id.topmenu_image_avatar;
                CircleImageView avatar = rootView.findViewById(id);
                if (avatar != null) {
                    id = R.id.topmenu_lbl_msg;
                    TextView messageLabel = rootView.findViewById(id);
                    if (messageLabel != null) {
                        return new TopMenuAdapterBinding((RelativeLayout) rootView, container,
                                actionButton, avatar, messageLabel);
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
