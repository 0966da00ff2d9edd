/*
 * Static helpers for the app's forms, in three groups. Validators check a field and, on failure,
 * show an info dialog on the given Activity before returning false. Formatters reshape phone
 * numbers, CPF/CNPJ, names, rates and dates. Gson helpers turn damage items, damage requests and
 * driver data into JSON and back. The date validators share the private strict dd/MM/yyyy parser
 * and the length check, and buildDamagesJson feeds the private serializeDamages.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.web.entities.vehicularaccident.driverid.DriverIDResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.driverlist.DriverListResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.openingvehicularaccident.OpeningVehicularAccidentRequest;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;

import chatbot.damage.dialog.DamageSelectionDialog;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormHelper {

    /**
     * Character class that matches one character from a fixed set of punctuation and symbols; the
     * hyphen sits last, so it is literal rather than a range.
     */
    public static final String SPECIAL_CHARS_REGEX = "[!@#$%&*()\u00ac\u00a2\u00a3_+=|<>?{}\\[\\]/~-]";
    public static final String FALSE_VALUE = "false";
    public static final String TRUE_VALUE = "true";

    /**
     * A dd/MM/yyyy value is exactly 10 characters. Shorter forms, such as single-digit days or
     * months, still pass the strict parser, and this check rejects them.
     */
    private static boolean hasMinimumLength(String date) {
        return date != null && date.length() >= 10;
    }


    /**
     * Accepts only integers from 1 to 20. A non-numeric or null value shows the same message as
     * zero, and "25" fails the second branch.
     */
    public static boolean validateVictimCount(String nbrVictims, Activity activity) {

        try {

            if (Integer.parseInt(nbrVictims) <= 0) {
                DialogHelper.showInfoDialog(activity, "O n\u00famero de v\u00edtimas deve ser maior que 0", true);
                return false;
            } else if (Integer.parseInt(nbrVictims) > 20) {
                DialogHelper.showInfoDialog(activity, "\u00c9 permitido informar at\u00e9 20 v\u00edtimas por sinistro", true);
                return false;
            } else
                return true;

        } catch (NumberFormatException e) {
            DialogHelper.showInfoDialog(activity, "O n\u00famero de v\u00edtimas deve ser maior que 0", true);
            return false;
        }


    }

    /**
     * Null returns false without a dialog. Otherwise the value must parse strictly as dd/MM/yyyy
     * and be at least 10 characters long, or the caller's message is shown.
     */
    public static boolean validateDate(String date, Activity activity, String errorMessage) {
        if (date != null) {
            boolean validationDate = FormHelper.isValidDate(date);
            boolean validationDateLength = FormHelper.hasMinimumLength(date);
            boolean validationDateOk = validationDate && validationDateLength;

            if (!validationDateOk) {
                DialogHelper.showInfoDialog(activity, errorMessage, true);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same checks as validateDate plus CalendarUtils.isValidPastDate; every failure shows the
     * single invalid_birth_date_future message, and null returns false with no dialog.
     */
    public static boolean validateBirthDate(String birthDate, Activity activity) {
        if (birthDate != null) {
            boolean validationBirthDate = CalendarUtils.isValidPastDate(birthDate);
            boolean validationDate = FormHelper.isValidDate(birthDate);
            boolean validationDateLength = FormHelper.hasMinimumLength(birthDate);
            boolean validationBirthDateOk = validationBirthDate && validationDate && validationDateLength;

            if (!validationBirthDateOk) {
                DialogHelper.showInfoDialog(activity, activity.getString(R.string.invalid_birth_date_future), true);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Compares the upper-cased input against a fixed list of codes, three of which are written as
     * Unicode escapes. The loop keeps scanning after a hit, but the result is the same. Null
     * returns false with no dialog.
     */
    public static boolean validateDocumentCategory(String category, Activity activity) {
        String[] set = new String[]{"\u0410\u0412", "\u0410", "\u0412", "A", "AB", "AC",
                "AD", "AE", "ACC", "B", "C", "D", "E"};
        boolean ret = false;

        if (category != null) {
            for (int i = 0; i < set.length; i++) {
                if (set[i].contentEquals(category.toUpperCase())) {
                    ret = true;
                }
            }

            if (!ret) {
                DialogHelper.showInfoDialog(activity, activity.getString(R.string.invalid_document_category), true);
                return false;
            }

            return true;
        }

        return false;
    }

    public static boolean validatePhone(final String phoneNumber, Activity activity) {
        // After the mask is removed, at least 10 characters are required. No upper bound is
        // checked, and the characters are not checked to be digits.
        String phone = DocumentMaskWatcher.stripMask(phoneNumber);

        if (phone.length() < 10) {
            DialogHelper
                    .showInfoDialog(activity, activity.getString(R.string.validate_correct_phone), true);
            return false;
        }
        return true;
    }

    public static boolean validateCpf(String cpf, Activity activity) {
        // Null is mapped to an empty string before the mask is stripped. The check is then done by
        // CpfUtils.isValidCpf, not by the validator in this package.
        cpf = cpf == null || cpf.isEmpty() ? "" : cpf;

        cpf = DocumentMaskWatcher.stripMask(cpf);

        boolean validationCpf = CpfUtils.isValidCpf(cpf);

        if (!validationCpf) {
            DialogHelper.showInfoDialog(activity, activity.getString(R.string.invalid_cpf), true);
            return false;
        }
        return true;
    }

    public static boolean hasCode432(String policyNumber) {
        String[] pieces = policyNumber == null ? new String[0] : policyNumber.split("\\.");
        if (pieces.length > 2 && pieces[2].equalsIgnoreCase("432")) {
            return true;
        }
        return false;
    }

    /**
     * Case-sensitive exact comparison; a null value throws NullPointerException.
     */
    public static boolean isNotAutoType(String value) {
        return !value.equals("Auto");
    }

    /**
     * A non-empty number must have at least five characters, because the toll-free test reads the
     * first five.
     */
    public static String formatPhone(String phoneNumber) {
        String formattedNumber = phoneNumber;

        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // Toll-free case: with parentheses removed, "(08)001234567" becomes "08001234567" and
            // is returned as "0800 123 4567". At least 11 characters must remain after removal.
            if (phoneNumber.substring(0, 5).equalsIgnoreCase("(08)0")) {
                String withoutMask0800 = phoneNumber.replaceAll("[()]", "");
                formattedNumber = String.format("%s %s %s", withoutMask0800.substring(0, 4), withoutMask0800.substring(4, 7), withoutMask0800.substring(7, 11));
            } else if (phoneNumber.length() == 11) {
                formattedNumber = String.format("(%s)%s-%s", phoneNumber.substring(0, 2), phoneNumber.substring(2, 7), phoneNumber.substring(7, 11));
            } else if (phoneNumber.length() == 10) {
                formattedNumber = String.format("(%s)%s-%s", phoneNumber.substring(0, 2), phoneNumber.substring(2, 6), phoneNumber.substring(6, 10));
            }
        } else {
            formattedNumber = "";
        }

        return formattedNumber;
    }

    /**
     * Left-pads with zeros to six characters, so "42" becomes "000042". Longer input is kept as
     * is, and null or empty input gives "".
     */
    public static String padToSixDigits(String input) {
        String number = "";
        if (input != null && !input.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder(input);
            while (stringBuilder.length() < 6) {
                stringBuilder.insert(0, "0");
            }

            number = stringBuilder.toString();
        } else {
            number = "";
        }

        return number;
    }

    /**
     * Collapses each whitespace run to one space, then breaks the line after every period followed
     * by a space: "A.   B" becomes "A. B" and then "A.\nB".
     */
    public static String normalizeWhitespace(String input) {
        String number = "";
        if (input != null && !input.isEmpty()) {

            String stringBuilder = input.replaceAll("\\s+", " ").replaceAll("\\.\\s", "\\.\n");

            number = stringBuilder;
        } else {
            number = "";
        }

        return number;
    }

    /**
     * A null list returns null rather than the JSON text "null".
     */
    public static String serializeDamageTypes(List<DamageSelectionDialog.DamageItem> list) {
        String json = null;

        if (list != null) {
            Gson gson = new Gson();
            json = gson.toJson(list); // serializamos a lista de DamageItem
        }

        return json;
    }

    private static String serializeDamages(List<OpeningVehicularAccidentRequest.OpeningVehicularAccidentBuilder.OpeningVehicularAccidentDamages> list) {
        Gson gson = new Gson();

        return gson.toJson(list);
    }

    public static String serializeDriverId(DriverIDResult.DriverIDResponse.DriverIDData driverId) {
        String json = null;

        if (driverId != null) {
            Gson gson = new Gson();
            json = gson.toJson(driverId);
        }

        return json;
    }

    public static String serializeDriverList(DriverListResult.DriverListResponse.DriverListData driverList) {
        String json = null;

        if (driverList != null) {
            Gson gson = new Gson();
            json = gson.toJson(driverList);
        }

        return json;
    }


    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
     * builds DamageItem objects instead of generic maps.
     */
    public static List<DamageSelectionDialog.DamageItem> deserializeDamageTypes(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<DamageSelectionDialog.DamageItem>>() {
        }.getType();
        return gson.fromJson(json, type); // desserializamos a lista de DamageItem
    }

    public static List<OpeningVehicularAccidentRequest.OpeningVehicularAccidentBuilder.OpeningVehicularAccidentDamages> deserializeDamages(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<OpeningVehicularAccidentRequest.OpeningVehicularAccidentBuilder.OpeningVehicularAccidentDamages>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Null JSON returns null without calling Gson.
     */
    public static DriverIDResult.DriverIDResponse.DriverIDData deserializeDriverId(String json) {
        DriverIDResult.DriverIDResponse.DriverIDData returnValue = null;
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<DriverIDResult.DriverIDResponse.DriverIDData>() {
            }.getType();
            returnValue = gson.fromJson(json, type);
        }
        return returnValue;
    }

    public static DriverListResult.DriverListResponse.DriverListData deserializeDriverList(String json) {
        DriverListResult.DriverListResponse.DriverListData returnValue = null;
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<DriverListResult.DriverListResponse.DriverListData>() {
            }.getType();
            returnValue = gson.fromJson(json, type);
        }
        return returnValue;
    }

    /**
     * Each item code must contain an underscore: "F_12" gives damage type "F" and damage code
     * "12", and a code without one throws ArrayIndexOutOfBoundsException. Null input serializes an
     * empty list, giving "[]".
     */
    public static String buildDamagesJson(List<DamageSelectionDialog.DamageItem> selectedDamageItems) {
        List<OpeningVehicularAccidentRequest.OpeningVehicularAccidentBuilder.OpeningVehicularAccidentDamages> openingVehicularAccidentDamages = new ArrayList<>();

        if (selectedDamageItems != null) {
            for (DamageSelectionDialog.DamageItem damageItem : selectedDamageItems) {
                OpeningVehicularAccidentRequest.OpeningVehicularAccidentBuilder.OpeningVehicularAccidentDamages val = new OpeningVehicularAccidentRequest.OpeningVehicularAccidentBuilder.OpeningVehicularAccidentDamages();
                String[] damageCodeValues = damageItem.getCode().split("_");
                val.setDamageType(damageCodeValues[0]);
                val.setDamageCode(damageCodeValues[1]);
                openingVehicularAccidentDamages.add(val);
            }
        }

        return FormHelper.serializeDamages(openingVehicularAccidentDamages);
    }

    /**
     * Joins the labels with commas, appends the stored teto value when present, drops the final
     * comma and ends with a newline. Labels "Porta" and "Capo" with no teto give "Porta,Capo\n".
     * The teto value is added only when the list is not null, and a null list gives just "\n".
     */
    public static String buildDamageCodesString(List<DamageSelectionDialog.DamageItem> selectedDamageItems) {
        StringBuilder builder = new StringBuilder();

        if (selectedDamageItems != null) {
            for (DamageSelectionDialog.DamageItem damageItem : selectedDamageItems) {
                builder.append(damageItem.getLabel());
                builder.append(",");
            }

            if (new VehicularAccidentAuth(HDIApplication.getAppContext()).getTeto() != null) {
                builder.append(new VehicularAccidentAuth(HDIApplication.getAppContext()).getTeto());
                builder.append(",");
            }

        }

        // Every appended piece ends with a comma, so cutting one character removes exactly the
        // trailing separator.
        String s = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";

        return s + "\n";
    }

    // Reorders a yyyy-MM-dd date into ddMMyyyy
    public static String toBrazilianDate(String date) {
        date = CalendarUtils.normalizeDate(date);
        // Null or empty after normalization gives "" rather than null.
        if (date == null || date.isEmpty())
            return "";
        // Only dashed values are reordered; anything else is returned as
        // CalendarUtils.normalizeDate produced it.
        if (date.contains("-")) {
            String[] datePartArr = date.split("-");
            date = datePartArr[2] + datePartArr[1] + datePartArr[0];
        }
        return date;
    }

    /**
     * Drops the last space-separated word and returns the rest with only its first letter upper
     * case: "ANA MARIA SOUZA" becomes "Ana maria". Splitting on word runs leaves the separators,
     * so a single word yields fewer than two pieces and is returned unchanged. Null or empty input
     * gives "".
     */
    public static String formatName(String name) {
        String upperName;
        if (name == null || name.isEmpty()) {
            upperName = "";
        } else {
            upperName = name;

            String[] auxName = name.split("\\w+");

            if (auxName.length > 1 && name.lastIndexOf(' ') > 0) {
                upperName = name.substring(0, name.lastIndexOf(' '));

                upperName =
                        upperName.substring(0, 1).toUpperCase() +
                                upperName.substring(1).toLowerCase();
            }
        }
        return upperName;
    }

    /**
     * Lower-cases the text, splits it on single spaces and capitalises each word, adding a space
     * after every part. "JOAO DA SILVA" gives "Joao Da Silva " with a trailing space, and doubled
     * spaces are kept.
     */
    public static String toTitleCase(String string) {
        StringBuilder builder = new StringBuilder();
        if (string != null && !string.isEmpty()) {
            String[] parts = string.toLowerCase().split(" ");
            for (String text : parts) {
                if (!text.isEmpty()) {
                    builder.append(text.substring(0, 1).toUpperCase());
                    builder.append(text.substring(1));
                }
                builder.append(" ");
            }
        }
        return builder.toString().isEmpty() ? "" : builder.toString();
    }

    /**
     * Formats only input of exactly 14 digits: "12345678000190" becomes "12.345.678/0001-90".
     * Anything else is returned unchanged.
     */
    public static String formatCnpj(String input) {
        String number = input;
        if (input != null && !input.isEmpty()) {
            Pattern regex = Pattern.compile("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})");
            Matcher match = regex.matcher(input);
            number = match.matches() ? match.replaceAll("$1.$2.$3/$4-$5") : number;
        }
        return number;
    }

    /**
     * Formats only input of exactly 11 digits: "12345678901" becomes "123.456.789-01". Anything
     * else is returned unchanged.
     */
    public static String formatCpf(String input) {
        String string = input;
        if (input != null && !input.isEmpty()) {
            Pattern pattern = Pattern.compile("(\\d{3})(\\d{3})(\\d{3})(\\d{2})");
            Matcher m = pattern.matcher(input);
            string = m.matches() ? m.replaceAll("$1.$2.$3-$4") : input;
        }
        return string;
    }

    /**
     * Null throws NullPointerException and an empty string gives "". A leading space makes the
     * first word empty.
     */
    public static String firstWord(String string) {
        return string.isEmpty() ? "" : string.split(" ")[0];
    }

    /**
     * Expects "first - value%" with a comma decimal. "10 - 5,5%" becomes "10-5,5%", splits into
     * "10" and "5.5", and yields "10-5%" because the value is truncated toward zero. Any other
     * number of parts gives "00-0%", and a non-numeric value throws NumberFormatException.
     */
    public static String formatRate(String string) {
        String[] parts = string.replaceAll(" ", "").split("-");
        String first = "00";
        int second = 0;
        if (parts.length == 2) {
            parts[1] = parts[1].replace(",", ".");
            parts[1] = parts[1].replace("%", "");
            first = parts[0];
            second = (int) Double.parseDouble(parts[1]);
        }
        return String.format("%s-%d%%", first, second);
    }

    /**
     * Splits on whitespace runs, so "a  b c d" gives "c", and fewer than three pieces gives "". A
     * leading space makes the first piece empty and shifts the count.
     */
    public static String getThirdWord(String source) {
        String result = "";
        if (source != null && !source.isEmpty()) {
            String[] splittedString = source.split("\\s+");
            result = splittedString.length > 2 && splittedString[2] != null && !splittedString[2].isEmpty() ? splittedString[2] : result;
        }
        return result;
    }

    /**
     * Takes the text before the first single space and removes every period: "Dr. Silva" gives
     * "Dr".
     */
    public static String getFirstWordWithoutDots(String source) {
        String result = "";
        if (source != null && !source.isEmpty()) {
            result = source.split(" ")[0].replaceAll("[.]", "");
        }
        return result;
    }

    /**
     * Non-lenient parsing rejects out-of-range fields, such as day 31 in month 02. A new formatter
     * is created for each call because SimpleDateFormat is not thread-safe and is not shared.
     */
    private static boolean isValidDate(String inDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(inDate);
        } catch (ParseException pe) {
            return false;
        } catch (IllegalArgumentException pe) {
            return false;
        }
        return true;
    }

    // Removes a leading "00" prefix
    public static String stripLeadingZeros(String s) {
        // Needs at least two characters. The first pair is removed only when both characters are
        // '0', so "000123" becomes "0123".
        return s.charAt(0) == s.charAt(1) && s.charAt(1) == '0' ? s.substring(2) : s;
    }

    /**
     * Null or empty input returns null, not an empty string.
     */
    public static String removeLastChar(String s) {
        return (s == null || s.length() == 0)
                ? null
                : (s.substring(0, s.length() - 1));
    }

    /**
     * Returns its argument unchanged, including null.
     */
    public static String passThrough(String value) {
        return value;
    }

}
