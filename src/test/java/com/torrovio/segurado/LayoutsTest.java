/*
 * Inflates every file under src/main/res/layout with an AppCompat activity's inflater. Failures
 * are collected instead of stopping at the first one, so a single run reports every broken layout.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates in the app's theme, with the view classes it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // A set-up AppCompatActivity supplies the app theme's attributes that AppCompat widgets
        // need when they inflate.
        AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = context.getLayoutInflater();
        List<String> failed = new ArrayList<>();
        for (File file : new File("src/main/res/layout").listFiles()) {
            // The file name without ".xml" is the name of the R.layout field, whose int value is
            // the resource id.
            String name = file.getName().replace(".xml", "");
            try {
                // The FrameLayout parent gives layout params for the root view, and attachToRoot
                // is false.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // The message joins every failure on its own line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
