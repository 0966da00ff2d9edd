/*
 * Keeps accident-report answers in the app's private SharedPreferences, each one encrypted with
 * CryptoHelper under the name of an Attribute constant, and mirrors them into String fields of the
 * same names. loadValues copies every stored value into its field by reflection, so the
 * constructor, each save and each single-key clear call it, and the getters read only fields. The
 * two address-save methods store a ";"-joined list of the address attribute names whose values
 * came from a service, and addressIsFromService checks one name against such a list. clearValues
 * removes every Attribute key.
 */
package com.torrovio.segurado.ui.chatbot.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrovio.segurado.ui.chatbot.adapter.AddressItem;
import com.torrovio.segurado.utils.general.CryptoHelper;

import db.helper.SeguradoDbHelper;

import app.ui.involved.InvolvedItem;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VehicularAccidentAuth {
    /**
     * Static, and also an Attribute constant, so each loadValues call on any instance overwrites
     * this one shared value.
     */
    public static String isManualInformation;
    /**
     * Joins the address lists when saving; addressIsFromService splits on the same ";" literal, so
     * the two must stay equal.
     */
    private static final String STRING_SEPARETOR = ";";
    private String idEvent, dateTime, date, hour, vehicleModel,
            policyNumber, vehicleItem, document, walletCode, endorsement,
            documentType, scheduleSurvey, companyCode, branchOfficeCode,
            item, driverName, driverBirth, driverID, carModelCode,
            responsibleCode, chassi, warningDate, uF, cause, agreement,
            carYearModel, thirdVictims, bO, codLocalEvent,
            carYearManufacturing, address, addressComplement, carModel,
            carPlate, city, numberCallCenter, neighborhood,
            fuel, driverCode, coverage, renavam, accidentDescription,
            declarantProtocolCode, declarantSource, victimsNumber, driverUF,
            driverPhone, driverAddressNumber, driverAddressComplement, driverCategory, damageDescription, driverValid,
            driverBond, driverMaritalStatus, driverCity, driverProfession,
            driverAddress, driverRemove, driverZipCode, driverCNH, driverGender,
            driverNeighborhood, declarantPhone, declarantEmail, declarantName, declarantType,
            damageCode, damageType, number, protocolNumber,
            cityCode, officeName, officeAddress, officeDistance,
            officeCode, officeCityCode, latitude, longitude, surveyDate,
            progressCarDone, infoDamage, descDamage, insuredAddress,
            insuredAddressNumber, insuredCity, productType, repairAddress, occurrenceAddress, otherCityRepair,
            surveyType, sendPhotosCode, surveyDescription, theSameCity, causeComplement,
            repair, meetThird, familyRelationship, survey, hasInvolved, involved, thirdDriverName,
            thirdDriverPhone, thirdDriverID, thirdDriverVehicleID, latitudeMyAddress, sendPhotos, longitudeMyAddress,
            listFamilyRelationship, canEdit, enableEdit, responsible, lostVehicle, carFinished, teto,
            carBrand, addressTypeDriverFromService, addressTypeOcurrenceFromService, rollover,
            driverItemResponse, driverIDResult, referenceValueFranchise, driverCityCode;

    /**
     * Kept for the database helper that clearValues creates.
     */
    private Context context;

    private CryptoHelper crypto;
    private SharedPreferences preferences;

    public VehicularAccidentAuth(Context context) {
        this.context = context;
        // Uses a preferences file named after the package, so every instance reads and writes the
        // same stored values.
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.crypto = new CryptoHelper();

        // Loading here lets the getters return stored values straight after construction.
        loadValues();
    }

    /**
     * Returns whatever the last loadValues call on any instance stored, or null before the first
     * load.
     */
    public static String getIfAddressIsManualInformation() {
        return isManualInformation;
    }

    /**
     * An absent key gives null without decrypting; a present key is decrypted from the stored
     * string.
     */
    private synchronized String loadValue(String attribute) {
        if (preferences.contains(attribute)) {
            String value = preferences.getString(attribute, "");
            return crypto.decrypt(value);
        } else {
            return null;
        }
    }

    private synchronized void saveValue(String attribute, String value) {
        // Null or empty values are not written, so save(city, "") keeps the old city; the reload
        // runs in every case. apply updates the in-memory preferences at once, so the reload sees
        // the new value.
        if (null != value && !value.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(attribute, crypto.encrypt(value));
            editor.apply();
        }
        loadValues();
    }

    // Checks whether the attribute name is in the ";"-separated list stored under addressToValidate
    public boolean addressIsFromService(String addressForTest, String addressToValidate) {
        boolean result = false;
        String value = loadValue(addressToValidate);
        if (value == null) {
            return false;
        } else {
            // Matching is exact: for a stored "address;number;uF;city", "city" returns true and
            // "cityCode" returns false.
            String[] list = value.split(";");

            for (String addressInList : list) {
                if (addressInList.contentEquals(addressForTest)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public synchronized void clearAttribute(String attribute) {
        // Reloading afterwards turns the matching field back to null.
        preferences.edit().remove(attribute).apply();
        loadValues();
    }

    public void clearAttributes(String... attributes) {
        // A null array is ignored; each name is removed in its own edit and followed by a full
        // reload, so n names cost n reloads.
        if (null != attributes) {
            for (String attr : attributes) {
                preferences.edit().remove(attr).apply();
                loadValues();
            }
        }
    }

    public void clearAttributesFromArray(ArrayList<String> list) {
        // Works like clearAttributes, with a null list ignored and one full reload per name.
        if (null != list) {
            for (String attr : list) {
                preferences.edit().remove(attr).apply();
                loadValues();
            }
        }
    }

    public synchronized void clearValues() {
        // Unlike the single-key clears, no loadValues follows, so the fields keep their old values
        // until the next load or a new instance.
        for (Attribute attr : Attribute.values()) {
            preferences.edit().remove(attr.name()).apply();
        }
        // After the keys are removed, a SeguradoDbHelper is created and ensureConnection is called
        // on it.
        SeguradoDbHelper db = new SeguradoDbHelper(context);
        db.ensureConnection();
    }

    public String getAccidentDescription() {
        return accidentDescription;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressComplement() {
        // Returns a single space when no complement is stored, so callers never get null here.
        if (addressComplement == null) {
            return " ";
        } else {
            return addressComplement;
        }
    }

    public String getBO() {
        return bO;
    }

    public String getBranchOfficeCode() {
        return branchOfficeCode;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarModelCode() {
        return carModelCode;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public String getCarYearManufacturing() {
        return carYearManufacturing;
    }

    public String getCarYearModel() {
        return carYearModel;
    }

    public String getCause() {
        return cause;
    }

    public String getCauseComplement() {
        return causeComplement;
    }

    public String getChassi() {
        return chassi;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCodLocalEvent() {
        return codLocalEvent;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCoverage() {
        return coverage;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDeclarantEmail() {
        return declarantEmail;
    }

    public String getDeclarantName() {
        return declarantName;
    }

    public String getDeclarantPhone() {
        return declarantPhone;
    }

    public String getDescDamage() {
        return descDamage;
    }

    public String getDocument() {
        return document;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public String getDriverAddressComplement() {
        if (driverAddressComplement == null) {
            return " ";
        } else {
            return driverAddressComplement;
        }
    }

    public String getDriverAddressNumber() {
        // Returns "00" when no driver address number is stored.
        if (driverAddressNumber == null) {
            return "00";
        } else {
            return driverAddressNumber;
        }
    }

    public String getDriverBirth() {
        return driverBirth;
    }

    public String getDriverBond() {
        return driverBond;
    }

    public String getDriverCNH() {
        return driverCNH;
    }

    public String getDriverCategory() {
        return driverCategory;
    }

    public String getDriverCity() {
        return driverCity;
    }

    public String getDriverCityCode() {
        return driverCityCode;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public String getDriverID() {
        return driverID;
    }

    public String getDriverIDResult() {
        return driverIDResult;
    }

    public String getDriverItemResponse() { return driverItemResponse; }

    public String getDriverMaritalStatus() {
        return driverMaritalStatus;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNeighborhood() {
        return driverNeighborhood;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverProfession() {
        return driverProfession;
    }

    public String getDriverRemove() {
        return driverRemove;
    }

    public String getDriverUF() {
        return driverUF;
    }

    public String getDriverValid() {
        return driverValid;
    }

    public String getDriverZipCode() {
        return driverZipCode;
    }

    public String getEnableEdit() {
        return enableEdit;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public String getFuel() {
        return fuel;
    }

    public String getHasInvolved() {
        return hasInvolved;
    }

    public String getHour() {
        return hour;
    }

    public String getInfoDamage() {
        return infoDamage;
    }

    public String getInsuredAddress() {
        return insuredAddress;
    }

    public String getInsuredAddressNumber() {
        return insuredAddressNumber;
    }

    public String getInsuredCity() {
        return insuredCity;
    }

    public String getInvolved() {
        return involved;
    }

    public String getItem() {
        return item;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLostVehicle() {
        return lostVehicle;
    }

    public String getMeetThird() {
        return meetThird;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberCallCenter() {
        return numberCallCenter;
    }

    public String getOccurrenceAddress() {
        return occurrenceAddress;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getOfficeCityCode() {
        return officeCityCode;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getProductType() {
        return productType;
    }

    public String getProtocolNumber() {
        return protocolNumber;
    }

    public String getReferenceValueFranchise() {
        return referenceValueFranchise;
    }

    public String getRenavam() {
        return renavam;
    }

    public String getRepair() {
        return repair;
    }

    public String getRepairAddress() {
        return repairAddress;
    }

    public String getResponsible() {
        return responsible;
    }

    public String getResponsibleCode() {
        return responsibleCode;
    }

    public String getRollover() { return rollover; }

    public String getScheduleSurvey() {
        return scheduleSurvey;
    }

    public String getSendPhotosCode() {
        return sendPhotosCode;
    }

    public String getSurveyDate() {
        return surveyDate;
    }

    public String getSurveyDescription() {
        return surveyDescription;
    }

    public String getTeto() {
        return teto;
    }

    public String getThirdDriverID() {
        return thirdDriverID;
    }

    public String getThirdDriverName() {
        return thirdDriverName;
    }

    public String getThirdDriverPhone() {
        return thirdDriverPhone;
    }

    public String getThirdDriverVehicleID() {
        return thirdDriverVehicleID;
    }

    public String getThirdVictims() {
        return thirdVictims;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVictimsNumber() {
        return victimsNumber;
    }

    public String getWalletCode() {
        return walletCode;
    }

    public String getuF() {
        return uF;
    }

    public boolean hasUserInformedThirdInfo() {
        // hasInvolved must be exactly "Sim", involved must parse as a non-empty JSON list, and
        // responsibleCode must be "2" or "3". For example, "Sim" with involved "[]" gives an empty
        // list and returns false, and Gson returns null for a null involved string.
        if (getHasInvolved() != null && getHasInvolved().equals("Sim")) {
            // The anonymous TypeToken subclass keeps the generic List<InvolvedItem> type so that
            // Gson can build typed items.
            Type listType = new TypeToken<List<InvolvedItem>>() {
            }.getType();
            List<InvolvedItem> involvedList = new Gson().fromJson(getInvolved(), listType);
            // A null responsibleCode gives false.
            if (involvedList != null && involvedList.size() > 0 && ("2".equals(getResponsibleCode()) || "3".equals(getResponsibleCode()))) {
                return true;
            }
        }
        return false;
    }

    public boolean isThirdRepair() {
        // True only when repair is exactly "2"; a null value gives false.
        return "2".equals(repair);
    }

    // Fills each field named after an attribute with its stored value
    public synchronized void loadValues() {
        try {
            for (Attribute attr : Attribute.values()) {
                // getDeclaredField looks only in this class. An Attribute with no field of the
                // same name throws, and the catch then ends the loop, so the fields after it stay
                // unloaded.
                Field field = getClass().getDeclaredField(attr.name());
                // Needed because the fields are private.
                field.setAccessible(true);
                // A key that is absent loads as null, so cleared attributes also clear their
                // fields.
                field.set(this, loadValue(attr.name()));
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * saveValue is synchronized on the same object, so this nested lock is reentrant and cannot
     * block itself.
     */
    public synchronized void save(String attribute, String value) {
        saveValue(attribute, value);
    }

    /**
     * Records only which driver attribute names had values from the service, not the values
     * themselves; the old list is cleared first.
     */
    public void saveAddressDriverFromService(AddressItem listAddress) {
        ArrayList<String> listToSave = new ArrayList<>();

        clearAttribute(Attribute.addressTypeDriverFromService.name());

        if (listAddress.getAddress() != null) {
            listToSave.add(Attribute.driverAddress.name());
        }
        if (listAddress.getNumber() != null) {
            listToSave.add(Attribute.driverAddressNumber.name());
        }
        if (listAddress.getComplement() != null) {
            listToSave.add(Attribute.driverAddressComplement.name());
        }
        if (listAddress.getNeighborhood() != null) {
            listToSave.add(Attribute.driverNeighborhood.name());
        }
        // The city, the state and the driver's city code count as one unit, added only when both
        // city and state are present.
        if (listAddress.getCity() != null && listAddress.getState() != null) {
            listToSave.add(Attribute.driverUF.name());
            listToSave.add(Attribute.driverCity.name());
            listToSave.add(Attribute.driverCityCode.name());
        }

        // An item with only address and number stores "driverAddress;driverAddressNumber"; an item
        // with no values joins to "", which saveValue skips, so the key stays cleared.
        save(Attribute.addressTypeDriverFromService.name(), StringUtils.join(listToSave, STRING_SEPARETOR));
    }

    /**
     * Same as the driver version, using the occurrence attribute names.
     */
    public void saveAddressOcurrenceFromService(AddressItem listAddress) {
        ArrayList<String> listToSave = new ArrayList<>();

        clearAttribute(Attribute.addressTypeOcurrenceFromService.name());

        if (listAddress.getAddress() != null) {
            listToSave.add(Attribute.address.name());
        }
        if (listAddress.getNumber() != null) {
            listToSave.add(Attribute.number.name());
        }
        if (listAddress.getComplement() != null) {
            listToSave.add(Attribute.addressComplement.name());
        }
        if (listAddress.getNeighborhood() != null) {
            listToSave.add(Attribute.neighborhood.name());
        }
        // Unlike the driver version, no city code is added here.
        if (listAddress.getCity() != null && listAddress.getState() != null) {
            listToSave.add(Attribute.uF.name());
            listToSave.add(Attribute.city.name());
        }

        save(Attribute.addressTypeOcurrenceFromService.name(), StringUtils.join(listToSave, STRING_SEPARETOR));
    }

    public boolean willRequestInspection() {
        // True only when survey is exactly "true"; null or any other text gives false.
        return "true".equals(this.survey);
    }

    /**
     * Each constant name is both the preferences key and the name of the field loadValues fills,
     * so renaming one leaves its old stored value unread and needs a field with the new name.
     */
    public enum Attribute {
        idEvent,
        dateTime,
        date,
        hour,
        vehicleModel,
        policyNumber,
        vehicleItem,
        document,
        walletCode,
        endorsement,
        documentType,
        scheduleSurvey,
        companyCode,
        branchOfficeCode,
        item,
        driverName,
        driverBirth,
        driverID,
        carModelCode,
        responsibleCode,
        chassi,
        warningDate,
        uF,
        cause,
        agreement,
        carYearModel,
        thirdVictims,
        bO,
        codLocalEvent,
        carYearManufacturing,
        address,
        addressComplement,
        carModel,
        carPlate,
        city,
        numberCallCenter,
        neighborhood,
        fuel,
        driverCode,
        coverage,
        renavam,
        accidentDescription,
        declarantProtocolCode,
        declarantSource,
        victimsNumber,
        driverUF,
        driverPhone,
        driverAddressNumber,
        driverAddressComplement,
        driverCategory,
        damageDescription,
        driverValid,
        driverBond,
        driverMaritalStatus,
        driverCity,
        driverProfession,
        driverAddress,
        driverRemove,
        driverZipCode,
        driverCNH,
        driverGender,
        driverNeighborhood,
        declarantPhone,
        declarantEmail,
        declarantName,
        declarantType,
        damageCode,
        damageType,
        number,
        protocolNumber,
        cityCode,
        officeName,
        officeAddress,
        officeDistance,
        officeCode,
        officeCityCode,
        latitude,
        longitude,
        surveyDate,
        progressCarDone,
        infoDamage,
        descDamage,
        insuredAddress,
        insuredAddressNumber,
        insuredCity,
        productType,
        repairAddress,
        occurrenceAddress,
        otherCityRepair,
        surveyType,
        sendPhotosCode,
        surveyDescription,
        theSameCity,
        causeComplement,
        repair,
        meetThird,
        familyRelationship,
        survey,
        hasInvolved,
        involved,
        thirdDriverName,
        thirdDriverPhone,
        thirdDriverID,
        thirdDriverVehicleID,
        latitudeMyAddress,
        sendPhotos,
        longitudeMyAddress,
        listFamilyRelationship,
        canEdit,
        enableEdit,
        responsible,
        lostVehicle,
        carFinished,
        /**
         * Matches the static field, which loadValues sets through reflection like the instance
         * fields.
         */
        isManualInformation,
        teto,
        carBrand,
        addressTypeDriverFromService,
        addressTypeOcurrenceFromService,
        rollover,
        driverItemResponse,
        driverIDResult,
        referenceValueFranchise,
        driverCityCode
    }

}
