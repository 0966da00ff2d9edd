/*
 * Shows a notification icon with a count badge in the action bar's home/up slot. updateBadge
 * builds a layered drawable through createBadgeDrawable and then enables the home/up display
 * flags. A count of 0 leaves only the icon visible, because BadgeDrawable hides itself for "0".
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torrovio.segurado.R;

public class BadgeHelper {
    public static void updateBadge(AppCompatActivity activity, int count) {
        // Skips silently when the activity or getSupportActionBar() is null.
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(createBadgeDrawable(activity, R.drawable.ic_notification_home, count));

            activity.getSupportActionBar().setHomeButtonEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private static Drawable createBadgeDrawable(Context context, int iconResId, int count) {
        // The cast requires ic_badge_drawable to be a layer list; any other drawable type throws
        // ClassCastException.
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context,
                R.drawable.ic_badge_drawable);
        final Drawable iconDrawable = ContextCompat.getDrawable(context, iconResId);

        BadgeDrawable badgeDrawable = new BadgeDrawable(context);
        // The int is turned into text, so 0 becomes "0" and hides the badge, and 100 or more
        // becomes three digits and is drawn as "99+".
        badgeDrawable.setCount(String.valueOf(count));

        // mutate gives this instance its own state, so swapping layers does not alter other
        // drawables loaded from the same resource.
        layerDrawable.mutate();
        layerDrawable.setDrawableByLayerId(R.id.ic_badge, badgeDrawable);
        // Both replacements target layer ids that must exist in the layer-list resource.
        layerDrawable.setDrawableByLayerId(R.id.ic_main_icon, iconDrawable);

        return layerDrawable;
    }
}
