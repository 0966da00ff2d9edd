/*
 * Holds policy detail rows that are added one at a time: title, subtitle, intertitle, value and an
 * optional info text. Each row is bound to a list layout through a ViewHolder stored in the view
 * tag. Every field whose text is empty is hidden with GONE, so a row shows only the lines it has.
 */
package app.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrovio.segurado.R;

import java.util.ArrayList;
import java.util.List;

public class InsurancePolicyAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<PolicyItem> items = new ArrayList<PolicyItem>();

    public InsurancePolicyAdapter(Context c){
        inflater = LayoutInflater.from(c);
    }

    /**
     * Leaves info null, which getView treats like an empty info and hides. None of the four
     * strings may be null, since getView calls isEmpty on each.
     */
    public void addItem(final String title, final String subtitle, final String intertitle, final String value) {
        PolicyItem item = new PolicyItem();
        item.title = title;
        item.subtitle = subtitle;
        item.intertitle = intertitle;
        item.value =  value;

        items.add(item);
    }

    /**
     * Same as addItem, but info is also filled; a null or empty info is still hidden when the row
     * is bound.
     */
    public void addItemWithInfo(final String title, final String subtitle, final String intertitle, final String value, final String info) {
        PolicyItem item = new PolicyItem();
        item.title = title;
        item.subtitle = subtitle;
        item.intertitle = intertitle;
        item.value =  value;
        item.info = info;
        items.add(item);
    }

    /**
     * Plain record whose package-visible fields are written only by the two add methods.
     */
    public final class PolicyItem{
        String title;
        String subtitle;
        String intertitle;
        String value;
        String info;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        PolicyItem item = items.get(position);

        // The five TextViews are looked up only when a new row is inflated; a recycled row takes
        // them from its tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_insurance_policy_item, parent, false);

            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.adapter_insurance_policy_title_item);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.adapter_insurance_policy_subtitle);
            holder.intertitleView = (TextView) convertView.findViewById(R.id.adapter_insurance_policy_intertitle);
            holder.valueView = (TextView) convertView.findViewById(R.id.adapter_insurance_policy_value);
            holder.infoView = (TextView) convertView.findViewById(R.id.adapter_insurance_policy_info);

            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        if (items != null){
            holder.titleView.setText(item.title);
            // Visibility is set both ways on every bind, so a recycled row that hid a field for an
            // earlier item shows it again when this item has text.
            holder.titleView.setVisibility((item.title.isEmpty()) ? View.GONE : View.VISIBLE);

            holder.subtitleView.setText(item.subtitle);
            holder.subtitleView.setVisibility((item.subtitle.isEmpty()) ? View.GONE : View.VISIBLE);

            holder.intertitleView.setText(item.intertitle);
            holder.intertitleView.setVisibility((item.intertitle.isEmpty()) ? View.GONE : View.VISIBLE);

            holder.valueView.setText(item.value);
            holder.valueView.setVisibility((item.value.isEmpty()) ? View.GONE : View.VISIBLE);

            // Tested for null as well as empty because addItem never assigns info.
            if (item.info != null && !item.info.isEmpty()) {
                holder.infoView.setText(item.info);
                holder.infoView.setVisibility((item.info.isEmpty()) ? View.GONE : View.VISIBLE);
            } else {
                holder.infoView.setText("");
                holder.infoView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    private class ViewHolder{
        private TextView titleView;
        private TextView subtitleView;
        private TextView intertitleView;
        private TextView valueView;
        private TextView infoView;
    }
}
