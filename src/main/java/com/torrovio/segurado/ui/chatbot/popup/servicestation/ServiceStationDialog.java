/*
 * Shows a chat pop-up with a three-page ViewPager of service-station options, and shows on its
 * first page the nearest station from either the location list or the my-address list. The caller
 * builds it with both lists and then calls showPageDelayed. After two seconds that inflates the
 * given layout, wires the pager, dots and buttons, and shows the dialog. Page 0's tabs switch the
 * shown station between the two lists or open ServiceStationAddressActivity with both lists, and
 * page 2 offers the my-address station on a map. The dialog and the chat presenter are static, so
 * startSinisterFlow acts on whichever instance was constructed last.
 */
package com.torrovio.segurado.ui.chatbot.popup.servicestation;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.MapNavigator;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.sinister.chat.ChatPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ServiceStationDialog {

    /**
     * These view fields are filled by instantiateItem when it builds page 0 (dotsLayout by
     * showPage) and stay null until then, so updateMyLocation, updateMyAddress and highlightTab
     * must not run earlier.
     */
    private TextView noStationText;
    /**
     * Holds the most recently instantiated page; highlightTab uses it only to reach a Context for
     * the color resource.
     */
    private View pageView;
    private Activity activity;

    private LinearLayout myLocationLayout;
    private LinearLayout myAddressLayout;
    private LinearLayout othersAddressLayout;
    private LinearLayout dotsLayout;
    private RelativeLayout addressInfoLayout;
    /**
     * Static, so each new instance replaces it, and the instance methods (closeDialog,
     * onDialogKey) and startSinisterFlow all act on the newest dialog.
     */
    private static Dialog dialog;

    private DismissListener dismissListener;
    private TextView stationName;
    private TextView stationHours;
    private TextView stationAddress;
    private TextView stationDistance;

    /**
     * Three fixed pages; the length drives getCount and the number of dots, and positions 0 and 2
     * get special wiring in instantiateItem.
     */
    private int[] pageLayouts = {
            R.layout.content_chat_layout_service_station_1,
            R.layout.content_chat_layout_service_station_2,
            R.layout.content_chat_layout_service_station_3
    };

    /**
     * stations feeds the location tab and the page-0 map click; myAddressStations feeds the
     * my-address tab and page 2's map button. Within this class only the first element of each is
     * shown or opened.
     */
    private List<ServiceStationListResult.ServiceStationListResponse> stations;
    private List<ServiceStationListResult.ServiceStationListResponse> myAddressStations;

    /**
     * Static like dialog; startSinisterFlow needs a constructor to have run first, otherwise both
     * static fields are null.
     */
    private static ChatPresenter navigator;

    public ServiceStationDialog(Activity activity, DismissListener dismissListener,
                                List<ServiceStationListResult.ServiceStationListResponse> stations,
                                List<ServiceStationListResult.ServiceStationListResponse> myAddressStations, ChatPresenter navigator) {
        this.activity = activity;
        this.dismissListener = dismissListener;
        this.stations = stations;
        this.myAddressStations = myAddressStations;
        dialog = new Dialog(activity);
        ServiceStationDialog.navigator = navigator;
    }

    /**
     * Keeps the dot indicator in step with the pager: each selection redraws every dot with the
     * new position highlighted.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        int currentPage = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            updateDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Non-static inner class, so it reads the dialog's lists and writes the page-0 views back into
     * the outer fields.
     */
    public class ServiceStationPagerAdapter extends PagerAdapter {
        private ServiceStationPagerAdapter() {
        }

        @Override
        public int getCount() {
            return pageLayouts.length;
        }

        /**
         * Only attached when stations is non-empty, so get(0) always has an element here.
         */
        private void openStationOnMap(View view) {
            MapNavigator navigator = new MapNavigator(activity);
            navigator.openMap(stations.get(0).getAddress());
        }

        /**
         * The confirmation is offered only while myAddressStations is non-empty; otherwise an info
         * dialog is shown. Choosing Ok opens the first entry of myAddressStations.
         */
        private void confirmMapOpen(View view) {
            if (myAddressStations.size() != 0) {
                DialogHelper.showBlueButtonDialog(activity, activity.getResources().getString(R.string.title_confirm_see_on_map),
                        "Cancelar", (sweetAlertDialog -> { sweetAlertDialog.dismissWithAnimation(); }), "Ok", (sweetAlertDialog -> {
                    openMyAddressMap(sweetAlertDialog);
                }), false);
            } else {
                DialogHelper.showInfoDialog(activity, activity.getResources().getString(R.string.title_no_station), true);
            }
        }

        /**
         * Dismisses the confirmation first, then opens the first my-address station;
         * confirmMapOpen offers this only for a non-empty list.
         */
        private void openMyAddressMap(SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismissWithAnimation();
            MapNavigator navigator = new MapNavigator(activity);
            navigator.openMap(myAddressStations.get(0).getAddress());
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * pageHolders grows by appending: get(position) throws for a page not yet built, and the
         * catch inflates and appends it. It lands at index position only when every lower position
         * was built first. For example, initial requests for 0 and then 1 fill indices 0 and 1,
         * and a later swipe to 2 appends index 2. Page 0 captures the station views, fills them
         * from the location list and wires the tabs. Page 2 wires the map button, and page 1 gets
         * no listeners.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Pages are inflated once and reused afterwards
            try {
                PageHolder holder = pageHolders.get(position);
            } catch (IndexOutOfBoundsException e) {
                pageHolders.add(new PageHolder(LayoutInflater.from(activity).inflate(pageLayouts[position], container, false)));
            }

            pageView = pageHolders.get(position).getView();
            container.addView(pageView);

            if (position == 0) {

                myLocationLayout = pageView.findViewById(R.id.service_station_my_location);
                myAddressLayout = pageView.findViewById(R.id.service_station_my_address);
                othersAddressLayout = pageView.findViewById(R.id.service_station_others_address);

                LinearLayout layout = pageView.findViewById(R.id.service_station_information);

                addressInfoLayout = pageView.findViewById(R.id.address_information);
                stationName = pageView.findViewById(R.id.service_station_name);
                stationHours = pageView.findViewById(R.id.service_station_hour);
                stationAddress = pageView.findViewById(R.id.service_station_address);
                stationDistance = pageView.findViewById(R.id.service_station_distance);
                noStationText = pageView.findViewById(R.id.txt_no_found_service_station);

                // Must follow the findViewById calls above because it writes into those fields; it
                // also makes the location tab the highlighted one at start.
                updateMyLocation();

                myLocationLayout.setOnClickListener(ServiceStationDialog.this::onMyLocationClick);
                myAddressLayout.setOnClickListener(ServiceStationDialog.this::onMyAddressClick);
                othersAddressLayout.setOnClickListener(ServiceStationDialog.this::onOthersClick);

                // Guarded because openStationOnMap reads stations.get(0); with a null or empty
                // list the information block stays unclickable.
                if (stations !=null && stations.size() > 0) {
                    layout.setOnClickListener(this::openStationOnMap);
                }

            } else if (position == 2) {
                pageView.findViewById(R.id.btn_show_map).setOnClickListener(this::confirmMapOpen);
            }

            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the holder keeps it, so the same page with its listeners
            // returns when the position is instantiated again.
            container.removeView((View) object);
        }

        private ArrayList<PageHolder> pageHolders = new ArrayList<>();
    }

    private void onOpenClick(View view) {
        closeDialog();
    }

    /**
     * Installed because the dialog is not cancelable. It returns true, consuming every key. For
     * the back key it dismisses the shared dialog and notifies the listener, as closeDialog does.
     */
    private boolean onDialogKey(DialogInterface dialog, int button, KeyEvent event) {
        if (button == KeyEvent.KEYCODE_BACK) {
            ServiceStationDialog.dialog.dismiss();
            dismissListener.onClose();
        }
        return true;
    }

    private void showMyAddress() {
        updateMyAddress();

        highlightTab(myAddressLayout, myLocationLayout, othersAddressLayout);
    }

    private void showMyLocation() {
        updateMyLocation();

        highlightTab(myLocationLayout, myAddressLayout, othersAddressLayout);
    }

    private void onMyLocationClick(View view) {
        showMyLocation();
    }

    private void onMyAddressClick(View view) {
        showMyAddress();
    }

    /**
     * Leaves the station shown on page 0 unchanged and opens the address screen with both lists.
     */
    private void onOthersClick(View view) {
        openAddressActivity(stations);
    }

    /**
     * Shows the dialog after 2000 ms unless the activity is finishing or destroyed by then. The
     * 1000 ms tick does nothing.
     */
    public void showPageDelayed(final int layout) {
        new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // not used
            }

            @Override
            public void onFinish() {
                // Checked at finish time because the activity can end during the two-second wait.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                showPage(layout);
            }
        }.start();
    }

    /**
     * The layout must contain btn_open_vehicular_accident, service_station_viewPager and
     * layoutDots. setContentView runs first so the window and these views exist for the lookups,
     * and dotsLayout is assigned before updateDots(0) and before any page change reaches the
     * listener.
     */
    private void showPage(int layout) {
        dialog.setContentView(layout);

        // Without a window an info dialog is shown instead, and nothing is wired or shown.
        if (dialog.getWindow() == null) {
            DialogHelper.showInfoDialog(activity, "Não é possível abrir as opções de Bate Pronto", true);
            return;
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button openSinister = dialog.findViewById(R.id.btn_open_vehicular_accident);
        ViewPager viewPager = dialog.findViewById(R.id.service_station_viewPager);
        dotsLayout = dialog.findViewById(R.id.layoutDots);

        // Not cancelable, so back and outside touches do not close it on their own; the key
        // listener set below handles back and also calls the dismiss listener.
        dialog.setCancelable(false);

        viewPager.setAdapter(new ServiceStationPagerAdapter());
        viewPager.addOnPageChangeListener(pageChangeListener);
        updateDots(0);

        openSinister.setOnClickListener(this::onOpenClick);

        dialog.setOnKeyListener(this::onDialogKey);

        dialog.show();
    }

    /**
     * Holds one inflated page so instantiateItem can reuse it across destroy and re-instantiate
     * cycles.
     */
    private class PageHolder {
        private View view;

        public PageHolder(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    private void closeDialog() {
        dialog.dismiss();
        dismissListener.onClose();
    }

    /**
     * The casts need both lists to be ArrayList instances, or a ClassCastException is thrown
     * before the activity starts. MyLocationFragment and MyAddressFragment read these same keys
     * from their arguments. SINGLE_TOP reuses the activity when it is already on top instead of
     * stacking another.
     */
    private void openAddressActivity(List<ServiceStationListResult.ServiceStationListResponse> stations){

        Intent intent = new Intent(activity, ServiceStationAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle arg = new Bundle();
        arg.putSerializable("filterServiceStation", (ArrayList<?>) stations);
        arg.putSerializable("filterServiceStationMyAddress", (ArrayList<?>) myAddressStations);

        intent.putExtras(arg);

        activity.startActivity(intent);

    }

    /**
     * first gets colorPrimaryDark and the other two a fully transparent color, so exactly one tab
     * looks selected; reading the color needs pageView to be set.
     */
    private void highlightTab(LinearLayout first, LinearLayout second, LinearLayout third) {
        first.setBackgroundColor(pageView.getContext().getResources().getColor(R.color.colorPrimaryDark));
        second.setBackgroundColor(Color.parseColor("#00000000"));
        third.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Shows the first my-address station, or the no-station text for an empty list. An empty
     * distance stays empty, and a value whose integer part is 0, such as "0.4", shows "1 KM". Any
     * other value is parsed and rounded, so "12.6" gives "13 KM" and "3.2" gives "3 KM".
     */
    private void updateMyAddress() {
        highlightTab(myAddressLayout, myLocationLayout, othersAddressLayout);

        if (myAddressStations.size() != 0) {

            noStationText.setVisibility(View.GONE);

            addressInfoLayout.setVisibility(View.VISIBLE);

            stationName.setText(FormHelper.passThrough(myAddressStations.get(0).getName()));
            stationHours.setText(myAddressStations.get(0).getBusinessHours());
            stationAddress.setText(myAddressStations.get(0).getAddress());
            if (myAddressStations.get(0).getDistance().equals(""))
                stationDistance.setText("");
            else if (myAddressStations.get(0).getDistance().trim().split(Pattern.quote("."))[0].equals("0"))
                stationDistance.setText("1" + " KM");
            else {
                double distance = Double.parseDouble(myAddressStations.get(0).getDistance());
                stationDistance.setText(String.valueOf(Math.round(distance) + " KM"));
            }
        } else {
            addressInfoLayout.setVisibility(View.GONE);
            noStationText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same logic as updateMyAddress for the first entry of stations. For example, distance "0.75"
     * shows "1 KM" through the integer-part check, and "7.5" rounds to "8 KM".
     */
    private void updateMyLocation() {

        highlightTab(myLocationLayout, myAddressLayout, othersAddressLayout);

        if (stations.size() != 0) {

            noStationText.setVisibility(View.GONE);

            addressInfoLayout.setVisibility(View.VISIBLE);

            stationName.setText(FormHelper.passThrough(stations.get(0).getName()));
            stationHours.setText(stations.get(0).getBusinessHours());
            stationAddress.setText(stations.get(0).getAddress());
            if (stations.get(0).getDistance().equals(""))
                stationDistance.setText("");
            else if (stations.get(0).getDistance().trim().split(Pattern.quote("."))[0].equals("0"))
                stationDistance.setText("1" + " KM");
            else {
                double distance = Double.parseDouble(stations.get(0).getDistance());
                stationDistance.setText(String.valueOf(Math.round(distance) + " KM"));
            }
        } else {
            addressInfoLayout.setVisibility(View.GONE);
            noStationText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the dots on each call: removes the old views and adds one small grey TextView per
     * page. It then swaps the glyph and size (12 instead of 10) of the dot at index, which must
     * lie between 0 and pages minus 1.
     */
    private void updateDots(int index) {
        int pages = pageLayouts.length;
        TextView[] dots = new TextView[pages];
        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(activity);
            dots[i].setText(Html.fromHtml("&#9711; "));
            dots[i].setTextSize(10f);
            dots[i].setTextColor(Color.parseColor("#a9a9a9"));

            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[index].setText(Html.fromHtml("&#11044; "));
            dots[index].setTextSize(12f);
        }
    }

    public interface DismissListener {
        void onClose();
    }

    /**
     * Dismisses the shared dialog and sends the title_open_sinister_by_app text to the presenter
     * as user input. It then passes the SelectGarnoTo message, using the dialog and presenter of
     * the last constructed instance.
     */
    public static void startSinisterFlow() {
        dialog.dismiss();
        ServiceStationDialog.navigator.sendUserInput(dialog.getContext().getResources().getString(R.string.title_open_sinister_by_app), 101);
        ServiceStationDialog.navigator.onMessage("SelectGarnoTo");
    }
}
