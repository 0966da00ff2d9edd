/*
 * Wraps the fragment_home_inspection layout without exposing any child views. inflate builds it
 * and bind keeps only the root, which must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torrovio.segurado.R;

import java.util.Objects;

public final class HomeInspectionFragmentBinding {

    private final LinearLayout rootView;

    private HomeInspectionFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static HomeInspectionFragmentBinding inflate(LayoutInflater inflater) {
        return HomeInspectionFragmentBinding.inflate(inflater, null, false);
    }

    /**
     * The inflater uses the parent only for layout parameters; addView attaches the root when
     * requested, which requires a non-null parent.
     */
    public static HomeInspectionFragmentBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_inspection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return HomeInspectionFragmentBinding.bind(root);
    }

    public static HomeInspectionFragmentBinding bind(View rootView) {
        // There are no child lookups here, so the only check is on the argument itself. A null
        // rootView throws NullPointerException with the message rootView, and a non-LinearLayout
        // root throws ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new HomeInspectionFragmentBinding((LinearLayout) rootView);
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
