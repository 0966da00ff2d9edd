/*
 * Static helpers drive a scripted chat that collects a vehicle accident claim: they build the
 * option list offered at each step, turn an answer into the sentence echoed in the chat, pick the
 * step that comes next, prefill answers from a driver record looked up earlier, and show a dialog
 * when an answer is rejected. Steps are plain strings such as "SelectDriverName", and each
 * ChatOption carries the step its pick leads to, so the option builders and getNextEvent together
 * define the flow. State lives in VehicularAccidentAuth: reads use the auth passed in or a new
 * instance on the application, while most writes go through saveAttribute and clearAttribute.
 * Several branches read values such as the stored cause or lostVehicle that earlier steps must
 * already have written.
 */
package com.torrovio.segurado.ui.chatbot.utils;

import android.app.Activity;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause.AccidentCauseResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.driverid.DriverIDResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.driverlist.DriverListResult;
import com.torrovio.segurado.ui.activities.vehicularaccident.OpenVehicularAccidentActivity;
import com.torrovio.segurado.ui.chatbot.adapter.ChatOption;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import com.torrovio.segurado.utils.general.CalendarUtils;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.MaskUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; every member is static and step names are compared as exact strings, so a step
 * name spelled differently in one method matches no case there and falls through to null, an empty
 * sentence or no dialog.
 */
public class VehicularAccidentChatbotUtils {

    /**
     * Returns four fixed options whose ids 1 to 4 match the marital status codes that
     * getChatResponse saves for "SelectDriverCivilStatus". All options share one follow-up step,
     * chosen from the stored cause: "400" goes straight to the licence validity question, while
     * any other cause, or none, goes to the profession question first.
     */
    public static ArrayList<ChatOption> getCivilStatusOptions() {
        ArrayList<ChatOption> itemList = new ArrayList<>();

        // A fresh auth on the application instance is built here instead of taking one from the
        // caller, so the stored cause is read without needing an Activity.
        VehicularAccidentAuth openSinisterAuth = new VehicularAccidentAuth(HDIApplication.getInstance());

        String event = "";

        // The null check comes first because equals is called on the stored value; a missing cause
        // takes the else branch.
        if (openSinisterAuth.getCause() != null && openSinisterAuth.getCause().equals("400")) {
            event = "SelectDriverDocumentValidate";
        } else {
            event = "SelectDriverProfession";
        }

        itemList.add(new ChatOption(1, "Solteiro", event));
        itemList.add(new ChatOption(2, "Casado", event));
        itemList.add(new ChatOption(3, "Viúvo", event));
        itemList.add(new ChatOption(4, "Divorciado", event));

        return itemList;
    }

    /**
     * Builds one option per known driver, each with id 0 and the follow-up "SelectDriverId", and
     * always appends a final "Informe o condutor" option for typing a driver by hand. A null or
     * empty list yields just that one option; two drivers yield three options, the manual one
     * last.
     */
    public static ArrayList<ChatOption> getDriverOptions(List<DriverListResult.DriverListResponse.DriverListData> driverList) {
        ArrayList<ChatOption> driverListToChoose = new ArrayList<ChatOption>();
        if (driverList != null && driverList.size() > 0) {
            for (DriverListResult.DriverListResponse.DriverListData driverListData : driverList) {
                driverListToChoose.add(new ChatOption(0, driverListData.getDriverName(), "SelectDriverId"));
            }
        }
        // Added outside the if, so the manual entry is offered even when the list is null or
        // empty.
        driverListToChoose.add(new ChatOption(0, "Informe o condutor", "SelectDriverId"));
        return driverListToChoose;
    }

    /**
     * Offers five place options whose ids 1 to 5 match the codes getChatResponse saves under
     * codLocalEvent for "SelectEventOccurred" ("Via Pública" is 1, "Estacionamento" is 5). Every
     * option shares one follow-up step that depends on the stored cause and, for some causes, on
     * the responsible party or whether the vehicle was found.
     */
    public static ArrayList<ChatOption> getEventLocationOptions() {
        VehicularAccidentAuth openSinisterAuth = new VehicularAccidentAuth(HDIApplication.getInstance());
        ArrayList<ChatOption> itemList = new ArrayList<>();
        String event = null;
        String causeCode = openSinisterAuth.getCause();

        // A switch on a String needs a non-null value, so a cause must already be stored when this
        // builder runs; a null cause throws NullPointerException.
        switch (causeCode) {
            case "401":
                // For cause "401" the follow-up is the service station step when
                // OpenVehicularAccidentActivity.isThirdResponsible accepts the stored responsible
                // value, and the description step otherwise.
                if (OpenVehicularAccidentActivity.isThirdResponsible(openSinisterAuth.getResponsible())) {
                    event = "SelectServiceStation";
                } else {
                    event = "SelectOccurrenceDescription";
                }
                break;
            case "402":
                // lostVehicle holds "yes" or "no", written by getNextEvent at "SelectLostVehicle";
                // it must be stored before this point because equals is called on it directly.
                // "yes" routes to the repair address step.
                if (new VehicularAccidentAuth(HDIApplication.getInstance()).getLostVehicle().equals("yes")) {
                    event = "SelectRepairAddress";
                } else {
                    event = "SelectOccurrenceDescription";
                }
                break;
            default:
                // Causes other than "401" and "402" leave every option with a null follow-up step.
                event = null;
                break;
        }
        itemList.add(new ChatOption(1, "Via Pública", event));
        itemList.add(new ChatOption(2, "Residência", event));
        itemList.add(new ChatOption(3, "Local de Trabalho", event));
        itemList.add(new ChatOption(4, "Local de Lazer", event));
        itemList.add(new ChatOption(5, "Estacionamento", event));
        return itemList;
    }

    /**
     * Builds the coverage choices, all leading to "SelectOccurrenceType". When the stored coverage
     * equals "04", ignoring case, only the third-party option is offered; otherwise all three are
     * offered. The third-party option keeps id 2 in both lists, so its id does not depend on which
     * list was shown.
     */
    public static ArrayList<ChatOption> getCoverageOptions() {
        ArrayList<ChatOption> coverage = new ArrayList<>();
        VehicularAccidentAuth step = new VehicularAccidentAuth(HDIApplication.getInstance());
        // The null check is made on one auth instance and the comparison on a second one built the
        // same way; both read the same stored coverage key.
        if (step.getCoverage() != null && new VehicularAccidentAuth(HDIApplication.getInstance()).getCoverage().equalsIgnoreCase("04")) {
            coverage.add(new ChatOption(2, "Somente atendimento ao terceiro", "SelectOccurrenceType"));

        } else {
            coverage.add(new ChatOption(1, "Meu veículo", "SelectOccurrenceType"));
            coverage.add(new ChatOption(2, "Somente atendimento ao terceiro", "SelectOccurrenceType"));
            coverage.add(new ChatOption(3, "Ambos", "SelectOccurrenceType"));
        }


        return coverage;
    }

    /**
     * Each bond becomes an option leading to "End", with the id parsed from the bond code: a code
     * "003" gives substring "3" and id 3. Each code needs at least three characters and a digit in
     * the third place, or substring or Integer.valueOf throws. A null array yields an empty list,
     * and options keep the array's order.
     */
    public static ArrayList<ChatOption> getInsuredBondOptions(AccidentCauseResult.AccidentCauseResponse.InsuredBond[] bonds) {
        ArrayList<ChatOption> insuredBond = new ArrayList<>();

        if (bonds != null) {
            for (AccidentCauseResult.AccidentCauseResponse.InsuredBond bond : bonds) {
                // The option id is the third character of the bond code.
                insuredBond.add(new ChatOption(Integer.valueOf(bond.getBondCode().substring(2, 3)), bond.getBondDescription(), "End"));
            }
        }

        return insuredBond;
    }

