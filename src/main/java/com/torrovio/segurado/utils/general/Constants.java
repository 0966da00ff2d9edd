/*
 * Holds a web page address built on AppConfig2's web base.
 */
package com.torrovio.segurado.utils.general;

public class Constants {

    /**
     * The claim timeline page; callers append "/?" and the query.
     */
    public static final String CLAIM_TIMELINE_URL = AppConfig2.WEB + "/claim-timeline";
}
