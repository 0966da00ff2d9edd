/*
 * Backs a ListView of notifications, newest first, and tracks a multi-selection. Each getView call
 * sorts the shared list by date, then fills the title, the formatted date and an icon. The icon is
 * decoded from Base64, or is a default drawable when the item has none, and the row turns grey
 * when its id matches a selected item. The adapter keeps two parallel lists, the selected data
 * items and the row views that were painted. This lets clearSelection delete the selected items
 * from the data list and repaint those rows white.
 */
package app.notification.list;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.notifications.NotificationsResult;
import com.torrovio.segurado.utils.general.DateFormatter;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationsAdapter extends BaseAdapter {

    private Activity activity;
    private List<NotificationsResult.NotificationsResultData> notifications;
    private List<View> selectedViews;
    private List<NotificationsResult.NotificationsResultData> selectedItems;

    public NotificationsAdapter(Activity activity,
                                List<NotificationsResult.NotificationsResultData> notifications) {

        this.notifications = notifications;
        this.activity = activity;
        this.selectedViews = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Example: for "head,BODY" only "BODY" is decoded. With no comma, indexOf returns −1 and
     * substring(0) keeps the whole string. BitmapFactory returns null when the bytes are not an
     * image.
     */
    private Bitmap decodeIcon(String base64) {

        // Drops an optional data URI prefix before decoding
        int index = base64.indexOf(",");

        base64 = base64.substring(index + 1);

        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Returns the live list, not a copy, so callers see later toggles and clears.
     */
    public List<NotificationsResult.NotificationsResultData> getSelectedItems() {

        return selectedItems;
    }

    /**
     * Selection is keyed by the data item, so tapping the same item again deselects it. The menu
     * item is visible only while something is selected.
     */
    public void toggleSelection(int position, View view, MenuItem menuItem) {

        // position indexes the list in the order getView last sorted it, so it should come from a
        // click on this adapter's list.
        if (selectedItems.contains(notifications.get(position))) {

            selectedViews.remove(view);
            selectedItems.remove(notifications.get(position));

            view.setBackgroundResource(R.color.colorWhite);
        } else {

            selectedItems.add(notifications.get(position));
            selectedViews.add(view);

            view.setBackgroundResource(R.color.colorGreySelected);
        }

        menuItem.setVisible(selectedItems.size() != 0);

        notifyDataSetChanged();
    }

    public void clearSelection() {

        // Removes the selected items from the data list itself. removeAll matches them with
        // equals, the same test contains() uses in toggleSelection.
        notifications.removeAll(selectedItems);

        selectedItems.clear();

        for (View view : selectedViews) {
            view.setBackgroundResource(R.color.colorWhite);
        }

        selectedViews.clear();
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View row = view;

        if (view == null) {

            LayoutInflater inflater = LayoutInflater.from(activity);

            row = inflater.inflate(R.layout.adapter_list_notitfications, viewGroup, false);
        }

        AQuery holder = new AQuery(row);

        // Reorders the shared list each time a row is drawn. Comparing t2 to t1 gives descending
        // dates, and any pair with a null date counts as equal.
        Collections.sort(notifications, (t1, t2) -> {

            if (t1.toDate() == null || t2.toDate() == null) {
                return 0;
            }

            return t2.toDate().compareTo(t1.toDate());
        });

        final NotificationsResult.NotificationsResultData
                item = notifications.get(i);

        boolean hasSelected = false;

        holder.id(R.id.notification_title)
                .text(item.getDescription());

        holder.id(R.id.notification_date)
                .text(DateFormatter.formatDateTime(item.getDate()));

        if (item.getIcone() != null) {

            holder.id(R.id.notification_img_type)
                    .image(decodeIcon(item.getIcone()));
        } else {

            holder.id(R.id.notification_img_type)
                    .image(R.drawable.ic_home_notification);
        }

        // Selection is matched here by getId(), while toggleSelection matches by equals. Once a
        // match paints the row grey, later entries no longer change it.
        for (NotificationsResult.NotificationsResultData itemSelected : selectedItems) {

            if (!hasSelected) {

                if (itemSelected.getId().equals(item.getId())) {

                    hasSelected = true;
                    row.setBackgroundResource(R.color.colorGreySelected);
                } else {

                    row.setBackgroundResource(R.color.colorWhite);
                }
            }
        }

        return row;
    }
}
