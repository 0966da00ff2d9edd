/*
 * Screen with three tabs (others address, my location and my address), each showing its own
 * fragment in R.id.others_view_container. A tab click recolors the three tab backgrounds, swaps
 * the fragment through showSection, then switches the icons and text colors. loadData opens on the
 * others tab. The location and address tabs pass a list of service stations taken from the
 * launching Intent on to their fragment.
 */
package com.torrovio.segurado.ui.chatbot.popup.servicestation;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.ui.chatbot.popup.servicestation.fragment.MyAddressFragment;
import com.torrovio.segurado.ui.chatbot.popup.servicestation.fragment.MyLocationFragment;
import com.torrovio.segurado.ui.chatbot.popup.servicestation.fragment.OtherAddressFragment;
import com.torrovio.segurado.utils.general.KeyboardUtils;

import java.util.ArrayList;

import ui.base.BaseActivity;

public class ServiceStationAddressActivity extends BaseActivity {

    @BindView(R.id.service_station_my_location)
    LinearLayout btnMyLocation;
    @BindView(R.id.service_station_my_address)
    LinearLayout btnMyAddress;
    @BindView(R.id.service_station_others_address)
    LinearLayout btnOthers;

    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.img_home)
    ImageView imgAddress;
    @BindView(R.id.img_others)
    ImageView imgOthers;

    @BindView(R.id.txt_my_location)
    TextView txtLocation;
    @BindView(R.id.txt_home)
    TextView txtAddress;
    @BindView(R.id.txt_others)
    TextView txtOthers;

    /**
     * Read from the Intent each time their tab is shown and kept only to be put into the fragment
     * arguments.
     */
    private ArrayList<ServiceStationListResult.ServiceStationListResponse> locationFilter;
    private ArrayList<ServiceStationListResult.ServiceStationListResponse> myAddressFilter;
    /**
     * null until the first showSection, so the first call always builds a fragment.
     */
    private Sections currentSection = null;

    /**
     * Does nothing when the requested section is already shown, so tapping the active tab keeps
     * the current fragment. The others section gets an empty Bundle; the two list sections copy
     * their Intent extra into the Bundle under the same key, e.g. "filterServiceStation" for
     * MYLOCATION.
     */
    private void showSection(Sections section) {
        if (currentSection != null && currentSection.equals(section))
            return;

        currentSection = section;
        Fragment fragment = null;
        Bundle itemFilter = new Bundle();

        switch (section) {
            case OTHER:
                fragment = new OtherAddressFragment();
                fragment.setArguments(itemFilter);
                break;
            case MYADDRESS:
                fragment = new MyAddressFragment();

                myAddressFilter = (ArrayList<ServiceStationListResult.ServiceStationListResponse>) getIntent().getSerializableExtra("filterServiceStationMyAddress");
                itemFilter.putSerializable("filterServiceStationMyAddress", myAddressFilter);
                fragment.setArguments(itemFilter);
                break;

            case MYLOCATION:
                fragment = new MyLocationFragment();

                locationFilter = (ArrayList<ServiceStationListResult.ServiceStationListResponse>) getIntent().getSerializableExtra("filterServiceStation");
                itemFilter.putSerializable("filterServiceStation", locationFilter);
                fragment.setArguments(itemFilter);
                break;
        }
        fragment.setArguments(itemFilter);
        replaceFragment(fragment, R.id.others_view_container);
    }

    @Override
    public void bindViews() {
        setContentView(R.layout.content_chat_pop_up_station_my_address);
        ButterKnife.bind(this);
    }

    /**
     * Hides the bars and shows the others tab. Only that tab's background is set here, so the
     * other two keep the layout's backgrounds; the icons and text colors are then set to match.
     */
    @Override
    public void loadData() {
        hideActionBar();
        hideToolbar();

        showSection(Sections.OTHER);
        btnOthers.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        highlightOthersTab();
    }

    /**
     * All tab handlers follow one order: background through selectTab, fragment through
     * showSection, then icons and text. The two list tabs also hide the keyboard; the others tab
     * does not.
     */
    @OnClick(R.id.service_station_my_address)
    void listMyAddress() {
        selectTab(btnMyAddress, btnMyLocation, btnOthers);
        showSection(Sections.MYADDRESS);
        KeyboardUtils.hideKeyboard(this);
        highlightMyAddressTab();
    }

    @OnClick(R.id.service_station_my_location)
    void listMyLocation() {
        selectTab(btnMyLocation, btnMyAddress, btnOthers);
        showSection(Sections.MYLOCATION);
        KeyboardUtils.hideKeyboard(this);
        highlightMyLocationTab();
    }

    @OnClick(R.id.service_station_others_address)
    void listOtherAddress() {
        selectTab(btnOthers, btnMyLocation, btnMyAddress);
        showSection(Sections.OTHER);
        highlightOthersTab();
    }

    /**
     * Starts the accident flow through ServiceStationDialog and closes this screen.
     */
    @OnClick(R.id.btn_open_vehicular_accident)
    void openByApp() {
        ServiceStationDialog.startSinisterFlow();
        finish();
    }


    @Override
    public void setupListeners() {}

    /**
     * Each highlight method gives the active tab the light icon and white text and the other two
     * tabs dark icons and black text, so all three methods must change together if a tab is added.
     */
    private void highlightMyAddressTab() {
        imgLocation.setImageResource(R.drawable.ic_dark_location);
        imgAddress.setImageResource(R.drawable.ic_address);
        imgOthers.setImageResource(R.drawable.ic_dark_search);
        txtAddress.setTextColor(getResources().getColor(R.color.colorWhite));
        txtLocation.setTextColor(getResources().getColor(R.color.colorBlack));
        txtOthers.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * Paints the first layout with the primary color and the other two white; the order of the
     * last two does not matter.
     */
    private void selectTab(LinearLayout tab, LinearLayout tab2, LinearLayout tab3) {
        tab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tab2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tab3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    private void highlightMyLocationTab() {
        imgLocation.setImageResource(R.drawable.ic_location);
        imgAddress.setImageResource(R.drawable.ic_dark_address);
        imgOthers.setImageResource(R.drawable.ic_dark_search);
        txtLocation.setTextColor(getResources().getColor(R.color.colorWhite));
        txtAddress.setTextColor(getResources().getColor(R.color.colorBlack));
        txtOthers.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    private void highlightOthersTab() {
        imgLocation.setImageResource(R.drawable.ic_dark_location);
        imgAddress.setImageResource(R.drawable.ic_dark_address);
        imgOthers.setImageResource(R.drawable.ic_search);
        txtOthers.setTextColor(getResources().getColor(R.color.colorWhite));
        txtAddress.setTextColor(getResources().getColor(R.color.colorBlack));
        txtLocation.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * Chooses which fragment showSection puts in the container and is compared with currentSection
     * to skip reselecting the shown tab.
     */
    public enum Sections {
        OTHER,
        MYLOCATION,
        MYADDRESS,
    }
}
