/*
 * Handles camera and gallery results: scales the image to fit 640 pixels, shows it in an ImageView
 * and can turn what a view draws into Base64 PNG text. loadResult tells the two sources apart by
 * REQUEST_CAMERA and REQUEST_GALLERY. Gallery images also take a round trip through encodeToBase64
 * and back before the final image is shown.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class ImageHelper {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public Activity activity;

    public ImageHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Scales so the longer side equals maxImageW while keeping the aspect ratio. For example,
     * 1280x960 with 640 gives ratio min(0.5, 0.667) = 0.5, so the result is 640x480. Smaller
     * images are enlarged the same way.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxImageW, boolean filter) {
        float ratio = Math.min(maxImageW / bitmap.getWidth(), maxImageW / bitmap.getHeight());
        int width = Math.round(ratio * bitmap.getWidth());
        int height = Math.round(ratio * bitmap.getHeight());

        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * Encodes what the view currently draws, not a source bitmap, as PNG. Returns an empty string
     * when no drawing cache is available.
     */
    public String encodeToBase64(ImageView imageView) {
        imageView.buildDrawingCache();
        Bitmap bmap = imageView.getDrawingCache();

        if (bmap == null) {
            return "";
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmap.compress(Bitmap.CompressFormat.PNG, 40, baos);
        byte[] byteArrayImage = baos.toByteArray();

        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    public void loadResult(ImageView imageView, Intent data, int requestCode) {

        if (requestCode == REQUEST_CAMERA){

            // The camera result carries its bitmap in the "data" extra; data must be non-null
            // here.
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                Bitmap b = scaleBitmap(imageBitmap, 640, true);

                imageView.setImageBitmap(b);
            }
        } else if (requestCode == REQUEST_GALLERY) {
            try {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    InputStream inputStream = activity.getContentResolver().openInputStream(selectedImage);

                    Bitmap b = BitmapFactory.decodeStream(inputStream);
                    b = scaleBitmap(b, 640, true);
                    imageView.setImageBitmap(b);

                    // The scaled bitmap is encoded from the view and decoded again, and the
                    // decoded copy replaces it in the view.
                    String stringImage = encodeToBase64(imageView);

                    if (stringImage != null) {
                        byte[] decodedString = Base64.decode(stringImage.getBytes(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imageView.setImageBitmap(decodedByte);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
