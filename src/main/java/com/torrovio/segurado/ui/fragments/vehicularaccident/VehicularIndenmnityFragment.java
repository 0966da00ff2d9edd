/*
 * Shows vehicle indemnity records that are passed in through the fragment arguments. newInstance
 * stores the list under INDEMNITIES_KEY. initData reads the list back, and initViews hands it to
 * an adapter in a vertical RecyclerView, so initData must run before initViews. configureToolbar
 * leaves the toolbar as it is.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.core.ui.view.fragment.base.BaseFragment;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleIndemnity;
import com.torrovio.segurado.ui.adapters.vehicularaccident.VehicularIndemnityAdapter;

import java.util.ArrayList;

public class VehicularIndenmnityFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance when writing and loadIndemnities when reading.
     */
    public static final String INDEMNITIES_KEY = "VEHICLE_INDEMNITIES";

    private ArrayList<InsuredVehicleIndemnity> indemnities;

    @BindView(R.id.rv_info)
    RecyclerView rvInfo;

    public VehicularIndenmnityFragment() {
        super(R.layout.fragment_vehicular_accident_info, R.string.title_support_vehicular_accident);
    }

    /**
     * If no arguments were set, indemnities is still null when it is passed to the adapter.
     */
    private void initRecyclerView() {
        VehicularIndemnityAdapter adapter = new VehicularIndemnityAdapter(indemnities);
        rvInfo.setAdapter(adapter);
        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Use this instead of the bare constructor; a fragment built without arguments never gets its
     * list.
     */
    public static VehicularIndenmnityFragment newInstance(ArrayList<InsuredVehicleIndemnity> indemnities) {
        VehicularIndenmnityFragment fragment = new VehicularIndenmnityFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(INDEMNITIES_KEY, indemnities);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadIndemnities() {
        if(getArguments() != null) {
            // Raw cast back to the list stored by newInstance. A missing key yields null.
            indemnities = (ArrayList) getArguments().get(INDEMNITIES_KEY);
        }
    }

    @Override
    public void initData() {
        loadIndemnities();
    }

    @Override
    public void initViews() {
        initRecyclerView();
    }

    @Override
    public void configureToolbar() {
    }
}
