/*
 * Static bitmap helpers: JPEG/Base64 encoding and decoding, decoding from a resource or content
 * URI, rendering a drawable, and creating a MediaStore entry for a camera shot. toBase64 first
 * runs the image through scaleDown, which may shrink it and recycle the original. The helpers
 * share no state.
 */
package com.torrovio.segurado.utils.general;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.graphics.drawable.DrawableCompat;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

public class BitmapUtils {

    public static String toBase64(Bitmap bitmap) {
        if (bitmap != null) {
            // scaleDown recycles the passed bitmap whenever its width is over 1000, so callers
            // must not reuse it after this call.
            Bitmap scaledBitmap = scaleDown(bitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // JPEG at quality 90, then Base64.DEFAULT, which breaks the output into lines.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);

            byte[] imageBytes = stream.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }

        // A null bitmap yields an empty string instead of an exception.
        return "";
    }

    public static Bitmap decodeSampledResource(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        // The sample size depends only on API level: 10 up to 19, 5 for 20 and 21, 2 above; the
        // decoder rounds it down to a power of two, so 5 behaves as 4 and each side shrinks by
        // that factor.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)//19
            options.inSampleSize = 10;
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)//21
            options.inSampleSize = 5;
        else
            options.inSampleSize = 2;


        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    public static Bitmap fromBase64(String base64) {
        // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, and bytes
        // that are not an image make decodeByteArray return null.
        byte[] decodedByte = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    public static Bitmap decodeUri(Uri capturedImageUri, ContentResolver contentResolver) {
        try {
            // A missing resource is logged and turned into a null return; any other failure
            // propagates.
            return BitmapFactory.decodeStream(contentResolver.openInputStream(capturedImageUri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            return null;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        // Uses the drawable's intrinsic size; a drawable reporting -1 (no intrinsic size) makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private static Bitmap scaleDown(Bitmap realImage) {
        int minWidth = 1000;

        if(realImage.getWidth() <= minWidth)
            return realImage;

        int percentValue = 60;

        // Width sets the scale: over 3000 becomes 40%, over 2000 50%, otherwise 80%; e.g.
        // 2400x1800 becomes 1200x900.
        if(realImage.getWidth() > 3000) percentValue = 40;
        else if(realImage.getWidth() > 2000) percentValue = 50;
        else if(realImage.getWidth() > 1000) percentValue = 80;


        // Integer division truncates, so 1001 px at 80% gives 800, not 800.8.
        int scaledWidth = (realImage.getWidth() * percentValue) / 100;
        int scaledHeight = (realImage.getHeight() * percentValue) / 100;

        int imageWidth = realImage.getWidth();
        int imageHeight = realImage.getHeight();

        Matrix matrix = new Matrix();

        //Resize the bit map
        matrix.postScale(((float) scaledWidth) / imageWidth, ((float) scaledHeight) / imageHeight);

        //Create a new bitmap from the original using the matrix to transform the result
        Bitmap transformedImage = Bitmap.createBitmap(realImage, 0, 0, imageWidth, imageHeight, matrix, false);

        // The source is recycled once the scaled copy exists.
        realImage.recycle();

        return transformedImage;
    }

    public static Uri insertCameraImage(Context activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");

        // Returns the URI of a new, still empty image entry for the camera to write into, or null
        // if the insert fails.
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

}
