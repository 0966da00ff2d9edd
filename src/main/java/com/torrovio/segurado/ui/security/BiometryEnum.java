/*
 * Maps each biometry state to the string that is stored in shared preferences.
 */
package com.torrovio.segurado.ui.security;

public enum BiometryEnum
{
    ACTIVE("active"),
    FIRST_ACCESS("first-access"),
    NON_ACTIVE("non-active");

    public final String status;

    BiometryEnum(String status)
    {
        this.status = status;
    }
}
