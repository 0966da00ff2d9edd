/*
 * Wraps the inflated vehicle-accident screen layout, whose root must be a LinearLayout, and holds
 * direct references to seven of its descendant views, one of them wrapped in a ToolbarBinding.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated tree to bind. Both paths end in bind, which looks every required id up once and either
 * returns a fully populated instance or throws. Nothing is looked up again after construction, so
 * the fields keep pointing at the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;

public final class ActivitySupportVehicularAccidentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the result of ToolbarBinding.bind on the view found under R.id.toolBar, rather than
     * that view itself.
     */
    @NonNull
    public final ToolbarBinding toolBar;

    @NonNull
    public final TextView tvCarPlate;

    @NonNull
    public final TextView tvSinister;

    @NonNull
    public final TextView tvSinisterNumber;

    @NonNull
    public final ViewPager vpFragments;

    private ActivitySupportVehicularAccidentBinding(@NonNull LinearLayout rootView,
                                                    @NonNull ImageView ivCar,
                                                    @NonNull TabLayout tabLayout,
                                                    @NonNull ToolbarBinding toolBar,
                                                    @NonNull TextView tvCarPlate,
                                                    @NonNull TextView tvSinister,
                                                    @NonNull TextView tvSinisterNumber,
                                                    @NonNull ViewPager vpFragments) {
        this.rootView = rootView;
        this.ivCar = ivCar;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.tvCarPlate = tvCarPlate;
        this.tvSinister = tvSinister;
        this.tvSinisterNumber = tvSinisterNumber;
        this.vpFragments = vpFragments;
    }

    /**
     * Returns the same LinearLayout as getRoot, typed as a plain View.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySupportVehicularAccidentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so a given parent only supplies layout
     * parameters; attaching is done separately by addView. A true attachToParent needs a non-null
     * parent, otherwise the addView call throws NullPointerException.
     */
    @NonNull
    public static ActivitySupportVehicularAccidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_support_vehicular_accident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the root and its descendants in a fixed order, iv_car first and vp_fragments last.
     * If tv_sinister is missing, the four ids before it have already passed, and
     * tv_sinister_number and vp_fragments are never looked up.
     */
    @NonNull
    public static ActivitySupportVehicularAccidentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.iv_car;
            ImageView ivCar = rootView.findViewById(id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The nested binding is built as soon as the toolbar view is found, before the
            // remaining text views and the pager are checked.
            ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

            id = R.id.tv_car_plate;
            TextView tvCarPlate = rootView.findViewById(id);
            if (tvCarPlate == null) {
                break missingId;
            }

            id = R.id.tv_sinister;
            TextView tvSinister = rootView.findViewById(id);
            if (tvSinister == null) {
                break missingId;
            }

            id = R.id.tv_sinister_number;
            TextView tvSinisterNumber = rootView.findViewById(id);
            if (tvSinisterNumber == null) {
                break missingId;
            }

            id = R.id.vp_fragments;
            ViewPager vpFragments = rootView.findViewById(id);
            if (vpFragments == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven lookups succeed, so a tree
            // whose root has another class fails here with ClassCastException.
            return new ActivitySupportVehicularAccidentBinding((LinearLayout) rootView, ivCar, tabLayout,
                    binding_toolBar, tvCarPlate, tvSinister, tvSinisterNumber,
                    vpFragments);
        }
        // getResourceName maps the numeric id back to its package:type/entry name, so the message
        // names the absent view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
