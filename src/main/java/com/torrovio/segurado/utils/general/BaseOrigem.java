/*
 * Single-constant enum holding the string code that getValue returns.
 */
package com.torrovio.segurado.utils.general;

public enum BaseOrigem {
    HDI("1");
    private String value;

    BaseOrigem(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
