/*
 * Builds the JSON body for reporting a vehicular accident, which Gson writes under the single key
 * dsEntrada. The constructor takes every value as a positional String and hands them, in fixed
 * groups, to a builder that fills four sections: accident data, a damage list, the driver and the
 * declarant. Two sections also draw on values read from a VehicularAccidentAuth built on the
 * application context. A stored damage text and a roof flag feed the damage list, and a stored
 * rollover text can replace the damage description. All values stay Strings; nothing here checks,
 * trims or converts them.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.openingvehicularaccident;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.FormHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper's only serialized field is the builder, so the JSON has one top-level key that holds
 * every section.
 */
public class OpeningVehicularAccidentRequest {

    @SerializedName("dsEntrada")
    public OpeningVehicularAccidentBuilder builder;

    /**
     * Every argument is a String passed by position, so swapping two neighbours still compiles and
     * sends values under the wrong JSON keys. This list puts driverBirthDate before driverCNH,
     * while buildDriver takes driverCNH first. The call below passes them in buildDriver's order,
     * so a change to either list must keep that pairing.
     */
    public OpeningVehicularAccidentRequest(
            String complementCause,
            String accidentDate,
            String chassi,
            String warningDate,
            String responsability,
            String uf,
            String cause,
            String endorsementSequence,
            String item,
            String accidentHour,
            String agreement,
            String yearModel,
            String warningHour,
            String walletCode,
            String document,
            String thirdVictims,
            String bo, String codLocalEvent,
            String documentType,
            String yearManufacturing,
            String address,
            String model,
            String carPlate,
            String city,
            String number,
            String callCenterNumber,
            String neighborhood,
            String fuel,
            String companyCode,
            String driverCode,
            String coverage,
            String renavam,
            String accidentDescription,
            String damageDescription,
            String branchOfficeCode,
            String victimsNumber,
            String driverUF,
            String driverName,
            String driverPhone,
            String driverNumberAddress,
            String driverCategory,
            String driverValid,
            String driverBond,
            String driverCpf,
            String driverMaritalStatus,
            String driverCity,
            String driverProfession,
            String driverAddress,
            String driverRemove,
            String driverZipCode,
            String driverBirthDate,
            String driverCNH,
            String driverGender,
            String driverNeighborhood,
            String declarantCellphone,
            String declarantEmail,
            String declarantProtocolCode,
            String declarantSource,
            String declarantName,
            String declarantType,
            String extra60,
            String extra61) {

        // Each request gets a fresh builder whose sections all start null; the calls below fill
        // them.
        builder = new OpeningVehicularAccidentBuilder();

        // Passes the first 36 constructor arguments in the order buildData declares them.
        // driverCode travels here, into the accident data section, not into the driver section.
        builder.buildData(
                complementCause,
                accidentDate,
                chassi,
                warningDate,
                responsability,
                uf,
                cause,
                endorsementSequence,
                item,
                accidentHour,
                agreement,
                yearModel,
                warningHour,
                walletCode,
                document,
                thirdVictims,
                bo,
                codLocalEvent,
                documentType,
                yearManufacturing,
                address,
                model,
                carPlate,
                city,
                number,
                callCenterNumber,
                neighborhood,
                fuel,
                companyCode,
                driverCode,
                coverage,
                renavam,
                accidentDescription,
                damageDescription,
                branchOfficeCode,
                victimsNumber);

        // Takes no arguments: the damage list comes only from stored values, so this constructor
        // offers no way to pass damages in directly.
        builder.buildDamagesAccident();

        // Passes the 18 driver values. driverCNH is listed ahead of driverBirthDate here to match
        // buildDriver's signature.
        builder.buildDriver(
                driverUF,
                driverName,
                driverPhone,
                driverNumberAddress,
                driverCategory,
                driverValid,
                driverBond,
                driverCpf,
                driverMaritalStatus,
                driverCity,
                driverProfession,
                driverAddress,
                driverRemove,
                driverZipCode,
                driverCNH,
                driverBirthDate,
                driverGender,
                driverNeighborhood);

        // The six declarant values arrive in the same order as the constructor's declarant
        // parameters.
        builder.buildDeclarantAccident(
                declarantCellphone,
                declarantEmail,
                declarantProtocolCode,
                declarantSource,
                declarantName,
                declarantType);
    }

