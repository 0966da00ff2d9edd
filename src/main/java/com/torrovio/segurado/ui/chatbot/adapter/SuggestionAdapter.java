/*
 * Offers autocomplete suggestions from allItems but shows only filteredItems, which starts empty
 * and is filled by the filter. performFiltering keeps the items that contain the typed text,
 * ignoring case, and adds the noResultsResId string when nothing matches; publishResults then
 * swaps in that list. isEnabled disables the placeholder row so it cannot be chosen.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends ArrayAdapter<String> implements Filterable {
    private List<String> allItems;
    private List<String> filteredItems;
    private int noResultsResId;

    public SuggestionAdapter(Context ctx, int resource, int noResultsResId, ArrayList<String> allItems) {
        super(ctx, resource);
        this.allItems = allItems;
        this.noResultsResId = noResultsResId;
        this.filteredItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public String getItem(int position) {
        return filteredItems.get(position);
    }

    public String getFilteredItem(int position) {
        return filteredItems.get(position);
    }

    /**
     * Changes only the source list; filteredItems stays the same until the next filter run.
     */
    public void replaceItems(List<String> addressItems) {
        this.allItems.clear();
        allItems.addAll(addressItems);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<String> filtered = new ArrayList<>();

                for (int k =0; k<allItems.size(); k++) {
                    // A null constraint matches nothing, so it yields just the no-results row. For
                    // example, "rua" matches "Rua Alfa" because both sides are lower-cased.
                    if(charSequence != null &&
                            allItems.get(k).toLowerCase().contains(charSequence.toString().toLowerCase()))
                        filtered.add(allItems.get(k));
                }

                // The list is never empty, so count is at least 1 and publishResults always takes
                // the notifyDataSetChanged branch for results built here.
                if(filtered.size() == 0) {
                    filtered.add(getContext().getResources().getString(noResultsResId));
                }

                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    filteredItems = (List<String>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public boolean isEnabled(int position) {
        // Compares by text, so a real item equal to the placeholder string would be disabled too.
        if (this.filteredItems.get(position).contentEquals(getContext().getResources()
                .getString(noResultsResId))){
            return false;
        }
        return super.isEnabled(position);
    }
}
