/*
 * Draws a numeric badge as a gray filled circle with white centred text near the top-right of its
 * bounds. setCount stores the text, hides the badge for "0" and requests a redraw. draw derives
 * circle size and position from the bounds width. Text of more than two characters is drawn as
 * "99+".
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.torrovio.segurado.R;

public class BadgeDrawable extends Drawable {

    private float textSize;
    private Paint backgroundPaint;
    private Paint borderPaint;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    private String countText = "";
    /**
     * Starts hidden, so draw paints nothing until setCount receives something other than "0".
     */
    private boolean visible = false;

    public BadgeDrawable(Context context) {


        // Converts 10dp to pixels with the display density, e.g. 20px at density 2.0.
        textSize = toPixels(context,10);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(R.color.gray_btn_bg_color));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        // Uses the same colour as the background paint, so the outer ring and inner disc read as
        // one circle.
        borderPaint.setColor(context.getResources().getColor(R.color.gray_btn_bg_color));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.SANS_SERIF);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float toPixels(Context c, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    public void setCount(String countString) {
        countText = countString;
        // Only the exact text "0" hides the badge; an empty string stays visible, and a null
        // argument throws NullPointerException here.
        visible = !countString.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;

        // Radius is 15% of the bounds width; for width 100 this gives radius 15, centerX 100 - 15
        // - 1 + 10 = 94 and centerY 10, so the badge can reach past the right and top edges.
        float radius = 0.15f * width;

        float centerX = width - radius - 1 + 10;
        float centerY = radius - 5;

        if (countText.length() <= 2) {
            // Two-character counts get circles of radius + 9 and radius + 7 (24 and 22 for width
            // 100); longer text gets 2px larger circles.
            canvas.drawCircle(centerX, centerY, radius + 9, borderPaint);

            canvas.drawCircle(centerX, centerY, radius + 7, backgroundPaint);
        } else {
            canvas.drawCircle(centerX, centerY, radius + 10, borderPaint);

            canvas.drawCircle(centerX, centerY, radius + 8, backgroundPaint);
        }

        // Height is measured on countText even when "99+" is drawn, so the vertical centring
        // follows the real count's glyphs.
        textPaint.getTextBounds(countText, 0, countText.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // Text is drawn from its baseline, so adding half the text height lowers it until it is
        // roughly centred on centerY.
        float textY = centerY + (textHeight / 2f);

        if (countText.length() > 2)
            canvas.drawText("99+", centerX, textY, textPaint);
        else
            canvas.drawText(countText, centerX, textY, textPaint);
    }

    /**
     * Alpha and colour filters are ignored, and getOpacity reports UNKNOWN.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
