/*
 * List adapter for financial rows backed by a fixed array, with an optional filtered list chosen
 * by a flag. getCount, getItem and getView all read that flag, so they agree on the source.
 * filterItems sets the flag and appends matches, clearFilter resets it, and the filtered list can
 * be emptied or replaced from outside. getView fills an AQuery-wrapped row whose label, icon and
 * description depend on the product type, compared ignoring case.
 */
package ui.financial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.financial.FinancialListResult;

import java.util.ArrayList;
import java.util.List;

public class FinancialAdapter extends BaseAdapter {

    /**
     * Full data set, assigned only in the constructor and shown while filtering is false.
     */
    private FinancialListResult.FinancialResponse.FinancialResultData[] items;
    private Context context;
    private List<FinancialListResult.FinancialResponse.FinancialResultData> filteredItems;
    private List<FinancialListResult.FinancialResponse.FinancialResultData> pendingItems;
    private boolean filtering = false;

    public FinancialAdapter(Context context, FinancialListResult.FinancialResponse.FinancialResultData[] items) {
        this.context = context;
        this.items = items;
        this.filteredItems = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
    }

    /**
     * Only resets the flag; it neither notifies the list nor empties filteredItems, so the full
     * array appears only after the next notifyDataSetChanged.
     */
    public void clearFilter() {
        filtering = false;
    }

    public void filterItems(String text) {
        filtering = true;

        // Case-sensitive substring match on the item id, else on the product type, so an item
        // matching both is added once; an empty text matches every item. Matches are appended to
        // whatever filteredItems already holds, so two calls without clearFilteredItems between
        // them keep both result sets, duplicates included.
        for (FinancialListResult.FinancialResponse.FinancialResultData item : items) {
            if (item.getItemId().contains(text)) {
                filteredItems.add(item);
            } else if (item.getProductType().contains(text)) {
                filteredItems.add(item);
            }
        }

        notifyDataSetChanged();
    }

    public List<FinancialListResult.FinancialResponse.FinancialResultData> getFilteredItems() {
        return this.filteredItems;
    }

    public void clearFilteredItems() {
        this.filteredItems.clear();
    }

    public List<FinancialListResult.FinancialResponse.FinancialResultData>
                    setFilteredItems(List<FinancialListResult.FinancialResponse.FinancialResultData> items) {
        // Keeps the caller's list object, so later appends and clears change that list too.
        this.filteredItems = items;
        return this.filteredItems;
    }

    @Override
    public int getCount() {
        return filtering ? filteredItems.size() : items.length;
    }

    @Override
    public Object getItem(int i) {
        return filtering ? filteredItems.get(i) : items[i];
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions and change when the source switches between the array and the filtered
        // list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused; each product-type branch sets both the icon and the
        // description, so nothing from an earlier row remains.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.adapter_list_financial, viewGroup, false);
		}

        AbstractAQuery holder = new AQuery(view);

        // Reads the same source as getCount, so the position matches the count the list saw.
        FinancialListResult.FinancialResponse.FinancialResultData item = filtering ? filteredItems.get(i) : items[i];

		((AQuery) holder.id(R.id.financial_placaCep)).text(item.getItemId());
		((AQuery) holder.id(R.id.financial_policy)).text(item.getPolicyNumber());

        ((AQuery) holder.id(R.id.financial_title_placaCep)).text(item.getProductType().equalsIgnoreCase("Property") ? "CEP: " : "Placa: ");

        // Property shows "CEP: " with an address line and Auto shows vehicle text. Any other type
        // gets the motorcycle icon, and financial_autoResidencial is cleared.
        if (item.getProductType().equalsIgnoreCase("Property")) {
            ((AQuery) holder.id(R.id.financial_img_type)).image(R.drawable.ic_property);
			((AQuery) holder.id(R.id.financial_autoResidencial)).text(item.getInsuredAddress() + " - " + item.getVehicleModelYear() + " - " + item.getItemId());
        } else if (item.getProductType().equalsIgnoreCase("Auto")) {
            ((AQuery) holder.id(R.id.financial_img_type)).image(R.drawable.ic_auto);
			((AQuery) holder.id(R.id.financial_autoResidencial)).text(
					item.getVehicleBrand() + " " + item.getVehicleType() + " " + item.getVehicleModel() + " "
                     + item.getVehicleModelYear());
		} else {
			((AQuery) holder.id(R.id.financial_img_type)).image(R.drawable.ic_motorcycle);
			((AQuery) holder.id(R.id.financial_autoResidencial)).text("");
		}
		return view;
	}
}
