/*
 * Serializable container for dashboard data: four lists of DashboardTravelToConfirmViewModel
 * journeys plus boxed Integer counters and a score. Every member is a plain getter or setter
 * except getPrincipalTravelsToConfirm, which derives a short list from allTravels. No counter is
 * computed here; each one holds whatever the caller set.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.views;

import java.io.Serializable;
import java.util.List;

public class DashboardViewModel implements Serializable {

    /**
     * The only list that getPrincipalTravelsToConfirm reads, so replacing or editing it changes
     * what that method returns.
     */
    private List<DashboardTravelToConfirmViewModel> allTravels;
    private List<DashboardTravelToConfirmViewModel> driverHistoricJourneys;
    private List<DashboardTravelToConfirmViewModel> passengerHistoricJourneys;
    private List<DashboardTravelToConfirmViewModel> driveJourneyDetails;
    /**
     * Boxed Integers, so each counter stays null until set; callers that unbox one must set it
     * first.
     */
    private Integer kmsCount;
    private Integer travelCount;
    private Integer averageSpeed;
    private Integer dayCount;
    /**
     * Stored and returned as given, with no range or consistency check against the other counters.
     */
    private Integer score;
    private Integer speeding;
    private Integer eveningNightDriving;
    private Integer hardBraking;
    private Integer notHandsFree;


    /**
     * Returns the last three entries when there are more than two. With five travels, subList(2,
     * 5) gives indices 2, 3 and 4. With three travels, subList(0, 3) covers the whole list. With
     * two or fewer, or a null list, allTravels itself is returned, so callers must handle null.
     */
    public List<DashboardTravelToConfirmViewModel> getPrincipalTravelsToConfirm() {

        if (getAllTravels() != null && getAllTravels().size() > 2) {
            // subList returns a view backed by allTravels, not a copy. Changes made through either
            // one show in the other, and structurally changing allTravels afterwards leaves the
            // view's behaviour undefined.
            return getAllTravels().subList(getAllTravels().size() - 3, getAllTravels().size());
        } else {
            return getAllTravels();
        }
    }

    public List<DashboardTravelToConfirmViewModel> getAllTravels() {
        return allTravels;
    }

    public void setAllTravels(List<DashboardTravelToConfirmViewModel> allTravels) {
        this.allTravels = allTravels;
    }

    public List<DashboardTravelToConfirmViewModel> getDriverHistoricJourneys() {
        return driverHistoricJourneys;
    }

    public void setDriverHistoricJourneys(List<DashboardTravelToConfirmViewModel> driverHistoricJourneys) {
        this.driverHistoricJourneys = driverHistoricJourneys;
    }

    public List<DashboardTravelToConfirmViewModel> getPassengerHistoricJourneys() {
        return passengerHistoricJourneys;
    }

    public void setPassengerHistoricJourneys(List<DashboardTravelToConfirmViewModel> passengerHistoricJourneys) {
        this.passengerHistoricJourneys = passengerHistoricJourneys;
    }

    public List<DashboardTravelToConfirmViewModel> getDriveJourneyDetails() {
        return driveJourneyDetails;
    }

    public void setDriveJourneyDetails(List<DashboardTravelToConfirmViewModel> driveJourneyDetails) {
        this.driveJourneyDetails = driveJourneyDetails;
    }

    public Integer getKmsCount() {
        return kmsCount;
    }

    public void setKmsCount(Integer kmsCount) {
        this.kmsCount = kmsCount;
    }

    public Integer getTravelCount() {
        return travelCount;
    }

    public void setTravelCount(Integer travelCount) {
        this.travelCount = travelCount;
    }

    public Integer getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(Integer averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getSpeeding() {
        return speeding;
    }

    public void setSpeeding(Integer speeding) {
        this.speeding = speeding;
    }

    public Integer getEveningNightDriving() {
        return eveningNightDriving;
    }

    public void setEveningNightDriving(Integer eveningNightDriving) {
        this.eveningNightDriving = eveningNightDriving;
    }

    public Integer getHardBraking() {
        return hardBraking;
    }

    public void setHardBraking(Integer hardBraking) {
        this.hardBraking = hardBraking;
    }

    public Integer getNotHandsFree() {
        return notHandsFree;
    }

    public void setNotHandsFree(Integer notHandsFree) {
        this.notHandsFree = notHandsFree;
    }

    public Integer getDayCount() {
        return dayCount;
    }

    public void setDayCount(Integer dayCount) {
        this.dayCount = dayCount;
    }
}
