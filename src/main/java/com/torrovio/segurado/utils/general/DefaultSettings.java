/*
 * Holds one mutable, process-wide static int that starts at 2.
 */
package com.torrovio.segurado.utils.general;

public class DefaultSettings {

    public static int defaultValue = 2;

}
