/*
 * Drives the home screen. setupViews starts a rotating promo banner, shows or hides the top drive
 * button according to AppConfig.driveEnabled, restyles the host toolbar, starts a notification
 * request for logged-in users and fills the menu buttons. onResume refills the buttons and welcome
 * text and asks the Play review API for a review flow. Notification results come back through
 * notificationHandler, which either updates the unread badge or restyles the toolbar. The banner
 * Timer started in setupViews is cancelled in onDestroyView.
 */
package com.torrovio.segurado.ui.fragments.home;

import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.notifications.NotificationsRequest;
import com.torrovio.segurado.core.web.entities.notifications.NotificationsResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.adapters.general.ButtonHomeItem;
import com.torrovio.segurado.ui.adapters.general.PromoPagerAdapter;
import com.torrovio.segurado.ui.fragments.login.LoginFragment;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.NavigationEnum;
import com.torrovio.segurado.utils.general.NavigationHistory;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import app.web.notifications.NotificationsRequest2;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.sliderHome)
    ViewPager viewPager;

    @BindView(R.id.home_lbl_title_welcome)
    TextView lblTitleWelcome;

    @BindView(R.id.home_lbl_subtitle_welcome)
    TextView lblSubtitleWelcome;

    @BindView(R.id.home_view_news)
    View viewNews;

    @BindView(R.id.layout_first_position)
    LinearLayout newLayoutOnTopButton;

    @BindView(R.id.tabDots)
    TabLayout dots;

    /**
     * Leaves out home_btn1, so in drive mode that button keeps the setDrivePage click that the
     * binding attaches.
     */
    @BindViews({R.id.home_btn2, R.id.home_btn3, R.id.home_btn4, R.id.home_btn5, R.id.home_btn6})
    List<ButtonHomeItem> buttonsWithDrive;
    /**
     * Includes home_btn1, so without drive setupButtons gives it a menu title and replaces its
     * setDrivePage listener with itemClickListener, because a View holds only one click listener.
     */
    @BindViews({R.id.home_btn1, R.id.home_btn2, R.id.home_btn3, R.id.home_btn4, R.id.home_btn5, R.id.home_btn6})
    List<ButtonHomeItem> buttonsWithoutDrive;

    /**
     * Set in initDependencies; setupButtons reads its top items and fails if it runs before that.
     */
    private NavigationHistory menuProvider;
    /**
     * Created only in loadNotifications for a logged-in user; checkNotifications reads it when the
     * handler fires.
     */
    private NotificationsRequest2 notificationsLoader;
    private NotificationsResult notificationsResult;

    /**
     * Index of the banner the timer last moved to; it is read and written only inside the
     * runOnUiThread block.
     */
    private int currentBannerPage = 0;
    private Timer bannerTimer;
    private ReviewInfo reviewInfo;
    private ReviewManager reviewManager;


    /**
     * One shared listener for every menu button set up by setupButtons, so every such click is
     * routed by the button's title.
     */
    private View.OnClickListener itemClickListener = v -> onButtonClick(v);

    public HomeFragment() {
        super(R.layout.fragment_home, R.string.title_home);
    }

    /**
     * Created together with the fragment and passed to NotificationsRequest2; its onMessageResult
     * calls checkNotifications.
     */
    private Handler notificationHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            checkNotifications();
        }
    });

    /**
     * A null result restyles the toolbar. A result with at least one entry goes on to the badge
     * update. A non-null result with an empty response does neither.
     */
    private void checkNotifications() {
        if (notificationsLoader.getResult() != null) {
            notificationsResult = notificationsLoader.getResult();

            if (notificationsResult != null && notificationsResult.response.size() > 0) {
                updateNotificationBadge();
            }
        } else {
            refreshMainActivity();
        }
    }

    /**
     * Title i goes to button i of the list picked by AppConfig.driveEnabled: five buttons with
     * drive (home_btn1 is the drive entry), six without. Titles beyond the last button are left
     * out.
     */
    private void setupButtons() {
        List<String> menuTitles = menuProvider.getTopItems();
        List<ButtonHomeItem> buttons = AppConfig.driveEnabled ? buttonsWithDrive : buttonsWithoutDrive;
        // With three titles and six buttons, only buttons 1 to 3 are filled, and buttons 4 to 6
        // keep whatever data and listener they already had.
        for (int i = 0; i < Math.min(menuTitles.size(), buttons.size()); i++) {
            ButtonHomeItem buttonItem = buttons.get(i);
            // The title selects both the icon here and the destination later, because
            // onButtonClick navigates by button.getTitle().
            buttonItem.setData(menuTitles.get(i), NavigationEnum.getIconByTitle(menuTitles.get(i)));
            buttonItem.setOnClickListener(itemClickListener);
        }
    }

    private void updateWelcomeText() {
        Auth auth = new Auth(getActivity());
        if (auth.isLoggedIn()) {
            // A null user name is replaced by an empty string before FormHelper.firstWord, so the
            // greeting is still built.
            lblTitleWelcome.setText(getActivity().getString(R.string.welcome_home_logged) + " " + FormHelper.firstWord(auth.getUserName() != null ? auth.getUserName() : "") + "!");
        } else {
            lblTitleWelcome.setText(getActivity().getString(R.string.welcome_home));
        }
        lblSubtitleWelcome.setText(getActivity().getString(R.string.home_help_title));
    }

    private boolean isLoggedIn() {
        return new Auth(getContext()).isLoggedIn();
    }

    private void onButtonClick(View v) {
        // The cast holds because itemClickListener is only attached to ButtonHomeItem views in
        // setupButtons.
        ButtonHomeItem button = (ButtonHomeItem) v;
        ((MainActivity) requireActivity()).navigateByTitle(button.getTitle());
    }

    private void onReviewInfoComplete(Task<ReviewInfo> task) {
        // A failed task does nothing. Only a NullPointerException is caught around launching the
        // flow; other exceptions propagate.
        if (task.isSuccessful()) {
            try {
                reviewInfo = task.getResult();
                reviewManager.launchReviewFlow(requireActivity(), reviewInfo);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    // Collects the unread notifications and shows their count as a badge.
    public void updateNotificationBadge() {
        // Two passes: the first keeps the unread items and the second takes their ids. With five
        // items of which two are unread, the badge and Auth.setNotification both get 2. With none
        // unread, the toolbar is restyled instead. A null notificationsResult does nothing.
        List<Integer> notifications = new ArrayList<>();
        List<NotificationsResult.NotificationsResultData> list = new ArrayList<>();

        if (notificationsResult != null) {
            if (notificationsResult.response != null)
                for (NotificationsResult.NotificationsResultData item : notificationsResult.response) {
                    if (!item.isRead()) {
                        list.add(item);
                    }
                }

            for (NotificationsResult.NotificationsResultData item : list) {
                if (!item.isRead()) {
                    notifications.add(item.getId());
                }
            }

            if (notifications.size() > 0) {
                // The badge and the stored count change only while the fragment is attached and
                // the activity has a support action bar; otherwise the count is dropped.
                if (getActivity() != null && ((MainActivity) getActivity()).getSupportActionBar() != null) {
                    BadgeHelper.updateBadge(((MainActivity) getActivity()), notifications.size());
                    new Auth(getActivity()).setNotification(notifications.size());
                }
            } else {
                refreshMainActivity();
            }
        }
    }

    private void requestReviewInfo() {
        // A new ReviewManager and review request are made on every onResume, so the flow can be
        // asked for each time the screen returns.
        reviewManager = ReviewManagerFactory.create(requireContext());
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewInfoComplete(task));
    }

    private void startBannerSlider() {
        int[] imgs = {R.drawable.ic_banner_tembici, R.drawable.ic_banner_localiza, R.drawable.ic_banner_zletric, R.drawable.ic_banner_hdi_whatsapp, R.drawable.ic_banner_airport_park, R.drawable.ic_banner_final_de_ano};
        PromoPagerAdapter sliderAdapter = new PromoPagerAdapter(getActivity(), imgs);
        viewPager.setAdapter(sliderAdapter);
        // A limit above the six pages keeps every banner page alive instead of recreating pages
        // while sliding.
        viewPager.setOffscreenPageLimit(100);

        // Passing true refreshes the dots whenever the pager's adapter changes.
        dots.setupWithViewPager(viewPager, true);
        Timer timer = new Timer();
        bannerTimer = timer;
        // Moves to the next banner, wrapping back to the first one after the last.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so pager changes are posted to the UI thread.
                // Nothing happens while getActivity() returns null.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // The wrap test uses the pager's current item, but the next page comes
                        // from currentBannerPage. With six images, item 5 wraps to 0. If the user
                        // swiped to page 3 while the field holds 1, the next page is 2.
                        currentBannerPage = viewPager.getCurrentItem() >= imgs.length - 1 ? 0 : currentBannerPage + 1;
                        viewPager.setCurrentItem(currentBannerPage);
                    });
            }
        };

        // The first move comes after 3000 ms and later moves every 5000 ms at a fixed rate, until
        // onDestroyView cancels the timer.
        timer.scheduleAtFixedRate(task, 3000, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();

        setupTitleView(R.id.home_view_title);

        // Refills the buttons on every resume, so a change in menuProvider's top items shows
        // without rebuilding the view.
        setupButtons();
        updateWelcomeText();
        requestReviewInfo();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further runs of the banner task, which touches viewPager; clearing the
        // field makes a repeated call skip this block.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onExtraSetup() {

    }

    @Override
    public void initDependencies() {
        this.menuProvider = new NavigationHistory(requireActivity());
    }

    @Override
    public void setupViews() {
        startBannerSlider();

        viewNews.setVisibility(View.VISIBLE);

        // home_btn1's container is visible only in drive mode, which matches buttonsWithDrive
        // leaving that button out.
        newLayoutOnTopButton.setVisibility(AppConfig.driveEnabled ? View.VISIBLE : View.GONE);

        // Styles the toolbar first; the notification path may call refreshMainActivity again
        // later.
        refreshMainActivity();
        loadNotifications();
        setupButtons();
        AnalyticsLogger.logHome(ParametersEnum.TAG_OPEN_HOME);
    }

    public void loadNotifications() {

        // Logged-out users get no request, so notificationsLoader is not replaced and the handler
        // does not fire for them.
        if (new Auth(requireActivity()).isLoggedIn()) {
            NotificationsRequest notificationsRequest = new NotificationsRequest();
            notificationsLoader = new NotificationsRequest2(getActivity(), notificationsRequest, notificationHandler);
            notificationsLoader.execute(false);
        }

    }

    /**
     * Does nothing while getActivity() is null; otherwise assumes the host is a MainActivity.
     */
    public void refreshMainActivity() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).styleToolbarWhite();
            ((MainActivity) getActivity()).showActionBar();
            ((MainActivity) getActivity()).hideToolbar();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only delegates to the superclass, adding no menu handling of its own.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.home_btn1)
    void setDrivePage() {
        // A logged-in user opens the drive section; anyone else gets LoginFragment in place of the
        // main fragment.
        if (isLoggedIn()) {
            ((MainActivity) requireActivity()).openDriveSection();
        } else {
            ((MainActivity) getActivity()).replaceMainFragment(new LoginFragment());
        }
    }
}
