package com.torrovio.segurado.ui.chatbot.adapter;

/**
 * Row of the address suggestion adapters; ArrayAdapter shows toString(), the address.
 */
public class AddressItem {

    private String address;
    private String number;
    private String complement;
    private String neighborhood;
    private String city;
    private String state;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNumber() {
        return number;
    }

    public String getComplement() {
        return complement;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return address;
    }
}
