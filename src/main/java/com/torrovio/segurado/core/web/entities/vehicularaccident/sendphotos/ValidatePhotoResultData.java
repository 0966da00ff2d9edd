/*
 * Parsed reply entry that lists the labels found for an image, each with its description, mid and
 * score.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ValidatePhotoResultData {

    @SerializedName("labelAnnotations")
    private ArrayList<LabelAnnotations> labelAnnotations;

    public ArrayList<LabelAnnotations> getLabelAnnotations() {
        return labelAnnotations;
    }

    public class LabelAnnotations {

        @SerializedName("description")
        private String description;

        @SerializedName("mid")
        private String mid;

        /**
         * The score is a boxed Double, so a label without a score gives null, and unboxing it in a
         * comparison throws a NullPointerException.
         */
        @SerializedName("score")
        private Double score;

        public String getDescription() {
            return description;
        }

        public String getMid() {
            return mid;
        }

        public Double getScore() {
            return score;
        }
    }

}
