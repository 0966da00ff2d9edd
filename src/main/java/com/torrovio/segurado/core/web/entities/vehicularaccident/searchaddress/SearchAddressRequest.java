/*
 * Wraps one address string for JSON under the key endereco. It is set once in the constructor and
 * has no setter.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress;

import com.google.gson.annotations.SerializedName;

public class SearchAddressRequest {

    @SerializedName("endereco") private String address;

    public SearchAddressRequest(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
