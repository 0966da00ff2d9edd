/*
 * Lists the my-address service stations passed in the fragment arguments and, after a
 * confirmation, opens the tapped station's address on a map. onScreenStart reads the list under
 * the filterServiceStationMyAddress key and either binds it to the ListView or shows the empty
 * message. A tap shows the confirm dialog and records that item, and OK then opens it through
 * MapNavigator.
 */
package com.torrovio.segurado.ui.chatbot.popup.servicestation.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.MapNavigator;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.servicestation.list.ServiceStationAdapter;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;

public class MyAddressFragment extends BaseFragment {

    /**
     * Package-private rather than private so MyAddressFragment_ViewBinding can assign these views
     * directly.
     */
    @BindView(R.id.empty_list_message)
    TextView emptyList;

    @BindView(R.id.addressList)
    ListView listView;

    private ArrayList<ServiceStationListResult.ServiceStationListResponse> myAddressStations;

    private ArrayList<ServiceStationListResult.ServiceStationListResponse> selectedStations;
    private VehicularAccidentAuth auth;
    private ServiceStationAdapter adapter;

    public MyAddressFragment() {
        super(R.layout.content_chat_service_station_my_address, R.string.title_myaddress);
    }

    private void openMapForSelected(SweetAlertDialog dialog) {
        MapNavigator navigator = new MapNavigator(getActivity());
        navigator.openMap(selectedStations.get(0).getAddress());
    }

    /**
     * The dialog appears before selectedStations is set, but OK can only be tapped after this
     * method returns, so the selection is in place by then. Each tap replaces the list with one
     * holding just the tapped station.
     */
    private void onItemSelected(AdapterView<?> view, View itemView, int position, long id) {
        DialogHelper.showConfirmDialog(getActivity(), "Você será direcionado para o mapa e deixará o processo de abertura de sinistro", "OK", onConfirmListener, "Cancelar", onCancelListener, false);

        selectedStations = new ArrayList<>();
        selectedStations.add(myAddressStations.get(position));
    }

    @Override
    public void onScreenStop() {

    }

    @Override
    public void onScreenPause() {

    }

    /**
     * The argument must be present and be an ArrayList: a missing key gives null and size()
     * throws, and another type fails the cast.
     */
    private void loadAddresses() {

        myAddressStations = (ArrayList<ServiceStationListResult.ServiceStationListResponse>) getArguments().getSerializable("filterServiceStationMyAddress");
        if (myAddressStations.size() != 0) {
            emptyList.setVisibility(View.GONE);
            adapter = new ServiceStationAdapter(getContext(), myAddressStations);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener((parent, view, position, id) -> onItemSelected(parent, view, position, id));
        } else {
            emptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScreenStart() {
        auth = new VehicularAccidentAuth(getContext());
        loadAddresses();
    }

    /**
     * Field initializers run at construction, so both listeners exist before onItemSelected passes
     * them to the dialog.
     */
    private SweetAlertDialog.OnSweetClickListener onConfirmListener = dialog -> {
        openMapForSelected(dialog);
    };

    private SweetAlertDialog.OnSweetClickListener onCancelListener = (sweetAlertDialog -> {
        sweetAlertDialog.dismissWithAnimation();
    });
}