    /**
     * Static nested, so it can be created without an enclosing request. Its four public fields are
     * the JSON sections. Each build method replaces its section with a new object, so calling one
     * twice keeps only the last values.
     */
    public static class OpeningVehicularAccidentBuilder {

        @SerializedName("dados_sinistro")
        public OpeningVehicularAccidentData dataAccident;

        /**
         * Stays null when no stored damages are found. Otherwise it holds the deserialized entries
         * plus an optional roof entry.
         */
        @SerializedName("inf_danos")
        public ArrayList<OpeningVehicularAccidentDamages> damagesAccident;

        @SerializedName("Condutor")
        public OpeningVehicularAccidentDriver driverAccident;

        @SerializedName("Declarante")
        public OpeningVehicularAccidentDeclarant declarantAccident;

        /**
         * Copies each argument into a new accident data object, then lets a stored rollover text
         * replace damageDescription. The parameter named UF is stored in the field uf.
         */
        public void buildData(
                String complementCause,
                String accidentDate,
                String chassi,
                String warningDate,
                String responsability,
                String UF,
                String cause,
                String endorsementSequence,
                String item,
                String accidentHour,
                String agreement,
                String yearModel,
                String warningHour,
                String walletCode,
                String document,
                String thirdVictims,
                String bo,
                String codLocalEvent,
                String documentType,
                String yearManufacturing,
                String address,
                String model,
                String carPlate,
                String city,
                String number,
                String callCenterNumber,
                String neighborhood,
                String fuel,
                String companyCode,
                String driverCode,
                String coverage,
                String renavam,
                String accidentDescription,
                String damageDescription,
                String branchOfficeCode,
                String victimsNumber) {

            // Must exist before buildDamageDescription runs, since that method writes into
            // dataAccident.
            dataAccident = new OpeningVehicularAccidentData();
            dataAccident.accidentDate = accidentDate;
            dataAccident.complementCause = complementCause;
            dataAccident.chassi = chassi;
            dataAccident.warningDate = warningDate;
            dataAccident.responsability = responsability;
            dataAccident.uf = UF;
            dataAccident.cause = cause;
            dataAccident.endorsementSequence = endorsementSequence;
            dataAccident.item = item;
            dataAccident.accidentHour = accidentHour;
            dataAccident.agreement = agreement;
            dataAccident.yearModel = yearModel;
            dataAccident.warningHour = warningHour;
            dataAccident.walletCode = walletCode;
            dataAccident.document = document;
            dataAccident.thirdVictims = thirdVictims;
            dataAccident.bo = bo;
            dataAccident.codLocalEvent = codLocalEvent;
            dataAccident.documentType = documentType;
            dataAccident.yearManufacturing = yearManufacturing;
            dataAccident.address = address;
            dataAccident.model = model;
            dataAccident.carPlate = carPlate;
            dataAccident.city = city;
            dataAccident.number = number;
            dataAccident.callCenterNumber = callCenterNumber;
            dataAccident.neighborhood = neighborhood;
            dataAccident.fuel = fuel;
            dataAccident.companyCode = companyCode;
            dataAccident.driverCode = driverCode;
            dataAccident.coverage = coverage;
            dataAccident.renavam = renavam;
            dataAccident.accidentDescription = accidentDescription;
            dataAccident.damageDescription = damageDescription;

            // Sits after damageDescription is assigned so a stored rollover text wins; moved
            // earlier, the plain assignment above would overwrite it. Example: damageDescription
            // "scratch" with a stored rollover "X" ends as "X", and with a null rollover it stays
            // "scratch".
            buildDamageDescription();

            dataAccident.branchOfficeCode = branchOfficeCode;
            dataAccident.victimsNumber = victimsNumber;
        }

        /**
         * Non-static inner class whose private fields the builder sets directly, which Java allows
         * inside the enclosing class. It has no setters, so outside code cannot fill it except
         * through buildData.
         */
        public class OpeningVehicularAccidentData {

