/*
 * Turns "dd/MM/yyyy HH:mm" timestamps into chat-style labels built with pt-BR words and the pt-BR
 * locale. A timestamp gets "Ontem" or "Hoje" plus the time, the weekday name if it falls within
 * the current Sunday-started week, or the full date if it is older. formatDateTime parses its
 * input with parseDate and compares the result with now, yesterday and startOfWeek, all taken from
 * the device clock. applyMask and extractDate are separate string helpers: one rewrites one
 * character of a long mask, and the other pulls an eight-digit date out of underscore-separated
 * text.
 */
package com.torrovio.segurado.utils.general;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private static final String DATE_PATTERN = "dd/MM/yyyy";
    private static final String TIME_PATTERN = "HH:mm";
    private static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm";

    private static final String LANGUAGE = "pt";
    private static final String COUNTRY = "BR";

    private static final String AT_SEPARATOR = " às ";

    private static final String YESTERDAY = "Ontem";
    private static final String TODAY = "Hoje";

    public static String capitalize(String str)
    {
        // Throws on null or on an empty string, since substring(0, 1) needs at least one
        // character.
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    public static String formatDateTime(String strDate) {

        // Unparseable or null input becomes the current time in parseDate, so it ends up labelled
        // "Hoje".
        final Date msgDate = parseDate(strDate);
        final Calendar gcalendar = Calendar.getInstance();

        DateFormatter.setSundayFirst(gcalendar);
        gcalendar.setTime(new Date());

        final Date startOfWeek = DateFormatter.startOfWeek();

        final Calendar gcalendarStartWeek = Calendar.getInstance();

        DateFormatter.setSundayFirst(gcalendarStartWeek);
        gcalendarStartWeek.setTime(startOfWeek);

        final Calendar calendarMsgDate = Calendar.getInstance();

        DateFormatter.setSundayFirst(calendarMsgDate);
        calendarMsgDate.setTime(msgDate);

        // Long weekday name in pt-BR, for example "segunda-feira", which capitalize turns into
        // "Segunda-feira".
        final String dayOfWeek = calendarMsgDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG,
                new Locale(LANGUAGE, COUNTRY));

        final String hour = new SimpleDateFormat(TIME_PATTERN).format(msgDate);

        final Date yesterday = DateFormatter.yesterday();

        // Yesterday is tested before today, and both tests compare only the day of month and the
        // month.
        if (calendarMsgDate.getTime().getDate() == yesterday.getDate() &&
                yesterday.getMonth() == calendarMsgDate.getTime().getMonth()) {
            return DateFormatter.YESTERDAY + AT_SEPARATOR + hour;
        } else if (gcalendar.getTime().getDate() == calendarMsgDate.getTime().getDate()
                && gcalendar.getTime().getMonth() == calendarMsgDate.getTime().getMonth()) {
            return DateFormatter.TODAY + AT_SEPARATOR + hour;
        } else {
            // Messages older than the current week show the full date, the rest the weekday
            if (startOfWeek.after(msgDate)) {
                final String newDateFormat = new SimpleDateFormat(DATE_PATTERN).format(msgDate
                        .getTime());
                return newDateFormat + AT_SEPARATOR + hour;
            } else if (startOfWeek.equals(msgDate)) {
                return capitalize(dayOfWeek) + AT_SEPARATOR + hour;
            } else {
                // Dates within the week that are later than now are labelled "Hoje"; earlier ones
                // show the weekday.
                if (msgDate.after(gcalendar.getTime())) {
                    return DateFormatter.TODAY + AT_SEPARATOR + hour;
                } else {
                    return capitalize(dayOfWeek) + AT_SEPARATOR + hour;
                }
            }
        }
    }

    // Midnight of the Sunday that starts the current week
    private static Date startOfWeek() {
        Calendar cal = Calendar.getInstance();
        // Steps back by the gap to Sunday: on a Wednesday (4), SUNDAY (1) minus 4 moves back 3
        // days.
        cal.add(Calendar.DAY_OF_WEEK, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    private static Date yesterday() {
        Calendar cal = Calendar.getInstance();
        // Keeps the current time of day, one day earlier; callers use only its day and month.
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private static void setSundayFirst(Calendar calendar) {
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
    }

    /**
     * Returns the current time rather than null when parsing fails or the input is null, after
     * printing the stack trace.
     */
    public static Date parseDate(String date){
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_PATTERN);
        Date parsedDate = new Date();
        try {
            parsedDate = formatter.parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    public static String applyMask(String mask) {
        String date = "";

        // Null input, or a mask shorter than 24 characters, gives "".
        if (mask != null && mask.length() >= 24) {
            // Replaces the character at index 10 with ".A.". Any '%' in the mask is read by
            // String.format as a specifier.
            date = String.format(mask.substring(0, 10) + "%s" + mask.substring(11), ".A.");
        }

        return date;
    }

    /**
     * Returns "" when shorter than 8 characters. For example, "12345678" gives "12/34/5678".
     */
    private static String formatDatePart(String data) {
        String result;

        if (data.length() < 8) {
            return "";
        }

        result = data.substring(0, 2) + "/" +
                data.substring(2, 4) + "/" +
                data.substring(4, 8);

        return result;
    }

    public static String extractDate(String obs) {
        String date = "";

        if (obs != null && !obs.equals("")) {
            // The regex "[_]" splits on every underscore, and split drops trailing empty tokens,
            // so "a_12345678_" yields two tokens and uses "a", which gives "".
            String[] tokens = obs.split("[_]");

            if (tokens.length > 1) {
                // Uses the second-to-last '_' token. For example, "a_12345678_b" gives
                // "12/34/5678".
                date = formatDatePart(tokens[tokens.length - 2]);
            }
        }

        return date;
    }
}
