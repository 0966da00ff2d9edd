/*
 * Builds the third driver request from UI involved items: one optional causer goes into the
 * "dados_causador" list and every involved item goes into the "causadores" list, both under
 * "dsEntrada". The constructor runs the builder at once. Each entry gets the fixed "04" source
 * value, and the causer flag is true for the causer entry and false for the involved entries. When
 * neither a causer nor involved items are given, a single placeholder causer entry carrying only
 * the call center number is sent instead.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.thirddriver;

import com.google.gson.annotations.SerializedName;

import app.ui.involved.InvolvedItem;

import java.util.ArrayList;
import java.util.List;

public class ThirdDriverRequest {


    //region Constructor

    public ThirdDriverRequest(String callCenterNumber,
                              InvolvedItem causer, List<InvolvedItem> involved) {
        // The builder must be filled here, because Gson serializes whatever the builder holds when
        // the request is sent.
        this.builder = new ThirdDriverBuilder();
        this.builder.build(callCenterNumber, causer, involved);
    }

    //endregion

    //region Properties

    @SerializedName("dsEntrada")
    public ThirdDriverBuilder builder;

    //endregion

    //region Inner classes definitions

    public class ThirdDriverBuilder {

        /**
         * Holds at most one entry: the selected causer, or the placeholder when both inputs are
         * null.
         */
        @SerializedName("dados_causador")
        public ArrayList<ThirdDriverData> data;
        /**
         * Despite its name, this list holds the involved items, each marked with a false causer
         * flag.
         */
        @SerializedName("causadores")
        public ArrayList<ThirdDriverDataInvolved> dataCauser;

        /**
         * Copies the causer's name, id, plate, phone, email and no-plate reason into one entry,
         * sets the causer flag to true, and appends it to the given list.
         */
        private void setCauser(String callCenterNumber, InvolvedItem causer,
                               ArrayList<ThirdDriverData> data) {

            ThirdDriverData causerData = new ThirdDriverData();
            causerData.callCenterNumber = callCenterNumber;
            causerData.thirdDriverSource = "04";
            causerData.thirdDriverName = causer.getName();
            causerData.thirdDriverID = causer.getId();
            causerData.thirdDriverCarPlate = causer.getCarPlate();
            causerData.thirdDriverPhone = causer.getPhone();
            causerData.thirdDriverEmail = causer.getEmail();
            causerData.thirdDriverCauserFlag = true;
            causerData.thirdDriverReasonNoCarPlate = causer.getReasonNoCarPlate();

            data.add(causerData);
        }

        /**
         * Appends one entry per involved item, in list order. The call center number is always
         * sent as an empty string here, unlike the causer entry. The list is iterated directly, so
         * involved must be a list, possibly empty, whenever this runs.
         */
        private void setInvolved(List<InvolvedItem> involved, ArrayList<ThirdDriverDataInvolved> data) {
            for (InvolvedItem i : involved) {

                ThirdDriverDataInvolved involvedData = new ThirdDriverDataInvolved();
                involvedData.callCenterNumberCauser = "";
                involvedData.thirdDriverSourceCauser = "04";
                involvedData.thirdDriverNameCauser = i.getName();
                involvedData.thirdDriverIDCauser = i.getId();
                involvedData.thirdDriverCarPlateCauser = i.getCarPlate();
                involvedData.thirdDriverPhoneCauser = i.getPhone();
                involvedData.thirdDriverEmailCauser = i.getEmail();
                involvedData.thirdDriverCauserFlagCauser = false;
                involvedData.thirdDriverReasonNoCarPlateCauser = (i.getReasonNoCarPlate());

                data.add(involvedData);
            }
        }

        /**
         * Build the list of causers and drivers
         *
         * @param callCenterNumber call center number
         * @param causer           selected causer if applicable
         * @param involved         list of involved
         */
        public void build(String callCenterNumber,
                          InvolvedItem causer, List<InvolvedItem> involved) {
            //The response must at least be empty, not null.
            this.data = new ArrayList<>();
            this.dataCauser = new ArrayList<>();
            // Worked cases: with both inputs null, data gets one placeholder and dataCauser stays
            // empty. With a causer and two involved items, data gets one entry flagged true and
            // dataCauser gets two entries flagged false. With a null causer and an empty list,
            // both lists stay empty.
            if (involved == null && causer == null) {
                ThirdDriverData defaultCauser = new ThirdDriverData();
                defaultCauser.callCenterNumber = callCenterNumber;
                defaultCauser.thirdDriverSource = "04";
                // Only these three fields are set on the placeholder; the rest stay null and are
                // left out by a default Gson.
                defaultCauser.thirdDriverReasonNoCarPlate = "";

                this.data.add(defaultCauser);
            } else {
                if (causer != null) {
                    setCauser(callCenterNumber, causer, this.data);
                }
                // Runs even when causer is null, so involved items are sent without a selected
                // causer.
                setInvolved(involved, this.dataCauser);
            }
        }

        /**
         * The JSON keys carry the "_causador" suffix, while the involved entry keys below use
         * "_causadores"; the two shapes are not interchangeable.
         */
        public class ThirdDriverData {
            @SerializedName("cod_motivo_sem_placa_causador")
            private String thirdDriverReasonNoCarPlate;
            @SerializedName("placa_causador")
            private String thirdDriverCarPlate;
            @SerializedName("nome_causador")
            private String thirdDriverName;
            @SerializedName("Origem")
            private String thirdDriverSource;
            @SerializedName("numCallcenter")
            private String callCenterNumber;
            @SerializedName("email_causador")
            private String thirdDriverEmail;
            @SerializedName("cpfcnpj_causador")
            private String thirdDriverID;
            @SerializedName("flg_causador")
            private Boolean thirdDriverCauserFlag;
            @SerializedName("tel_causador")
            private String thirdDriverPhone;

        }

        /**
         * Mirrors ThirdDriverData field for field, but under the "_causadores" key names used for
         * the involved list.
         */
        public class ThirdDriverDataInvolved {

            @SerializedName("flg_causadores")
            private Boolean thirdDriverCauserFlagCauser;
            @SerializedName("email_causadores")
            private String thirdDriverEmailCauser;
            @SerializedName("numCallcenter_causadores")
            private String callCenterNumberCauser;
            @SerializedName("Origem_causadores")
            private String thirdDriverSourceCauser;
            @SerializedName("cod_motivo_sem_placa_causadores")
            private String thirdDriverReasonNoCarPlateCauser;
            @SerializedName("tel_causadores")
            private String thirdDriverPhoneCauser;
            @SerializedName("nome_causadores")
            private String thirdDriverNameCauser;
            @SerializedName("placa_causadores")
            private String thirdDriverCarPlateCauser;
            @SerializedName("cpfcnpj_causadores")
            private String thirdDriverIDCauser;
        }
    }

    //endregion
}
