/*
 * Lists the support subjects for one vehicular accident and routes the one the user taps. A tap
 * stores the item in selectedItem, and dispatchBySubject picks a path by its subject code: an
 * agenda request, a parts-delivery request, or a direct hand-off to the host activity through
 * openSupportActivity. That hand-off is also the fallback whenever a response is missing, failed
 * or empty. The two request tasks report back through Handlers that call onAgendaResponse and
 * onPartsResponse. A successful agenda answer can start a FormPostTask whose callbacks,
 * onStatusChanged and onResult, drive the progress dialog and a one-retry flow counted by
 * attemptCount. selectedItem and accident must be set before any request or callback runs, since
 * both are read without null checks.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.GetAgendaVehicularAccidentRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.core.web.entities.vehicularaccident.PartsDeliveryRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentResponseDataItem;
import com.torrovio.segurado.core.web.entities.vehicularaccident.VehicularAccidentPart;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.vehicularaccident.LocalizaWebViewActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.SupportVehicularAccidentActivity;
import com.torrovio.segurado.ui.adapters.vehicularaccident.SupportOptionsVehicularAccidentAdapter;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.web.postform.FormPostCallback;
import app.web.postform.FormPostTask;
import app.accident.requests.GetAgendaRequest;
import app.accident.requests.PartsDeliveryRequest2;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements FormPostCallback so the FormPostTask started in onAgendaResponse or
 * onFirstAttemptConfirmed reports its status and final result to this fragment.
 */
public class SupportOptionsVehicularAccidentFragment extends BaseFragment implements FormPostCallback {
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and initScreen, which reads
     * them back.
     */
    public static final String SUPPORT_OPTIONS_KEY = "SUPPORT_OPTIONS";
    public static final String VEHICULAR_ACCIDENT_KEY = "VEHICULAR_ACCIDENT";
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;


    /**
     * Null until the first onStatusChanged call builds it; showProgress and dismissProgress both
     * check for null before using it.
     */
    ProgressDialog progressDialog;

    private InsuredVehicularAccident accident;
    /**
     * Rebuilt on each successful parts response. As a HashMap it does not keep suppliers in the
     * order the parts arrived, so the dialog lists them in no fixed order.
     */
    private Map<String, ArrayList<VehicularAccidentPart>> partsBySupplier = new HashMap<>();
    /**
     * Last option tapped. dispatchBySubject and openSupportActivity read its subject code, so it
     * must be set before any request is started.
     */
    private QuantityMessagesVehicularAccidentResponseDataItem selectedItem;
    private final int FIRST_OPTION = 0;
    private final int SECOND_OPTION = 1;
    /**
     * Kept in fields so the Handler callbacks can read the finished task's result.
     */
    private GetAgendaRequest agendaTask;
    private PartsDeliveryRequest2 partsTask;
    FormPostTask attemptTask;
    /**
     * Derived from the accident's policy number in onAgendaResponse, then reused unchanged by a
     * retry and passed as extras to the web view on success.
     */
    private String policyNumber = "";
    private String itemNumber = "";
    private String serviceCode;
    private String sessionToken;
    /**
     * 0 means no retry has been made yet: onResult offers a retry when it is 0 and shows the
     * contact-channel dialog otherwise. Only onFirstAttemptConfirmed raises it; every other
     * choice, and each new agenda flow, sets it back to NO_ATTEMPTS.
     */
    private Integer attemptCount = 0;
    private static final Integer NO_ATTEMPTS = 0;

    public SupportOptionsVehicularAccidentFragment() {
        super(R.layout.fragment_support_options_vehicular_accident, R.string.title_support_vehicular_accident);
    }

    //region LISTENERS

    private SupportOptionsVehicularAccidentAdapter.OnOptionSelectedListener itemClickListener = item -> {
        // Handed to the adapter in initScreen; each tap replaces selectedItem and dispatches
        // again.
        onOptionSelected(item);
    };

