/*
 * Pulls cpf, birthday, expiration and category out of one block of recognized text by finding a
 * known label and reading what follows it. The constructor runs the three extractors in turn on
 * the same text. Each extractor picks its label with whoStringHadInArray and writes only its own
 * fields, which stay empty strings when nothing matches.
 */
package com.torrovio.segurado.core.web.entities.driveriddatadetection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriverIDDataDetection {
    private String cpf = "", birthDay = "", expiration = "", category = "";
    /**
     * Candidates are tried in array order, so DATA NASCIMENTO wins over NASCIMENTO. The birthday
     * and category labels end in a newline, so their values come from the following line.
     */
    private String birthDayLabelPossibilities[] = {"DATA NASCIMENTO\n", "DATA N\n", "NASCIMENTO\n"},
            expirationLabelPossibilities[] = {"PERMISS", "RMISS\u00c3O", "FILIA"},
            categoryLabelPossibilities[] = {"HAB\n", "CATHAB.\n", "CAT.HAB.\n",
                    "\u0421\u0410\u0422.\u041d\u0410\u0420.\n", "CAT.\n"};

    public DriverIDDataDetection(String wholeDocument) {
        if (wholeDocument != "") {
            setCpfAndBirthday(wholeDocument);
            setExpiration(wholeDocument);
            setCategory(wholeDocument);
        }
    }


    /**
     * Returns the first match of regex, or "" if there is none.
     */
    private String printMatches(String wholeDocument, String regex) {
        // Only the first match counts, so any later dates in the text are ignored.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(wholeDocument);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * Needs exactly two space-separated tokens after the label. For example, "111 01/02/1990"
     * gives cpf "111" and birthDay "01/02/1990"; any other token count leaves both fields empty.
     */
    private void setCpfAndBirthday(String wholeDocument) {
        String birthDayLabel = whoStringHadInArray(wholeDocument, this.birthDayLabelPossibilities);
        if (birthDayLabel != "") {
            int birthDayLabelIndex = wholeDocument.indexOf(birthDayLabel);
            if (birthDayLabelIndex > -1) {
                int birthDayLineEnd = wholeDocument.indexOf("\n", birthDayLabelIndex + birthDayLabel.length());
                String[] infos = wholeDocument.substring(birthDayLabelIndex + birthDayLabel.length(), birthDayLineEnd > -1 ? birthDayLineEnd : wholeDocument.length()).split(" ");
                if (infos.length == 2) {
                    this.cpf = infos[0];
                    this.birthDay = infos[1];
                }
            }
        }
    }

    /**
     * Returns the first candidate, in array order, that occurs anywhere in the text, not the one
     * appearing earliest in it. Returns "" if none occurs.
     */
    private String whoStringHadInArray(String wholeDocument, String[] linesToSearch) {
        for (int i = 0; i <= linesToSearch.length - 1; i++) {
            if (wholeDocument.indexOf(linesToSearch[i]) > -1) {
                return linesToSearch[i];
            }
        }
        return "";
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getCategory() {
        return category;
    }

    public String getCpf() {
        return cpf;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    /**
     * Takes the whole text, not a category. It stores the rest of the line after the first
     * matching label, or up to the end of the text if no newline follows.
     */
    public void setCategory(String wholeDocument) {
        String categoryLabel = whoStringHadInArray(wholeDocument, this.categoryLabelPossibilities);
        if (categoryLabel != "") {
            int categoryLabelIndex = wholeDocument.indexOf(categoryLabel);
            if (categoryLabelIndex > -1) {
                int categoryLineEnd = wholeDocument.indexOf("\n", categoryLabelIndex + categoryLabel.length());
                this.category = wholeDocument.substring(categoryLabelIndex + categoryLabel.length(), categoryLineEnd > -1 ? categoryLineEnd : wholeDocument.length());
            }
        }

    }

    /**
     * Takes the whole text and keeps the first dd/mm/yyyy date from the label onward, with day up
     * to 31 and month up to 12. For example, "PERMISS ... 15/03/2030" gives 15/03/2030; if no date
     * follows, the result is "".
     */
    public void setExpiration(String wholeDocument) {
        String expirationLabel = whoStringHadInArray(wholeDocument, this.expirationLabelPossibilities);
        if (expirationLabel != "") {
            int expirationLabelIndex = wholeDocument.indexOf(expirationLabel);
            if (expirationLabelIndex > -1) {
                this.expiration = printMatches(wholeDocument.substring(expirationLabelIndex),
                        "([0-2][0-9]|(3)[0-1])(\\/)(((0)[0-9])|((1)[0-2]))(\\/)\\d{4}");
            }
        }
    }
}
