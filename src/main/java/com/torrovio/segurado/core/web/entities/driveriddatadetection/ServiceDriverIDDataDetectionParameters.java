/*
 * Builds the JSON body for an image text-detection call. The requests list holds one request
 * containing the base64 image content and one feature asking for DOCUMENT_TEXT_DETECTION with
 * maxResults 1. Gson writes the fields through their SerializedName keys, so serialization does
 * not go through the getters and setters.
 */
package com.torrovio.segurado.core.web.entities.driveriddatadetection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceDriverIDDataDetectionParameters {
    @SerializedName("requests")
    List<Request> requests;

    /**
     * The constructor builds exactly one request, from the given image.
     */
    public ServiceDriverIDDataDetectionParameters(String base64Image) {
        this.requests = new ArrayList<>();
        requests.add(new Request(base64Image));
    }

    public class Request {
        @SerializedName("image")
        private Image image;
        @SerializedName("features")
        private List<Feature> features;

        /**
         * Builds the image and feature locally, fills them through their setters, then stores
         * them, so one call yields a complete request.
         */
        public Request(String base64Image) {
            List<Feature> features = new ArrayList<>();
            Image image = new Image();
            Feature feature = new Feature();

            image.setContent(base64Image);
            feature.setMaxResults(1);
            feature.setType("DOCUMENT_TEXT_DETECTION");
            features.add(feature);

            this.image = image;
            this.features = features;
        }

        public class Feature {
            @SerializedName("maxResults")
            private Integer maxResults;
            @SerializedName("type")
            private String type;

            public Integer getMaxResults() {
                return maxResults;
            }

            public String getType() {
                return type;
            }

            public void setMaxResults(Integer maxResults) {
                this.maxResults = maxResults;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public class Image {
            @SerializedName("content")
            private String content;

            public String getContent() {
                return content;
            }

            /**
             * Stores the string unchanged; the caller must do the base64 encoding.
             */
            public void setContent(String base64Image) {
                this.content = base64Image;
            }
        }
    }
}
