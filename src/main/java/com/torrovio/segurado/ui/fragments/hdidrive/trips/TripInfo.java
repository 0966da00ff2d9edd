/*
 * Holds six text values describing a trip: day, month, start and end time, and start and end
 * place, with a getter and setter for each.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.trips;

public class TripInfo {

    private String day;
    private String month;
    /**
     * Holds a whole time string, unlike the row adapters, which join hour and minute with a colon
     * themselves.
     */
    private String startTime;
    private String endTime;
    private String startPlace;
    private String endPlace;

    /**
     * Stores the values as given with no checks, so any of them may be null.
     */
    public TripInfo(String day, String month, String startTime, String endTime, String startPlace, String endPlace) {
        this.day = day;
        this.month = month;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startPlace = startPlace;
        this.endPlace = endPlace;

    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getDay() {
        return day;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {return startTime;}

    public String getMonth() {
        return month;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
