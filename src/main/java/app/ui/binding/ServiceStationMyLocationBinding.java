/*
 * Binds the content_chat_service_station_my_location layout, a RelativeLayout with one list and
 * two text views, to typed final fields. Its three ids are the same as in the my-address binding,
 * so both classes expose identical field names over different layouts. Inflating always ends in
 * bind, which resolves addressList, empty_list_message and message_value_flex in order and throws
 * for the first it cannot find.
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

public final class ServiceStationMyLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView addressList;

    @NonNull
    public final TextView emptyListMessage;

    @NonNull
    public final TextView messageValueFlex;

    private ServiceStationMyLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView addressList, @NonNull TextView emptyListMessage,
            @NonNull TextView messageValueFlex) {
        this.rootView = rootView;
        this.addressList = addressList;
        this.emptyListMessage = emptyListMessage;
        this.messageValueFlex = messageValueFlex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceStationMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceStationMyLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_chat_service_station_my_location, parent, false);
        if (attachToParent) {
            // Runs before bind; a null parent with attachToParent true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceStationMyLocationBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named.
        int id;
        // Reaching the end of this block means all three views were found; any null breaks out
        // early with id naming that view, e.g. R.id.message_value_flex when only that one is
        // absent.
        missingId: {
            id = R.id.addressList;
            ListView addressList = rootView.findViewById(id);
            if (addressList == null) {
                break missingId;
            }

            id = R.id.empty_list_message;
            TextView emptyListMessage = rootView.findViewById(id);
            if (emptyListMessage == null) {
                break missingId;
            }

            id = R.id.message_value_flex;
            TextView messageValueFlex = rootView.findViewById(id);
            if (messageValueFlex == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a RelativeLayout.
            return new ServiceStationMyLocationBinding((RelativeLayout) rootView, addressList,
                    emptyListMessage, messageValueFlex);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
