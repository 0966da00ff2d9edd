/*
 * Gives fragments a shared lifecycle and leaves the screen-specific steps to about forty empty
 * hooks. onCreateView builds Auth, then inflates and binds the layout. onViewCreated sets the
 * activity title and calls the setup hooks in a fixed sequence, and the later lifecycle callbacks
 * each call their own hooks. Permission results pass from onRequestPermissionsResult to
 * onPermissionsResult and then to result, so a subclass can step in at either level. The search
 * helpers share three view fields, which setupSearchViews must fill before setSearchVisible runs.
 */
package app.core.ui.view.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrovio.segurado.utils.general.Auth;

import ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates layoutRes, binds the views and runs the setup hooks once from onViewCreated, the way
 * BaseActivity runs its own from onCreate. Subclasses override only the hooks they need; every
 * default is empty. The host activity must be a BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Layout and title resources are fixed per subclass by the constructor, and titleRes goes to
     * Activity.setTitle each time the view is created.
     */
    private final int layoutRes;
    private final int titleRes;
    /**
     * A new Auth is built on every onCreateView, so a fragment whose view is recreated from the
     * back stack gets a fresh one.
     */
    private Auth auth;
    /**
     * onDestroyView calls unbind on this, so an overriding onCreateView must still go through
     * bindViews.
     */
    private Unbinder unbinder;
    /**
     * These stay null until setupSearchViews runs.
     */
    private View searchView;
    private View headerView;
    private EditText searchEditText;

    public BaseFragment(int layoutRes, int titleRes) {
        this.layoutRes = layoutRes;
        this.titleRes = titleRes;
    }

    /**
     * Auth exists before the layout is inflated, so subclasses may use getAuth() from their own
     * onCreateView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.auth = new Auth(requireContext());
        return bindViews(inflater.inflate(layoutRes, container, false));
    }

    /**
     * Public so a subclass that inflates its view another way can still bind its ButterKnife
     * fields to it.
     */
    public View bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Arguments and dependencies come first, then the toolbar, then the views, and listeners last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set before any hook runs, so a hook may still replace it.
        requireActivity().setTitle(titleRes);

        loadArguments();
        initExtras();
        initData();
        initDependencies();
        onBindViews();
        onViewsBound();

        setupToolbar();
        configureToolbar();
        updateToolbarBadge();
        updateNotificationBadge();
        openDriverScreen();
        navigateBack();
        onHeaderClick();
        onDataEmpty();

        // From this hook on, setSearchVisible works only if setupSearchViews ran here or in an
        // earlier hook.
        configureSearchViews();
        onDataRefresh();
        initialize();
        initViews();
        initView();
        setupViews();
        initializeScreen();
        onViewReady();
        onFragmentReady();
        onStartChat();
        updateViews();
        configure();
        onExtraSetup();
        refreshContent();
        onSecondaryAction();

        setupListeners();
        initListeners();
        setupObservers();
        initObservers();
    }

    @Override
    public void onStart() {
        super.onStart();
        onScreenStart();
    }

    @Override
    public void onPause() {
        // The pause and stop hooks run before the super call, while the fragment is still resumed
        // or started, and onAudioIdle follows onScreenPause.
        onScreenPause();
        onAudioIdle();
        super.onPause();
    }

    @Override
    public void onStop() {
        onScreenStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The hook runs before unbind, so the bound view fields are still set inside
        // onViewDestroyed, and ButterKnife clears them afterwards.
        onViewDestroyed();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView, so the bound views are already cleared here.
        releaseResources();
        super.onDestroy();
    }

    /**
     * Results of permissions this fragment requested itself. Results the activity requested reach
     * onPermissionsResult when the host forwards them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Matches PermissionResultListener, so a subclass that implements that interface inherits this
     * method; an override that skips super stops result from being called.
     */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        result(requestCode, permissions, grantResults);
    }

    /**
     * Matches MapFragmentCallbacks.result, so subclasses satisfy that interface without writing
     * it.
     */
    public void result(int requestCode, String[] permissions, int[] grantResults) {}

    public void loadArguments() {}

    public void initExtras() {}

    public void initData() {}

    public void initDependencies() {}

    public void onBindViews() {}

    public void onViewsBound() {}

    public void setupToolbar() {}

    public void configureToolbar() {}

    public void updateToolbarBadge() {}

    public void updateNotificationBadge() {}

    public void openDriverScreen() {}

    public void navigateBack() {}

    public void onHeaderClick() {}

    public void onDataEmpty() {}

    public void configureSearchViews() {}

    public void onDataRefresh() {}

    public void initialize() {}

    public void initViews() {}

    public void initView() {}

    public void setupViews() {}

    public void initializeScreen() {}

    public void onViewReady() {}

    public void onFragmentReady() {}

    public void onStartChat() {}

    public void updateViews() {}

    public void configure() {}

    public void onExtraSetup() {}

    public void refreshContent() {}

    public void onSecondaryAction() {}

    public void setupListeners() {}

    public void initListeners() {}

    public void setupObservers() {}

    public void initObservers() {}

    public void onScreenStart() {}

    public void onScreenPause() {}

    public void onScreenStop() {}

    public void onAudioIdle() {}

    public void onViewDestroyed() {}

    public void releaseResources() {}

    public void onSearchCleared() {}

    public Auth getAuth() {
        return auth;
    }

    /**
     * Same as BaseActivity.toggleKeyboard: hiding also clears the field's focus and text.
     */
    public void setKeyboardVisible(EditText editText, boolean visible) {
        ((BaseActivity) requireActivity()).toggleKeyboard(editText, visible);
    }

    /**
     * Gives the screen's title view the accessibility focus, so a screen reader starts there.
     */
    public void setupTitleView(int viewId) {
        // Returns quietly when the id is not in this layout, while requireView throws if no view
        // exists yet.
        View titleView = requireView().findViewById(viewId);
        if (titleView != null) {
            titleView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    /**
     * The search bar, the header it replaces while open, and its text field, all from this
     * fragment's layout.
     */
    public void setupSearchViews(int searchViewId, int headerViewId, int searchEditTextId) {
        // All three ids must exist in this layout, because setSearchVisible uses the views
        // directly.
        searchView = requireView().findViewById(searchViewId);
        headerView = requireView().findViewById(headerViewId);
        searchEditText = requireView().findViewById(searchEditTextId);
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Opening hides the header and shows the keyboard. Closing empties the field, which the text
     * watchers see, and then calls onSearchCleared.
     */
    public void setSearchVisible(boolean visible) {
        searchView.setVisibility(visible ? View.VISIBLE : View.GONE);
        headerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        // The field is made visible first, because a GONE view cannot take focus, so the keyboard
        // call has to follow.
        setKeyboardVisible(searchEditText, visible);
        if (!visible) {
            onSearchCleared();
        }
    }

    public void inflateMenu(int menuRes, Menu menu) {
        requireActivity().getMenuInflater().inflate(menuRes, menu);
    }

    /**
     * The filter screens read the current selection from "filterSelected". requestCode is the one
     * the caller starts the intent with; the intent does not carry it.
     */
    public Intent buildFilterIntent(Class<?> cls, int requestCode, List<Integer> filters) {
        Intent intent = new Intent(getActivity(), cls);
        // setFlags replaces any earlier flags, and with SINGLE_TOP an instance of cls already on
        // top receives the intent in onNewIntent instead of a second copy starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The list is copied into an ArrayList, which the extra requires, so later changes to
        // filters do not reach the intent.
        intent.putIntegerArrayListExtra("filterSelected", new ArrayList<>(filters));
        return intent;
    }
}