            /**
             * Gson writes each field under the exact key in its annotation, case included.
             * Renaming a Java field leaves the JSON as it is, but editing an annotation changes
             * the key that is sent.
             */
            @SerializedName("CausCompl") private String complementCause;
            @SerializedName("DataSin") private String accidentDate;
            @SerializedName("Chassi") private String chassi;
            @SerializedName("DataAviso") private String warningDate;
            @SerializedName("Responsabilidade") private String responsability;
            @SerializedName("UF") private String uf;
            @SerializedName("Causa") private String cause;
            @SerializedName("SeqEndosso") private String endorsementSequence;
            @SerializedName("Item") private String item;
            @SerializedName("HoraSin") private String accidentHour;
            @SerializedName("Concorda_utiliz") private String agreement;
            @SerializedName("Ano_Modelo") private String yearModel;
            @SerializedName("HoraAviso") private String warningHour;
            @SerializedName("CodCarteira") private String walletCode;
            @SerializedName("SeqDocum") private String document;
            @SerializedName("vitimas_terceiro") private String thirdVictims;
            @SerializedName("Boletim_ocorr") private String bo;
            @SerializedName("cod_local_evento") private String codLocalEvent;
            @SerializedName("TipDocum") private String documentType;
            @SerializedName("Ano_Fabric") private String yearManufacturing;
            @SerializedName("Endereco") private String address;
            @SerializedName("Modelo") private String model;
            @SerializedName("placa") private String carPlate;
            @SerializedName("Cidade") private String city;
            @SerializedName("Numero") private String number;
            @SerializedName("numCallcenter") private String callCenterNumber;
            @SerializedName("Bairro") private String neighborhood;
            @SerializedName("Combustivel") private String fuel;
            @SerializedName("CodEmpresa") private String companyCode;
            /**
             * Although named for a driver, this value belongs to the accident data section, not
             * the driver section.
             */
            @SerializedName("cod_motorista") private String driverCode;
            @SerializedName("Cobertura") private String coverage;
            @SerializedName("Renavam") private String renavam;
            @SerializedName("DescrSinistro") private String accidentDescription;
            @SerializedName("DescrDanos") private String damageDescription;
            @SerializedName("CodSucursal") private String branchOfficeCode;
            @SerializedName("Num_vitimas") private String victimsNumber;
        }

        /**
         * Filled only by buildDriver. Its keys mix the cond_ and Cond_ prefixes exactly as written
         * in each annotation.
         */
        public class OpeningVehicularAccidentDriver {

            @SerializedName("cond_UF") private String driverUF;
            @SerializedName("Cond_nome") private String driverName;
            @SerializedName("cond_tel") private String driverPhone;
            @SerializedName("Cond_end_num") private String driverNumberAddress;
            @SerializedName("Cond_categoria") private String driverCategory;
            @SerializedName("cond_Validade") private String driverValid;
            @SerializedName("cond_Vinculo") private String driverBond;
            @SerializedName("Cond_cpf") private String driverCpf;
            @SerializedName("Cond_estado_civil") private String driverMaritalStatus;
            @SerializedName("cond_cidade") private String driverCity;
            @SerializedName("cond_prof") private String driverProfession;
            @SerializedName("Cond_end") private String driverAddress;
            @SerializedName("cond_Remocao") private String driverRemove;
            @SerializedName("cond_CEP") private String driverZipCode;
            @SerializedName("Cond_cnh") private String driverCNH;
            @SerializedName("Cond_data_nasc") private String driverBirthDate;
            @SerializedName("cond_sexo") private String driverGender;
            @SerializedName("cond_bairro") private String driverNeighborhood;

        }

        /**
         * Filled only by buildDeclarantAccident. The name field's key Declarante repeats, one
         * level down, the key the builder uses for this whole section.
         */
        public class OpeningVehicularAccidentDeclarant {

            @SerializedName("Celular") private String declarantCellphone;
            @SerializedName("Email") private String declarantEmail;
            @SerializedName("cod_evento_protocolo") private String declarantProtocolCode;
            @SerializedName("Origem") private String declarantSource;
            @SerializedName("Declarante") private String declarantName;
            @SerializedName("tip_declara") private String declarantType;
        }

        /**
         * Static, unlike the other section classes, so instances can be made without an enclosing
         * builder, as FormHelper's list and the roof entry below need. It is the only section with
         * getters and setters.
         */
        public static class OpeningVehicularAccidentDamages {

            @SerializedName("tip_dano") private String damageType;
            @SerializedName("cod_dano") private String damageCode;

            public String getDamageCode() {
                return damageCode;
            }

            public String getDamageType() {
                return damageType;
            }

            public void setDamageCode(String damageCode) {
                this.damageCode = damageCode;
            }

            public void setDamageType(String damageType) {
                this.damageType = damageType;
            }
        }

