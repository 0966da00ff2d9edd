/*
 * Gives typed access to the views of one home_inspection_document_adapter_item row: an icon and
 * four text views for address, city, document and local. inflate creates the row and passes its
 * root to bind. bind finds each child by ID and builds the holder only when all five exist. The
 * public fields are then read directly by whatever fills the row. getRoot and getRootLayout both
 * return the row's RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class HomeInspectionDocumentItemBinding {

    public final TextView address;
    public final TextView city;
    public final TextView document;
    public final ImageView icon;
    public final TextView local;
    private final RelativeLayout rootView;

    private HomeInspectionDocumentItemBinding(RelativeLayout rootView, ImageView icon,
                                              TextView address, TextView city,
                                              TextView document, TextView local) {
        this.rootView = rootView;
        this.icon = icon;
        this.address = address;
        this.city = city;
        this.document = document;
        this.local = local;
    }

    public static HomeInspectionDocumentItemBinding inflate(LayoutInflater inflater) {
        return HomeInspectionDocumentItemBinding.inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters; the row is added to it
     * explicitly when attachToParent is true. In that case parent must not be null.
     */
    public static HomeInspectionDocumentItemBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_inspection_document_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return HomeInspectionDocumentItemBinding.bind(root);
    }

    public static HomeInspectionDocumentItemBinding bind(View rootView) {
        int id;
        // Five lookups in order: list_chat_item_selected for the icon, then tv_address, tv_city,
        // tv_document and tv_local. Because id is updated before every lookup, a row missing
        // tv_city fails with id set to R.id.tv_city even though the icon and address were found.
        missingId:
        {
            id = R.id.list_chat_item_selected;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                id = R.id.tv_address;
                TextView address = rootView.findViewById(id);
                if (address != null) {
                    id = R.id.tv_city;
                    TextView city = rootView.findViewById(id);
                    if (city != null) {
                        id = R.id.tv_document;
                        TextView document = rootView.findViewById(id);
                        if (document != null) {
                            id = R.id.tv_local;
                            TextView local = rootView.findViewById(id);
                            if (local != null) {
                                // Constructor arguments follow the lookup order except that icon
                                // comes first. The root must be a RelativeLayout for the cast to
                                // succeed.
                                return new HomeInspectionDocumentItemBinding((RelativeLayout) rootView,
                                        icon, address, city, document, local);
                            }
                        }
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