    /**
     * Filters the causes from the server against a fixed set of codes per flow, keeping the server
     * order and using the numeric code as the option id, so "404" becomes id 404. Flow "1" keeps
     * 400, 401, 403, 404, 406 and 509; flows "2" and "3" keep only 400 and 403; any other flow, or
     * a null or empty list, returns an empty list. flowType must be non-null whenever the list has
     * entries.
     */
    public static ArrayList<ChatOption> getAccidentCauseOptions(List<AccidentCauseResult.AccidentCauseResponse.Causes> driverList, String flowType) {
        ArrayList<ChatOption> accidentCause = new ArrayList<>();
        if (driverList != null && driverList.size() > 0) {
            if (flowType.equals("1")) {
                for (AccidentCauseResult.AccidentCauseResponse.Causes causes : driverList) {
                    // Codes outside the whitelist hit the default branch and are dropped, so a
                    // cause added on the server shows up only once a case is added here.
                    switch (causes.getCauseCode()) {
                        case "400":
                            accidentCause.add(new ChatOption(Integer.valueOf(causes.getCauseCode()), causes.getCauseDescription(), "SelectOccurrenceAddress"));
                            break;
                        case "401":
                            // Code "401" ignores the server description, shows a fixed label and,
                            // unlike every other cause, leads into the theft questions
                            // ("SelectedTheft") instead of the occurrence address.
                            accidentCause.add(new ChatOption(Integer.valueOf(causes.getCauseCode()), "Roubo/Furto", "SelectedTheft"));
                            break;
                        case "403":
                            accidentCause.add(new ChatOption(Integer.valueOf(causes.getCauseCode()), causes.getCauseDescription(), "SelectOccurrenceAddress"));
                            break;
                        case "404":
                            // Code "404" also swaps the server description for a fixed label but
                            // keeps the usual follow-up step.
                            accidentCause.add(new ChatOption(Integer.valueOf(causes.getCauseCode()), "Inundação/Alagamento", "SelectOccurrenceAddress"));
                            break;
                        case "406":
                            accidentCause.add(new ChatOption(Integer.valueOf(causes.getCauseCode()), causes.getCauseDescription(), "SelectOccurrenceAddress"));
                            break;
                        case "509":
                            accidentCause.add(new ChatOption(Integer.valueOf(causes.getCauseCode()), causes.getCauseDescription(), "SelectOccurrenceAddress"));
                            break;
                        default:
                            break;
                    }
                }
            } else if (flowType.equals("2") || flowType.equals("3")) {
                for (AccidentCauseResult.AccidentCauseResponse.Causes causes : driverList) {
                    switch (causes.getCauseCode()) {
                        case "400":
                            accidentCause.add(new ChatOption(Integer.valueOf(causes.getCauseCode()), causes.getCauseDescription(), "SelectOccurrenceAddress"));
                            break;
                        case "403":
                            accidentCause.add(new ChatOption(Integer.valueOf(causes.getCauseCode()), causes.getCauseDescription(), "SelectOccurrenceAddress"));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return accidentCause;
    }

    /**
     * Chooses the photo options from the damage type: types "1" and "3" give send now, send later
     * and do not send, type "2" leaves out do not send, and a null or any other type returns an
     * empty list. The send later and do not send options continue to "SelectDriver".
     */
    public static ArrayList<ChatOption> getVehiclePictureOptions(String typeDamage) {
        ArrayList<ChatOption> vehicleDamage = new ArrayList<>();
        if (typeDamage != null) {
            switch (typeDamage) {
                case "1":
                    // The follow-up of "Enviar agora" is the four-letter text "null", not a null
                    // reference, so code reading the step name sees a real string here.
                    vehicleDamage.add(new ChatOption(1, "Enviar agora", "null"));
                    vehicleDamage.add(new ChatOption(2, "Enviar depois", "SelectDriver"));
                    vehicleDamage.add(new ChatOption(3, "Não enviar", "SelectDriver"));
                    break;
                case "2":
                    vehicleDamage.add(new ChatOption(1, "Enviar agora", "null"));
                    vehicleDamage.add(new ChatOption(2, "Enviar depois", "SelectDriver"));
                    break;

                case "3":
                    vehicleDamage.add(new ChatOption(1, "Enviar agora", "null"));
                    vehicleDamage.add(new ChatOption(2, "Enviar depois", "SelectDriver"));
                    vehicleDamage.add(new ChatOption(3, "Não enviar", "SelectDriver"));
                    break;
            }
        }
        return vehicleDamage;
    }

    /**
     * Fixed responsibility choices: "Eu" goes on to the question about victims in the third
     * party's vehicle, while "Terceiro" and "Ambos" both ask first whether the user has the third
     * party's details.
     */
    public static ArrayList<ChatOption> getResponsibleOptions() {
        ArrayList<ChatOption> itemList = new ArrayList<>();
        itemList.add(new ChatOption(1, "Eu", "SelectVictimsThird"));
        itemList.add(new ChatOption(2, "Terceiro", "SelectThirdInformation"));
        itemList.add(new ChatOption(3, "Ambos", "SelectThirdInformation"));
        return itemList;
    }

    /**
     * Gives four reasons for a missing plate, all sharing one follow-up step. A stored responsible
     * code of "2" continues to the insured victims question, any other code to the third-party
     * victims question. The code must already be stored, because equals is called on it without a
     * null check.
     */
    public static ArrayList<ChatOption> getMissingPlateOptions() {
        VehicularAccidentAuth openSinisterAuth = new VehicularAccidentAuth(HDIApplication.getInstance());
        ArrayList<ChatOption> itemList = new ArrayList<>();
        String event = "";
        if (openSinisterAuth.getResponsibleCode().equals("2")) {
            event = "SelectInsuredVictims";
        } else {
            event = "SelectVictimsThird";
        }
        itemList.add(new ChatOption(1, "Não quero informar", event));
        itemList.add(new ChatOption(2, "Terceiro evadiu-se", event));
        itemList.add(new ChatOption(3, "Não possui a placa no momento", event));
        itemList.add(new ChatOption(4, "Placa Errada", event));
        return itemList;
    }

    /**
     * Returns the answer already known for the given chat step, taken from the selected driver or the saved data.
     */
    public static String getPrefilledAnswer(String event, VehicularAccidentAuth auth) {
        // Stays null for any step not handled below, which tells the caller there is no prefilled
        // answer.
        String answer = null;
        // Both driver records are rebuilt from the stored results on every call; each is null when
        // nothing was stored for it.
        DriverListResult.DriverListResponse.DriverListData driverListData = getDriverListData(auth);
        DriverIDResult.DriverIDResponse.DriverIDData driverIDData = getDriverIdData(auth);
        // For the three identity steps a record picked from the driver list takes precedence over
        // the record from the ID lookup; if neither exists the method returns null straight away.
        if (event.equals("SelectDriverId") || event.equals("SelectDriverName") || event.equals("SelectDriverBirthdate")) {

            if (driverListData != null) {
                switch (event) {
                    case "SelectDriverId":
                        answer = driverListData.getCpf();
                        break;
                    case "SelectDriverBirthdate":
                        // getDriverBirthDate prefers the ID lookup's date over the list entry's
                        // date whenever it is non-empty.
                        answer = getDriverBirthDate(driverListData, driverIDData);
                        break;
                    case "SelectDriverName":
                        answer = driverListData.getDriverName();
                        // A list entry without a name falls back to the ID lookup's name; this
                        // fallback reads driverIDData, so it needs that record to be present as
                        // well.
                        if (answer == null) {
                            answer = driverIDData.getName();
                        }
                        break;
                }
            } else if (driverIDData != null) {
                switch (event) {
                    case "SelectDriverBirthdate":
                        answer = driverIDData.getBirthDate();
                        break;
                    case "SelectDriverName":
                        answer = driverIDData.getName();
                        break;
                }
            } else return null;

        } else {
            // The remaining steps draw either on the ID lookup record, for the driver's address
            // and phone, or on values already saved in auth, for the occurrence and third party.
            switch (event) {
                case "SelectThirdPhone":
                    answer = auth.getThirdDriverPhone();
                    break;
                case "SelectDriverAddress":
                    // Starts from an empty string so a missing record or address yields "" rather
                    // than null.
                    answer = "";
                    if (driverIDData != null && driverIDData.getAddress() != null) {
                        if (driverIDData.getNumber() != null) {
                            // Keeps only the text before the first ", " of the stored address and
                            // appends the record's number: address "Rua A, 10" with number "12"
                            // becomes "Rua A, 12". Without a number the whole address is used
                            // unchanged.
                            answer = driverIDData.getAddress().split(", ")[0] + ", " + driverIDData.getNumber();
                        } else answer = driverIDData.getAddress();
                    }
                    break;
                case "SelectDriverAddressStreet":
                    // The street step shows the full stored address, unlike the address step above
                    // which rebuilds it with the number.
                    answer = driverIDData != null ? driverIDData.getAddress() : "";
                    break;
                case "SelectDriverAddressCityState":
                    answer = "";
                    if (driverIDData != null) {
                        answer = driverIDData.getCity();
                        if (answer != null && driverIDData.getState() != null) {
                            // Joins the first part of the city with the state: city "Campinas" and
                            // state "SP" give "Campinas, SP". A null city makes the answer null,
                            // and a null state leaves the city text as it is.
                            answer = answer.split(", ")[0] + ", " + driverIDData.getState();
                        }
                    }
                    break;
                case "SelectDriverAddressNumber":
                    answer = "";
                    if (driverIDData != null) {
                        answer = driverIDData.getNumber();
                        // "00" is the value saved when the address number is left blank (see
                        // getNextEvent and getChatResponse), so it is shown as empty instead of as
                        // "00".
                        if (answer != null && answer.equals("00")) {
                            answer = "";
                        }
                    }
                    break;
                case "SelectOccurrenceAddressCityState":
                    // Shows "city, state" when both are stored, the city alone when only it is
                    // stored, and "" when the city is missing, even if a state is stored.
                    if (auth.getCity() != null && auth.getuF() != null) {
                        answer = auth.getCity() + ", " + auth.getuF();
                    } else if (auth.getCity() != null) {
                        answer = auth.getCity();
                    } else answer = "";
                    break;
                case "SelectOccurrenceAddressNumber":
                    // The occurrence number is never offered as a prefilled answer.
                    answer = "";
                    break;
                case "SelectOccurrenceAddressStreet":
                    // Street and neighborhood are returned as stored and may be null when not yet
                    // saved.
                    answer = auth.getAddress();
                    break;
                case "SelectOccurrenceAddressNeighborhood":
                    answer = auth.getNeighborhood();
                    break;
                case "SelectDriverAddressNeighborhood":
                    answer = driverIDData != null ? driverIDData.getNeighborhood() : "";
                    break;
                case "SelectDriverDocumentValidate":
                    // The validity date is stored in the form CalendarUtils.toSqlDateTime returns
                    // (see getChatResponse), so it is turned back into a Brazilian date for
                    // display; a null or empty value gives "".
                    String driverValid = auth.getDriverValid();
                    if (driverValid != null && driverValid.length() > 0)
                        answer = FormHelper.toBrazilianDate(driverValid);
                    else answer = "";
                    break;
                case "SelectDriverDocumentCategory":
                    // The category is returned as stored; getChatResponse saves it upper-cased.
                    answer = auth.getDriverCategory();
                    break;


                case "SelectDriverPhone":
                    // getDriverPhone returns null when both phone fields of the record are empty,
                    // so this answer can be null even when a record exists.
                    answer = driverIDData != null ? getDriverPhone(driverIDData) : "";
                    break;
            }
        }

        return answer;
    }

    /**
     * Saves the answer of the given chat step and returns the next step, or null for an unexpected answer.
     */
    public static String getNextEvent(String event, String response, VehicularAccidentAuth auth, Activity activity) {
        // Yes/no steps only set a next step for the exact answers "Sim" and "Não"; any other text
        // leaves this null, which callers receive as an unexpected answer.
        String nextEvent = null;
        String reformatResponse = null;
        // Switching on Strings requires a non-null event, and the nested switches on the answer
        // require a non-null response for those steps.
        switch (event) {
            // Both answers lead to the same step; whether there was a threat is not stored here.
            case "SelectedTheft":
                switch (response) {
                    case "Sim":
                        nextEvent = "SelectLostVehicle";
                        break;
                    case "Não":
                        nextEvent = "SelectLostVehicle";
                        break;
                }
                break;
            case "SelectLostVehicle":
                switch (response) {
                    case "Sim":
                        // lostVehicle is saved as "yes" or "no"; getEventLocationOptions and the
                        // victims steps below read it to choose later steps.
                        saveAttribute(VehicularAccidentAuth.Attribute.lostVehicle.name(), "yes");
                        nextEvent = "SelectPoliceReport";
                        break;
                    case "Não":
                        saveAttribute(VehicularAccidentAuth.Attribute.lostVehicle.name(), "no");
                        nextEvent = "SelectPoliceReport";
                        break;
                }
                break;
            // Both answers continue to the occurrence address; the police report answer is not
            // stored here.
            case "SelectPoliceReport":
                switch (response) {
                    case "Sim":
                        nextEvent = "SelectOccurrenceAddress";
                        break;
                    case "Não":
                        nextEvent = "SelectOccurrenceAddress";
                        break;
                }
                break;
            case "SelectOccurrenceAddressCityState":
                // Logs the accident cause and picks the step that follows the occurrence address.
                if (auth.getCause() != null) {
                    switch (auth.getCause()) {
                        case "400":
                            AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_VEHICULAR_ACCIDENT_BY_COLLISION);
                            nextEvent = "SelectPoliceIntervention";
                            break;
                        case "401":
                            AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_VEHICULAR_ACCIDENT_BY_THEFT);
                            nextEvent = "SelectEventOccurred";
                            break;
                        case "402":
                            AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_VEHICULAR_ACCIDENT_BY_FLICH);
                            nextEvent = "SelectEventOccurred";
                            break;
                        case "403":
                            // Cause "403" goes to the service station when the stored responsible
                            // value counts as third party, and to the repair address otherwise;
                            // its analytics tag is logged after the choice is made.
                            if (OpenVehicularAccidentActivity.isThirdResponsible(auth.getResponsible())) {
                                nextEvent = "SelectServiceStation";
                            } else nextEvent = "SelectRepairAddress";
                            AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_VEHICULAR_ACCIDENT_BY_FIRE);
                            break;
                        case "404":
                            AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_VEHICULAR_ACCIDENT_BY_INUNDATION);
                            nextEvent = "SelectRepairAddress";
                            break;
                        case "406":
                            AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_VEHICULAR_ACCIDENT_BY_HAIL);
                            nextEvent = "SelectRepairAddress";
                            break;
                        case "509":
                            AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_VEHICULAR_ACCIDENT_BY_BREAKING);
                            nextEvent = "SelectRepairAddress";
                            break;
                        // Any other stored cause still gets a next step, the repair address, but
                        // logs no analytics event.
                        default:
                            nextEvent = "SelectRepairAddress";
                            break;
                    }
                }
                break;
            case "SelectPoliceIntervention":
                switch (response) {
                    case "Sim":
                        // The police intervention flag is written through the auth passed in
                        // rather than through saveAttribute, as text "true" or "false".
                        auth.save(VehicularAccidentAuth.Attribute.bO.name(), "true");
                        if (OpenVehicularAccidentActivity.isThirdResponsible(auth.getResponsible())) {
                            nextEvent = "SelectServiceStation";
                        } else
                            nextEvent = "SelectRepairAddress";
                        break;
                    case "Não":
                        auth.save(VehicularAccidentAuth.Attribute.bO.name(), "false");
                        // A "Não" answer saves the flag and goes to the message about police,
                        // without checking who was responsible.
                        nextEvent = "SelectMessagePolice";
                        break;
                }
                break;
            case "SelectRepairAddress":
                switch (response) {
                    case "Sim":
                        nextEvent = "SelectServiceStation";
                        break;
                    case "Não":
                        // "Não" means the repair is in another city, so the user is asked which
                        // one.
                        nextEvent = "SelectOtherCity";
                        break;
                }
                break;
            case "SelectOccurrenceDescription":
                // Defaults to the insured victims question; causes "400" and "403" ask about other
                // involved parties first. A cause must be stored, because equals is called on it
                // directly.
                nextEvent = "SelectInsuredVictims";
                saveAttribute(VehicularAccidentAuth.Attribute.accidentDescription.name(), response);
                if (auth.getCause().equals("400") || auth.getCause().equals("403")) {
                    nextEvent = "SelectOtherEnvolved";
                }
                break;
            case "SelectInsuredVictims":
                switch (response) {
                    case "Sim":
                        nextEvent = "SelectInsuredVictimNumber";
                        break;
                    case "Não":
                        nextEvent = "SelectWrecker";
                        // Without victims the flow asks about a wrecker, unless the vehicle was
                        // recorded as not found ("no"), in which case it jumps to the driver
                        // questions; a missing lostVehicle counts as found.
                        if (auth.getLostVehicle() != null && auth.getLostVehicle().equalsIgnoreCase("no")) {
                            nextEvent = "SelectDriver";
                        }
                        break;
                }
                break;
            case "SelectInsuredVictimNumber":
                nextEvent = "SelectWrecker";
                // The typed count is saved unparsed, and the next step follows the same
                // lostVehicle rule as the "Não" branch above.
                saveAttribute(VehicularAccidentAuth.Attribute.victimsNumber.name(), response);
                if (auth.getLostVehicle() != null && auth.getLostVehicle().equalsIgnoreCase("no")) {
                    nextEvent = "SelectDriver";
                }
                break;
            case "SelectOtherEnvolved":
                switch (response) {
                    // With other parties involved the flow asks who was responsible; otherwise it
                    // moves on to the insured victims question.
                    case "Sim":
                        nextEvent = "SelectResponsible";
                        break;
                    case "Não":
                        nextEvent = "SelectInsuredVictims";
                        break;
                }
                break;
            case "SelectWrecker":
                switch (response) {
                    case "Sim":
                        nextEvent = "SelectWreckerType";
                        break;
                    case "Não":
                        // A "Não" answer reads the stored cause through a switch, so a cause must
                        // be stored; cause "404" asks about water damage, every other cause about
                        // vehicle damage.
                        switch (auth.getCause()) {
                            case "404":
                                nextEvent = "SelectCarUnderWaterDamage";
                                break;
                            default:
                                nextEvent = "SelectVehicleDamage";
                                break;
                        }
                        break;
                }
                // Runs after the inner switch for any answer, so driverRemove becomes "001" even
                // for an unexpected answer; the wrecker type step later overwrites it with "003"
                // or "002".
                saveAttribute(VehicularAccidentAuth.Attribute.driverRemove.name(), "001");
                break;
            case "SelectThirdVehicleId":
                nextEvent = "SelectInsuredVictims";
                saveAttribute(VehicularAccidentAuth.Attribute.thirdDriverVehicleID.name(), response);
                // Only a stored responsible value of exactly "T" continues to the insured victims
                // question; null or any other value asks about victims in the third party's
                // vehicle first.
                if (new VehicularAccidentAuth(activity).getResponsible() == null || !new VehicularAccidentAuth(activity).getResponsible().equals("T"))
                    nextEvent = "SelectVictimsThird";
                break;
            // Stores driverRemove as "003" for "Sim" and "002" for "Não", then goes to vehicle
            // damage unless an override applies.
            case "SelectWreckerType":
                switch (response) {
                    case "Sim":
                        nextEvent = "SelectVehicleDamage";
                        saveAttribute(VehicularAccidentAuth.Attribute.driverRemove.name(), "003");
                        // Because && binds tighter than ||, this reads as (complement stored and
                        // equal to "509" or "512") or (cause stored and equal to "404"); either
                        // one sends the flow straight to the driver questions.
                        if (auth.getCauseComplement() != null && (auth.getCauseComplement().equals("509") || auth.getCauseComplement().equals("512")) || (auth.getCause() != null && auth.getCause().equals("404"))) {
                            nextEvent = "SelectDriver";
                        }
                        break;
                    case "Não":
                        nextEvent = "SelectVehicleDamage";
                        saveAttribute(VehicularAccidentAuth.Attribute.driverRemove.name(), "002");
                        if (auth.getCauseComplement() != null && (auth.getCauseComplement().equals("509") || auth.getCauseComplement().equals("512")) || (auth.getCause() != null && auth.getCause().equals("404"))) {
                            nextEvent = "SelectDriver";
                        }
                        break;
                }
                break;
            case "SelectDriver":
                nextEvent = "SelectDriverName";
                break;
            case "SelectDriverName":
                nextEvent = "SelectDriverAddress";
                // The driver name is also saved by getChatResponse for the same step, so both
                // calls write the same key.
                saveAttribute(VehicularAccidentAuth.Attribute.driverName.name(), response);
                break;
            case "SelectDriverId":
                nextEvent = "SelectDriverCivilStatus";
                // The CPF is saved with mask characters removed by MaskUtils.stripMaskChars, while
                // getChatResponse shows it as typed.
                saveAttribute(VehicularAccidentAuth.Attribute.driverID.name(), MaskUtils.stripMaskChars(response));
                break;
            case "SelectDriverPhone":
                nextEvent = "SelectDriverCivilStatus";
                reformatResponse = MaskUtils.stripMaskChars(response);
                saveAttribute(VehicularAccidentAuth.Attribute.driverPhone.name(), reformatResponse);
                break;
            case "SelectThirdPhone":
                nextEvent = "SelectThirdId";
                // The third party's phone is saved here as typed; getChatResponse saves it again
                // with mask characters removed or clears it when empty.
                saveAttribute(VehicularAccidentAuth.Attribute.thirdDriverPhone.name(), response);
                break;
            case "SelectDriverProfession":
                nextEvent = "SelectDriverFamilyRelationship";
                saveAttribute(VehicularAccidentAuth.Attribute.driverProfession.name(), response);
                break;
            // The marital status code itself is saved by getChatResponse; this step only moves on.
            case "SelectDriverCivilStatus":
                nextEvent = "SelectDriverDocumentValidate";
                break;
            case "SelectThirdId":
                nextEvent = "SelectThirdVehicleId";
                VehicularAccidentAuth.Attribute thirdDriverName = VehicularAccidentAuth.Attribute.thirdDriverID;
                // The value is saved first and cleared right after when empty, through both the
                // helper's auth and a new auth on the activity; response must be non-null because
                // isEmpty is called on it.
                saveAttribute(thirdDriverName.name(), response);
                if (response.isEmpty()) {
                    clearAttribute(thirdDriverName.name());
                    (new VehicularAccidentAuth(activity)).clearAttribute(thirdDriverName.name());
                }
                break;
            case "SelectThirdName":
                nextEvent = "SelectThirdPhone";
                saveAttribute(VehicularAccidentAuth.Attribute.thirdDriverName.name(), response);
                break;
            // Victims in the third party's vehicle lead to the question about serving the third
            // party; otherwise the flow goes on to the insured victims.
            case "SelectVictimsThird":
                switch (response) {
                    case "Sim":
                        nextEvent = "SelectServeThird";
                        break;
                    case "Não":
                        nextEvent = "SelectInsuredVictims";
                        break;
                }
                break;
            case "SelectServeThird":
                // Both answers continue to the insured victims question; the choice itself is
                // stored under meetThird by getChatResponse.
                switch (response) {
                    case "Sim":
                        nextEvent = "SelectInsuredVictims";
                        break;
                    case "Não":
                        nextEvent = "SelectInsuredVictims";
                        break;
                }
                break;
            case "SelectDriverBirthdate":
                nextEvent = "SelectDriverPhone";
                // The birth date is saved in the form CalendarUtils.toSqlDateTime returns, while the
                // chat shows the raw text.
                String driverBirth = CalendarUtils.toSqlDateTime(response, "");
                saveAttribute(VehicularAccidentAuth.Attribute.driverBirth.name(), driverBirth);
                break;
            case "SelectDriverDocumentValidate":
                nextEvent = "SelectDriverDocumentCategory";
                break;
            case "SelectDriverDocumentCategory":
                nextEvent = "SelectDriverProfession";
                break;
            case "SelectDriverFamilyRelationship":
                // Ends the flow. The raw relationship text is saved under familyRelationship here,
                // while getChatResponse saves its numeric code under driverBond.
                nextEvent = "End";
                saveAttribute(VehicularAccidentAuth.Attribute.familyRelationship.name(), response);
                break;
            case "SelectDriverAddressStreet":
                nextEvent = "SelectDriverAddressNumber";
                // The driver's street is saved as typed; getChatResponse also saves it for the
                // same step.
                saveAttribute(VehicularAccidentAuth.Attribute.driverAddress.name(), response);
                break;

            case "SelectDriverAddressNumber":
                nextEvent = "SelectDriverAddressComplement";
                // A blank or whitespace-only number is saved as "00", a non-blank one as typed,
                // and a null response stays null.
                response = response != null ? !response.trim().isEmpty() ? response : "00" : response;
                saveAttribute(VehicularAccidentAuth.Attribute.driverAddressNumber.name(), response);
                // When a neighborhood is already stored, the flow calls itself for the complement
                // with the stored complement as the answer, and may chain further: with
                // neighborhood "Centro" and state "SP" stored it passes through complement,
                // neighborhood and city/state and returns "SelectDriverBirthdate", skipping those
                // questions. Each pass re-saves the stored value.
                if (auth.getDriverNeighborhood() != null) {
                    String driverAddressComplement = auth.getDriverAddressComplement();
                    nextEvent = getNextEvent("SelectDriverAddressComplement", driverAddressComplement, auth, activity);
                }
                break;

            case "SelectDriverAddressComplement":
                nextEvent = "SelectDriverAddressNeighborhood";
                // Unlike the number, a blank complement is saved as "" and a null response stays
                // null.
                response = response == null ? response : !response.trim().isEmpty() ? response : "";
                saveAttribute(VehicularAccidentAuth.Attribute.driverAddressComplement.name(), response);
                // The neighborhood question is skipped when a neighborhood is already stored, by
                // passing the stored value back in as the answer.
                if (auth.getDriverNeighborhood() != null) {
                    String driverAddressComplement = auth.getDriverNeighborhood();
                    nextEvent = getNextEvent("SelectDriverAddressNeighborhood", driverAddressComplement, auth, activity);
                }
                break;

            case "SelectDriverAddressNeighborhood":
                nextEvent = "SelectDriverAddressCityState";
                saveAttribute(VehicularAccidentAuth.Attribute.driverNeighborhood.name(), response);
                // The city/state question is skipped when a state is stored; that step ignores its
                // answer and always continues to the birth date.
                if (auth.getDriverUF() != null) {
                    String driverAddressCityState = auth.getDriverUF();
                    nextEvent = getNextEvent("SelectDriverAddressCityState", driverAddressCityState, auth, activity);
                }
                break;

            case "SelectDriverAddressCityState":
                nextEvent = "SelectDriverBirthdate";
                break;

            case "SelectOccurrenceAddressStreet":
                nextEvent = "SelectOccurrenceAddressNumber";
                // The occurrence street is saved as typed; getChatResponse saves it too for the
                // same step.
                saveAttribute(VehicularAccidentAuth.Attribute.address.name(), response);
                break;

            case "SelectOccurrenceAddressNumber":
                nextEvent = "SelectOccurrenceAddressComplement";
                // Same rule as the driver's number: blank becomes "00", null stays null.
                response = response != null ? !response.trim().isEmpty() ? response : "00" : response;
                saveAttribute(VehicularAccidentAuth.Attribute.number.name(), response);

                // Unlike the driver's address chain, each skip here is gated on the field the next
                // step asks for: a stored complement skips the complement question, a stored
                // neighborhood the neighborhood question, and a stored city the city/state
                // question.
                if (auth.getAddressComplement() != null) {
                    String occurrenceAddressComplement = auth.getAddressComplement();
                    nextEvent = getNextEvent("SelectOccurrenceAddressComplement", occurrenceAddressComplement, auth, activity);
                }
                break;

            case "SelectOccurrenceAddressComplement":
                nextEvent = "SelectOccurrenceAddressNeighborhood";
                response = response != null ? !response.trim().isEmpty() ? response : "" : response;
                saveAttribute(VehicularAccidentAuth.Attribute.addressComplement.name(), response);

                if (auth.getNeighborhood() != null) {
                    String occurrenceAddressNeighborhood = auth.getNeighborhood();
                    nextEvent = getNextEvent("SelectOccurrenceAddressNeighborhood", occurrenceAddressNeighborhood, auth, activity);
                }
                break;

            case "SelectOccurrenceAddressNeighborhood":
                nextEvent = "SelectOccurrenceAddressCityState";
                saveAttribute(VehicularAccidentAuth.Attribute.neighborhood.name(), response);
                if (auth.getCity() != null) {
                    String occurrenceAddressCityState = auth.getCity();
                    // Reaching the city/state step this way also logs the cause's analytics event;
                    // with cause "400" and all fields stored, the street number step returns
                    // "SelectPoliceIntervention".
                    nextEvent = getNextEvent("SelectOccurrenceAddressCityState", occurrenceAddressCityState, auth, activity);
                }
                break;

            case "SelectThirdInformation":
                switch (response) {
                    case "Sim":
                        // With the third party's details the flow adds them; without them it asks
                        // about victims in the third party's vehicle.
                        nextEvent = "SelectAddThirds";
                        break;
                    case "Não":
                        nextEvent = "SelectVictimsThird";
                        break;
                }
                break;
        }
        return nextEvent;
    }

    /**
     * Returns nextEvent unchanged except for one case: event "SelectWreckerType" with time "404"
     * becomes "SelectCarUnderWaterDamage". "SelectWrecker" passes the outer check but never
     * changes the result, so ("404", "SelectWrecker", "X") returns "X"; event and time must be
     * non-null when the check is reached.
     */
    public static String getWreckerNextEvent(String time, String event, String nextEvent) {
        if (event.equals("SelectWreckerType") || event.equals("SelectWrecker")) {
            switch (time) {
                case "404":
                    if (event.equals("SelectWreckerType")) {
                        nextEvent = "SelectCarUnderWaterDamage";
                    }
                    break;
            }
        }
        return nextEvent;
    }

    /**
     * Builds the sentence shown in the chat for the user's answer and saves the answer where needed.
     */
    public static String getChatResponse(String event, String response, Activity activity) {
        // Starts empty, so the "" step, or a yes/no step answered with anything but "Sim" or
        // "Não", produces an empty sentence.
        String chatResponse = "";
        // Switching on Strings requires a non-null event, and the nested switches require a
        // non-null response for those steps.
        switch (event) {
            case "SelectPoliceReport":
                switch (response) {
                    case "Sim":
                        chatResponse = "Eu fiz o boletim de ocorrência.";
                        break;
                    case "Não":
                        chatResponse = "Eu não fiz o boletim de ocorrência.";
                        break;
                }
                break;
            case "SelectedTheft":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim, houve ameaça.";
                        break;
                    case "Não":
                        chatResponse = "Não houve ameaça.";
                        break;
                }
                break;
            case "SelectLostVehicle":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim. O veículo foi encontrado.";
                        break;
                    case "Não":
                        chatResponse = "O veículo não foi encontrado.";
                        break;
                }
                break;
            case "SelectInsuredVictims":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim. Houve vitima no veículo segurado.";
                        break;
                    case "Não":
                        chatResponse = "Não houve vitimas.";
                        break;
                }
                break;
            case "SelectOtherEnvolved":
                switch (response) {
                    case "Sim":
                        // hasInvolved is saved as the raw answer text "Sim" or "Não", not as a
                        // boolean.
                        saveAttribute(VehicularAccidentAuth.Attribute.hasInvolved.name(), response);
                        chatResponse = "Sim. Houve outros envolvidos.";
                        break;
                    case "Não":
                        saveAttribute(VehicularAccidentAuth.Attribute.hasInvolved.name(), response);
                        chatResponse = "Não houve outros envolvidos.";
                        break;
                }
                break;
            case "SelectWrecker":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim. Meu veículo precisou de guincho.";
                        break;
                    case "Não":
                        chatResponse = "Meu veículo não precisou de guincho.";
                        break;
                }
                break;
            case "SelectWreckerType":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim. Solicitei o guincho na assistência 24h da HDI.";
                        break;
                    case "Não":
                        chatResponse = "O guincho não foi solicitado pela assistência 24h da HDI.";
                        break;
                }
                break;
            case "SelectDriverName":
                chatResponse = "O nome do condutor é " + response;
                // The driver name is saved here as well as in getNextEvent.
                saveAttribute(VehicularAccidentAuth.Attribute.driverName.name(), response);
                break;
            case "SelectDriverPhone":
                chatResponse = "O telefone do condutor é " + response;
                break;
            case "SelectThirdPhone":
                // Only an empty, non-null answer counts as not given: the phone is cleared through
                // both the helper's auth and a new auth on the activity. Otherwise it is shown as
                // typed and saved with mask characters removed.
                if (response != null && response.isEmpty()) {
                    VehicularAccidentAuth.Attribute thirdDriverPhone = VehicularAccidentAuth.Attribute.thirdDriverPhone;
                    clearAttribute(thirdDriverPhone.name());
                    new VehicularAccidentAuth(activity).clearAttribute(thirdDriverPhone.name());
                    chatResponse = "Telefone não informado.";
                } else {
                    chatResponse = "O telefone do terceiro é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.thirdDriverPhone.name(), MaskUtils.stripMaskChars(response));
                }
                break;
            case "SelectDriverProfession":
                chatResponse = "A profissão do condutor é " + response;
                break;
            case "SelectDriverCivilStatus":
                // Maps the Portuguese label to the code used as the option id in
                // getCivilStatusOptions, so "Casado" saves "2"; any other text saves "0" and is
                // still echoed as typed.
                String selectedCivilStatus = "0";
                switch (response) {
                    case "Solteiro":
                        selectedCivilStatus = "1";
                        break;
                    case "Casado":
                        selectedCivilStatus = "2";
                        break;
                    case "Viúvo":
                        selectedCivilStatus = "3";
                        break;
                    case "Divorciado":
                        selectedCivilStatus = "4";
                        break;
                }
                saveAttribute(VehicularAccidentAuth.Attribute.driverMaritalStatus.name(), selectedCivilStatus);
                chatResponse = "O estado civil do condutor é " + response;
                break;
            case "SelectDriverBirthdate":
                // The birth date is saved in the form CalendarUtils.toSqlDateTime returns, while
                // the sentence shows the text as typed.
                String driverBirth = CalendarUtils.toSqlDateTime(response, "");
                chatResponse = "A data de nascimento do condutor é " + response;
                saveAttribute(VehicularAccidentAuth.Attribute.driverBirth.name(), driverBirth);
                break;
            case "SelectServiceStation":
                // The sentence comes from a string resource and ignores the answer, so the
                // activity must be non-null here.
                chatResponse = activity.getResources().getString(R.string.title_open_sinister_by_app);
                break;
            case "SelectDriverAddressStreet":
                chatResponse = response;
                saveAttribute(VehicularAccidentAuth.Attribute.driverAddress.name(), response);
                break;
            case "SelectDriverAddressNumber":
                // A whitespace-only number saves "00", the same placeholder getPrefilledAnswer
                // hides again, and shows a not-given sentence.
                if (response != null && response.trim().isEmpty()) {
                    chatResponse = "Número/complemento não informado.";
                    saveAttribute(VehicularAccidentAuth.Attribute.driverAddressNumber.name(), "00");
                } else {
                    chatResponse = "O número/complemento do endereço do condutor é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.driverAddressNumber.name(), response);
                }
                break;

            case "SelectDriverAddressComplement":
                if (response != null && response.trim().isEmpty()) {
                    chatResponse = "Complemento do endereço do condutor não informado.";
                    // A blank complement is saved as an empty string rather than a placeholder.
                    saveAttribute(VehicularAccidentAuth.Attribute.driverAddressComplement.name(), "");
                } else {
                    chatResponse = "O complemento do endereço do condutor é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.driverAddressComplement.name(), response);
                }
                break;
            case "SelectDriverAddressNeighborhood":
                if (response != null && response.trim().isEmpty()) {
                    chatResponse = "Bairro não informado.";
                    // A blank neighborhood saves the sentence "Bairro não informado." itself as
                    // the neighborhood value.
                    saveAttribute(VehicularAccidentAuth.Attribute.driverNeighborhood.name(), chatResponse);
                } else {
                    chatResponse = "O bairro do endereço do condutor é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.driverNeighborhood.name(), response);
                }
                break;
            case "SelectDriverAddressCityState":
                chatResponse = "A cidade e estado do endereço do condutor é " + response;
                break;
            case "SelectDriverId":
                chatResponse = "O CPF do condutor é " + response;
                break;
            case "SelectDriverFamilyRelationship":
                // getDriverBondCode already saves the code under driverBond; the same key is
                // written again here with the same value.
                String familRelationship = getDriverBondCode(response);
                saveAttribute(VehicularAccidentAuth.Attribute.driverBond.name(), familRelationship);
                chatResponse = "O vínculo do condutor é " + response;
                break;
            case "SelectDriverDocumentValidate":
                chatResponse = "A data de validade da CNH do condutor é " + response;
                // Validity is stored in the form toSqlDateTime returns; getPrefilledAnswer
                // converts it back with FormHelper.toBrazilianDate.
                saveAttribute(VehicularAccidentAuth.Attribute.driverValid.name(), CalendarUtils.toSqlDateTime(response, ""));
                break;
            case "SelectDriverDocumentCategory":
                // The category is upper-cased both for display and for storage, so "b" shows and
                // saves as "B"; response must be non-null.
                chatResponse = "A categoria da CNH do condutor é " + response.toUpperCase();
                saveAttribute(VehicularAccidentAuth.Attribute.driverCategory.name(), response.toUpperCase());
                break;
            case "SelectServeThird":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim. Eu gostaria de atender o terceiro.";
                        // meetThird is saved as text "true" or "false"; other answers save
                        // nothing.
                        saveAttribute(VehicularAccidentAuth.Attribute.meetThird.name(), "true");
                        break;
                    case "Não":
                        chatResponse = "Eu não gostaria de atender o terceiro.";
                        saveAttribute(VehicularAccidentAuth.Attribute.meetThird.name(), "false");
                        break;
                }
                break;
            case "SelectVictimsThird":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim. Houve vítima no veículo terceiro.";
                        // thirdVictims follows the same "true"/"false" text convention.
                        saveAttribute(VehicularAccidentAuth.Attribute.thirdVictims.name(), "true");
                        break;
                    case "Não":
                        chatResponse = "Não houve vítima no veículo terceiro.";
                        saveAttribute(VehicularAccidentAuth.Attribute.thirdVictims.name(), "false");
                        break;
                }
                break;
            case "SelectOtherCity":
                chatResponse = "O conserto será na cidade de " + response;
                break;
            case "SelectOccurrenceAddressStreet":
                saveAttribute(VehicularAccidentAuth.Attribute.address.name(), response);
                chatResponse = response;
                break;
            case "SelectOccurrenceAddressNumber":
                if (response != null && response.trim().isEmpty()) {
                    chatResponse = "Número/complemento não informado.";
                    saveAttribute(VehicularAccidentAuth.Attribute.number.name(), "00");
                } else {
                    chatResponse = "O número/complemento do local do sinistro é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.number.name(), response);
                }
                break;
            case "SelectOccurrenceAddressComplement":
                if (response != null && response.trim().isEmpty()) {
                    chatResponse = "Complemento do local do sinistro não informado.";
                    saveAttribute(VehicularAccidentAuth.Attribute.addressComplement.name(), "");
                } else {
                    chatResponse = "O complemento do local do sinistro é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.addressComplement.name(), response);
                }
                break;
            case "SelectOccurrenceAddressNeighborhood":
                if (response != null && response.trim().isEmpty()) {
                    chatResponse = "Bairro não informado.";
                    // As for the driver, a blank occurrence neighborhood stores the not-given
                    // sentence as its value.
                    saveAttribute(VehicularAccidentAuth.Attribute.neighborhood.name(), chatResponse);
                } else {
                    chatResponse = "O bairro do local do sinistro é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.neighborhood.name(), response);
                }
                break;
            case "SelectOccurrenceAddressCityState":
                chatResponse = "A cidade e estado do local do sinistro é " + response;
                break;
            case "SelectInsuredVictimNumber":
                chatResponse = "O número de vítimas é " + response;
                break;
            case "SelectThirdInformation":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim. Eu possuo os dados de quem causou o sinistro.";
                        break;
                    case "Não":
                        // Only the "Não" answer writes hasInvolved here, with the raw text "Não".
                        saveAttribute(VehicularAccidentAuth.Attribute.hasInvolved.name(), response);
                        chatResponse = "Eu não possuo os dados de quem causou o sinistro.";
                        break;
                }
                break;
            case "SelectEventOccurred":
                // Codes 1 to 5 match the option ids of getEventLocationOptions; an unlisted place
                // saves "0" but is still echoed.
                String codLocalEvent = "0";
                switch (response) {
                    case "Via Pública":
                        codLocalEvent = "1";
                        break;
                    case "Residência":
                        codLocalEvent = "2";
                        break;
                    case "Local de Trabalho":
                        codLocalEvent = "3";
                        break;
                    case "Local de Lazer":
                        codLocalEvent = "4";
                        break;
                    case "Estacionamento":
                        codLocalEvent = "5";
                        break;
                }
                saveAttribute(VehicularAccidentAuth.Attribute.codLocalEvent.name(), codLocalEvent);
                chatResponse = "O evento ocorreu em " + response;
                break;
            case "SelectThirdVehicleId":
                // An empty plate clears the stored value in both ways; otherwise the plate is
                // shown upper-cased and saved upper-cased with mask characters removed.
                if (response != null && response.isEmpty()) {
                    VehicularAccidentAuth.Attribute thirdDriverVehicleID = VehicularAccidentAuth.Attribute.thirdDriverVehicleID;
                    clearAttribute(thirdDriverVehicleID.name());
                    new VehicularAccidentAuth(activity).clearAttribute(thirdDriverVehicleID.name());
                    chatResponse = "Placa do veículo não informada.";
                } else {
                    chatResponse = "A placa do terceiro é " + response.toUpperCase();
                    saveAttribute(VehicularAccidentAuth.Attribute.thirdDriverVehicleID.name(), MaskUtils.stripMaskChars(response.toUpperCase()));
                }
                break;
            case "SelectThirdId":
                // Same clearing pattern for the third party's CPF; a non-empty CPF is saved
                // without mask characters.
                if (response != null && response.isEmpty()) {
                    VehicularAccidentAuth.Attribute thirdDriverID = VehicularAccidentAuth.Attribute.thirdDriverID;
                    clearAttribute(thirdDriverID.name());
                    new VehicularAccidentAuth(activity).clearAttribute(thirdDriverID.name());
                    chatResponse = "CPF não informado.";
                } else {
                    chatResponse = "O CPF do terceiro é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.thirdDriverID.name(), MaskUtils.stripMaskChars(response));
                }
                break;
            case "SelectThirdName":
                // The third party's name is saved as typed when non-empty and cleared in both ways
                // when empty.
                if (response != null && response.isEmpty()) {
                    VehicularAccidentAuth.Attribute thirdDriverName = VehicularAccidentAuth.Attribute.thirdDriverName;
                    clearAttribute(thirdDriverName.name());
                    new VehicularAccidentAuth(activity).clearAttribute(thirdDriverName.name());
                    chatResponse = "Nome não informado.";
                } else {
                    chatResponse = "O nome completo do terceiro é " + response;
                    saveAttribute(VehicularAccidentAuth.Attribute.thirdDriverName.name(), response);
                }
                break;
            case "SelectRepair":
                switch (response) {
                    case "Meu veículo":
                        chatResponse = "O sinistro está sendo aberto para consertar o meu veículo.";
                        break;
                    case "Somente atendimento ao terceiro":
                        chatResponse = "O sinistro está sendo aberto para consertar o veículo terceiro.";
                        break;
                    case "Ambos":
                        chatResponse = "O sinistro está sendo aberto para consertar ambos os veículos.";
                        break;
                }
                break;
            case "SelectResponsible":
                switch (response) {
                    case "Eu":
                        chatResponse = "Eu me considero responsável pelo sinistro.";
                        break;
                    case "Terceiro":
                        chatResponse = "O terceiro foi o responsável pelo sinistro.";
                        break;
                    case "Ambos":
                        chatResponse = "Ambos fomos responsáveis pelo sinistro.";
                        break;
                }
                break;
            case "SelectVehiclePictures":
                switch (response) {
                    case "Enviar agora":
                        chatResponse = "Prefiro enviar as fotos agora.";
                        break;
                    case "Enviar depois":
                        chatResponse = "Prefiro enviar as fotos mais tarde.";
                        break;
                    case "Não enviar":
                        chatResponse = "Prefiro não enviar as fotos.";
                        break;
                }
                break;

            case "SelectRepairAddress":
                switch (response) {
                    case "Sim":
                        chatResponse = "Sim. O conserto será na mesma cidade.";
                        break;
                    case "Não":
                        chatResponse = "Não. O conserto será em outra cidade.";
                        break;
                }
                break;
            // The "" step yields an empty sentence, while any unlisted step falls to the default
            // and echoes the answer unchanged.
            case "":
                break;
            default:
                chatResponse = response;
                break;
        }

        if (event.equals("SelectDriverBirthdate")) {
            chatResponse = "A data de nascimento do condutor é " + response;
        }
        return chatResponse;
    }

    /**
     * Maps the exact, unaccented relationship label to a three-digit code, "O proprio" to "001" up
     * to "Nenhum" to "009", with "000" for any other text. The code is saved under driverBond
     * before it is returned; select must be non-null.
     */
    private static String getDriverBondCode(String select) {
        String response = null;
        switch (select) {
            case "O proprio":
                response = "001";
                break;
            case "Familiar":
                response = "002";
                break;
            case "Noivo / Namorado":
                response = "003";
                break;
            case "Amigos / Conhecidos":
                response = "004";
                break;
            case "Funcionario":
                response = "005";
                break;
            case "Conjuge":
                response = "006";
                break;
            case "Ex-conjuge":
                response = "007";
                break;
            case "Outros":
                response = "008";
                break;
            case "Nenhum":
                response = "009";
                break;
            default:
                response = "000";
        }
        saveAttribute(VehicularAccidentAuth.Attribute.driverBond.name(), response);
        return response;
    }

    /**
     * Starts from "" and lets the ID lookup's date override the list entry's date: list date A
     * with ID date B gives B, and an empty ID date keeps A. Any non-null record must return a
     * non-null date, since length() is called on it.
     */
    private static String getDriverBirthDate(DriverListResult.DriverListResponse.DriverListData driverListData, DriverIDResult.DriverIDResponse.DriverIDData driverIDData) {
        String driverBirth = "";

        if (driverListData != null && driverListData.getBirthDate().length() > 0) {
            driverBirth = driverListData.getBirthDate();
        }

        if (driverIDData != null && driverIDData.getBirthDate().length() > 0) {
            driverBirth = driverIDData.getBirthDate();
        }
        return driverBirth;
    }

    /**
     * Returns null when the auth is null or holds no stored ID lookup result; otherwise the stored
     * result is handed to FormHelper.deserializeDriverId.
     */
    private static DriverIDResult.DriverIDResponse.DriverIDData getDriverIdData(VehicularAccidentAuth vehicularAccidentAuth) {
        DriverIDResult.DriverIDResponse.DriverIDData driverIDData = null;
        if (vehicularAccidentAuth != null && vehicularAccidentAuth.getDriverIDResult() != null) {
            driverIDData = FormHelper.deserializeDriverId(vehicularAccidentAuth.getDriverIDResult());
        }
        return driverIDData;
    }

    /**
     * Same pattern for the stored driver list item, and public so callers outside this class can
     * read the selected driver.
     */
    public static DriverListResult.DriverListResponse.DriverListData getDriverListData(VehicularAccidentAuth vehicularAccidentAuth) {
        DriverListResult.DriverListResponse.DriverListData driverListData = null;
        if (vehicularAccidentAuth != null && vehicularAccidentAuth.getDriverItemResponse() != null) {
            driverListData = FormHelper.deserializeDriverList(vehicularAccidentAuth.getDriverItemResponse());
        }
        return driverListData;
    }

    /**
     * Prefers the cellphone and falls back to the landline, formatting whichever is used with
     * FormHelper.formatPhone; returns null when both are empty. The cellphone field must be
     * non-null, and the landline is read only when the cellphone is empty.
     */
    private static String getDriverPhone(DriverIDResult.DriverIDResponse.DriverIDData driverIDData) {
        String cellPhone = null;
        if (!driverIDData.getCellphone().isEmpty()) {
            cellPhone = FormHelper.formatPhone(driverIDData.getCellphone());
        } else if (!driverIDData.getPhone().isEmpty()) {
            cellPhone = FormHelper.formatPhone(driverIDData.getPhone());
        }
        return cellPhone;
    }

    public static void showValidationMessage(String event, Activity activity) {
        String message = null;
        // Only the listed steps have a message; any other step shows no dialog. The licence
        // validity step reuses the invalid birth date string resource.
        switch (event) {
            case "SelectDriverId":
                message = activity.getString(R.string.invalid_cpf);
                break;
            case "SelectDriverName":
                message = "Por favor, informe o nome do condutor.";
                break;
            case "SelectDriverAddressStreet":
                message = "É necessário informar o logradouro do condutor.";
                break;
            case "SelectDriverBirthdate":
                message = activity.getString(R.string.invalid_birth_date);
                break;
            case "SelectDriverProfession":
                message = "Por favor, informe a profissão do condutor.";
                break;
            case "SelectDriverPhone":
                message = "Por favor, informe o telefone do condutor.";
                break;
            case "SelectInsuredVictimNumber":
                message = "Por favor, informe o número de vítimas.";
                break;
            case "SelectOccurrenceAddressNeighborhood":
                message = "É necessário informar o bairro. Caso o local do sinistro não possua, digite ‘Não se aplica’.";
                break;
            case "SelectOccurrenceAddressStreet":
                message = "É necessário informar o logradouro do local do sinistro.";
                break;
            case "SelectOccurrenceDescription":
                message = "Por favor, descreva o que aconteceu.";
                break;
            case "SelectDriverDocumentValidate":
                message = activity.getString(R.string.invalid_birth_date);
                break;
            case "SelectDriverDocumentCategory":
                message = activity.getString(R.string.invalid_document_category);
                break;
            case "SelectDriverAddressCityState":
                message = "É necessário informar o nome da cidade e estado do endereço do condutor.";
                break;
            case "SelectOccurrenceAddressCityState":
                message = "É necessário informar o nome da cidade e estado do local do sinistro.";
                break;
        }
        if (message != null) {
            DialogHelper.showInfoDialog(activity, message, true);
        }
    }

    /**
     * Each write opens a new auth on the application context, and synchronized on the class makes
     * concurrent saves and clears from this class run one at a time.
     */
    private static synchronized void saveAttribute(String key, String value) {
        VehicularAccidentAuth auth = new VehicularAccidentAuth(HDIApplication.getAppContext());

        auth.save(key, value);
    }

    /**
     * Shares the class lock with saveAttribute, so a clear never runs in the middle of a save made
     * through these helpers.
     */
    private static synchronized void clearAttribute(String key) {
        VehicularAccidentAuth auth = new VehicularAccidentAuth(HDIApplication.getAppContext());

        auth.clearAttribute(key);
    }

    /**
     * Builds the same city/state sentences as getChatResponse for the two city/state steps; a null
     * or any other event returns the response unchanged.
     */
    public static String getCityStateAnswer(String event, String response) {
        String chatResponse = response;
        if (event != null) {
            switch (event) {
                case "SelectOccurrenceAddressCityState":
                    chatResponse = "A cidade e estado do local do sinistro é " + response;
                    break;
                case "SelectDriverAddressCityState":
                    chatResponse = "A cidade e estado do endereço do condutor é " + response;
                    break;
            }
        }
        return chatResponse;
    }
}
