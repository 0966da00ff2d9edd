/*
 * Binds content_chat_service_station_search_address: a search EditText, an empty-list message,
 * another message TextView, a ListView and two nested RelativeLayouts. inflate inflates that
 * layout and calls bind. bind looks up all six views under the root before building the binding,
 * so a binding exists only when every one was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class ServiceStationSearchBinding {
  private final RelativeLayout rootView;

  public final EditText searchEdit;

  public final TextView emptyMessageText;

  public final TextView valueFlexText;

  public final ListView othersAddressList;

  public final RelativeLayout searchAddressLayout;

  public final RelativeLayout searchAddressViewLayout;

  private ServiceStationSearchBinding(RelativeLayout rootView, EditText searchEdit,
      TextView emptyMessageText, TextView valueFlexText, ListView othersAddressList,
      RelativeLayout searchAddressLayout, RelativeLayout searchAddressViewLayout) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.emptyMessageText = emptyMessageText;
    this.valueFlexText = valueFlexText;
    this.othersAddressList = othersAddressList;
    this.searchAddressLayout = searchAddressLayout;
    this.searchAddressViewLayout = searchAddressViewLayout;
  }

  /**
   * The order of lookups decides which id is reported. With edit_search present but
   * empty_list_message missing, the break happens at the second step and the exception names
   * empty_list_message, leaving the later ids unchecked.
   */
  public static ServiceStationSearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      TextView emptyMessageText = rootView.findViewById(id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.message_value_flex;
      TextView valueFlexText = rootView.findViewById(id);
      if (valueFlexText == null) {
        break missingId;
      }

      id = R.id.others_address_list;
      ListView othersAddressList = rootView.findViewById(id);
      if (othersAddressList == null) {
        break missingId;
      }

      id = R.id.search_address;
      RelativeLayout searchAddressLayout = rootView.findViewById(id);
      if (searchAddressLayout == null) {
        break missingId;
      }

      id = R.id.search_address_view;
      RelativeLayout searchAddressViewLayout = rootView.findViewById(id);
      if (searchAddressViewLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing child is therefore reported
      // before a root of the wrong type would raise ClassCastException.
      return new ServiceStationSearchBinding((RelativeLayout) rootView, searchEdit, emptyMessageText, valueFlexText, othersAddressList, searchAddressLayout, searchAddressViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ServiceStationSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params. The root is added to
   * parent afterwards when attachToParent is true, which needs parent to be non-null.
   */
  public static ServiceStationSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_chat_service_station_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }
}
