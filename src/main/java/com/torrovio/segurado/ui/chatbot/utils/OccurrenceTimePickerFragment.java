/*
 * Lets the user pick the time of an occurrence whose date was chosen earlier. The date pieces
 * arrive through the fragment arguments "date", "dayOfWeek", "dateUS" and "monthName", which must
 * be set before the dialog is shown. The dialog opens at the current time. A picked time is
 * formatted as HH:mm, joined with the date and checked against now. A future moment raises a
 * non-cancelable alert whose button reopens the date picker. A past moment sends a Portuguese
 * summary to the callback through onFormSubmitted. The notifyOnDismiss flag decides whether
 * dismissing the dialog should also call onButtonShown, so that each outcome notifies the callback
 * once.
 */
package com.torrovio.segurado.ui.chatbot.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import app.chatbot.input.GarnoToController;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.DialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * When the no-argument constructor is used, callback and activity stay null, so every callback
 * call is skipped.
 */
public class OccurrenceTimePickerFragment extends DialogFragment {

    private GarnoToController.GarnoToCallbacks callback;
    private Activity activity;
    private String selectedTime;
    /**
     * This flag starts true. Each branch that has already notified the callback, or has opened
     * another dialog, clears it so that onDismiss stays silent.
     */
    private boolean notifyOnDismiss = true;

    private String dayOfWeek;
    private String occurrenceDate;
    private String dateUS;
    private String dayOfMonth;
    private String monthNumber;
    private String occurrenceYear;
    private String monthName;

    /**
     * The hour and minute are left-padded to two digits, so 9 and 5 become "09:05", while 14 and
     * 30 stay "14:30".
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String minuteText;
            String hourText;

            if (String.valueOf(minute).length() == 1) {
                minuteText = "0" + String.valueOf(minute);
            } else {
                minuteText = String.valueOf(minute);
            }

            if (String.valueOf(hourOfDay).length() == 1) {
                hourText = "0" + String.valueOf(hourOfDay);
            } else {
                hourText = String.valueOf(hourOfDay);
            }

            // selectedTime must be stored before validateTime runs, because validateTime reads it
            // back through getSelectedTime.
            OccurrenceTimePickerFragment.this.setSelectedTime(hourText + ":" + minuteText);
            validateTime(hourOfDay, minute);
        }
    };

    /**
     * Pressing the alert button sends the user back to pick a new date.
     */
    private SweetAlertDialog.OnSweetClickListener alertClickListener = sweetAlertDialog -> {
        showDatePicker(sweetAlertDialog);
    };

    public OccurrenceTimePickerFragment() {}

    public OccurrenceTimePickerFragment(Activity activity, GarnoToController.GarnoToCallbacks callback) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * This opens a fresh DatePickerFragment with the same activity and callback, then closes the
     * alert.
     */
    private void showDatePicker(SweetAlertDialog sweetAlertDialog) {
        new DatePickerFragment(activity, callback).show(activity.getFragmentManager(), "date picker");
        sweetAlertDialog.dismissWithAnimation();
    }

    private void validateTime(int hours, int minutes) {
        // dateUS must use the yyyy-MM-dd form so that, joined with "HH:mm", it parses with this
        // pattern.
        final String pattern = "yyyy-MM-dd HH:mm";
        // This holds today's date with the picked hour and minute; seconds and milliseconds are
        // kept from now. It is used only for the second, time-of-day test.
        Calendar selectedDateTime = Calendar.getInstance();
        selectedDateTime.set(Calendar.HOUR_OF_DAY, hours);
        selectedDateTime.set(Calendar.MINUTE, minutes);


        occurrenceDate = (String) getArguments().getSerializable("date");
        dayOfWeek = (String) getArguments().getSerializable("dayOfWeek");
        dateUS = (String) getArguments().getSerializable("dateUS");
        monthName = (String) getArguments().getSerializable("monthName");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date selectedDate = simpleDateFormat.parse(dateUS + " " + getSelectedTime());
            // The alert needs two conditions. The chosen date plus time must be after now, and the
            // picked time must also be later than now today. A future date with a time already
            // passed today produces neither the alert nor a submit, so notifyOnDismiss stays true.
            if (selectedDate.after(new Date())) {
                if (selectedDateTime.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    DialogHelper.showNonCancelableDialog(activity, getString(R.string.title_validate_accident_hour), alertClickListener);
                    notifyOnDismiss = false;
                }
            } else {
                // occurrenceDate is split on "/" into day, month and year in that order, so
                // "dd/MM/yyyy" gives three parts. When occurrenceDate is empty, the three fields
                // keep whatever they held before.
                if (!occurrenceDate.isEmpty()) {
                    String[] s = occurrenceDate.split("/");
                    dayOfMonth = s[0];
                    monthNumber = s[1];
                    occurrenceYear = s[2];
                }
                notifyOnDismiss = false;

                if (callback != null) {
                    // This builds the sentence shown in the chat, for example "O sinistro ocorreu"
                    // followed by the weekday, the day, the month name, the year and the time.
                    String message =
                            "O sinistro ocorreu " +
                                    dayOfWeek + ", " +
                                    dayOfMonth + " de " +
                                    monthName + " de " +
                                    occurrenceYear + " às "
                                    + getSelectedTime();
                    callback.onFormSubmitted(message, occurrenceDate, getSelectedTime());
                }
            }
        } catch (ParseException e) {
            // A date that cannot be parsed is only logged. No callback fires, so the later dismiss
            // still calls onButtonShown.
            e.printStackTrace();
        }
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyOnDismiss = false;
        if (callback != null) {
            callback.onButtonShown();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The picker follows the device setting for a 24-hour or 12-hour clock. onTimeSet always
        // receives hourOfDay in the range 0 to 23.
        return new TimePickerDialog(getActivity(), timeSetListener, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This notifies the callback only when no other path has already handled the outcome, such
        // as the unhandled future-date case or a parse failure.
        if (notifyOnDismiss && callback != null) {
            callback.onButtonShown();
        }
    }
}
