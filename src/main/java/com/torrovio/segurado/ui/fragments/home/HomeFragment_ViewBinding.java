/*
 * Connects HomeFragment's bound fields and the home_btn1 click to views found under a given root
 * view, and clears them again in unbind. The constructor must run before the fragment uses its
 * bound fields. Each lookup is a required one, so a missing id or a view of the wrong type fails
 * here with an exception rather than leaving a null field. unbind may run once per instance; a
 * second call throws IllegalStateException.
 */
package com.torrovio.segurado.ui.fragments.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.adapters.general.ButtonHomeItem;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept only so unbind can detach the click listener it set on this view.
     */
    private View homeButton1;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.sliderHome, "field 'viewPager'", ViewPager.class);
        target.lblTitleWelcome = Utils.findRequiredViewAsType(source, R.id.home_lbl_title_welcome, "field 'lblTitleWelcome'", TextView.class);
        target.lblSubtitleWelcome = Utils.findRequiredViewAsType(source, R.id.home_lbl_subtitle_welcome, "field 'lblSubtitleWelcome'", TextView.class);
        target.viewNews = Utils.findRequiredView(source, R.id.home_view_news, "field 'viewNews'");
        target.newLayoutOnTopButton = Utils.findRequiredViewAsType(source, R.id.layout_first_position, "field 'newLayoutOnTopButton'", LinearLayout.class);
        target.dots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'dots'", TabLayout.class);
        View view = Utils.findRequiredView(source, R.id.home_btn1, "method 'setDrivePage'");
        homeButton1 = view;
        // A DebouncingOnClickListener ignores repeated clicks that arrive before the previous
        // click has been handled, so setDrivePage is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setDrivePage();
            }
        });
        // The list order follows the ids, so index i here is the button that setupButtons gives
        // title i. Because each lookup is required, no null is left to filter and the list always
        // has six entries.
        target.buttonsWithoutDrive = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.home_btn1, "field 'buttonsWithoutDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn2, "field 'buttonsWithoutDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn3, "field 'buttonsWithoutDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn4, "field 'buttonsWithoutDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn5, "field 'buttonsWithoutDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn6, "field 'buttonsWithoutDrive'", ButtonHomeItem.class));
        // These are the same view instances as entries 2 to 6 of buttonsWithoutDrive, so whichever
        // list setupButtons picks configures the same buttons.
        target.buttonsWithDrive = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.home_btn2, "field 'buttonsWithDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn3, "field 'buttonsWithDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn4, "field 'buttonsWithDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn5, "field 'buttonsWithDrive'", ButtonHomeItem.class),
                Utils.findRequiredViewAsType(source, R.id.home_btn6, "field 'buttonsWithDrive'", ButtonHomeItem.class));
    }

    @Override
    public void unbind()   {
        HomeFragment target = this.target;
        // A null target means unbind has already run, so a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the binding's own reference before the fragment's fields, so the fragment is no
        // longer held by this binder.
        this.target = null;
        target.viewPager = null;
        target.lblTitleWelcome = null;
        target.lblSubtitleWelcome = null;
        target.viewNews = null;
        target.newLayoutOnTopButton = null;
        target.dots = null;
        target.buttonsWithoutDrive = null;
        target.buttonsWithDrive = null;
        // Removes whichever listener home_btn1 has at this point, including itemClickListener if
        // setupButtons replaced the debounced one.
        homeButton1.setOnClickListener(null);
        homeButton1 = null;
    }
}
