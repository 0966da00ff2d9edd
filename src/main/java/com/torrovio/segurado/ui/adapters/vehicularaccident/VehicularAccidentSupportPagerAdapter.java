/*
 * Supplies the two pages of the accident support screen, chosen by matching each tab title against
 * fixed strings. The title list sets both the number of pages and their order. The new subject
 * page receives its item list together with the accident. The history page receives only its own
 * item list.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentResponseDataItem;
import com.torrovio.segurado.ui.fragments.vehicularaccident.SupportHistoryVehicularAccidentFragment;
import com.torrovio.segurado.ui.fragments.vehicularaccident.SupportOptionsVehicularAccidentFragment;

import java.util.ArrayList;

public class VehicularAccidentSupportPagerAdapter extends FragmentPagerAdapter {

    /**
     * getItem compares titles with String equality, so the titles passed in must equal these
     * constants exactly.
     */
    public static final String newSubjectTab = "Novo Assunto";
    public static final String historyTab = "Histórico";

    /**
     * Both lists hold the same item type. Which list a page gets depends only on the tab it
     * belongs to.
     */
    private ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> newSubjectItems, historyItems;
    private ArrayList<String> tabTitles;
    private InsuredVehicularAccident accident;


    public VehicularAccidentSupportPagerAdapter(FragmentManager fm,
                                                InsuredVehicularAccident accident,
                                                ArrayList<String> tabTitles,
                                                ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> newSubjectItems,
                                                ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> historyItems) {
        super(fm);

        this.accident = accident;
        this.tabTitles = tabTitles;
        this.newSubjectItems = newSubjectItems;
        this.historyItems = historyItems;

    }

    @Override
    public int getCount() {

        // Null titles mean no pages, so getItem is never called.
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

        // The title at this position, not the position itself, picks the fragment, so reordering
        // the titles reorders the pages.
        switch (tabTitles.get(position)) {

            case newSubjectTab:
                return SupportOptionsVehicularAccidentFragment.newInstance(newSubjectItems, accident);

            case historyTab:
                return SupportHistoryVehicularAccidentFragment.newInstance(historyItems);

            default:
                // A title that matches neither constant produces null rather than a fragment.
                return null;

        }

    }

}
