/*
 * Shows a dialog for booking a vehicle survey at the first office in a list. The user picks one
 * date from a comma-separated list and can also ask for a calendar entry. The constructor only
 * stores its inputs. show(layout) must run first, because it inflates the views, binds the
 * checkbox that saveSchedule later reads and resets the stored calendar flag. The choices stay in
 * selectedDate and the checkbox until Save, which writes them through two VehicularAccidentAuth
 * stores, dismisses the dialog and may finish the host activity. Only element 0 of the office and
 * survey-date lists is read, so both lists must be non-empty.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateResult;
import com.torrovio.segurado.ui.chatbot.adapter.ScheduleSurveyListAdapter;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class GarnoToSchedulePopup {

    private Dialog dialog;
    private Activity activity;
    private ScheduleSurveyListAdapter dateAdapter;

    /**
     * Holds the calendar-entry flag and, when the box is checked, the description text, while
     * surveyAuth holds the survey flag and the chosen date.
     */
    private VehicularAccidentAuth scheduleAuth;
    private VehicularAccidentAuth surveyAuth;

    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> offices;
    private ArrayList<SurveyDateResult.SurveyDateResponse.SurveyDateData> surveyDates;

    private CheckBox scheduleCheckBox;

    private PermissionManager permissionRequest;
    private PermissionTypeEnum[] calendarPermissions = {PermissionTypeEnum.READ_CALENDAR, PermissionTypeEnum.WRITE_CALENDAR};

    /**
     * Null until a row of the date list is tapped, and saveSchedule refuses to save while it is
     * null.
     */
    private String selectedDate;

    /**
     * When true, a successful save finishes the host activity as well as the dialog.
     */
    private boolean closeOnSchedule;

    /**
     * context is used only to build the two stores, while activity hosts the dialog and supplies
     * strings and the permission request.
     */
    public GarnoToSchedulePopup(Context context, Activity activity, ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> offices, ArrayList<SurveyDateResult.SurveyDateResponse.SurveyDateData> surveyDates, boolean closeOnSchedule) {
        this.activity = activity;
        this.scheduleAuth = new VehicularAccidentAuth(context);
        this.surveyAuth = new VehicularAccidentAuth(context);
        this.dialog = new Dialog(activity);
        this.surveyDates = surveyDates;
        this.offices = offices;
        this.closeOnSchedule = closeOnSchedule;
    }

    /**
     * Without a date, an info dialog is shown and the popup stays open. Otherwise the survey flag
     * and date are stored, and the office name, address and date go to
     * GarnoToDialog.confirmSchedule. The calendar flag is then written as "true" or "false" from
     * the checkbox.
     */
    private void saveSchedule() {
        if (selectedDate == null) {
            DialogHelper.showInfoDialog(activity, activity.getString(R.string.title_survey_date), true);
        } else {
            surveyAuth.save(VehicularAccidentAuth.Attribute.survey.name(), "true");
            surveyAuth.save(VehicularAccidentAuth.Attribute.surveyDate.name(), selectedDate);
            GarnoToDialog.confirmSchedule(offices.get(0).getName(), offices.get(0).getAddress(), selectedDate);
            boolean checked = scheduleCheckBox.isChecked();
            scheduleAuth.save(VehicularAccidentAuth.Attribute.scheduleSurvey.name(), checked == false ? "false" : "true");
            // A description is written only when the box is checked; an unchecked box writes none.
            if (checked) {
                String description = "Vistoria agendada na oficina " + offices.get(0).getName() + " - " + offices.get(0).getAddress() + " para o dia " + selectedDate;
                scheduleAuth.save(VehicularAccidentAuth.Attribute.surveyDescription.name(), description);
            }
            dialog.dismiss();
            if (closeOnSchedule) {
                this.activity.finish();
            }
        }
    }

    /**
     * Closing without saving discards the chosen date, and nothing is written to the stores.
     */
    private void cancelSchedule() {
        dialog.dismiss();
        selectedDate = null;
    }

    private void onScheduleChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            requestCalendarPermission();
        }
    }

    /**
     * dates is the same list handed to the adapter, so position indexes straight into it.
     */
    private void onDateSelected(List dates, View item, int position) {
        selectedDate = (String)dates.get(position);
    }

    private void onCancelClick(View v) {
        cancelSchedule();
    }

    private void onWarningClick(View v) {
        toggleScheduleCheck();
    }

    private void onSaveClick(View v) {
        saveSchedule();
    }

    /**
     * Asks for both read and write calendar access in one request, tagged with the read
     * permission's request code.
     */
    private void requestCalendarPermission() {
        permissionRequest = new PermissionManager(activity, calendarPermissions);
        permissionRequest.requestPermissions(PermissionTypeEnum.READ_CALENDAR.getRequestCode());
    }

    /**
     * Tapping the warning row flips the box, and setChecked also fires the change listener set in
     * show, which asks for permission when the box becomes checked.
     */
    private void toggleScheduleCheck() {
        scheduleCheckBox.setChecked(!scheduleCheckBox.isChecked());
        if (scheduleCheckBox.isChecked()) {
            requestCalendarPermission();
        }
    }

    public void show(int layout) {
        dialog.setContentView(layout);

        // Resets the calendar flag each time the popup opens, so a stored "true" can only come
        // from a check made in this dialog.
        scheduleAuth.save(VehicularAccidentAuth.Attribute.scheduleSurvey.name(), "false");

        RelativeLayout backButton = (RelativeLayout) dialog.findViewById(R.id.schedule_survey_back_btn);
        RelativeLayout warningButton = (RelativeLayout) dialog.findViewById(R.id.warning_survey_btn);
        RecyclerView dateList = dialog.findViewById(R.id.datelist);
        TextView schedulePopupName = dialog.findViewById(R.id.name);
        TextView schedulePopupAddress = dialog.findViewById(R.id.address);
        TextView schedulePopupDistance = dialog.findViewById(R.id.mechanical_offices_distance);
        Button scheduleButton = dialog.findViewById(R.id.btn_schedule_survey);

        scheduleCheckBox = (CheckBox) dialog.findViewById(R.id.check_icon);
        // Checking the box asks for calendar permission, and unchecking it does nothing more.
        scheduleCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onScheduleChecked(buttonView, isChecked));
        schedulePopupName.setText(offices.get(0).getName());
        schedulePopupAddress.setText(offices.get(0).getAddress());
        schedulePopupDistance.setText(offices.get(0).getDistance());
        // Distances under one kilometre are shown as "1 KM", others rounded to whole kilometres
        if (offices.get(0).getDistance().equals("")) {
            // An empty distance leaves the field blank.
            schedulePopupDistance.setText("");
        } else if (offices.get(0).getDistance().trim().split(Pattern.quote("."))[0].equals("0")) {
            // For "0.4" the part before the dot is "0", which gives "1 KM"; a distance of "0"
            // alone also takes this branch.
            schedulePopupDistance.setText("1 KM");
        } else {
            // For "12.6", Math.round gives 13, shown as "13 KM"; the distance text must parse as a
            // double here.
            schedulePopupDistance.setText(String.valueOf(Math.round(Double.parseDouble(offices.get(0).getDistance())) + " KM"));
        }

        // Only the first survey-date entry is used. Its text is split on commas, so "A,B,C"
        // becomes three rows and text with no comma gives a single row.
        List dates = Arrays.asList(surveyDates.get(0).getSurveyDate().split(","));
        dateAdapter = new ScheduleSurveyListAdapter(activity, dates, (item, position) -> onDateSelected(dates, item, position));

        dateList.setAdapter(dateAdapter);
        dateList.setLayoutManager(new LinearLayoutManager(activity));

        backButton.setOnClickListener(v -> onCancelClick(v));
        warningButton.setOnClickListener(v -> onWarningClick(v));
        scheduleButton.setOnClickListener(v -> onSaveClick(v));

        // Clears the window's default background. If the dialog has no window, it is never shown.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }
}
