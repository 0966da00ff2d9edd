/*
 * Returns the ordinal of the environment in use, read from EnvironmentConfig.
 */
package com.torrovio.segurado.utils.general;

public class AppEnvironment {

    public static int getEnvironment() {
        return EnvironmentConfig.getEnvironment();
    }
}
