/*
 * Shows offices in a ListView and reports the tapped one to a listener passed in at construction.
 * The parent calls onOfficesLoaded with the offices and their details, which builds a
 * GarnoToAdapter over both lists and a row click handler. For row position p, that handler sends a
 * one-item list holding officesList.get(p), plus the full details list, to the callback. A null
 * officesList shows the empty label and hides the title instead.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.garnoto;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToResult;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;

import app.garnoto.adapter.GarnoToAdapter;
import app.core.ui.view.fragment.base.BaseFragment;
import br.mobile.app.ui.fragments.listeners.LocationSelectListener;

import java.util.ArrayList;
import java.util.List;

public class GarnoToListFragment extends BaseFragment implements LocationSelectListener, GarnoToListener {

    @BindView(R.id.mechanical_offices_list) ListView garnoToList;
    @BindView(R.id.title_select_mechanical_offices) TextView titleOffice;
    @BindView(R.id.mechanical_offices_empty_list) TextView emptyList;

    /**
     * Every tap is reported here; in the parent screen it is a lambda that calls onOfficeSelected.
     */
    private final GarnoToListener callback;
    /**
     * Replaced, not updated, on each onOfficesLoaded call.
     */
    private GarnoToAdapter adapter;

    // Only for the system to restore: this copy reports to no one, and opening the screen makes
    // wired ones.
    public GarnoToListFragment() {
        this((offices, details, context) -> {});
    }

    public GarnoToListFragment(GarnoToListener callback) {
        super(R.layout.fragment_mechanical_offices_list, R.string.title_garnoto);
        this.callback = callback;
    }

    /**
     * position indexes the same officesList the adapter was built from; parent, view and id go
     * unused. The new list holds just that office, since the parent reads its first entry.
     */
    private void onOfficeClicked(List offices, List details, AdapterView<?> parent, View view, int position, long id) {
        List selectedOffice = new ArrayList();
        selectedOffice.add(offices.get(position));
        this.callback.onOfficesLoaded(selectedOffice, details, getContext());
    }
    @Override
    public void initialize() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void setupToolbar() {
        String notifications = new Auth(getActivity()).getNotification();
        // Same rule as the parent screen: null or "0" styles the toolbar white, and any other
        // value becomes the badge count.
        if(notifications == null || notifications.equalsIgnoreCase("0")) {
            ((MainActivity)getActivity()).styleToolbarWhite();
        } else {
            BadgeHelper.updateBadge((MainActivity) getActivity(), Integer.parseInt(notifications));
        }
    }

    @Override
    public void onLocationSelected(LatLng position) {

    }

    @Override
    public void onOfficesLoaded(List<GarnoToResult.GarnoToResponse> officesList,
                                List<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> detailsList,
                                Context context) {
        // A non-null but empty list still hides the empty label and installs an empty adapter.
        if(officesList != null) {
            emptyList.setVisibility(View.GONE);
            adapter = new GarnoToAdapter(getContext(), officesList, detailsList);
            garnoToList.setAdapter(adapter);
            this.adapter.notifyDataSetChanged();
            garnoToList.setOnItemClickListener((parent, view, position, id) -> {
                onOfficeClicked(officesList, detailsList, parent, view, position, id);
            });
        } else {
            emptyList.setVisibility(View.VISIBLE);
            titleOffice.setVisibility(View.GONE);
        }
    }
}
