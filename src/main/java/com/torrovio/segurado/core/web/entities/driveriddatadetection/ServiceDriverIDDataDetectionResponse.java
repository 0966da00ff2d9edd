/*
 * Maps a text-detection reply and turns the full text of its first response into a
 * DriverIDDataDetection.
 */
package com.torrovio.segurado.core.web.entities.driveriddatadetection;

import com.google.gson.annotations.SerializedName;

public class ServiceDriverIDDataDetectionResponse {
    @SerializedName("responses")
    public Responses[] response;

    /**
     * Returns null unless responses exists, is non-empty, and its first entry has
     * fullTextAnnotation text. Later responses and textAnnotations are not consulted here.
     */
    public DriverIDDataDetection getDocumentDetection() {
        if (this.response != null && this.response.length > 0 && this.response[0].fullTextAnnotation != null && this.response[0].fullTextAnnotation.text != null) {
            return new DriverIDDataDetection(this.response[0].fullTextAnnotation.text);

        }

        return null;
    }

    /**
     * Gson leaves either annotation null when its key is absent, which is what
     * getDocumentDetection checks for.
     */
    public class Responses {
        @SerializedName("textAnnotations")
        public TextAnnotations[] textAnnotations;
        @SerializedName("fullTextAnnotation")
        public FullTextAnnotation fullTextAnnotation;

        /**
         * Holds per-annotation locale and description strings, which are mapped but not used by
         * getDocumentDetection.
         */
        public class TextAnnotations {
            @SerializedName("locale")
            public String locale;
            @SerializedName("description")
            public String description;

            public String getDescription() {
                return description;
            }

            public String getLocale() {
                return locale;
            }

        }

        public class FullTextAnnotation {
            @SerializedName("text")
            public String text;

            public String getText() {
                return text;
            }
        }
    }
}
