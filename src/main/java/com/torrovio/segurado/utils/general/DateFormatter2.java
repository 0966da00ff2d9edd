package com.torrovio.segurado.utils.general;

public class DateFormatter2 {
    public static String applyMask(String mask) {
        String date = "";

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
