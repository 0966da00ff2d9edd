/*
 * Lists insurance policies from a fixed array and can switch to a filtered subset. filter sets a
 * flag and appends matches to filteredPolicies. While the flag is set, getCount, getItem and
 * getView read from that list; otherwise they read from the array. Each row shows a label and
 * identifier chosen by product type, the policy number, a type icon and a description line.
 */
package app.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyListResult;

import java.util.ArrayList;
import java.util.List;

public class InsurancePolicyListAdapter extends BaseAdapter {

    private Context context;
    private InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData[] policies;
    /**
     * Picks whether rows come from filteredPolicies or from policies; only filter and clearFilter
     * change it.
     */
    private boolean filtering = false;
    private List<InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData> filteredPolicies;

    public InsurancePolicyListAdapter(Context context,
                                      InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData[] policies) {
        super();
        this.context = context;
        this.policies = policies;
        this.filteredPolicies = new ArrayList<>();
    }

    /**
     * Only resets the flag: filteredPolicies keeps its contents and no redraw is requested here.
     */
    public void clearFilter() {
        filtering = false;
    }

    /**
     * Matching is a case-sensitive substring test on item id, then on product type, so "auto" does
     * not match "Auto". Matches are appended to the current list, so clearFilteredPolicies must
     * run before each new filter or earlier results stay in it.
     */
    public void filter(String filter) {
        filtering = true;

        for (InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData listResultData : policies) {
            if (listResultData.getItemId().contains(filter)) {
                filteredPolicies.add(listResultData);
                // Skipping the product type check after an id match keeps a policy that matches
                // both fields from being added twice.
                continue;
            }

            if (listResultData.getProductType().contains(filter)) {
                filteredPolicies.add(listResultData);
            }
        }

        notifyDataSetChanged();
    }

    public List<InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData> getFilteredPolicies() {
        return filteredPolicies;
    }

    public void clearFilteredPolicies() {
        this.filteredPolicies.clear();
    }

    /**
     * Stores the given list itself as the filtered set and returns it, so later changes to that
     * list appear in the adapter.
     */
    public List<InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData> setFilteredPolicies(List<InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData> filteredPolicies) {
        this.filteredPolicies = filteredPolicies;
        return filteredPolicies;
    }

    @Override
    public int getCount() {
        // policies must not be null while not filtering, since its length is read directly.
        return filtering ? filteredPolicies.size() : policies.length;
    }

    @Override
    public Object getItem(int position) {
        return filtering ? filteredPolicies.get(position) : policies[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if(row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.adapter_list_insurance_policy, parent, false);
        }

        com.androidquery.AbstractAQuery matcher = new com.androidquery.AQuery(row);
        // The source is chosen by the same flag as in getCount, so positions stay within the list
        // that was counted. The label reads "CEP: " only for a "Property" type, ignoring case, and
        // "Placa: " for every other type.
        InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData policy = filtering ? filteredPolicies.get(position) : policies[position];

        ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_title_placaCep))
                .text(policy.getProductType().equalsIgnoreCase("Property") ? "CEP: " : "Placa: ");
        ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_placaCep)).text(policy.getItemId());
        ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_policy)).text(policy.getPolicyNumber());

        // Product type is compared ignoring case. "Property" gets the property icon and an address
        // line, and "Auto" gets the vehicle description. Any other type gets the motorcycle icon
        // and an empty description text.
        if (policy.getProductType().equalsIgnoreCase("Property")) {
            ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_img_type)).image(R.drawable.ic_property);
            ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_autoResidencial))
                    .text(policy.getInsuredAddress() + " - " + policy.getVehicleModelYear() + " - " + policy.getItemId());
        }
        else {
            if (policy.getProductType().equalsIgnoreCase("Auto")) {
                ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_img_type)).image(R.drawable.ic_auto);
                ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_autoResidencial))
                        .text(policy.getVehicleBrand() + " " + policy.getVehicleType() + " " +
                                policy.getVehicleModel() + " " + policy.getVehicleModelYear());
            }
            else {
                ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_img_type)).image(R.drawable.ic_motorcycle);
                ((com.androidquery.AQuery)matcher.id(R.id.adapter_insurance_policy_autoResidencial)).text("");
            }
        }

        return row;
    }
}
