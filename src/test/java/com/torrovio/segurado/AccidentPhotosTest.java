/*
 * Drives the vehicular-accident photo flow end to end under Robolectric with native graphics,
 * using drawn PNG images in place of camera shots. Helpers register a gallery app and feed it
 * image bytes through a content URI. The test opens a claim, picks two photos, and rebuilds the
 * selection screen partway through. It expects the car placed in the licence slot to be refused,
 * replaces it with the document image, sends, and then reads back the stored claim.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentListActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentPictureReviewActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentPictureSelectionActivity;
import com.torrovio.segurado.utils.computervision.VisionGoogleAPIService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Claims;

/** Sending the photos a claim waits for: picked, checked by the image labelling, reviewed, sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccidentPhotosTest {

    /** A car seen from the side: a red body across the middle, black wheels under both ends. */
    static byte[] car() {
        // The grey 640 by 480 frame gets a body from x 80 to 560 and y 160 to 330. The wheels have
        // radius 60 around y 360, so they span y 300 to 420 and overlap the body's lower edge.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(158, 158, 158));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(211, 47, 47));
        canvas.drawRect(80, 160, 560, 330, paint);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(180, 360, 60, paint);
        canvas.drawCircle(460, 360, 60, paint);
        return png(bitmap);
    }

    /** A card-shaped white sheet with lines of black print. */
    static byte[] document() {
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (int line = 0; line < 8; line++) {
            canvas.drawRect(40, 40 + line * 40, line % 2 == 0 ? 600 : 400, 56 + line * 40, paint);
        }
        return png(bitmap);
    }

    static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A gallery app on the device, and the user's leave to read the pictures. */
    static void gallery() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that reading the picked image does not wait on a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.pictures";
        info.activityInfo.name = "Picker";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), info);
    }

    /** The gallery app hands back this image. */
    static void pickFromGallery(Activity screen, String name, byte[] image) {
        // Takes the latest request for a result from the screen and checks that it asked to pick
        // content.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Uri picked = Uri.parse("content://com.example.pictures/" + name);
        // openInputStream on this URI now returns the given bytes.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        // Delivers the pick to the screen's result handler, with the URI as the intent data.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    static String status(RecyclerView rows, String description) {
        // Finds the row by its description text and returns that row's status label.
        return ((TextView) FollowClaimTest.row(rows, R.id.tv_photo_description, description).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void photosCheckedReplacedThenSent() throws Exception {
        gallery();
        VehicularAccidentListActivity claims = FollowClaimTest.openClaimMenu(StartTest.loggedIn(), 2, VehicularAccidentListActivity.class);
        RecyclerView claimRows = FollowClaimTest.list(claims, R.id.rv_vehicular_accident);
        // The claim list fills asynchronously, so the test waits for a row before clicking.
        StandIn.until(() -> FollowClaimTest.rows(claimRows) >= 1);
        // The same claim number is used later to read the stored record.
        StandIn.click(FollowClaimTest.row(claimRows, R.id.tv_sinister_number, "5310002"));
        ActivityController<VehicularAccidentPictureSelectionActivity> screen = Robolectric.buildActivity(
                VehicularAccidentPictureSelectionActivity.class, shadowOf(claims).getNextStartedActivity()).setup();
        VehicularAccidentPictureSelectionActivity selection = screen.get();
        // The photo checks run in the service that the screen starts.
        Intent checks = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(VisionGoogleAPIService.class, checks).create();
        assertEquals("Foto 1 de 2", ((TextView) selection.findViewById(R.id.tv_photo_position)).getText().toString());
        StandIn.screenshot(selection, "photos-1-select");

        // The car for the front, and the same car where the driver's licence should be.
        StandIn.click(selection.findViewById(R.id.btn_open_gallery));
        pickFromGallery(selection, "front.png", car());
        assertEquals("Foto 2 de 2", ((TextView) selection.findViewById(R.id.tv_photo_position)).getText().toString());
        // Made anew, as when the device runs short of memory behind another app, it still waits for the second.
        selection = screen.recreate().get();
        assertEquals("Foto 2 de 2", ((TextView) selection.findViewById(R.id.tv_photo_position)).getText().toString());
        StandIn.click(selection.findViewById(R.id.btn_open_gallery));
        pickFromGallery(selection, "again.png", car());
        // After the second pick, the selection screen moves on to review.
        VehicularAccidentPictureReviewActivity review = StandIn.follow(selection, VehicularAccidentPictureReviewActivity.class);
        RecyclerView photos = FollowClaimTest.list(review, R.id.rv_photos);
        String front = review.getString(R.string.first_pic_title);
        String licence = review.getString(R.string.sixth_pic_title);
        // The licence row is expected to be refused and the front row accepted; the order of the
        // two waits does not matter.
        StandIn.until(() -> status(photos, licence).equals(review.getString(R.string.invalid_photo)));
        StandIn.until(() -> status(photos, front).equals(review.getString(R.string.photo_validated)));
        // Sending stays disabled while any photo is refused.
        assertFalse(review.findViewById(R.id.btn_send_photos).isEnabled());
        StandIn.idle(100);
        StandIn.screenshot(review, "photos-2-refused");

        // The refused one is taken again, from the gallery, as a picture of the licence.
        StandIn.click(FollowClaimTest.row(photos, R.id.tv_photo_description, licence));
        // Tapping a row opens a dialog with its own gallery button.
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_gallery));
        // The picker was started from the review activity, so the result is delivered there.
        pickFromGallery(review, "licence.png", document());
        // Asserted without waiting: the replaced photo must already show as validated when the
        // result has been handled.
        assertEquals(review.getString(R.string.photo_validated), status(photos, licence));
        assertTrue(review.findViewById(R.id.btn_send_photos).isEnabled());

        StandIn.click(review.findViewById(R.id.btn_send_photos));
        StandIn.until(() -> StandIn.dialogShows(review.getString(R.string.success_send_photos)));
        JsonObject claim = Claims.claim(StandIn.SERVER, "5310002");
        // Once sent, the claim has no pending photos left, and both photos are stored.
        assertEquals("", claim.get("fotospendentes").getAsString());
        assertEquals(2, claim.getAsJsonArray("fotos").size());
        StandIn.screenshot(review, "photos-3-sent");
    }
}
