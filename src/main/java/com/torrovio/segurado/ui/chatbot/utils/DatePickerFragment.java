/*
 * Shows a date picker that opens on today's date and turns the picked date into a dd/MM/yyyy
 * string, a yyyy-MM-dd string, a weekday name and a month name. In callback mode the dd/MM/yyyy
 * string goes straight to the chat input callback along with extraValue. Otherwise a date after
 * the current moment raises a non-cancelable alert whose button opens a fresh picker, and an
 * accepted date opens the occurrence time picker with all four values. Cancelling the dialog asks
 * the listener to show its button again.
 */
package com.torrovio.segurado.ui.chatbot.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.DialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.chatbot.input.ChatInputController;
import app.chatbot.input.GarnoToController;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerFragment extends DialogFragment {

  /**
   * Only the two constructors with arguments set this; the empty constructor leaves activity,
   * listener and callback null.
   */
  private Activity activity;
  private GarnoToController.GarnoToCallbacks listener;
  private ChatInputController.ChatInputCallbacks callback;
  /**
   * When true, handleSelectedDate skips the future-date check and the time picker and only calls
   * callback.
   */
  private boolean callbackMode;
  private String extraValue;

  public String displayDate;
  private String dateUS;
  private String dayOfWeek;
  private String monthName;
  /**
   * Parses the display string that onDateSet builds back into a Date, so this pattern has to match
   * the one used there.
   */
  private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

  private DatePickerDialog.OnDateSetListener dateSetListener =
      new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
          String monthTwoDigitStr;
          String dateTwoDigitsStr;

          // DatePicker months are zero-based, so one is added: index 0 gives "01", index 9 gives
          // "10", and indexes 10 and 11 take the else branch and give "11" and "12".
          if (String.valueOf(month).length() == 1) {
            monthTwoDigitStr = month + 1 < 10 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
          } else {
            monthTwoDigitStr = String.valueOf(month + 1);
          }
          // Pads the day to two digits, so 5 becomes "05" and 15 stays "15".
          if (String.valueOf(day).length() == 1) {
            dateTwoDigitsStr = "0" + String.valueOf(day);
          } else {
            dateTwoDigitsStr = String.valueOf(day);
          }

          // Weekday name is taken from the deprecated Date(int, int, int) with the day shifted back by one
          SimpleDateFormat sdfDayWeek = new SimpleDateFormat("EEEE");
          Date dt = new Date(year, month, day - 1);
          dayOfWeek = sdfDayWeek.format(dt);

          SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
          monthName = month_date.format(new Date(year, month, day));

          // For day 5 and month index 2, dateUS ends in "-03-05" and the display date begins
          // "05/03/".
          setDateUS(String.valueOf(year) + "-" + monthTwoDigitStr + "-" + dateTwoDigitsStr);

          setDisplayDate(
              dateTwoDigitsStr + "/" + monthTwoDigitStr + "/" + String.valueOf(year));

          // handleSelectedDate also reads the dayOfWeek and monthName fields, so both must be set
          // before this call.
          handleSelectedDate(getDisplayDate());
        }
      };

  /**
   * Runs from the future-date alert: it opens a new picker first and then dismisses the alert.
   */
  private SweetAlertDialog.OnSweetClickListener sweetClickListener = sweetAlertDialog -> { reopenPicker(sweetAlertDialog); };

  public DatePickerFragment() {
  }

  private void reopenPicker(SweetAlertDialog sweetAlertDialog) {
    // The replacement picker uses the two-argument constructor, so it is never in callback mode,
    // even if this one was.
    DialogFragment newFragment = new DatePickerFragment(activity, listener);
    newFragment.show(activity.getFragmentManager(), "date picker");
    sweetAlertDialog.dismissWithAnimation();
  }

  private void openTimePicker(String dateSelected, GarnoToController.GarnoToCallbacks callback, String dayOfWeek, String dateUS, String monthName) {
    DialogFragment newFragment = new OccurrenceTimePickerFragment(activity, callback);
    // The four values go to the time picker under these keys; the time dialog is then made
    // non-cancelable.
    Bundle args = new Bundle();
    args.putString("date", dateSelected);
    args.putString("dateUS", dateUS);
    args.putString("dayOfWeek", dayOfWeek);
    args.putString("monthName", monthName);
    newFragment.setArguments(args);
    newFragment.show(getFragmentManager(), "time picker");
    newFragment.setCancelable(false);
  }

  private void handleSelectedDate(String selDate) {
    try {
      // A ParseException is only printed, and then neither the callback nor the time picker is
      // reached.
      Date date = dateFormat.parse(selDate);
      if (callbackMode) {
        callback.onTextSubmittedWithType(selDate, extraValue);
      } else {
        // The parsed date falls at midnight, so picking today is never after now and is accepted,
        // while picking tomorrow raises the alert.
        if (date.after(Calendar.getInstance().getTime())) {
          DialogHelper.showNonCancelableDialog(activity, getString(R.string.title_validate_accident_date), sweetClickListener);
        } else {
          openTimePicker(selDate, listener, dayOfWeek, getDateUS(), monthName);
        }
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  public String getDisplayDate() {
    return displayDate;
  }

  public String getDateUS() {
    return dateUS;
  }

  public void setDisplayDate(String displayDate) {
    this.displayDate = displayDate;
  }

  public void setDateUS(String dateUS) {
    this.dateUS = dateUS;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // listener is null in callback mode, so only the listener constructor's path is notified on
    // cancel.
    if (listener != null) {
      listener.onButtonShown();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The dialog starts on the current year, month and day from the default Calendar.
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    return new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
  }

  public DatePickerFragment(Activity activity, GarnoToController.GarnoToCallbacks listener) {
    this.listener = listener;
    this.activity = activity;
  }

  public DatePickerFragment(Activity activity, ChatInputController.ChatInputCallbacks callback, boolean callbackMode, String extraValue) {
    this.callback = callback;
    this.activity = activity;
    this.callbackMode = callbackMode;
    this.extraValue = extraValue;
  }

}
