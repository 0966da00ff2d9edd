/*
 * Lists the location-based service stations stored in the fragment arguments under the
 * filterServiceStation key. After a confirmation it opens the tapped station on a map. Loading
 * happens in onScreenStart, a tap records the station, and the confirm dialog's OK opens its
 * address through MapNavigator.
 */
package com.torrovio.segurado.ui.chatbot.popup.servicestation.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.MapNavigator;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.servicestation.list.ServiceStationAdapter;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;

public class MyLocationFragment extends BaseFragment {

    @BindView(R.id.empty_list_message)
    TextView emptyList;

    @BindView(R.id.addressList)
    ListView listView;

    private ArrayList<ServiceStationListResult.ServiceStationListResponse> stations;

    private ArrayList<ServiceStationListResult.ServiceStationListResponse> selectedStations;

    private ServiceStationAdapter adapter;

    public MyLocationFragment(){
        super(R.layout.content_chat_service_station_my_location, R.string.title_my_location);
    }

    private void openMapForSelected(SweetAlertDialog dialog) {
        MapNavigator navigator = new MapNavigator(getActivity());
        navigator.openMap(selectedStations.get(0).getAddress());
    }

    /**
     * Stores a new one-element list with the tapped station; OK runs later, so openMapForSelected
     * finds it set.
     */
    private void onItemSelected(AdapterView<?> view, View itemView, int position, long id) {
        DialogHelper.showConfirmDialog(getActivity(), "Você será direcionado para o mapa e deixará o processo de abertura de sinistro", "OK", onConfirmListener, "Cancelar", onCancelListener, false);

        selectedStations = new ArrayList<>();
        selectedStations.add(stations.get(position));
    }

    @Override
    public void onScreenStop() {

    }

    @Override
    public void onScreenPause() {

    }

    /**
     * With an empty list no adapter or click listener is set, and emptyList keeps the visibility
     * its layout gives it. A missing argument yields null and size() throws.
     */
    private void loadStations(){
        stations = (ArrayList<ServiceStationListResult.ServiceStationListResponse>) getArguments().getSerializable("filterServiceStation");
        if(stations.size() != 0){
            emptyList.setVisibility(View.GONE);

            adapter = new ServiceStationAdapter(getContext(), stations);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener((parent, view, position, id) -> onItemSelected(parent, view, position, id));
        }
    }

    @Override
    public void onScreenStart() {
        loadStations();
    }

    private SweetAlertDialog.OnSweetClickListener onConfirmListener = dialog -> {
        openMapForSelected(dialog);
    };

    private SweetAlertDialog.OnSweetClickListener onCancelListener = (sweetAlertDialog -> {
        sweetAlertDialog.dismissWithAnimation();
    });
}
