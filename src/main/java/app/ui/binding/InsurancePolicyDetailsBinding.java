/*
 * Holds typed references into the fragment_insurance_policy_details layout: its top
 * RelativeLayout, the no_results text view and the policy_details_type_product_list list view.
 * Both inflate overloads build the tree and pass its top view to bind. bind finds the two children
 * and returns a binding only when both exist; otherwise it throws for the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class InsurancePolicyDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noResults;

    @NonNull
    public final ListView policyDetailsTypeProductList;

    private InsurancePolicyDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView noResults, @NonNull ListView policyDetailsTypeProductList) {
        this.rootView = rootView;
        this.noResults = noResults;
        this.policyDetailsTypeProductList = policyDetailsTypeProductList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsurancePolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsurancePolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true the inflater would
        // return the parent rather than the layout's own top view, which bind needs.
        View root = inflater.inflate(R.layout.fragment_insurance_policy_details, parent, false);
        if (attachToParent) {
            // Whenever attachToParent is true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsurancePolicyDetailsBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.no_results;
            TextView noResults = rootView.findViewById(id);
            if (noResults == null) {
                break missingId;
            }

            id = R.id.policy_details_type_product_list;
            ListView policyDetailsTypeProductList = rootView.findViewById(id);
            if (policyDetailsTypeProductList == null) {
                break missingId;
            }

            return new InsurancePolicyDetailsBinding((RelativeLayout) rootView, noResults,
                    policyDetailsTypeProductList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
