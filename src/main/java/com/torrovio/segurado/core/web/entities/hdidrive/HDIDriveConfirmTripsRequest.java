package com.torrovio.segurado.core.web.entities.hdidrive;

public class HDIDriveConfirmTripsRequest {

    private String tripToConfirmID;

    private String confirmTripAs;

    public HDIDriveConfirmTripsRequest(String tripToConfirmID, String confirmTripAs) {
        this.tripToConfirmID = tripToConfirmID;
        this.confirmTripAs = confirmTripAs;
    }

    public String getConfirmTripAs() {
        return confirmTripAs;
    }

    public String getTripToConfirmID() {
        return tripToConfirmID;
    }

    public void setConfirmTripAs(String confirmTripAs) {
        this.confirmTripAs = confirmTripAs;
    }

    public void setTripToConfirmID(String tripToConfirmID) {
        this.tripToConfirmID = tripToConfirmID;
    }
}
