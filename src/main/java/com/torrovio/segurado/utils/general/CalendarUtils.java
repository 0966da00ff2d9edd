/*
 * Date and calendar helpers: writing events into the device calendar provider, converting between
 * dd/MM/yyyy strings and yyyy-MM-dd SQL-style strings, and producing current, past and
 * next-business-day dates. addCalendarEvent builds the event row and hands it to insertEvent,
 * which resolves the provider base URI by probing two calendar authorities. The other methods
 * stand alone and use the default time zone and locale.
 */
package com.torrovio.segurado.utils.general;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarUtils {

    public static void addCalendarEvent(Context context, int calendarId, Date dateStart,
                                        Date dateEnd, String title, String description) {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, dateStart.getTime());
        event.put(CalendarContract.Events.DTEND, dateEnd.getTime());
        event.put(CalendarContract.Events.STATUS, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getDisplayName());
        insertEvent(context, event);
    }

    /**
     * Any failure, including a missing provider or a denied permission, is logged and swallowed,
     * so callers get no signal that the insert did not happen.
     */
    public static void insertEvent(Context context, ContentValues event) {
        try {
            Uri uri = buildCalendarUri(context, "events");
            context.getContentResolver().insert(uri, event);
        } catch (Throwable t) {
            Log.e("Calendar events", "", t);
        }
    }

    /**
     * Turns a dd/MM/yyyy date and an optional time into "yyyy-MM-dd HH:mm:ss". An empty time gives
     * midnight, a five-character HH:mm gets ":00" appended, and any other time is appended
     * unchanged. An empty date leaves all three parts empty, so the result starts with "--". A
     * non-empty date needs at least two slashes or the indexing throws.
     */
    public static String toSqlDateTime(String date, String time) {
        String dia = "", mes = "", ano = "";
        if (!date.isEmpty()) {
            String[] Data = date.split("/");
            dia = Data[0];
            mes = Data[1];
            ano = Data[2];
        }

        return time.isEmpty() ? ano + "-" + mes + "-" + dia + " 00:00:00" :
                (time.length() == 5 ? ano + "-" + mes + "-" + dia + " " + time + ":00" :
                        ano + "-" + mes + "-" + dia + " " + time);
    }

    /**
     * Expects "yyyy-MM-dd..." and returns the compact "ddMMyyyy". Splitting "yyyy-MM-dd 00:00:00"
     * on "-" leaves a last part beginning "dd", and its first two characters drop the time suffix.
     */
    public static String reformatDate(String d) {
        String[] parts = d.split("-");
        return parts[2].substring(0, 2) + parts[1] + parts[0];
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Calendar currentDate = Calendar.getInstance();
        return sdf.format(currentDate.getTime());
    }

    private static Uri buildCalendarUri(Context context, String authority) {
        return Uri.parse(getCalendarProviderUri(context) + "/" + authority);
    }

    private static String getCalendarProviderUri(Context context) {
        String uri = null;
        String contentUriBase = "content://calendar";

        Uri calendars = Uri.parse(contentUriBase + "/calendars");
        Cursor managedCursor = null;
        try {
            managedCursor = context.getContentResolver().query(calendars, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (managedCursor != null) {
            uri = contentUriBase + "/";
        } else {
            contentUriBase = "content://com.android.calendar";

            calendars = Uri.parse(contentUriBase + "/calendars");
            managedCursor = null;
            try {
                managedCursor = context.getContentResolver().query(calendars, null, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (managedCursor != null) {
                uri = contentUriBase + "/";
            }
        }

        return uri;
    }

    /**
     * A negative value moves the date forward instead. Calendar.add carries over month and year
     * boundaries.
     */
    public static Date getDateDaysAgo(int days) {
        Date today = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(today); // Now use today date.
        c.add(Calendar.DATE, -1 * days); // Subtracts the given number of days.

        return c.getTime();
    }

    public static String getCurrentDateTime() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(currentTime);
    }

    public static Date getYesterday() {
        Date today = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DATE, -1); // One day before the current date.

        return c.getTime();
    }

    public static String getCurrentTime() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(currentTime);
    }

    /**
     * Friday, Saturday and Sunday each move forward to the following Monday, by 3, 2 and 1 days.
     * On Monday to Thursday nothing is added, so today's date is returned. The result is formatted
     * as dd/MM/yyyy.
     */
    public static String getNextBusinessDay() {

        Date hoje = new Date();

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(hoje);

        if(Calendar.FRIDAY == calendar.get(Calendar.DAY_OF_WEEK)){
            calendar.add(Calendar.DAY_OF_MONTH, 3);
        }
        else if(Calendar.SATURDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
            calendar.add(Calendar.DAY_OF_MONTH, 2);
        }
        else if(Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Date amanha = calendar.getTime();
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(amanha);
    }

    /**
     * Cuts a midnight time from a "yyyy-MM-dd 00:00:00" value, leaving "yyyy-MM-dd". Values
     * without "00:00:00" come back unchanged, and null becomes an empty string.
     */
    public static String normalizeDate(String dataIn) {
        if (dataIn != null) {
            if (dataIn.contains("00:00:00")) {
                String[] params = dataIn.split("-");

                String dia = params[2].substring(0, 2);

                dataIn = params[0].trim() + "-" + params[1].trim() + "-" + dia.trim();
            }
            return dataIn;
        }

        return "";
    }

    /**
     * True only when the text parses as dd/MM/yyyy and is not after the current instant; a parse
     * failure leaves the result false. The parser is lenient by default, so out-of-range fields
     * roll over instead of failing. Today's date parses to midnight and so counts as valid.
     */
    public static boolean isValidPastDate(String dataIn) {
        boolean valido = false;

        Date parsedDate = null;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            parsedDate = sdf.parse(dataIn);

            valido = true;

        } catch (Exception e) {}

        Date today = new Date();

        if (parsedDate != null) {
            if(parsedDate.after(today)) {
                valido = false;
            }
        }

        return valido;
    }

    public static String getEmptyString() {
        return "";
    }
}
