/*
 * Holds one mutable static switch, on by default, that network code reads.
 */
package com.torrovio.segurado.utils.general;

public class NetworkSettings {

    /**
     * Volley calls use the tracker's socket factory for their host.
     */
    public static boolean useCustomSocketFactory = true;
}
