/*
 * Runs the driving dashboard. At construction it derives sign-up credentials from
 * auth.getCpfCnpj(), creates a progress dialog and session storage, and reads deviceId.
 * loadDashboard shows the dialog and starts a callback chain: DashboardStatsCallback, then
 * DashboardJourneysToConfirmCallback, then HistoricJourneysCallback. Each step calls back into
 * applyStats, applyJourneysToConfirm or applyHistoricJourneys on one shared model, and the last
 * step hides the dialog. Sign-up runs in SignUpRequest2, returns through handler to
 * handleSignUpResult, and stores the token in storage.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveConfirmTripsResult;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveHistoricJourneyResult;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneyDetailsResult;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneysToConfirmResult;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveSignUpRequest;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveSignUpResult;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveStatsResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ConfirmTripsCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.DashboardCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.DriveCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ErrorCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.JourneyDetailsCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.LoadingCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ToggleCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.presenters.ConfirmTripsPresenter;
import com.torrovio.segurado.ui.fragments.hdidrive.presenters.JourneyPresenter;
import com.torrovio.segurado.ui.fragments.hdidrive.presenters.StatsPresenter;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardViewModel;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.CryptoHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.SessionPreferences;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import app.web.hdidrive.SignUpRequest2;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HdiDriveDashboardController {

    private SessionPreferences storage;
    /**
     * Package-private so the chain's callbacks can pass it to presenters and dialogs.
     */
    Context context;
    private ErrorCallback listener;
    /**
     * Used as the click action of HistoricJourneysCallback's connection-error dialog. With
     * FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities above it are
     * finished instead of a new copy being stacked on top.
     */
    SweetAlertDialog.OnSweetClickListener onDialogClick = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sDialog) {
            Intent goToMain = new Intent(context, MainActivity.class);
            goToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(goToMain);
        }
    };
    /**
     * Every message reaching this handler is treated as sign-up completion, and it is handed only
     * to SignUpRequest2 in startSignUp. The Handler is bound to the looper of the thread that
     * builds the controller.
     */
    private Handler handler =  new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            handleSignUpResult();
        }
    });
    /**
     * email, password and hashedCode are computed once in init and reused by every startSignUp
     * call.
     */
    private String baseUrl, deviceId, hashedCode, email, password, phone;
    private SignUpRequest2 signUpTask;
    private ProgressDialog progressDialog;
    private Auth auth;

    /**
     * auth must be assigned before init, because the three build methods all read
     * auth.getCpfCnpj().
     */
    public HdiDriveDashboardController(Context context) {
        this.context = context;
        this.auth = new Auth(this.context);
        init();
    }

    private void createProgressDialog() {
        // With no context, no dialog is created and progressDialog stays null. showProgress and
        // hideProgress then do nothing, because both check for null.
        if (context == null){
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        // The dialog cannot be cancelled by the user, so only hideProgress closes it. Every path
        // that calls showProgress therefore has to reach hideProgress.
        progressDialog.setCancelable(false);
    }

    private String buildHashedCode() {
        String hex = "";

        try {
            // SHA-256 of the fixed prefix "000" followed by the auth value. If the algorithm is
            // unavailable, the stack trace is printed and the empty initial value is returned.
            hex = CryptoHelper.hashSha256("000"+ auth.getCpfCnpj());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hex;
    }

    private String buildEmail() {
        String hex = "";

        try {
            // Characters other than letters and digits are stripped from the hash string before
            // the fixed domain suffix is added, so the local part holds only letters and digits.
            hex = CryptoHelper.hashSha256(auth.getCpfCnpj()).replaceAll("[^A-Za-z0-9]", "")+"@insurer.example";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        Log.d("login: ", hex);
        return hex;
    }

    private String buildPassword() {
        String hex = "";

        try {
            // Keeps only the first 15 characters of the salted hash.
            hex = CryptoHelper.hashSha256(auth.getCpfCnpj()+ "<PASSWORD_SALT>").substring(0, 15);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The suffix adds a digit, an upper-case letter and a lower-case letter, so a 15-character
        // prefix yields an 18-character password.
        hex += "1Aa";

        return hex;
    }

    public void clearStorage() {
        new SessionPreferences(context).clearToken();
    }

    public void confirmTrips(ArrayList<DashboardTravelToConfirmViewModel> journeys, String comment, final ToggleCallback toggleCallback){
        // The dialog is shown before the request and hidden in its callback. Success is reported
        // as the inverse of the error flag, so errorOccurred false gives onToggled(true).
        showProgress();
        new ConfirmTripsPresenter().confirmTrips(context, journeys, comment, new ConfirmTripsCallback() {
            @Override
            public void onTripsConfirmed(HDIDriveConfirmTripsResult result, ArrayList<DashboardTravelToConfirmViewModel> journeys, Boolean errorOccurred) {
                hideProgress();
                toggleCallback.onToggled(!errorOccurred);
            }
        },new ToggleCallback() {
            @Override
            public void onToggled(Boolean success) {

            }
        });
    }

    public void loadJourneyDetails(String idJourney, final JourneyDetailsCallback callback){
        // A fresh model separate from the dashboard's. Only its drive-journey-details list reaches
        // the caller.
        final DashboardViewModel model = new DashboardViewModel();
        new JourneyPresenter().loadJourneyDetails(context, idJourney, new JourneyDetailsCallback() {
            @Override
            public void onJourneyDetailsLoaded(HDIDriveJourneyDetailsResult result, List<DashboardTravelToConfirmViewModel> journeys, Boolean errorOccurred) {
                if (!errorOccurred) {
                    // With no error but a null result, nothing is applied, yet the caller's
                    // callback still runs with the fresh model's details list.
                    if (result != null) {
                        applyJourneyDetails(result, model);
                    }
                    callback.onJourneyDetailsLoaded(result, model.getDriveJourneyDetails(), errorOccurred);
                } else {
                    AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_ERROR_DRIVE_JOURNEYS_DETAILS);
                }
            }
        });
    }

    void loadDashboard(Context context, DashboardCallback callback) {
        showProgress();

        // Both branches call loadDashboardStats, so the token does not change the path taken. The
        // dialog shown above is hidden by HistoricJourneysCallback at the end of the chain.
        String token = storage.getToken();

        if (token.isEmpty()) {
            loadDashboardStats(callback);
        } else {
            loadDashboardStats(callback);
        }
    }

    public void hideProgress() {
        if (progressDialog != null
                && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null
                && !progressDialog.isShowing()) {

            progressDialog.show();
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void registerCallback(DriveCallback callback) {
    }

    // The constructor has already run init(), so the dashboard may load right away
    public void initialize(LoadingCallback callback) {
        callback.onLoadingChanged(false);
    }

    public void openBugTracker() {
        DialogHelper.showInfoDialog(context, context.getString(R.string.message_error_service), true);
    }

    public void dispose() {
    }

    private void handleSignUpResult() {
        hideProgress();
        // startSignUp must have run first, since signUpTask and listener are both set there.
        HDIDriveSignUpResult result =  signUpTask.getResult();
        // Success means a result with a non-null email. Its token is then saved to storage and the
        // listener is told there is no error (false).
        if (result != null && result.getEmail() != null) {
            storage.setToken(result.getToken());
            listener.onErrorChanged(false);
        } else {
            listener.onErrorChanged(true);
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_ERROR_DRIVE_REGISTER);
            hideProgress();
            // The dialog shows the sign-up task's own error message.
            DialogHelper.showInfoDialog(context, signUpTask.getErrorMessage(), true);
            Log.d("TAG:", "Não foi possível captar seus dados, tente novamente mais tarde. (Cadastro)");
        }
    }

    public void startSignUp(ErrorCallback listener) {
        this.listener = listener;
        // The request is built from the credentials derived in init and a fixed phone string.
        HDIDriveSignUpRequest signUpData = new HDIDriveSignUpRequest(email, password, hashedCode, "11999999999");
        signUpTask = new SignUpRequest2(context, signUpData, handler);
        // The result arrives later through handler, which calls handleSignUpResult.
        signUpTask.execute(false);
    }

    private void init() {
        // The credentials are built first. storage must exist before loadDashboard or
        // handleSignUpResult reads it.
        this.email = buildEmail();
        this.password = buildPassword();
        this.hashedCode = buildHashedCode();
        createProgressDialog();
        storage = new SessionPreferences(context);
        deviceId = AppConfig2.getHdiDriveKey();
        baseUrl = "https://lnt-br.mymobilitycoach.com/";
    }

    final void applyStats(HDIDriveStatsResult.HDIDriveStatsResponse.HDIDriveStatsData[] stats, DashboardViewModel model) {
        // All nine values are reset, so any id missing from the response reads as 0 instead of a
        // stale value.
        model.setTravelCount(0);
        model.setScore(0);
        model.setKmsCount(0);
        model.setDayCount(0);

        model.setSpeeding(0);
        model.setAverageSpeed(0);
        model.setHardBraking(0);
        model.setEveningNightDriving(0);
        model.setNotHandsFree(0);

        // Entries are matched by numeric id. Unlisted ids are ignored, and a repeated id
        // overwrites the earlier value. Values are parsed as float and truncated, so "87.9"
        // becomes 87. A non-numeric value throws NumberFormatException, which is not caught here.
        for (HDIDriveStatsResult.HDIDriveStatsResponse.HDIDriveStatsData s : stats) {
            switch (s.getId()) {
                case 1:
                    model.setScore((int)Float.parseFloat(s.getValue()));
                    break;
                case 2:
                    // The cast applies before the division, so "12345.6" becomes 12345, and
                    // integer division by 1000 gives 12. Any value under 1000 gives 0.
                    model.setKmsCount((int)Float.parseFloat(s.getValue())/1000);
                    break;
                case 5:
                    model.setDayCount((int)Float.parseFloat(s.getValue()));
                    break;
                case 6:
                    model.setTravelCount((int)Float.parseFloat(s.getValue()));
                    break;

                case 71:
                    model.setSpeeding((int)Float.parseFloat(s.getValue()));
                    break;
                case 72:
                    model.setAverageSpeed((int)Float.parseFloat(s.getValue()));
                    break;
                case 75:
                    model.setHardBraking((int)Float.parseFloat(s.getValue()));
                    break;
                case 76:
                    model.setEveningNightDriving((int)Float.parseFloat(s.getValue()));
                    break;
                case 77:
                    model.setNotHandsFree((int)Float.parseFloat(s.getValue()));
                    break;
            }
        }
    }

    final void applyHistoricJourneys(HDIDriveHistoricJourneyResult.HDIDriveHistoricJourneyResponse.HDIDriveHistoricJourneyData[] historicJourneys, DashboardViewModel model) {
        List<DashboardTravelToConfirmViewModel> dJourneys = new ArrayList<>();
        List<DashboardTravelToConfirmViewModel> pJourneys = new ArrayList<>();
        // Each entry becomes one view model, and its display status decides which list it joins.
        for (HDIDriveHistoricJourneyResult.HDIDriveHistoricJourneyResponse.HDIDriveHistoricJourneyData j : historicJourneys) {
            DashboardTravelToConfirmViewModel journey = new DashboardTravelToConfirmViewModel();
            journey.setIdJourney(j.getJourneyId());
            // A new formatter is made per entry. It uses the default locale and time zone, and
            // since the pattern carries no zone, times are read as device-local.
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {

                String[] months = {"Jan", "Fev", "Mar", "Abr", "Mai", "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez"};
                Date dateJourney = s.parse(j.getLocalStartDate());
                journey.setDayStart((String) DateFormat.format("dd", dateJourney));
                journey.setMounthStart((String) DateFormat.format("MM", dateJourney));
                // The two-digit month becomes a 1-based index into months; "03" gives months[2],
                // which is "Mar".
                journey.setMounthStart(months[Integer.parseInt(journey.getMounthStart()) - 1]);
                journey.setHourStart((String) DateFormat.format("HH", dateJourney));
                journey.setMinuteStart((String) DateFormat.format("mm", dateJourney));
                journey.setLocationStart(j.getStartPoint());
                dateJourney = s.parse(j.getLocalEndDate());
                journey.setDayEnd((String) DateFormat.format("dd", dateJourney));
                journey.setMounthEnd((String) DateFormat.format("MM", dateJourney));
                journey.setMounthEnd(months[Integer.parseInt(journey.getMounthEnd()) - 1]);
                journey.setHourEnd((String) DateFormat.format("HH", dateJourney));
                journey.setMinuteEnd((String) DateFormat.format("mm", dateJourney));
                journey.setLocationEnd(j.getEndPoint());
            } catch (ParseException e) {
                Log.v("Exception", e.getLocalizedMessage());
            }
            // Status 1 goes to the driver list; any other value goes to the passenger list.
            if (j.getDisplayStatus() == 1) {
                dJourneys.add(journey);
            } else {
                pJourneys.add(journey);
            }
        }
        // Both lists replace the model's lists and are empty when the array is empty.
        model.setDriverHistoricJourneys(dJourneys);
        model.setPassengerHistoricJourneys(pJourneys);
    }

    /**
     * Applies the same date conversion as applyHistoricJourneys to a single journey. The caller
     * only invokes it with a non-null result.
     */
    private void applyJourneyDetails(HDIDriveJourneyDetailsResult result, DashboardViewModel model) {
        DashboardTravelToConfirmViewModel journey = new DashboardTravelToConfirmViewModel();
        journey.setIdJourney(result.getJourneyId());
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {

            String[] months = {"Jan", "Fev", "Mar", "Abr", "Mai", "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez"};
            Date dateJourney = s.parse(result.getLocalStartDate());
            journey.setDayStart((String) DateFormat.format("dd", dateJourney));
            journey.setMounthStart((String) DateFormat.format("MM", dateJourney));
            journey.setMounthStart(months[Integer.parseInt(journey.getMounthStart()) - 1]);
            journey.setHourStart((String) DateFormat.format("HH", dateJourney));
            journey.setMinuteStart((String) DateFormat.format("mm", dateJourney));
            journey.setLocationStart(result.getStartPoint());
            dateJourney = s.parse(result.getLocalEndDate());
            journey.setDayEnd((String) DateFormat.format("dd", dateJourney));
            journey.setMounthEnd((String) DateFormat.format("MM", dateJourney));
            journey.setMounthEnd(months[Integer.parseInt(journey.getMounthEnd()) - 1]);
            journey.setHourEnd((String) DateFormat.format("HH", dateJourney));
            journey.setMinuteEnd((String) DateFormat.format("mm", dateJourney));
            journey.setLocationEnd(result.getEndPoint());
        } catch (ParseException e) {
            Log.v("Exception", e.getLocalizedMessage());
        }
        // The model receives an immutable one-element list.
        model.setDriveJourneyDetails(Collections.singletonList(journey));
    }

    final void applyJourneysToConfirm(HDIDriveJourneysToConfirmResult.HDIDriveJourneysToConfirmResponse.HDIDriveJourneysToConfirmData[] journeysToConfirm, DashboardViewModel model) {
        List<DashboardTravelToConfirmViewModel> allJorneys = new ArrayList<>();
        for (HDIDriveJourneysToConfirmResult.HDIDriveJourneysToConfirmResponse.HDIDriveJourneysToConfirmData j : journeysToConfirm) {
            DashboardTravelToConfirmViewModel journey = new DashboardTravelToConfirmViewModel();
            journey.setIdJourney(j.getJourneyId());
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {

                String[] months = {"Jan", "Fev", "Mar", "Abr", "Mai", "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez"};
                Date dateJourney = s.parse(j.getLocalStartDate());
                journey.setDayStart((String) DateFormat.format("dd", dateJourney));
                journey.setMounthStart((String) DateFormat.format("MM", dateJourney));
                journey.setMounthStart(months[Integer.parseInt(journey.getMounthStart()) - 1]);
                journey.setHourStart((String) DateFormat.format("HH", dateJourney));
                journey.setMinuteStart((String) DateFormat.format("mm", dateJourney));
                journey.setLocationStart(j.getStartPoint());
                dateJourney = s.parse(j.getLocalEndDate());
                journey.setDayEnd((String) DateFormat.format("dd", dateJourney));
                journey.setMounthEnd((String) DateFormat.format("MM", dateJourney));
                journey.setMounthEnd(months[Integer.parseInt(journey.getMounthEnd()) - 1]);
                journey.setHourEnd((String) DateFormat.format("HH", dateJourney));
                journey.setMinuteEnd((String) DateFormat.format("mm", dateJourney));
                journey.setLocationEnd(j.getEndPoint());
            } catch (ParseException e) {
                Log.v("Exception", e.getLocalizedMessage());
            }
            // Unlike historic journeys, every entry goes into one list in response order, whatever
            // its status.
            allJorneys.add(journey);
        }
        model.setAllTravels(allJorneys);
    }

    // Loads stats, then journeys to confirm, then historic journeys, in a chain of callbacks
    private void loadDashboardStats(final DashboardCallback callback) {
        // This instance is shared by the whole chain and is the one finally passed to
        // onDashboardLoaded.
        final DashboardViewModel model = new DashboardViewModel();
        model.setTravelCount(0);
        model.setScore(0);
        model.setKmsCount(0);
        model.setDayCount(0);
        new StatsPresenter().loadStats(context, new DashboardStatsCallback(this, model, callback));
    }
}
