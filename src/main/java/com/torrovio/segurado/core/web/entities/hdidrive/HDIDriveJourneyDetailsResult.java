/*
 * Gson target for one journey's details, bound from the root with no wrapper object. Scalar fields
 * sit on the outer class, the coordinates come in two small nested objects, and the per-category
 * scores sit in SubScores, each reached through a public field and then its getters. Numbers are
 * boxed Doubles, so an absent key yields null rather than 0, and callers unbox only after a check.
 */
package com.torrovio.segurado.core.web.entities.hdidrive;

import com.google.gson.annotations.SerializedName;

public class HDIDriveJourneyDetailsResult {
    @SerializedName("startCoordinate")
    public StartCoodinates startCoodinates;

    @SerializedName("displayStatus")
    private int displayStatus;

    /**
     * A value of 1234.5 in the reply arrives as the Double 1234.5; a missing key leaves null, and
     * assigning that to a double throws NullPointerException.
     */
    @SerializedName("distanceMeters")
    private Double distanceMeters;

    @SerializedName("subScores")
    public SubScores subScores;

    @SerializedName("endCoordinate")
    public EndCoodinates endCoodinates;

    @SerializedName("journeyId")
    private String journeyId;

    @SerializedName("durationSeconds")
    private Double durationSeconds;

    /**
     * Kept as the encoded string from the reply; nothing here decodes it into points.
     */
    @SerializedName("routePolyline")
    private String routePolyline;

    @SerializedName("maxSpeedMPS")
    private Double maxSpeedMPS;

    @SerializedName("localEndDate")
    private String localEndDate;

    @SerializedName("localStartDate")
    private String localStartDate;

    @SerializedName("endPoint")
    private String endPoint;

    @SerializedName("startPoint")
    private String startPoint;

    /**
     * The "lat" and "lng" values are kept as String, so callers parse them before any arithmetic;
     * EndCoodinates follows the same layout.
     */
    public class StartCoodinates {
        @SerializedName("lat")
        private String startLatitude;

        @SerializedName("lng")
        private String startLongitude;

        public String getStartLatitude() {
            return startLatitude;
        }

        public String getStartLongitude() {
            return startLongitude;
        }
    }

    /**
     * Field names often differ from their JSON keys: "uiPctAdjHighwaySpeeding" binds to
     * hightwayDriving and "nightime" binds to nightTime, so match by the annotation when adding or
     * renaming a field. Each score stays null when its key is absent, and no range is checked
     * here.
     */
    public class SubScores {
        @SerializedName("callState")
        private Double callState;

        @SerializedName("peakTime")
        private Double peakTime;

        @SerializedName("uiPctWeekendMorningDriving")
        private Double weekendMorningDriving;

        @SerializedName("uiPctEveningDriving")
        private Double eveningDriving;

        @SerializedName("uiPctNightTimeDriving")
        private Double nightDriving;

        /**
         * The key is spelled "nightime", so a reply that spells it another way leaves this field
         * null.
         */
        @SerializedName("nightime")
        private Double nightTime;

        @SerializedName("deceleration")
        private Double deceleration;

        @SerializedName("fatigue")
        private Double fatigue;

        @SerializedName("uiPctAdjHardBraking")
        private Double hardBraking;

        @SerializedName("uiPctAdjLocalSpeeding")
        private Double localSpeeding;

        @SerializedName("congestion")
        private Double congestion;

        @SerializedName("uiPctAdjTurnFrequency")
        private Double turnFrequency;

        @SerializedName("smoothness")
        private Double smoothness;

        @SerializedName("familiarity")
        private Double familiarity;

        @SerializedName("uiPctAdjHighwaySpeeding")
        private Double hightwayDriving;

        @SerializedName("acceleration")
        private Double acceleration;

        @SerializedName("roadUsage")
        private Double roadUsage;

        @SerializedName("speed")
        private Double speed;

        @SerializedName("confidence")
        private Double confidence;

        @SerializedName("recklessEvents")
        private Double recklessEvents;

        /**
         * Each getter returns the stored Double as it is, null included.
         */
        public Double getAcceleration() {
            return acceleration;
        }

        public Double getCallState() {
            return callState;
        }

        public Double getConfidence() {
            return confidence;
        }

        public Double getCongestion() {
            return congestion;
        }

        public Double getDeceleration() {
            return deceleration;
        }

        public Double getEveningDriving() {
            return eveningDriving;
        }

        public Double getFamiliarity() {
            return familiarity;
        }

        public Double getFatigue() {
            return fatigue;
        }

        public Double getHardBraking() {
            return hardBraking;
        }

        public Double getHightwayDriving() {
            return hightwayDriving;
        }

        public Double getLocalSpeeding() {
            return localSpeeding;
        }

        public Double getNightDriving() {
            return nightDriving;
        }

        public Double getNightTime() {
            return nightTime;
        }

        public Double getPeakTime() {
            return peakTime;
        }

        public Double getRecklessEvents() {
            return recklessEvents;
        }

        public Double getRoadUsage() {
            return roadUsage;
        }

        public Double getSmoothness() {
            return smoothness;
        }

        public Double getSpeed() {
            return speed;
        }

        public Double getTurnFrequency() {
            return turnFrequency;
        }

        public Double getWeekendMorningDriving() {
            return weekendMorningDriving;
        }
    }

    /**
     * Same shape as StartCoodinates, bound from the "endCoordinate" key; null when that key is
     * missing.
     */
    public class EndCoodinates {
        @SerializedName("lat")
        private String endLatitude;

        @SerializedName("lng")
        private String endLongitude;

        public String getEndLatitude() {
            return endLatitude;
        }

        public String getEndLongitude() {
            return endLongitude;
        }
    }

    /**
     * Returns 0 both for an explicit 0 and for a missing key.
     */
    public int getDisplayStatus() {
        return displayStatus;
    }

    public Double getDistanceMeters() {
        return distanceMeters;
    }

    public Double getDurationSeconds() {
        return durationSeconds;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getLocalEndDate() {
        return localEndDate;
    }

    public String getLocalStartDate() {
        return localStartDate;
    }

    public Double getMaxSpeedMPS() {
        return maxSpeedMPS;
    }

    public String getRoutePolyline() {
        return routePolyline;
    }

    public String getStartPoint() {
        return startPoint;
    }

}