        /**
         * Reads the stored damage text, turns it into damage entries with FormHelper, and copies
         * them into a new list. When the text is null, or yields a null or empty list,
         * damagesAccident is left untouched, which is null on a fresh builder, and the roof flag
         * is never read.
         */
        void buildDamagesAccident() {

            // The Auth object is built on the application context rather than on a caller-supplied
            // one, so this works without any screen or activity.
            VehicularAccidentAuth auth = new VehicularAccidentAuth(HDIApplication.getAppContext());
            String infoDamage = auth.getInfoDamage();

            if (infoDamage != null) {

                List<OpeningVehicularAccidentDamages> damages = FormHelper.deserializeDamages(infoDamage);

                // A null result and an empty result both skip the section entirely.
                if (damages != null && damages.size() > 0) {
                    damagesAccident = new ArrayList<>();
                    damagesAccident.addAll(damages);

                    // Only whether getTeto returns null matters; its text is never used.
                    String teto = new VehicularAccidentAuth(HDIApplication.getAppContext()).getTeto();

                    // Roof damage is appended as an extra entry when flagged
                    if (teto != null) {
                        // Example: two stored entries plus a non-null flag give a list of three,
                        // the last with type "6" and code "30". With a null flag the list stays at
                        // two. The flag alone adds nothing when there are no stored entries,
                        // because this check sits inside the non-empty branch.
                        OpeningVehicularAccidentDamages damage = new OpeningVehicularAccidentDamages();
                        damage.setDamageType("6");
                        damage.setDamageCode("30");

                        damagesAccident.add(damage);
                    }
                }
            }
        }

        /**
         * Copies each value into the same-named field of a new driver object, replacing any
         * earlier one. Its order puts driverCNH before driverBirthDate, unlike the outer
         * constructor.
         */
        public void buildDriver(
                String driverUF,
                String driverName,
                String driverPhone,
                String driverNumberAddress,
                String driverCategory,
                String driverValid,
                String driverBond,
                String driverCpf,
                String driverMaritalStatus,
                String driverCity,
                String driverProfession,
                String driverAddress,
                String driverRemove,
                String driverZipCode,
                String driverCNH,
                String driverBirthDate,
                String driverGender,
                String driverNeighborhood
        ) {

            driverAccident = new OpeningVehicularAccidentDriver();
            driverAccident.driverUF = driverUF;
            driverAccident.driverName = driverName;
            driverAccident.driverPhone = driverPhone;
            driverAccident.driverNumberAddress = driverNumberAddress;
            driverAccident.driverCategory = driverCategory;
            driverAccident.driverValid = driverValid;
            driverAccident.driverBond = driverBond;
            driverAccident.driverCpf = driverCpf;
            driverAccident.driverMaritalStatus = driverMaritalStatus;
            driverAccident.driverCity = driverCity;
            driverAccident.driverProfession = driverProfession;
            driverAccident.driverAddress = driverAddress;
            driverAccident.driverRemove = driverRemove;
            driverAccident.driverZipCode = driverZipCode;
            driverAccident.driverCNH = driverCNH;
            driverAccident.driverBirthDate = driverBirthDate;
            driverAccident.driverGender = driverGender;
            driverAccident.driverNeighborhood = driverNeighborhood;
        }

        /**
         * Copies the six values into a new declarant object, replacing any earlier one.
         */
        public void buildDeclarantAccident(
                String declarantCellphone,
                String declarantEmail,
                String declarantProtocolCode,
                String declarantSource,
                String declarantName,
                String declarantType) {

            declarantAccident = new OpeningVehicularAccidentDeclarant();
            declarantAccident.declarantCellphone = declarantCellphone;
            declarantAccident.declarantEmail = declarantEmail;
            declarantAccident.declarantProtocolCode = declarantProtocolCode;
            declarantAccident.declarantSource = declarantSource;
            declarantAccident.declarantName = declarantName;
            declarantAccident.declarantType = declarantType;
        }

        // A stored rollover description overrides the given damage description
        private void buildDamageDescription() {

            // Requires dataAccident to be set already. It is private and called only from
            // buildData after that object is created; run on a fresh builder before buildData, it
            // would throw a NullPointerException.
            VehicularAccidentAuth auth = new VehicularAccidentAuth(HDIApplication.getAppContext());
            String data = auth.getRollover();

            if (data != null) {
                dataAccident.damageDescription = data;
            }
        }
    }
}
