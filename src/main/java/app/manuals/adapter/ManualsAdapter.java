/*
 * Binds a list of manuals to rows that show document name, policy number, card name and a labelled
 * validity date, reusing recycled row views.
 */
package app.manuals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.manuals.ManualResult;

import java.util.List;

public class ManualsAdapter extends BaseAdapter {

    private Context context;
    private List<ManualResult.ManualResponse.ManualResultData> manuals;

    public ManualsAdapter(Context context, List<ManualResult.ManualResponse.ManualResultData> manuals){
        this.manuals = manuals;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes straight from size, so the list must not be null.
        return this.manuals.size();
    }

    @Override
    public Object getItem(int position) {
        return this.manuals.get(position);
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
            row = inflater.inflate(R.layout.adapter_list_manuals, parent, false);
        }

        // The AQuery wrapper is created on each bind and lets each view lookup and text update
        // chain in one call.
        com.androidquery.AbstractAQuery matcher = new com.androidquery.AQuery(row);
        // The validity line joins a localized label, a space and the date exactly as the entry
        // holds it, with no date formatting.
        ManualResult.ManualResponse.ManualResultData manual = manuals.get(position);

        ((com.androidquery.AQuery)matcher.id(R.id.manuals_name)).text(manual.getDocumentName());
        ((com.androidquery.AQuery)matcher.id(R.id.manuals_cards_policy)).text(manual.getPolicyNumber());
        ((com.androidquery.AQuery)matcher.id(R.id.manual_cards_name)).text(manual.getCardName());
        ((com.androidquery.AQuery)matcher.id(R.id.manual_validity_date))
                .text(context.getString(R.string.manual_title_validity_date) + " " + manual.getValidityDate());

        return row;
    }
}
