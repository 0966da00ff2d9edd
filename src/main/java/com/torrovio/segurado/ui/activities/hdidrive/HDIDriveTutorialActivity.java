/*
 * Runs a two-page tutorial in a ViewPager with dot indicators. The next button moves from page 0
 * to page 1, and on page 1 it opens MainActivity with the hdi_drive_term flag and finishes. The
 * skip button does the reverse: it leaves from page 0 and steps back from page 1, and its label
 * follows the page. Cancel logs an analytics event and finishes without opening anything.
 */
package com.torrovio.segurado.ui.activities.hdidrive;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.hdidrive.HDIDriveTutorialOneFragment;
import com.torrovio.segurado.ui.fragments.hdidrive.HDIDriveTutorialTwoFragment;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

public class HDIDriveTutorialActivity extends BaseActivity {

    @BindView(R.id.btn_drive_skip)
    Button btn_skip;

    @BindView(R.id.vpPager)
    ViewPager viewPager;

    @BindView(R.id.tv_drive_cancel)
    TextView tv_cancel;

    @BindView(R.id.tabDots)
    TabLayout dots;

    @OnClick(R.id.tv_drive_cancel)
    void closeTutorial() {
        AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_CANCEL_DRIVER_TUTORIAL);
        finish();
    }

    @OnClick(R.id.btn_drive_next)
    void nextButton() {
        if (viewPager.getCurrentItem() == 1) {
            openMainWithTerm();
            finish();
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.btn_drive_skip)
    void skipButton() {
        if (viewPager.getCurrentItem() == 0) {
            openMainWithTerm();
            finish();
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    private void openMainWithTerm() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        // MainActivity receives hdi_drive_term set to true. CLEAR_TOP closes activities above an
        // existing MainActivity instead of stacking another one.
        i.putExtra("hdi_drive_term", true);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void setCancelLabel() {
        // Html.fromHtml(String) is deprecated from API 24 (N), so newer devices use the flag
        // overload; both render the label underlined.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_cancel.setText(Html.fromHtml("<u>Cancelar</u>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_cancel.setText (Html.fromHtml("<u>Cancelar</u>"));
        }
    }

    @Override
    public void bindViews() {
        setFullscreen(true);
        setContentView(R.layout.activity_drive);
        ButterKnife.bind(this);
        // The fields are reassigned from the same ids after ButterKnife.bind. setOnClickListener
        // replaces ButterKnife's click listeners, so each tap runs its handler once, through these
        // lambdas.
        btn_skip = findViewById(R.id.btn_drive_skip);
        viewPager = findViewById(R.id.vpPager);
        tv_cancel = findViewById(R.id.tv_drive_cancel);
        dots = findViewById(R.id.tabDots);
        tv_cancel.setOnClickListener(v -> closeTutorial());
        findViewById(R.id.btn_drive_next).setOnClickListener(v -> nextButton());
        btn_skip.setOnClickListener(v -> skipButton());

    }

    @Override
    public void loadData() {
        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tutorialPagerAdapter);
        // true keeps the dots in sync if the adapter's data changes; there is one dot per page, so
        // two here.
        dots.setupWithViewPager(viewPager, true);
        setCancelLabel();
    }

    @Override
    public void setupListeners() {

    }

    private class TutorialPagerAdapter extends FragmentPagerAdapter {

        private TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Adds the label listener each time a page fragment is created, so skip-button label
            // changes only begin once the adapter has built a page.
            viewPager.addOnPageChangeListener(pageChangeListener);
            switch (i) {
                case 0:
                    return new HDIDriveTutorialOneFragment();
                case 1:
                    return new HDIDriveTutorialTwoFragment();
                default:
                    // Only 0 and 1 are ever requested, because getCount returns 2.
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must stay 2, because nextButton and skipButton treat index 1 as the last page and
            // index 0 as the first.
            return 2;
        }

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 labels the skip button for leaving and page 1 for going back, matching
                // skipButton. Until a page is selected, the label comes from the layout.
                switch (position) {
                    case 0:
                        btn_skip.setText("Pular");
                        break;
                    case 1:
                        btn_skip.setText("Anterior");
                        break;
                }
            }
        };
    }

}
