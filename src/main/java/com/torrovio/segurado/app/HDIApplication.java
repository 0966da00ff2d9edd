/*
 * Stores itself and its application Context in static fields during onCreate. The getters return
 * those fields, which stay null until onCreate has run.
 */
package com.torrovio.segurado.app;

import android.app.Application;
import android.content.Context;

/**
 * The application object: keeps the one instance so that code without a Context of its own can
 * reach the application's.
 */
public class HDIApplication extends Application {

    /** Idle time after which BaseActivity ends the session: six hours, as the login notice says. */
    public static long sessionTimeoutSeconds = 6 * 60 * 60;

    /**
     * All three Context getters read this one field.
     */
    public static Context context;

    private static HDIApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static HDIApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context appContext() {
        return context;
    }
}