    /**
     * Created at field initialization, so the Handler is bound to the looper of the thread that
     * constructs the fragment. The message content is ignored; only its arrival triggers
     * onAgendaResponse.
     */
    private Handler agendaHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            onAgendaResponse();
        }
    });

    /**
     * Same pattern as agendaHandler, used by the parts-delivery task.
     */
    private Handler partsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            onPartsResponse();
        }
    });

    //endregion

    //region LIFECYCLE

    @Override
    public void initData() {

    }

    @Override
    public void initExtras() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void initViews() {
        // Builds the option list and reads the accident from the arguments.
        initScreen();
    }

    //endregion

    //region PRIVATE

    private void dispatchBySubject() {
        // getSubjectCode is called on the left of equals, so a null code throws here; codes other
        // than the two checked go straight to the host activity.
        if (selectedItem.getSubjectCode().equals("001")) {
            requestAgenda();
        } else if (selectedItem.getSubjectCode().equals("002")) {
            requestPartsDelivery();
        } else {
            openSupportActivity();
        }

    }

    private void createProgressDialog() {
        Context context = getContext();
        // Returns without building a dialog when the fragment is not attached, leaving
        // progressDialog as it was, so showProgress may then do nothing.
        if (getContext() == null) {
            return;
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        // Non-cancelable so the user cannot close it while the form post runs; only
        // dismissProgress in onResult closes it.
        progressDialog.setCancelable(false);
    }

    private void initScreen() {
        // Missing arguments leave the list without an adapter and accident null, and requestAgenda
        // and requestPartsDelivery then fail on accident.
        if (getArguments() != null) {
            if (getArguments().get(SupportOptionsVehicularAccidentFragment.SUPPORT_OPTIONS_KEY) != null) {
                SupportOptionsVehicularAccidentAdapter adapter = new SupportOptionsVehicularAccidentAdapter((ArrayList) getArguments().get(SUPPORT_OPTIONS_KEY), itemClickListener);
                rvOptions.setAdapter(adapter);
                rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

            if (getArguments().get(SupportOptionsVehicularAccidentFragment.VEHICULAR_ACCIDENT_KEY) != null) {
                accident = (InsuredVehicularAccident) getArguments().get(VEHICULAR_ACCIDENT_KEY);
            }
        }

        // Logged on every initViews call, whether or not the arguments were present.
        AnalyticsLogger.logAnalystSupport(ParametersEnum.TAG_OPEN_ANALYST_SUPPORT);
    }

    private void onOptionSelected(QuantityMessagesVehicularAccidentResponseDataItem item) {
        selectedItem = item;
        dispatchBySubject();
    }

    /**
     * Reached from the informational dialog shown when the reserve-car post is disabled; it offers
     * the analyst question before closing this dialog.
     */
    private void onCarDialogConfirmed(SweetAlertDialog dialog) {
        showAskAnalystDialog();
        dialog.dismissWithAnimation();
    }

    /**
     * Sets attemptCount to 1 before reposting with the values stored by onAgendaResponse, so if
     * the retry also fails, onResult shows the contact channels instead of asking again. Example:
     * the first post fails at 0, the user confirms, the count becomes 1, the second post fails,
     * and the contact dialog appears.
     */
    private void onFirstAttemptConfirmed(DialogInterface dialog, int which) {
        attemptCount++;
        attemptTask = new FormPostTask(serviceCode, sessionToken, policyNumber, itemNumber, this);
        attemptTask.execute();
    }

    /**
     * Declining only resets the counter; no other screen or dialog follows.
     */
    private void onFirstAttemptDeclined(DialogInterface dialog, int which) {
        attemptCount = NO_ATTEMPTS;
    }

    private void onAnalystChosen(DialogInterface dialog, int which) {
        openSupportActivity();
        attemptCount = NO_ATTEMPTS;
    }

    /**
     * Line type 1 selects the metropolitan number in callSupportNumber. Below API 23 permissions
     * are granted at install, so the call starts directly. From API 23 a missing CALL_PHONE grant
     * leads only to a permission request, and no call is placed in this path.
     */
    private void onMetropolitanCallChosen(DialogInterface dialog, int which) {
        attemptCount = NO_ATTEMPTS;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            callSupportNumber(1);
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Activity activity = getActivity();
                activity.getParent();
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 104);
            } else {
                callSupportNumber(1);
            }
        }
    }

    /**
     * Same flow as onMetropolitanCallChosen, with line type 0 choosing the other number in
     * callSupportNumber.
     */
    private void onNationalCallChosen(DialogInterface dialog, int which) {
        attemptCount = NO_ATTEMPTS;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            callSupportNumber(0);
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Activity activity = getActivity();
                activity.getParent();
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, PermissionTypeEnum.CALL_PHONE.getRequestCode());
            } else {
                callSupportNumber(0);
            }
        }
    }

    private void onAskAnalystConfirmed(SweetAlertDialog dialog) {
        openSupportActivity();
        dialog.dismissWithAnimation();
    }

    /**
     * Closing the parts list leads to the offer to ask the analyst.
     */
    private void onPartsInfoClosed() {
        showAskAnalystDialog();
    }

    //endregion

    //region PUBLIC

    public static SupportOptionsVehicularAccidentFragment newInstance(ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> options, InsuredVehicularAccident vehicularAccident) {
        // Packs the options and accident under the keys initScreen reads; both must be Parcelable
        // to go into the Bundle.
        SupportOptionsVehicularAccidentFragment fragment = new SupportOptionsVehicularAccidentFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(SUPPORT_OPTIONS_KEY, options);
        arguments.putParcelable(VEHICULAR_ACCIDENT_KEY, vehicularAccident);
        fragment.setArguments(arguments);
        return fragment;
    }

    //endregion

    private void onAgendaResponse() {
        // Success requires every level down to the first message to be non-null and its return
        // code to be 0; any other outcome goes to openSupportActivity. An empty messages list
        // makes get(0) throw instead of falling back.
        if (agendaTask.getResult() != null && agendaTask.getResult().getResponse() != null && agendaTask.getResult().getResponse().getMessages() != null
                && agendaTask.getResult().getResponse().getMessages().get(0) != null && agendaTask.getResult().getResponse().getMessages().get(0).getReturnCode() == 0) {

            // Only a non-empty user question on the first response entry enters the reserve-car
            // flow; otherwise the subject goes to the host activity.
            if (agendaTask.getResult().getResponse().getResponse().get(0) != null &&
                    agendaTask.getResult().getResponse().getResponse().get(0).getUserQuestion() != null && !agendaTask.getResult().getResponse().getResponse().get(0).getUserQuestion().isEmpty()) {

                // A global switch: when on, the form post starts at once; when off, an
                // informational dialog is shown instead.
                if (AppConfig.carReserveEnabled) {
                    // Each new flow starts at zero so that its first failure offers a retry.
                    attemptCount = NO_ATTEMPTS;
                    serviceCode = AppConfig2.carReserveServiceCode;
                    String accidentPolicyNumber = accident.getPolicyNumber();
                    // policy number drops its last six characters; item number is zero-padded to five digits
                    policyNumber = FormHelper.getFirstWordWithoutDots(accidentPolicyNumber);
                    // Throws if the first word has fewer than six characters; with ten characters,
                    // only the first four are kept.
                    policyNumber = policyNumber.substring(0, policyNumber.length() - 6);
                    itemNumber = FormHelper.getThirdWord(accidentPolicyNumber);
                    // parseInt throws on a non-numeric third word. For example, 42 becomes 00042,
                    // while a value of six or more digits keeps all of its digits.
                    itemNumber = String.format("%05d", Integer.parseInt(itemNumber));
                    // Stored in a field so a retry posts with the same token.
                    sessionToken = getSessionToken();
                    attemptTask = new FormPostTask(serviceCode, sessionToken, policyNumber, itemNumber, this);
                    attemptTask.execute();
                } else {
                    // The dialog cannot be cancelled; its confirm button leads to
                    // onCarDialogConfirmed.
                    DialogHelper.showNonCancelableDialog(getActivity(), getString(R.string.step_car_dialog_message), dialog -> onCarDialogConfirmed(dialog));
                }
            } else {
                openSupportActivity();
            }
        } else {
            openSupportActivity();
        }
    }

    /**
     * Static helper reading the token from AppConfig2; it does not depend on fragment state.
     */
    private static String getSessionToken() {
        return AppConfig2.getLocalizaToken();
    }

    private void onPartsResponse() {
        // Same success test as onAgendaResponse, with the same fallback and the same behavior on
        // an empty messages list.
        if (partsTask.getResult() != null && partsTask.getResult().getResponse() != null && partsTask.getResult().getResponse().getMessages() != null && partsTask.getResult().getResponse().getMessages().get(0) != null && partsTask.getResult().getResponse().getMessages().get(0).getReturnCode() == 0) {

            // Only a non-empty parts list is shown; an empty or missing list falls back to the
            // host activity.
            if (partsTask.getResult().getResponse() != null && partsTask.getResult().getResponse().getPartsData() != null && partsTask.getResult().getResponse().getPartsData().size() > 0) {
                groupPartsBySupplier();
                showPartsDeliveryInfo();
            } else {
                openSupportActivity();
            }
        } else {
            openSupportActivity();
        }
    }

    private void openSupportActivity() {
        // Logs an analytics tag per subject code, with a separate error tag for unknown codes,
        // then hands the code to the host activity. That activity must be a
        // SupportVehicularAccidentActivity, or the cast throws.
        switch (selectedItem.getSubjectCode()) {
            case "001":
                AnalyticsLogger.logAnalystSupport(ParametersEnum.TAG_CAR_SUPPORT);
                break;

            case "002":
                AnalyticsLogger.logAnalystSupport(ParametersEnum.TAG_PARTS_DELIVERY_SUPPORT);
                break;

            case "003":
                AnalyticsLogger.logAnalystSupport(ParametersEnum.TAG_REPAIR_RELEASE_SUPPORT);
                break;

            case "004":
                AnalyticsLogger.logAnalystSupport(ParametersEnum.TAG_INDEMNITY_SUPPORT);
                break;

            case "999":
                AnalyticsLogger.logAnalystSupport(ParametersEnum.TAG_OTHERS_SUPPORT);
                break;

            default:
                AnalyticsLogger.logAnalystSupport(ParametersEnum.TAG_ERROR_OPEN_ANALYST_SUPPORT);
                break;
        }

        ((SupportVehicularAccidentActivity) getActivity()).onSubjectSelected(selectedItem.getSubjectCode());
    }

    private void requestPartsDelivery() {
        // Needs accident from the arguments; the result arrives later through partsHandler, not as
        // a return value.
        PartsDeliveryRequest partsDeliveryRequest = new PartsDeliveryRequest(accident.getVehicularAccidentId());
        partsTask = new PartsDeliveryRequest2(getActivity(), partsDeliveryRequest, partsHandler);
        partsTask.execute(true);
    }

    private void groupPartsBySupplier() {
        //create the supplier keys
        partsBySupplier.clear();
        // Keeps each supplier's parts in arrival order. Example: parts A from s1, B from s2 and C
        // from s1 give s1 mapped to A and C, and s2 mapped to B.
        for (VehicularAccidentPart part : partsTask.getResult().getResponse().getPartsData()) {
            if (!partsBySupplier.containsKey(part.getSupplier())) {
                partsBySupplier.put(part.getSupplier(), new ArrayList<>());
                partsBySupplier.get(part.getSupplier()).add(part);
            } else {
                partsBySupplier.get(part.getSupplier()).add(part);
            }
        }
    }

    private void showAskAnalystDialog() {
        // The negative button only dismisses; the positive one opens the host activity's subject
        // screen.
        DialogHelper.showConfirmDialogWithTitle(getActivity(), "Fale com o Analista", "Deseja enviar uma pergunta para o analista?", "Sim", dialog -> onAskAnalystConfirmed(dialog), "Não", SweetAlertDialog::dismissWithAnimation, false);
    }

    private void showPartsDeliveryInfo() {
        StringBuilder infoBuilder = new StringBuilder();
        // Each supplier gets a heading, then its parts numbered from 1 with lowercased
        // descriptions, then a blank line.
        for (Map.Entry<String, ArrayList<VehicularAccidentPart>> entity : partsBySupplier.entrySet()) {
            infoBuilder.append("FORNECEDOR: ").append(entity.getKey()).append("\n\n");
            for (int i = 0; i < entity.getValue().size(); i++) {
                VehicularAccidentPart tempItem = entity.getValue().get(i);
                infoBuilder.append(i + 1).append(" - ").append(tempItem.getDescription().toLowerCase()).append("\n");
                // Expected and delivery date lines are added only when the supplier equals this
                // exact, case-sensitive literal.
                if (tempItem.getSupplier().equals("HDI")) {
                    infoBuilder.append("Previsão: ").append(tempItem.getExpectedDate()).append("\n");
                    infoBuilder.append("Entrega: ").append(tempItem.getDeliveryDate()).append("\n");
                }
            }
            infoBuilder.append("\n");
        }

        // Closing the dialog runs onPartsInfoClosed.
        new PartsDeliveryInfoDialog(getActivity(), infoBuilder.toString(), () -> onPartsInfoClosed()).show();
    }

    public void showProgress() {
        // Runs on the UI thread whatever thread calls it, and does nothing if the dialog was not
        // created or is already showing.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
    }

    public void callSupportNumber(Integer lineType) {
        String phoneNumber = "";
        try {
            // 1 selects the metropolitan number; any other value, including 0, selects the
            // national one.
            if (lineType.intValue() == 1) {
                phoneNumber = "4000 1234";
            } else {
                phoneNumber = "0800 123 4567";
            }

            // ACTION_CALL dials immediately and needs CALL_PHONE; any exception from building or
            // starting the intent is caught here and not reported.
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: " + phoneNumber));
            startActivity(callIntent);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResult(Integer statusCode, String cacheData) {
        // Closes the progress dialog before choosing a branch, whatever the status code.
        dismissProgress();

        // 200 opens the web view with the post's policy number, item number and returned cacheData
        // as extras.
        if (statusCode == 200) {
            Intent callIntent = new Intent(getActivity(), LocalizaWebViewActivity.class);
            callIntent.putExtra("policyNumber", policyNumber);
            callIntent.putExtra("itemNumber", itemNumber);
            callIntent.putExtra("cacheData", cacheData);
            startActivity(callIntent);
        } else if (attemptCount == NO_ATTEMPTS) {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.step_car_first_attempt))
                    .setPositiveButton("Sim", (dialog, which) -> onFirstAttemptConfirmed(dialog, which))
                    .setNegativeButton("Não", (dialog, which) -> onFirstAttemptDeclined(dialog, which))
                    .show();

        } else {
            // After a failed retry, offers the analyst or one of two phone lines, each of which
            // resets attemptCount.
            new AlertDialog.Builder(getContext())
                    .setMessage("Para solicitar o carro reserva entre em contato através dos nossos canais de atendimento:")
                    .setPositiveButton("Fale com analista", (dialog, which) -> onAnalystChosen(dialog, which))
                    .setNegativeButton("4000-1234 Para regiões metropolitanas", (dialog, which) -> onMetropolitanCallChosen(dialog, which))
                    .setNeutralButton("0800-123-4567 Demais Regiões", (dialog, which) -> onNationalCallChosen(dialog, which))
                    .show();
        }
    }

    public void dismissProgress() {
        // Does nothing when no dialog exists or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStatusChanged(Integer messageId) {
        // Each status change builds a new dialog on the UI thread and shows it; messageId is not
        // used.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createProgressDialog();
                showProgress();
            }
        });
    }

    public void requestAgenda() {
        // Needs accident from the arguments; the answer arrives through agendaHandler and is
        // handled in onAgendaResponse.
        GetAgendaVehicularAccidentRequest getAgendaVehicularAccidentRequest = new GetAgendaVehicularAccidentRequest(accident.getVehicularAccidentId());
        agendaTask = new GetAgendaRequest(getActivity(), getAgendaVehicularAccidentRequest, agendaHandler);
        agendaTask.execute(true);
    }
}
