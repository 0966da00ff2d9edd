/*
 * Shows a three-row menu for the vehicular accident area and opens an activity for the row the
 * user taps. initViews fills two parallel lists of titles and descriptions, hands them to the
 * adapter, logs an analytics event and then attaches the click listener. The listener turns the
 * tapped position back into a title and chooses the screen by that title's text. configureToolbar
 * reads a notification count and either shows a badge or applies a white toolbar style. All
 * navigation and toolbar calls cast the host activity to MainActivity, so the fragment must be
 * hosted by MainActivity.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import app.core.ui.view.fragment.base.BaseFragment;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.OpenVehicularAccidentActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentAccompanimentListActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentListActivity;
import com.torrovio.segurado.ui.adapters.vehicularaccident.VehicularAccidentAdapter;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import java.util.ArrayList;

public class VehicularAccidentMenuFragment extends BaseFragment {

    /**
     * Set by the binding class when the layout is inflated; it must be set before initViews runs,
     * since both setup steps use it.
     */
    @BindView(R.id.vehicular_accident_list_item)
    ListView listView;
    /**
     * Parallel to menuDescriptions: index i in both lists describes row i of the list view.
     */
    private ArrayList<String> menuTitles;
    private ArrayList<String> menuDescriptions;
    private VehicularAccidentAdapter menuAdapter;


    public VehicularAccidentMenuFragment() {
        super(R.layout.fragment_vehicular_accident, R.string.title_vehicularaccidentmenu);
    }

    @Override
    public void initData() {
    }


    /**
     * Position i indexes menuTitles, whose order matches the adapter's rows. The match ignores
     * case, so the stored "Sinistro" matches "sinistro". A title that matches no branch does
     * nothing, so renaming a title in populateMenu without changing its branch here leaves that
     * row inert.
     */
    private void onMenuItemClicked(AdapterView adapterView, View view, int i, long l) {
        if (menuTitles.get(i).equalsIgnoreCase("sinistro")) {
            ((MainActivity) getActivity()).navigateTo(OpenVehicularAccidentActivity.class, null);
        } else if (menuTitles.get(i).equalsIgnoreCase("acompanhamento de sinistro")) {
            ((MainActivity) getActivity()).navigateTo(VehicularAccidentAccompanimentListActivity.class, null);
        } else if (menuTitles.get(i).equalsIgnoreCase("enviar fotos")) {
            ((MainActivity) getActivity()).navigateTo(VehicularAccidentListActivity.class, null);
        }
    }


    /**
     * The order of the adds sets the row order. Both lists must stay the same length and order.
     */
    private void populateMenu() {

        menuTitles = new ArrayList<>();
        menuTitles.add("Sinistro");
        menuTitles.add("Acompanhamento de Sinistro");
        menuTitles.add("Enviar fotos");

        menuDescriptions = new ArrayList<>();
        menuDescriptions.add("Abrir um aviso de sinistro");
        menuDescriptions.add("Está com um sinistro aberto? Acompanhe o andamento");
        menuDescriptions.add("Envie as fotos do seu sinistro");

        menuAdapter = new VehicularAccidentAdapter(getContext(), menuTitles, menuDescriptions);
        listView.setAdapter(menuAdapter);

        // One menu-open event is logged for each call of populateMenu, which means once per
        // initViews.
        AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_OPEN_VEHICULAR_ACCIDENT_MENU);
    }


    private void setupItemClickListener() {
        // The cast picks OnItemClickListener as the lambda's type. The position it receives is the
        // index used in onMenuItemClicked.
        listView.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {

            onMenuItemClicked(parent, view, position, id);

        });
    }


    @Override
    public void initViews() {
        populateMenu();
        setupItemClickListener();
    }

    @Override
    public void configureToolbar() {
        // A null count or the string "0" means no badge. Any other value goes to Integer.parseInt,
        // which throws NumberFormatException for text that is not an integer.
        String badge = new Auth(getActivity()).getNotification();

        if (badge != null && !badge.equalsIgnoreCase("0")) {
            BadgeHelper.updateBadge((MainActivity) getActivity(), Integer.parseInt(badge));
        } else {
            ((MainActivity) getActivity()).styleToolbarWhite();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the title view is applied again when the user returns from
        // the screens this menu opens.
        setupTitleView(R.id.vehicular_accident_view_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
