/*
 * Feeds a ViewPager with promotional images, one page per resource id, and tapping a page opens a
 * fixed web address for that position. Pages are built on demand in instantiateItem, matched back
 * to themselves in isViewFromObject and removed in destroyItem.
 */
package com.torrovio.segurado.ui.adapters.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.DialogHelper;

public class PromoPagerAdapter extends PagerAdapter {
    private Context context;
    private int[] imageIds;

    public PromoPagerAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    /**
     * The intent asks the system to view the parsed address. The dialog branch runs only when the
     * context returns no package manager.
     */
    private void openUrl(String url) {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if(context.getPackageManager() != null) {
            context.startActivity(browserIntent);
        } else {
            DialogHelper.showInfoDialog(context, context.getString(R.string.unavailable_browser_message), true);
        }
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The wrapper layout is both the page view added to the container and the key returned to
        // the pager. That lets isViewFromObject compare by identity and lets destroyItem remove it
        // directly.
        LinearLayout imageLayout = new LinearLayout(context);

        imageLayout.setOrientation(LinearLayout.VERTICAL);
        imageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        container.addView(imageLayout);

        ImageView imageView = new ImageView(context);

        imageView.setImageResource(imageIds[position]);
        // FIT_XY stretches the image to the page bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setOnClickListener(clickedView -> onPromoClick(position, clickedView));

        imageLayout.addView(imageView);

        return imageLayout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Only positions 0 to 4 have an address, so taps on any later page do nothing. The order of
     * imageIds must match these cases.
     */
    private void onPromoClick(int position, View view) {
        switch (position) {
            case 0: openUrl("https://www.tembici.com.br/pt/curitiba/");
            break;
            case 1: openUrl("https://www.localiza.com/brasil/pt-br/ofertas/example-insurer");
            break;
            case 2: openUrl("https://www.zletric.com.br/membership/example-insurer");
            break;
            case 3: openUrl("https://api.whatsapp.com/send/?phone=%2B5500000000000&text&type=phone_number&app_absent=0");
            break;
            case 4:openUrl("https://airportpark.com.br/?c=example-insurer");
            break;
        }
    }
}
