/*
 * String constants, each naming a step of a chatbot flow, plus two status values. Most values
 * equal their field name. The exceptions are ErrorStatus, SuccessStatus and
 * SelectDriverBirthdateStep. The fields are static final String literals, so they are compile-time
 * constants and are inlined wherever they are used. Because steps are identified by their string
 * value, two fields holding the same text are indistinguishable wherever the value, not the field,
 * is compared.
 */
package com.torrovio.segurado.ui.chatbot.utils;

public class ChatStepNames {

    /**
     * The occurrence address is split into a parent key, declared here, and one key per field
     * below it: street, number, complement, neighborhood, and city with state.
     */
    public static final String SelectOccurrenceAddress = "SelectOccurrenceAddress";
    public static final String SelectOccurrenceAddressStreet = "SelectOccurrenceAddressStreet";
    public static final String SelectOccurrenceAddressNumber = "SelectOccurrenceAddressNumber";
    public static final String SelectOccurrenceAddressComplement = "SelectOccurrenceAddressComplement";
    public static final String SelectOccurrenceAddressNeighborhood = "SelectOccurrenceAddressNeighborhood";
    public static final String SelectOccurrenceAddressCityState = "SelectOccurrenceAddressCityState";
    /**
     * This is a separate key from the occurrence address keys above, so a repair address step is
     * not matched by any of those values.
     */
    public static final String SelectRepairAddress = "SelectRepairAddress";
    public static final String SelectOtherCity = "SelectOtherCity";
    public static final String SelectServiceStation = "SelectServiceStation";
    public static final String SelectGarnoTo = "SelectGarnoTo";
    public static final String SelectOccurrenceDescription = "SelectOccurrenceDescription";
    public static final String SelectInsuredVictims = "SelectInsuredVictims";
    public static final String SelectInsuredVictimNumber = "SelectInsuredVictimNumber";
    public static final String SelectWrecker = "SelectWrecker";
    public static final String SelectWreckerType = "SelectWreckerType";
    public static final String SelectVehicleDamage = "SelectVehicleDamage";
    public static final String SelectCarUnderWaterDamage = "SelectCarUnderWaterDamage";
    public static final String SelectVehiclePictures = "SelectVehiclePictures";

    /**
     * These are the driver keys. The declaration order below is not grouped by flow, so related
     * keys are spread across the class.
     */
    public static final String SelectDriver = "SelectDriver";
    public static final String SelectDriverName = "SelectDriverName";

    /**
     * This is the parent key for the driver address fields that follow. The complement field for
     * the driver address is declared much further down, as SelectDriverAddressComplement.
     */
    public static final String SelectDriverAddress = "SelectDriverAddress";

    public static final String SelectDriverAddressStreet = "SelectDriverAddressStreet";
    public static final String SelectDriverAddressNumber = "SelectDriverAddressNumber";
    public static final String SelectDriverAddressNeighborhood = "SelectDriverAddressNeighborhood";
    public static final String SelectDriverAddressCityState = "SelectDriverAddressCityState";

    public static final String SelectDriverBirthdate = "SelectDriverBirthdate";
    /**
     * The welcome and end steps use bare words as values rather than the Select prefix that most
     * other keys share.
     */
    public static final String Welcome = "Welcome";
    public static final String SelectDriverPhone = "SelectDriverPhone";
    public static final String SelectPolicyReport = "SelectPolicyReport";
    public static final String SelectDriverId = "SelectDriverId";
    /**
     * This value begins with Occurrence instead of Select, so code that groups steps by the Select
     * prefix would not include it.
     */
    public static final String OccurrenceEmptyFuel = "OccurrenceEmptyFuel";
    public static final String SelectDriverCivilStatus = "SelectDriverCivilStatus";
    public static final String SelectDriverGotDocs = "SelectDriverGotDocs";
    public static final String SelectDriverProfession = "SelectDriverProfession";
    public static final String SelectInsuredId = "SelectInsuredId";
    public static final String SelectDriverFamilyRelationship = "SelectDriverFamilyRelationship";
    public static final String SelectDoc = "SelectDoc";
    public static final String SelectOtherEnvolved = "SelectOtherEnvolved";
    public static final String SelectPictures = "SelectPictures";
    public static final String SelectResponsible = "SelectResponsible";
    public static final String SendPictures = "SendPictures";
    public static final String SelectThirdInformation = "SelectThirdInformation";
    public static final String EndingMessageWithPhoto = "EndingMessageWithPhoto";
    public static final String SelectThirdName = "SelectThirdName";
    /**
     * End holds the text "End". It is distinct from EndingMessageWithPhoto, which is a separate
     * step.
     */
    public static final String End = "End";
    public static final String SelectThirdPhone = "SelectThirdPhone";
    /**
     * This holds the same text as SelectDriverBirthdate, so both fields refer to one step whenever
     * values are compared.
     */
    public static final String SelectDriverBirthdateStep = "SelectDriverBirthdate";
    public static final String SelectThirdId = "SelectThirdId";
    public static final String SelectAddress = "SelectAddress";
    public static final String SelectThirdVehicleId = "SelectThirdVehicleId";
    public static final String SelectPoliceIntervention = "SelectPoliceIntervention";
    public static final String SelectVictimsThird = "SelectVictimsThird";
    public static final String SelectMessagePolice = "SelectMessagePolice";
    public static final String SelectServeThird = "SelectServeThird";
    public static final String SelectAddThirds = "SelectAddThirds";
    public static final String SelectDriverDocumentValidate = "SelectDriverDocumentValidate";
    public static final String SelectTheft = "SelectTheft";
    public static final String SelectDriverDocumentCategory = "SelectDriverDocumentCategory";
    public static final String SelectVehiclePicturesNow = "SelectVehiclePicturesNow";
    /**
     * ErrorStatus and SuccessStatus are lowercase words rather than step names. They are kept
     * apart from the step keys by their different spelling.
     */
    public static final String ErrorStatus = "error";
    public static final String SelectDriverAddressComplement = "SelectDriverAddressComplement";
    public static final String SuccessStatus = "success";
    public static final String SelectDateOfOccurrence = "SelectDateOfOccurrence";
    public static final String SelectVehicle = "SelectVehicle";
    public static final String SelectRepair = "SelectRepair";
    public static final String SelectOccurrenceType = "SelectOccurrenceType";
    /**
     * SelectedTheft and SelectTheft differ by only one letter, but they are different strings and
     * so count as separate steps.
     */
    public static final String SelectedTheft = "SelectedTheft";
    public static final String SelectEventOccurred = "SelectEventOccurred";
    public static final String SelectLostVehicle = "SelectLostVehicle";
    public static final String SelectPoliceReport = "SelectPoliceReport";

}
