/*
 * Supplies the pages of an accident detail screen, one per entry in the tab title list. The
 * fragment for each page is picked by matching its title against three fixed strings. The list
 * therefore decides how many pages there are and in what order, so a caller can leave tabs out or
 * reorder them. The accident, surveys and indemnities are passed through to whichever fragment
 * needs them.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleIndemnity;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleSurvey;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.ui.fragments.vehicularaccident.VehicularAccidentAccompanimentDetailsFragment;
import com.torrovio.segurado.ui.fragments.vehicularaccident.VehicularIndenmnityFragment;
import com.torrovio.segurado.ui.fragments.vehicularaccident.VehicularSurveyFragment;

import java.util.ArrayList;

public class VehicularAccidentDetailsPagerAdapter extends FragmentPagerAdapter {

    /**
     * getItem switches on the title with String equality, so a tab finds its page only when its
     * title equals one of these constants exactly.
     */
    public static final String accidentDataTab = "Dados Aviso";
    public static final String surveysTab = "Vistorias";
    public static final String indemnitiesTab = "Indenizações";

    private ArrayList<String> tabTitles;
    private InsuredVehicularAccident accident;
    private ArrayList<InsuredVehicleSurvey> surveys;
    private ArrayList<InsuredVehicleIndemnity> indemnities;
    private boolean accompanimentEnabled;

    public VehicularAccidentDetailsPagerAdapter(FragmentManager fm,
                                                ArrayList<String> tabTitles,
                                                InsuredVehicularAccident accident,
                                                ArrayList<InsuredVehicleSurvey> surveys,
                                                ArrayList<InsuredVehicleIndemnity> indemnities,
                                                boolean accompanimentEnabled) {
        super(fm);

        this.tabTitles = tabTitles;
        this.accident = accident;
        this.surveys = surveys;
        this.indemnities = indemnities;
        this.accompanimentEnabled = accompanimentEnabled;
    }

    @Override
    public int getCount() {

        // A null title list yields zero pages, so neither getPageTitle nor getItem is asked for a
        // position.
        return tabTitles != null ? tabTitles.size() : 0;

    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Both a null and an empty list give a blank title.
        if (tabTitles != null && tabTitles.size() > 0) {

            return tabTitles.get(position);

        } else {

            return "";

        }
    }

    @Override
    public Fragment getItem(int position) {

        // The survey page also reads the accident's product type, so accident must be non-null
        // whenever the "Vistorias" title is in the list.
        switch (tabTitles.get(position)) {

            case accidentDataTab:
                return VehicularAccidentAccompanimentDetailsFragment.newInstance(accident, accompanimentEnabled);

            case surveysTab:
                return VehicularSurveyFragment.newInstance(surveys, accident.getProductType());

            case indemnitiesTab:
                return VehicularIndenmnityFragment.newInstance(indemnities);

            default:
                // A title that matches none of the constants produces null rather than a fragment.
                return null;

        }

    }

}
