/*
 * Hosts a three-tab screen that swaps fragments into others_view_container: the search tab
 * (OTHER), the my-location tab and the my-address tab. Each tab click recolours the tab row and
 * then calls showSection. For the two list tabs, showSection copies two serializable lists from
 * the launching intent into the new fragment's arguments. loadData opens on the OTHER tab, and the
 * bottom button hands control back to GarnoToDialog's static dismissWithoutSchedule before
 * closing. Every view used here is a field bound by ButterKnife in bindViews, so bindViews has to
 * run before loadData or any click handler.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.torrovio.segurado.ui.chatbot.popup.garnoto.fragment.GarnoToMyAddressFragment;
import com.torrovio.segurado.ui.chatbot.popup.garnoto.fragment.GarnoToMyLocationFragment;
import com.torrovio.segurado.ui.chatbot.popup.garnoto.fragment.GarnoToOthersAddressFragment;
import com.torrovio.segurado.utils.general.BitmapUtils;
import com.torrovio.segurado.utils.general.KeyboardUtils;

import java.util.ArrayList;

import ui.base.BaseActivity;

public class GarnoToAddressActivity extends BaseActivity {

    @BindView(R.id.service_station_my_location) LinearLayout btnMyLocation;
    @BindView(R.id.service_station_my_address) LinearLayout btnMyAddress;
    @BindView(R.id.service_station_others_address) LinearLayout btnOthers;

    @BindView(R.id.btn_open_vehicular_accident) Button btnOpenSinister;

    @BindView(R.id.img_location) ImageView imgLocation;
    @BindView(R.id.img_home) ImageView imgAddress;
    @BindView(R.id.img_others) ImageView imgOthers;

    @BindView(R.id.txt_my_location) TextView txtLocation;
    @BindView(R.id.txt_home) TextView txtAddress;
    @BindView(R.id.txt_others) TextView txtOthers;

    /**
     * Office and detail lists for the my-address tab. Both stay null until that tab is first
     * opened, and they are null afterwards too if the intent lacks the keys, since
     * getSerializableExtra then returns null.
     */
    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> myAddressOffices;
    private ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> myAddressDetails;
    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> locationOffices;
    private ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> locationDetails;

    /**
     * Tracks the tab on screen so a repeated click on it does nothing; it starts null, so the
     * first showSection call always builds a fragment.
     */
    private Sections currentSection = null;

    private void showSection(Sections section) {
        // The early return keeps the current fragment and its state; without it each tap on the
        // active tab would replace the fragment with a fresh one.
        if (currentSection != null && currentSection.equals(section)) return;

        currentSection = section;

        // One Bundle serves every case: the OTHER fragment gets it empty, and each list tab puts
        // two lists into it.
        Bundle bundle = new Bundle();
        Fragment fragment = null;
        switch (section) {
            case OTHER:
                fragment = new GarnoToOthersAddressFragment();
                fragment.setArguments(bundle);
                break;
            case MYADDRESS:
                fragment = new GarnoToMyAddressFragment();

                // The lists are re-read from the intent each time the tab is entered. These keys
                // must match the ones GarnoToDialog.openOfficesActivity writes.
                myAddressOffices = (ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData>)getIntent().getSerializableExtra("garnoToMyAddress");
                myAddressDetails = (ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode>)getIntent().getSerializableExtra("garnoToDetailsMyAddress");

                bundle.putSerializable("garnoToMyAddress", myAddressOffices);
                bundle.putSerializable("garnoToDetailsMyAddress", myAddressDetails);

                fragment.setArguments(bundle);
                break;
            case MYLOCATION:
                fragment = new GarnoToMyLocationFragment();

                // Same steps as the my-address tab, using the two location keys.
                locationOffices = (ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData>)getIntent().getSerializableExtra("garnoToLocation");
                locationDetails = (ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode>)getIntent().getSerializableExtra("garnoToDetailsLocation");

                bundle.putSerializable("garnoToLocation", locationOffices);
                bundle.putSerializable("garnoToDetailsLocation", locationDetails);

                fragment.setArguments(bundle);
                break;
            default:
                break;
        }
        fragment.setArguments(bundle);

        // replaceFragment comes from BaseActivity; the container id must exist in the layout set
        // in bindViews.
        replaceFragment(fragment, R.id.others_view_container);
    }

    /**
     * Only the text colours differ per tab. The icons are reset to the dark set for every tab, and
     * the tab background comes from highlightTab, so the click handlers call both.
     */
    private void selectMyAddressTab() {
        resetTabIcons();
        txtAddress.setTextColor(getResources().getColor(R.color.colorWhite));
        txtLocation.setTextColor(getResources().getColor(R.color.colorBlack));
        txtOthers.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * The first argument is painted in the primary colour and the other two white, so the argument
     * order picks the selected tab.
     */
    private void highlightTab(LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        linearLayout1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        linearLayout2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        linearLayout3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Each call decodes all three icon bitmaps again through BitmapUtils, so every tab switch
     * costs three decodes.
     */
    private void resetTabIcons() {
        imgLocation.setImageBitmap(BitmapUtils.decodeSampledResource(imgLocation.getContext(), R.drawable.ic_dark_location));
        imgAddress.setImageBitmap(BitmapUtils.decodeSampledResource(imgAddress.getContext(), R.drawable.ic_dark_address));
        imgOthers.setImageBitmap(BitmapUtils.decodeSampledResource(imgOthers.getContext(), R.drawable.ic_search));
    }

    private void selectMyLocationTab() {
        resetTabIcons();
        txtLocation.setTextColor(getResources().getColor(R.color.colorWhite));
        txtAddress.setTextColor(getResources().getColor(R.color.colorBlack));
        txtOthers.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    private void selectOthersTab() {
        resetTabIcons();
        txtOthers.setTextColor(getResources().getColor(R.color.colorWhite));
        txtAddress.setTextColor(getResources().getColor(R.color.colorBlack));
        txtLocation.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * The three fragments showSection can place in the container.
     */
    public enum Sections {OTHER, MYLOCATION, MYADDRESS}

    @Override
    public void bindViews() {
        setContentView(R.layout.content_chat_pop_up_station_my_address);
        ButterKnife.bind(this);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {
        // No highlightTab call happens here, so after startup only btnOthers is coloured and the
        // other two tabs keep their layout backgrounds until one is clicked.
        hideActionBar();
        hideToolbar();

        showSection(Sections.OTHER);
        btnOthers.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        selectOthersTab();

        // Relabels the bottom button with the no-schedule text in normal case; its click goes to
        // openByApp.
        btnOpenSinister.setText(getString(R.string.title_no_schedule_survey));
        btnOpenSinister.setAllCaps(false);
    }

    /**
     * Both list-tab handlers hide the soft keyboard after switching; listOtherAddress does not.
     */
    @OnClick(R.id.service_station_my_address) void listMyAddress() {
        highlightTab(btnMyAddress, btnMyLocation, btnOthers);
        showSection(Sections.MYADDRESS);
        KeyboardUtils.hideKeyboard(this);
        selectMyAddressTab();
    }

    @OnClick(R.id.service_station_my_location) void listMyLocation() {
        highlightTab(btnMyLocation, btnMyAddress, btnOthers);
        showSection(Sections.MYLOCATION);
        KeyboardUtils.hideKeyboard(this);
        selectMyLocationTab();
    }

    @OnClick(R.id.service_station_others_address) void listOtherAddress() {
        highlightTab(btnOthers, btnMyLocation, btnMyAddress);
        showSection(Sections.OTHER);
        selectOthersTab();
    }

    /**
     * Leaving through this button counts as declining the survey. dismissWithoutSchedule uses the
     * static dialog, so a GarnoToDialog must have been built earlier in the process.
     * finish then closes this screen.
     */
    @OnClick(R.id.btn_open_vehicular_accident) void openByApp() {
        GarnoToDialog.dismissWithoutSchedule();
        finish();
    }
}
