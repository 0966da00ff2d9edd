/*
 * Holds one address suggestion as six optional strings and joins the known ones into the single
 * line the list displays. The no-argument constructor with setAddress makes a row carrying only
 * its text, while the six-argument constructor fills every part.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

/**
 * Row of the address suggestion adapters; ArrayAdapter shows toString(): the adapters' own rows
 * hold only their text in address, the address service's rows the parts it knows.
 */
public class AddressItem {

    private String address;
    private String number;
    private String complement;
    private String neighborhood;
    private String city;
    private String state;

    public AddressItem() {
    }

    public AddressItem(String address, String number, String complement, String neighborhood, String city, String state) {
        this.address = address;
        this.number = number;
        this.complement = complement;
        this.neighborhood = neighborhood;
        this.city = city;
        this.state = state;
    }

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

    /**
     * For example "Avenida Paulista, 1578 - Bela Vista, São Paulo - SP"; the parts not known are left out.
     */
    @Override
    public String toString() {
        // Each part is appended only when it is non-null. state is added only together with city,
        // so a row with a state but no city shows neither, and complement never appears in the
        // text.
        return address + (number != null ? ", " + number : "") + (neighborhood != null ? " - " + neighborhood : "")
                + (city != null ? ", " + city + " - " + state : "");
    }
}
