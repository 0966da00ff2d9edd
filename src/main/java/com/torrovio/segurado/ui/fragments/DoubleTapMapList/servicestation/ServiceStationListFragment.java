/*
 * Shows a list of service stations and reports a tapped one to the listener given at construction.
 * The parent pushes lists in through showStations, which builds a fresh adapter each time. A tap
 * wraps the chosen station in a one-item list and sends it back through the listener, which
 * ServiceStationFragment uses to rebuild its screen around that station.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.servicestation;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;

import app.servicestation.list.ServiceStationAdapter;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceStationListFragment extends BaseFragment implements ServiceStationListener {
    @BindView(R.id.service_station_empty_list)
    TextView emptyList;
    @BindView(R.id.service_station_list)
    ListView stationList;
    @BindView(R.id.title_select_service)
    TextView titleList;
    /**
     * Receives taps; final, so each instance reports to the listener it was built with.
     */
    private final ServiceStationListener resultListener;

    // Only for the system to restore: this copy reports to no one, and opening the screen makes
    // wired ones.
    public ServiceStationListFragment() {
        this((stations, context) -> {});
    }

    public ServiceStationListFragment(ServiceStationListener listener){
        super(R.layout.fragment_service_station_list, R.string.title_servicestation);
        this.resultListener = listener;

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar() {

    }

    private void onStationClicked(List<ServiceStationListResult.ServiceStationListResponse> station, AdapterView<?> adapterView, View view, int position, long idPosition) {
        List<ServiceStationListResult.ServiceStationListResponse> stationClicked = new ArrayList<>();
        // position indexes the list captured when the adapter was set, which is the same list the
        // adapter shows.
        stationClicked.add(station.get(position));
        resultListener.showStations(stationClicked, getContext());
    }

    @Override
    public void showStations(List<ServiceStationListResult.ServiceStationListResponse> station, Context context) {
        // The empty-list text is hidden even when the given list is empty.
        emptyList.setVisibility(View.GONE);
        BaseAdapter adapter = new ServiceStationAdapter(getContext(), station);
        stationList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The click listener is replaced on each call, so taps map into the latest list.
        stationList.setOnItemClickListener((adapterView, view, position, idPosition) -> onStationClicked(station, adapterView, view, position, idPosition));
    }

}
