/*
 * Gson model of the address search reply, read by the claim chat to fill its address suggestions.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the address service's suggestions for a typed text. A part the service does not
 * know is absent and reads as null.
 */
public class SearchAddressResultCorp {

    /**
     * Null when the reply has no enderecos key. The chat's onAddressResult checks for null before
     * looping, and then offers only its manual-entry row.
     */
    @SerializedName("enderecos")
    public AddressData[] addresses;

    public class AddressData {
        @SerializedName("logradouro") public String street;
        @SerializedName("numero") public String number;
        @SerializedName("complemento") public String complement;
        @SerializedName("bairro") public String neighborhood;
        @SerializedName("cidade") public String city;
        @SerializedName("uf") public String state;
    }
}
