/*
 * Shows a dialog with two office lists plus a tab that opens GarnoToAddressActivity. From it the
 * user picks one office or declines the survey. show inflates the layout, finds the views, wires
 * the tab and button listeners and displays the addressOffices list first. Picking an office
 * stores its office and city codes in VehicularAccidentAuth and starts a survey-date request; its
 * result arrives through the Handler and opens GarnoToSchedulePopup. The Dialog and the
 * ChatPresenter are static and are overwritten by each constructor, so dismissWithoutSchedule and
 * confirmSchedule act on the most recently built instance.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.adapter.GarnoToAdapter;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.DialogHelper;

import app.web.flex.FlexDiscountPresenter;
import app.web.flex.FlexHttpRequest;
import app.request.surveydate.SurveyDateRequest2;
import app.sinister.chat.ChatPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GarnoToDialog {

    private Context context;
    private Activity activity;
    /**
     * Static so that callers such as GarnoToAddressActivity can dismiss it without a reference to
     * this object. It is null until the first constructor call, so the static methods need an
     * instance built beforehand.
     */
    private static Dialog dialog;

    private VehicularAccidentAuth vehicularAuth;
    private Auth auth;

    private SurveyDateRequest2 surveyDateTask;
    private FlexHttpRequest franchiseTask;

    private ArrayList<SurveyDateResult.SurveyDateResponse.SurveyDateData> surveyDates;

    /**
     * Holds at most one office, because both selection handlers clear it before adding the tapped
     * entry.
     */
    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> selectedOffices;
    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> addressOffices;
    private ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> addressDetails;
    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> locationOfficesList;
    private ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> locationDetailsList;

    private LinearLayout myLocationLayout;
    private LinearLayout myAddressLayout;
    private LinearLayout othersAddressLayout;

    private ImageView locationIcon;
    private ImageView addressIcon;
    private ImageView othersIcon;

    private TextView locationText;
    private TextView addressText;
    private TextView othersText;
    private TextView messageValue;

    private Button notScheduleButton;

    private ListView officesList;

    private RelativeLayout emptyListLayout;

    private SurveyDateResult surveyDateResult;

    private GarnoToAdapter officesAdapter;

    /**
     * Shared like dialog: the static helpers send their chat messages through whichever presenter
     * was passed last.
     */
    private static ChatPresenter chatbotCallback;

    public GarnoToDialog(Context context, Activity activity, ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> addressOffices, ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> addressDetails, ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> locationOffices, ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> locationDetails, ChatPresenter chatbotCallback) {
        this.context = context;
        this.activity = activity;
        this.vehicularAuth = new VehicularAccidentAuth(context);
        this.auth = new Auth(context);
        // Built from the activity rather than the context, since a Dialog needs an activity window
        // to attach to.
        dialog = new Dialog(activity);
        selectedOffices = new ArrayList<>();
        this.addressOffices = addressOffices;
        this.addressDetails = addressDetails;
        this.locationOfficesList = locationOffices;
        this.locationDetailsList = locationDetails;
        GarnoToDialog.chatbotCallback = chatbotCallback;
    }

    /**
     * The reset must come first. It turns all three tabs dark with black text, and only then does
     * the address tab get the highlight, the light icon and white text; otherwise the previous
     * selection's colours would remain.
     */
    private void showMyAddressTab() {
        resetTabColors();
        highlightTab(myAddressLayout, othersAddressLayout, myLocationLayout);

        myAddressLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        addressIcon.setImageResource(R.drawable.ic_address);
        addressText.setTextColor(activity.getResources().getColor(R.color.colorWhite));
    }

    private void showMyLocationTab() {
        resetTabColors();
        highlightTab(myLocationLayout, myAddressLayout, othersAddressLayout);

        myLocationLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        locationIcon.setImageResource(R.drawable.ic_location);
        locationText.setTextColor(activity.getResources().getColor(R.color.colorWhite));
    }

    /**
     * The discount request runs only when a non-empty franchise reference is stored; otherwise the
     * message line is hidden. Both branches use messageValue, so inflateDialog must have found it
     * first.
     */
    private void loadFranchiseInfo() {
        if(vehicularAuth != null) {
            String referenceFranchise = vehicularAuth.getReferenceValueFranchise();

            if(referenceFranchise != null && referenceFranchise.length() > 0) {
                FlexDiscountPresenter fdPresenter = new FlexDiscountPresenter(context, vehicularAuth, messageValue);
                fdPresenter.requestDiscount();
            } else {
                messageValue.setVisibility(View.GONE);
            }
        }
    }

    private void showScheduleSurvey() {
        surveyDateResult = surveyDateTask.getResult();

        // With a null result nothing opens, and the user stays on the office list.
        if (surveyDateTask.getResult() != null) {
            surveyDates = new ArrayList<>();
            // Copies the response's date array into a fresh list; the popup gets that list
            // together with the single selected office.
            surveyDates.addAll(Arrays.asList(surveyDateResult.response.accidentCauseData));

            new GarnoToSchedulePopup(context, activity, selectedOffices, surveyDates, false).show(R.layout.content_chat_pop_up_schedule_survey);
        }
    }

    public static void dismissWithoutSchedule() {
        dialog.dismiss();

        // The dialog is dismissed first. The presenter then receives the decline text as user
        // input with code 101 and the SelectOccurrenceDescription message.
        chatbotCallback.sendUserInput("Prefiro não agendar vistoria agora.", 101);
        chatbotCallback.onMessage("SelectOccurrenceDescription");
    }

    public static void confirmSchedule(String name, String address, String date) {
        dialog.dismiss();

        // For name "X", address "Y" and date "Z" the message is "Quero agendar minha vistoria na
        // oficina X - Y para o dia Z.".
        String message = "Quero agendar minha vistoria na oficina " + name + " - " + address + " para o dia " + date + ".";

        chatbotCallback.sendUserInput(message, 101);
        chatbotCallback.onMessage("SelectOccurrenceDescription");
    }

    // Runs when the survey date request has finished
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            showScheduleSurvey();
        }
    });

    private void declineSurvey() {
        // Stores survey as the string "false" before the chat is notified, so the decline is
        // recorded in VehicularAccidentAuth.
        vehicularAuth.save(VehicularAccidentAuth.Attribute.survey.name(), "false");
        dismissWithoutSchedule();
        dialog.dismiss();
    }

    private void resetTabColors() {
        locationIcon.setImageResource(R.drawable.ic_dark_location);
        addressIcon.setImageResource(R.drawable.ic_dark_address);
        othersIcon.setImageResource(R.drawable.ic_dark_search);

        addressText.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        locationText.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        othersText.setTextColor(activity.getResources().getColor(R.color.colorBlack));
    }

    private void onLocationOfficeSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedOffices.clear();
        // position indexes locationOfficesList directly, which lines up because showLocationList
        // built the adapter from that same list.
        selectedOffices.add(locationOfficesList.get(position));

        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCode.name(), locationOfficesList.get(position).getOfficesCode());
        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCityCode.name(), locationOfficesList.get(position).getCityCode());

        requestSurveyDates(locationOfficesList.get(position).getCityCode());
    }

    private void onAddressOfficeSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedOffices.clear();
        selectedOffices.add(addressOffices.get(position));

        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCode.name(), addressOffices.get(position).getOfficesCode());
        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCityCode.name(), addressOffices.get(position).getCityCode());

        requestSurveyDates(addressOffices.get(position).getCityCode());
    }

    /**
     * The my-location tab shows addressOffices through showAddressList, and the my-address tab
     * shows locationOfficesList through showLocationList. Each list helper also highlights the tab
     * that was tapped.
     */
    private void onMyLocationClick(View view) {
        showAddressList();
    }

    private void onMyAddressClick(View view) {
        showLocationList();
    }

    /**
     * The address pair goes first, so inside openOfficesActivity the dialog's address lists are
     * stored under the location keys and its location lists under the my-address keys.
     */
    private void onOthersClick(View view) {
        openOfficesActivity(addressOffices, addressDetails, locationOfficesList, locationDetailsList);
    }

    private void onNoScheduleClick(View view) {
        declineSurvey();
    }

    /**
     * Returns true for every key, so the dialog consumes all key events. Only back has an effect:
     * it marks the survey as declined and closes through dismissWithoutSchedule.
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int code, KeyEvent keyEvent) {
        if (code == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();

            vehicularAuth.save(VehicularAccidentAuth.Attribute.survey.name(), "false");
            dismissWithoutSchedule();
        }

        return true;
    }


    private void showLocationList() {
        showMyAddressTab();

        // The list view is looked up on each switch, and its adapter and click listener are
        // replaced so that taps index the list now shown.
        officesList = (ListView)dialog.findViewById(R.id.mechanical_offices_list);
        officesAdapter = new GarnoToAdapter(activity, locationOfficesList, locationDetailsList);
        officesList.setAdapter(officesAdapter);

        // The empty-list view is visible exactly when the adapter reports zero rows.
        if(officesList.getAdapter().getCount() == 0) {
            emptyListLayout.setVisibility(View.VISIBLE);
        } else {
            emptyListLayout.setVisibility(View.GONE);
        }

        officesList.setOnItemClickListener((parent, view, position, id) -> onLocationOfficeSelected(parent, view, position, id));
    }

    private void showAddressList() {
        showMyLocationTab();

        officesList = (ListView)dialog.findViewById(R.id.mechanical_offices_list);
        officesAdapter = new GarnoToAdapter(activity, addressOffices, addressDetails);
        officesList.setAdapter(officesAdapter);

        if(officesList.getAdapter().getCount() == 0) {
            emptyListLayout.setVisibility(View.VISIBLE);
        } else {
            emptyListLayout.setVisibility(View.GONE);
        }

        officesList.setOnItemClickListener((parent, view, position, id) -> onAddressOfficeSelected(parent, view, position, id));
    }

    private void inflateDialog(int layout) {
        // setContentView must come before every findViewById below, and these lookups must succeed
        // before the listeners and showAddressList use the views.
        dialog.setContentView(layout);

        myLocationLayout = (LinearLayout)dialog.findViewById(R.id.mechanical_offices_my_location);
        myAddressLayout = (LinearLayout)dialog.findViewById(R.id.mechanical_offices_my_address);
        othersAddressLayout = (LinearLayout)dialog.findViewById(R.id.mechanical_offices_others_address);

        locationIcon = (ImageView)dialog.findViewById(R.id.img_location);
        addressIcon = (ImageView)dialog.findViewById(R.id.img_home);
        othersIcon = (ImageView)dialog.findViewById(R.id.img_others);

        locationText = (TextView)dialog.findViewById(R.id.txt_my_location);
        addressText = (TextView)dialog.findViewById(R.id.txt_home);
        othersText = (TextView)dialog.findViewById(R.id.txt_others);

        notScheduleButton = (Button)dialog.findViewById(R.id.btn_not_schedule_survey);

        emptyListLayout = (RelativeLayout)dialog.findViewById(R.id.empty_list);

        messageValue = (TextView)dialog.findViewById(R.id.message_value_flex);

        // Not cancelable, so outside taps and the back key do not close it on their own; the key
        // listener set below handles back.
        dialog.setCancelable(false);

        myLocationLayout.setOnClickListener(view -> onMyLocationClick(view));

        myAddressLayout.setOnClickListener(view -> onMyAddressClick(view));

        othersAddressLayout.setOnClickListener(view -> onOthersClick(view));

        // Fills the list and selects the my-location tab before the dialog is shown.
        showAddressList();

        notScheduleButton.setOnClickListener(view -> onNoScheduleClick(view));

        // Without a window an info dialog reports the failure instead; the key listener and the
        // franchise request below run in both branches.
        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else {
            DialogHelper.showInfoDialog(activity, "Não foi possível abrir as opções de Oficinas", true);
        }

        dialog.setOnKeyListener((dialogInterface, code, keyEvent) -> onDialogKey(dialogInterface, code, keyEvent));

        loadFranchiseInfo();
    }

    /**
     * Passes all four lists to GarnoToAddressActivity. The keys must match those read in
     * its showSection.
     */
    private void openOfficesActivity(List<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> locationOfficesList, List<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> locationDetailsList, List<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> addressOfficesList, List<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> addressDetailsList) {
        Intent intent = new Intent(activity, GarnoToAddressActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        bundle.putSerializable("garnoToLocation", (ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData>)locationOfficesList);
        bundle.putSerializable("garnoToDetailsLocation", (ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode>)locationDetailsList);
        bundle.putSerializable("garnoToMyAddress", (ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData>)addressOfficesList);
        bundle.putSerializable("garnoToDetailsMyAddress", (ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode>)addressDetailsList);

        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    private void requestSurveyDates(String cityId) {
        String token = auth.getToken();
        // Builds the request from the stored auth token and the tapped office's city code. The
        // task reports back through handler, which calls showScheduleSurvey.
        SurveyDateRequest request = new SurveyDateRequest(token, "", cityId);

        surveyDateTask = new SurveyDateRequest2(context, request, handler);
        surveyDateTask.execute(true);
    }

    /**
     * The first argument gets the primary colour and the other two white, so the argument order
     * picks the selected tab.
     */
    private void highlightTab(LinearLayout tabPress, LinearLayout tabNormal1, LinearLayout tabNormal2) {
        tabPress.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        tabNormal1.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        tabNormal2.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
    }

    /**
     * Must be called after construction; until then the view fields are null, and the tab and list
     * methods cannot run.
     */
    public void show(int layout) {
        inflateDialog(layout);
    }
}
