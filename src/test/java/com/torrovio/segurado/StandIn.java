package com.torrovio.segurado;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** The stand-in server for the whole test run, and the app's start as the launcher makes it. */
public final class StandIn {

    /**
     * This is set in the class initialiser, so it runs once per JVM. A failure here fails class
     * initialisation, and every test that touches StandIn then errors.
     */
    public static final StandInServer SERVER = startServer();

    private StandIn() {
    }

    private static StandInServer startServer() {
        // Retrofit and OkHttp take the Android platform (callbacks on the main thread) on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            StandInServer server = new StandInServer(0);
            server.start();
            System.setProperty("segurado.server", server.address());
            return server;
        } catch (IOException e) {
            // Any IOException from creating or starting the server surfaces as an
            // IllegalStateException thrown from the static initialiser.
            throw new IllegalStateException(e);
        }
    }

    /** Installed from the store, as the app's installer check asks. */
    public static void installFromStore() {
        RuntimeEnvironment.getApplication().getPackageManager()
                .setInstallerPackageName("com.torrovio.segurado", "com.android.vending");
    }

    /** A tap: ButterKnife's click listeners take the next tap only once the looper has run. */
    public static void click(View view) {
        view.performClick();
        idle(100);
    }

    /** Whether a SweetAlert dialog showing now has this text. */
    public static boolean dialogShows(String text) {
        return dialogWith(text) != null;
    }

    /** Taps the confirm button of the SweetAlert dialog with this text, once it shows. */
    public static void confirm(String text) {
        until(() -> dialogShows(text));
        click(dialogWith(text).getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_CONFIRM));
    }

    private static cn.pedant.SweetAlert.SweetAlertDialog dialogWith(String text) {
        // Dialogs are searched in the order Robolectric recorded them as shown, and the first one
        // still showing whose content text contains the given text wins.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null content text into the word null, so a dialog with no
            // content text cannot throw here.
            if (dialog instanceof cn.pedant.SweetAlert.SweetAlertDialog && dialog.isShowing()
                    && String.valueOf(((cn.pedant.SweetAlert.SweetAlertDialog) dialog).getContentText()).contains(text)) {
                return (cn.pedant.SweetAlert.SweetAlertDialog) dialog;
            }
        }
        return null;
    }

    /** Lets the main looper run the given time, as the clock would. */
    public static void idle(long millis) {
        // Robolectric runs every task that falls due within this span of simulated time, then
        // returns; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that this one started, created, started and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Robolectric removes the intent from its queue as it returns it, so a second follow on
        // the same activity sees the next started activity, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // views are laid out for screenshot.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Saves what the activity's window shows under target/screenshots/NAME.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already have been laid out, because a width or height of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the JVM's working directory, and an existing file of the same
        // name is overwritten.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** Runs the main looper while the app talks to the server, until the condition holds. */
    public static void until(BooleanSupplier condition) {
        // The deadline is 20 seconds of wall-clock time. The condition is tested before any
        // idling, so a condition that already holds returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round gives the looper 50 ms of simulated time and then sleeps 20 ms of real
            // time, so replies from the server's and the app's threads can be posted in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test rather than leaving the wait early.
                throw new AssertionError(e);
            }
        }
    }

    /** The app's start as the launcher makes it: SplashActivity, then the screen it opens. */
    public static <T extends Activity> T launch(Class<T> firstScreen) {
        installFromStore();
        startProviders();
        newLocalBroadcasts();
        Activity splash = Robolectric.buildActivity(com.torrovio.segurado.ui.activities.splash.SplashActivity.class).setup().get();
        // This gives the splash 11 s of simulated time, after which follow requires the next
        // screen to have been started.
        idle(11000);
        return follow(splash, firstScreen);
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric only on first use. */
    static void startProviders() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        try {
            for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                // Each provider named in the manifest is created and attached by its class name. A
                // missing class ends in an IllegalStateException.
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class));
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new process has no receivers of earlier screens: the JVM keeps LocalBroadcastManager's
     * instance from test to test, with the receivers of screens and services that no test closed.
     */
    static void newLocalBroadcasts() {
        // launch clears this before the splash is built, so the new screens register on the
        // instance that the next getInstance call creates.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
    }
}
