/*
 * Enum pairing a deep-link target with a fixed integer code in value.
 */
package com.torrovio.segurado.utils.general;

public enum DeepLinkEnum {
    HISTORY_SUPPORT(1);

    public final int value;

    private DeepLinkEnum(int value) {
        this.value = value;
    }
}
