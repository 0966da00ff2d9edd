/*
 * Holds one journey as plain strings: an id, a start and an end value for hour, minute, day,
 * mounthStart/mounthEnd and location, plus a Boolean isCheckedTrip flag. Each field is read and
 * written through its own getter and setter, with no parsing or checking. Being Serializable,
 * instances can travel inside DashboardViewModel's lists.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.views;

import java.io.Serializable;

public class DashboardTravelToConfirmViewModel implements Serializable {
    /**
     * Every value is a String, so any padding or formatting of the time parts is up to whoever
     * calls the setters; unset fields stay null.
     */
    private String idJourney;
    private String hourStart;
    private String dayStart;
    private String mounthStart;
    private String locationStart;
    private String minuteStart;
    private String hourEnd;
    private String dayEnd;
    private String mounthEnd;
    private String locationEnd;
    private String minuteEnd;
    /**
     * The only field with a starting value, so getCheckedTrip returns false rather than null on a
     * new object.
     */
    private Boolean isCheckedTrip =false;

    public Boolean getCheckedTrip() {
        return isCheckedTrip;
    }


    public String getDayEnd() {
        return dayEnd;
    }

    public String getDayStart() {
        return dayStart;
    }

    public String getHourEnd() {
        return hourEnd;
    }

    public String getHourStart() {
        return hourStart;
    }

    public String getIdJourney() {
        return idJourney;
    }

    public String getLocationEnd() {
        return locationEnd;
    }

    public String getLocationStart() {
        return locationStart;
    }

    public String getMinuteEnd() {
        return minuteEnd;
    }

    public String getMinuteStart() {
        return minuteStart;
    }

    public String getMounthEnd() {
        return mounthEnd;
    }

    public String getMounthStart() {
        return mounthStart;
    }

    /**
     * Stores the argument as given, including null, so a caller that unboxes getCheckedTrip() to
     * boolean then gets a NullPointerException.
     */
    public void setCheckedTrip(Boolean checked) {
        isCheckedTrip = checked;
    }

    public void setDayEnd(String dayEnd) {
        this.dayEnd = dayEnd;
    }

    public void setDayStart(String dayStart) {
        this.dayStart = dayStart;
    }

    public void setHourEnd(String hourEnd) {
        this.hourEnd = hourEnd;
    }

    public void setHourStart(String hourStart) {
        this.hourStart = hourStart;
    }

    public void setIdJourney(String idJourney) {
        this.idJourney = idJourney;
    }

    public void setLocationEnd(String locationEnd) {
        this.locationEnd = locationEnd;
    }

    public void setLocationStart(String locationStart) {
        this.locationStart = locationStart;
    }

    public void setMinuteEnd(String minuteEnd) {
        this.minuteEnd = minuteEnd;
    }

    public void setMinuteStart(String minuteStart) {
        this.minuteStart = minuteStart;
    }

    public void setMounthEnd(String mounthEnd) {
        this.mounthEnd = mounthEnd;
    }

    public void setMounthStart(String mounthStart) {
        this.mounthStart = mounthStart;
    }
}
