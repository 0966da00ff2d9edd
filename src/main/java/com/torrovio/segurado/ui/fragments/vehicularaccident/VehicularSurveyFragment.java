/*
 * Shows vehicle survey records in a vertical RecyclerView, together with a product type passed to
 * the adapter. newInstance puts the list and the product type into the arguments bundle. initData
 * copies both back into fields, and initViews builds the adapter from those fields, so the
 * arguments must be set and initData must run before initViews. The toolbar is not changed.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.core.ui.view.fragment.base.BaseFragment;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleSurvey;
import com.torrovio.segurado.ui.adapters.vehicularaccident.VehicularSurveyAdapter;

import java.util.ArrayList;

public class VehicularSurveyFragment extends BaseFragment {
    /**
     * Public key, shared by newInstance and loadSurveys.
     */
    public static final String SURVEYS_KEY = "VEHICULAR_SURVEYS";
    /**
     * This key is private, so a product type can only be supplied through newInstance.
     */
    private static final String PRODUCT_TYPE_KEY = "PRODUCT_TYPE";
    private ArrayList<InsuredVehicleSurvey> surveys;

    @BindView(R.id.rv_info)
    RecyclerView rvInfo;

    /**
     * Per instance; stored in the arguments bundle and read back in loadSurveys.
     */
    private String productType;

    public VehicularSurveyFragment() {
        super(R.layout.fragment_vehicular_accident_info, R.string.title_monitoring_vehicular_accident);
    }

    private void initRecyclerView() {
        // The adapter gets whatever productType holds when the views are set up.
        VehicularSurveyAdapter adapter = new VehicularSurveyAdapter(surveys, productType);
        rvInfo.setAdapter(adapter);
        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Both values go into the same bundle. A null productType is stored as given and read back as
     * null.
     */
    public static VehicularSurveyFragment newInstance(ArrayList<InsuredVehicleSurvey> surveys, String productType) {
        VehicularSurveyFragment fragment = new VehicularSurveyFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(SURVEYS_KEY, surveys);
        args.putString(PRODUCT_TYPE_KEY, productType);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadSurveys() {
        if(getArguments() != null) {
            // Raw cast back to the stored list. An absent key leaves surveys null for the adapter.
            surveys = (ArrayList) getArguments().get(SURVEYS_KEY);
            // getString returns null when the key is absent.
            productType = getArguments().getString(PRODUCT_TYPE_KEY);
        }
    }

    @Override
    public void initData() {
        loadSurveys();
    }

    @Override
    public void initViews() {
        initRecyclerView();
    }

    @Override
    public void configureToolbar() {
    }
}
