/*
 * Wraps one adapter_list_vehicular_accident entry with a title and a subtitle text view under a
 * RelativeLayout root. inflate creates the entry and bind finds both texts by ID before building
 * the holder. If either is missing, bind throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class VehicularAccidentAdapterBinding {

    public final TextView subtitle;
    public final TextView title;
    private final RelativeLayout rootView;

    private VehicularAccidentAdapterBinding(RelativeLayout rootView, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static VehicularAccidentAdapterBinding inflate(LayoutInflater inflater) {
        return VehicularAccidentAdapterBinding.inflate(inflater, null, false);
    }

    /**
     * Inflation leaves the root unattached. It is added to parent only when attachToParent is
     * true, and a null parent then fails at addView.
     */
    public static VehicularAccidentAdapterBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_list_vehicular_accident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return VehicularAccidentAdapterBinding.bind(root);
    }

    public static VehicularAccidentAdapterBinding bind(View rootView) {
        int id;
        // The subtitle is looked up before the title. If the subtitle is missing, the title is
        // never searched and the message names adapter_subtitle_vehicular. If only the title is
        // missing, it names adapter_title_vehicular.
        missingId:
        {
            id = R.id.adapter_subtitle_vehicular;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle != null) {
                id = R.id.adapter_title_vehicular;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    // Binding requires the entry's root to be a RelativeLayout; any other type
                    // throws at this cast.
                    return new VehicularAccidentAdapterBinding((RelativeLayout) rootView, subtitle, title);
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
