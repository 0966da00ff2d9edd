/*
 * Builds the request for manual documents: one entry per policy under ds_entrada.ttEntrada, plus
 * the session token. The usual path is parseToManualRequest, which turns a CardsResult into the
 * entry list that is then passed to the constructor. Each entry runs its policy number through
 * DateFormatter.applyMask when it is built and pairs it with the stored CpfCnpj.
 */
package com.torrovio.segurado.core.web.entities.manuals;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.web.entities.cards.CardsResult;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class ManualRequest {

    @SerializedName("ds_entrada")
    private ManualRequestData data;

    @SerializedName("token")
    private String token;

    public ManualRequest(List<ManualRequestData.ManualRequestDataCard> cardList) {
        this.data = new ManualRequestData(cardList);
        // The token is read from Auth once, here. A token that changes after construction is not
        // picked up by this instance.
        this.token = new Auth(HDIApplication.getContext()).getToken();
    }

    public static class ManualRequestData {

        @SerializedName("ttEntrada")
        private List<ManualRequestDataCard> cardList;

        public ManualRequestData(List<ManualRequestDataCard> cardList) {
            this.cardList = cardList;
        }

        /**
         * Walks the cards in the response data in order and makes one entry per card, using that
         * card's policy number. Every entry gets the same CpfCnpj, read from a single Auth
         * instance. An empty card set gives an empty list.
         */
        public static List<ManualRequestDataCard> parseToManualRequest(CardsResult cardsResult) {
            List<ManualRequestDataCard> dataCardList = new ArrayList<>();
            Auth auth = new Auth(HDIApplication.getContext());

            for (CardsResult.CardsResponse.CardsResultData cardsResultData : cardsResult.response.data) {
                dataCardList.add(new ManualRequestDataCard(cardsResultData.getPolicyNumber(), auth.getCpfCnpj()));
            }

            return dataCardList;
        }

        public static class ManualRequestDataCard {

            @SerializedName("m_apolice")
            private String policyNumber;

            @SerializedName("cpf")
            private String cpfCnpj;

            public ManualRequestDataCard(String policyNumber, String cpfCnpj) {
                this.policyNumber = DateFormatter.applyMask(policyNumber);
                this.cpfCnpj = cpfCnpj;
            }

            public String getCpfCnpj() {
                return cpfCnpj;
            }

            public String getPolicyNumber() {
                return policyNumber;
            }

            public void setCpfCnpj(String cpfCnpj) {
                this.cpfCnpj = cpfCnpj;
            }

            /**
             * Stores the value exactly as given, unlike the constructor, which passes it through
             * applyMask first.
             */
            public void setPolicyNumber(String policyNumber) {
                this.policyNumber = policyNumber;
            }
        }

    }
}
