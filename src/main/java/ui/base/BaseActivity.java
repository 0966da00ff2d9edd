/*
 * Abstract activity that runs a fixed setup sequence, applies an inactivity session timeout on
 * each start and a rooted-device check on each resume, and offers shared helpers for the action
 * bar, fragment swaps, the soft keyboard and navigation. onCreate calls initialize, which sets the
 * fragment manager and Auth and then calls the subclass hooks in the order bindViews,
 * setupListeners, loadData. onStart compares the time last written by saveLastActiveTime to
 * private shared preferences with the current time. Past the timeout it logs out, calls the
 * clearing methods of three DAOs and NavigationHistory, and shows a dialog that leads back to
 * MainActivity.
 */
package ui.base;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.NavigationHistory;
import com.torrovio.segurado.utils.general.RootDetector;
import cn.pedant.SweetAlert.SweetAlertDialog;

import db.dao.HomeInspectionDao;
import db.dao.NavigationDao;
import db.dao.VehicularAccidentDao;

public abstract class BaseActivity extends AppCompatActivity {

    private FragmentManager fragmentManager;
    /**
     * Holds only the most recent transaction begun by a replace helper; each helper starts a new
     * one.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Created in initialize and replaced on every getAuth call.
     */
    private Auth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initialize();
    }

    protected void initialize() {
        // Assigned before the subclass hooks run, so bindViews, setupListeners and loadData can
        // already use the fragment helpers.
        this.fragmentManager = getSupportFragmentManager();
        this.auth = new Auth(this);
        // Views are bound before listeners are attached, so setupListeners can use fields that
        // bindViews set.
        bindViews();
        hideActionBarShadow();
        setupListeners();
        loadData();
    }

    public abstract void bindViews();

    public abstract void setupListeners();

    public abstract void loadData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, but the call still falls through to super so other
        // handling is not skipped.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only at creation; Boolean.TRUE.equals gives false for any
        // result other than true, including null.
        if (Boolean.TRUE.equals(new RootDetector().isRooted())) {
            // Acting on the dialog finishes this activity through closeOnDismiss.
            DialogHelper.showActionDialog(
                    this, "Seu aparelho não está compatível para utilizar este app.", false,
                    sweetAlertDialog -> closeOnDismiss(sweetAlertDialog)
            );
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Session timed out: clear stored data and send the user back to login
        if (getLastActiveTime() > 0 && (System.currentTimeMillis() - getLastActiveTime()) / 1000 > HDIApplication.sessionTimeoutSeconds) {
            // Elapsed time is whole seconds by integer division: last active at 1,000,000 ms and
            // now 1,900,999 ms gives 900 s, which is not over a 900 s timeout, while 1,901,000 ms
            // gives 901 s and expires. A stored 0, meaning nothing was saved yet, skips the check.
            new Auth(this).logout();
            // Local data is cleared at once, before the user responds to the dialog.
            new VehicularAccidentDao(this).deleteAll();
            new HomeInspectionDao(this).clearTable();
            new NavigationDao(this).clearTable();
            new NavigationHistory(this).clearHistory();
            DialogHelper.showActionDialog(
                    this, "Sua sessão expirou, por favor faça o login novamente!", true,
                    sweetAlertDialog -> redirectToMain(sweetAlertDialog)
            );
        }
        // Saved after the check on every start, including right after an expiry; saving first
        // would make the elapsed time near zero, so the timeout could never trigger.
        saveLastActiveTime();
    }

    // region Private methods

    private void closeOnDismiss(final SweetAlertDialog sweetAlertDialog) {
        // Ends this activity once the rooted-device dialog is acted on.
        finish();
    }

    /**
     * The activity is started through the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is required. FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity
     * forward and removes the activities above it. setFlags replaces all earlier flags, so it must
     * come before addFlags.
     */
    private void redirectToMain(final SweetAlertDialog sweetAldertDialog) {
        sweetAldertDialog.dismissWithAnimation();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HDIApplication.getAppContext().startActivity(intent);
    }

    // endregion

    protected void saveLastActiveTime() {
        // Stored under "DownTime" in a preference file named after the package; apply writes to
        // disk asynchronously, but a read right after already sees the new value in memory.
        final SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("DownTime", System.currentTimeMillis());
        editor.apply();
    }

    protected long getLastActiveTime() {
        final SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved, which onStart treats as no earlier session.
        return prefs.getLong("DownTime", 0);
    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Only enables the up arrow; it never calls show, so a bar hidden by hideActionBar or
     * setFullscreen stays hidden.
     */
    public void showActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void hideActionBarShadow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0F);
        }
    }

    /**
     * Hides the framework action bar from getActionBar, not the support one, and only enables the
     * up arrow on the support action bar.
     */
    public void hideToolbar() {
        if (getActionBar() != null) {
            getActionBar().hide();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setFullscreen(final boolean fullscreen) {
        // requestWindowFeature must run before content is added to the window, so this has to be
        // called before setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (fullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void replaceMainFragment(final Fragment fragment) {
        // Pops the top back-stack entry first, and the replacement is not added to the back stack,
        // so back does not return to the previous fragment. Both the pop and the commit are
        // asynchronous and run on a later main-thread pass.
        fragmentManager.popBackStack();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        fragmentTransaction.replace(R.id.main_contentframe, fragment);
        fragmentTransaction.commit();
    }

    public void replaceFragment(final Fragment fragment, int container) {
        // Same pop-then-replace sequence as replaceMainFragment, but into the container id the
        // caller passes.
        fragmentManager.popBackStack();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Differs from replaceFragment only in using the fade animations.
     */
    public void replaceFragmentFade(final Fragment fragment, int container) {
        fragmentManager.popBackStack();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.commit();
    }

    public void toggleKeyboard(EditText editText, boolean showKeyboard) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (showKeyboard) {
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // Hiding also erases the field's text, so a caller that needs the input must read
                // it first.
                editText.clearFocus();
                editText.setText("");
                imm.hideSoftInputFromWindow(editText.getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void navigateTo(final Class<?> clazz, final Bundle bundle) {
        Intent i = new Intent(getApplicationContext(), clazz);
        // SINGLE_TOP reuses the target when it is already on top and delivers the intent to
        // onNewIntent instead of creating a second instance. The intent is built with the
        // application context but started from this activity, so no new-task flag is needed.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public Auth getAuth() {
        // Read again, since a login or logout after onCreate changes the stored user.
        auth = new Auth(this);
        return auth;
    }
}
