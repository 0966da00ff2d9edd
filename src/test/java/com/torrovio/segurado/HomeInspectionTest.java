/*
 * Drives the home inspection chat in MainActivity the way a user would. The user gives a CPF,
 * either typed or through a shadow speech recognizer, then chooses a document from the chat list.
 * Photos are picked from the gallery into the selection dialog, and the review dialog shows each
 * photo's status as set by VisionGoogleAPIService. The static helpers wrap the widget ids, so each
 * test reads as a list of answers. They poll with StandIn.until because the chat shows its
 * controls only after the server has replied. Device state is prepared before the login: gallery,
 * location, speech and permissions. The final checks read the stored document back from
 * StandIn.SERVER through HomeInspection.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.chatbot.adapter.ChatAdapter;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.ui.fragments.home.HomeFragment;
import com.torrovio.segurado.utils.computervision.VisionGoogleAPIService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import stubs.server.HomeInspection;

/** The home inspection chat from the drawer: the insured's CPF, a document, its pending photos checked by the image labelling, and their upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeInspectionTest {

    /**
     * Passed to ConversationTest.text, so expected bubble texts come from this workspace's steps
     * rather than being written out in the tests.
     */
    static final String WORKSPACE = "placeholder-home-inspection-workspace-id";

    /** A house front: a brick wall with a white band, a door and windows, under a blue sky, on a light pavement. */
    static byte[] house() {
        // A 640 by 480 ARGB bitmap. drawColor fills it all with the sky colour first, and each
        // rectangle is then painted over whatever was drawn before it.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(135, 206, 235));
        // The pavement, the wall, its band, two windows and the door.
        int[][] parts = {{0xC8C8C8, 0, 430, 640, 480}, {0x963C28, 80, 100, 560, 430}, {0xF0F0F0, 80, 250, 560, 266},
                {0xF0F0F0, 140, 150, 240, 220}, {0xF0F0F0, 400, 150, 500, 220}, {0x5A3214, 280, 300, 360, 430}};
        // Each row is {rgb, left, top, right, bottom}. The wall spans 80..560 by 100..430, and the
        // band, windows and door lie inside it, so they must come after the wall in the array to
        // stay visible.
        Paint paint = new Paint();
        for (int[] part : parts) {
            // The rows hold only 24-bit RGB, so OR-ing with 0xFF000000 adds full alpha. For
            // example, 0x963C28 becomes 0xFF963C28. Without it, the alpha would be 0 and the
            // rectangle would draw nothing.
            paint.setColor(0xFF000000 | part[0]);
            canvas.drawRect(part[1], part[2], part[3], part[4], paint);
        }
        // Encoded as PNG bytes so the picture can be handed to the gallery pick like a real file.
        return AccidentPhotosTest.png(bitmap);
    }

    static String text(String step) throws Exception {
        // Returns the chat text of the named step in WORKSPACE, for comparison with the bubbles.
        return ConversationTest.text(WORKSPACE, step);
    }

    /**
     * Takes the same path as a user: it fills the field and presses send. Nothing waits
     * afterwards, so callers wait for the reply themselves.
     */
    static void answer(MainActivity main, String text) {
        ((EditText) main.findViewById(R.id.chat_edit_user_message)).setText(text);
        StandIn.click(main.findViewById(R.id.chat_btn_send_message));
    }

    /** The chat's button, once it shows this text. */
    static Button button(MainActivity main, String text) {
        Button single = main.findViewById(R.id.chat_single_btn);
        // Both checks are needed. The single button is reused across steps, so only its text tells
        // which step it now belongs to.
        StandIn.until(() -> single.isShown() && text.contentEquals(single.getText()));
        return single;
    }

    static void tap(MainActivity main, String text) {
        StandIn.click(button(main, text));
    }

    /** Picks the first document of the list once the stand-in's answer shows it. */
    static void chooseDocument(MainActivity main) {
        ListView documents = main.findViewById(R.id.chat_list_item);
        StandIn.until(() -> documents.isShown() && documents.getAdapter() != null);
        // getView(0, null, ...) builds a fresh row view for position 0 to pass as the clicked
        // view. The listener receives position 0 and id 0.
        documents.performItemClick(documents.getAdapter().getView(0, null, documents), 0, 0);
        // Gives the chat time to post its reply to the choice before the caller goes on.
        StandIn.idle(1600);
    }

    /** What the chat holds, shown or scrolled away, newest first. */
    static List<String> labels(RecyclerView chat) {
        // Reads the adapter's messages rather than the visible rows, so bubbles scrolled out of
        // the RecyclerView still count.
        return ((ChatAdapter) chat.getAdapter()).getMessages().stream().map(PopupContent::getLabel).collect(Collectors.toList());
    }

    static String shown(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The device's GPS at Avenida Paulista, with the user's leave to read it. */
    static void locatedOnPaulista() {
        // Permission is granted first, then the provider is enabled, and only then is the location
        // posted, so a request from the chat can be answered.
        ServiceStationTest.grantLocation();
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These same values are later asserted in the upload as the strings "-23.5614" and
        // "-46.6559".
        fix.setLatitude(-23.5614);
        fix.setLongitude(-46.6559);
        // Stamped with the current time so the location counts as recent.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** A speech recognition service on the device, and the user's leave to record. */
    static void speech() {
        Application app = RuntimeEnvironment.getApplication();
        // Without RECORD_AUDIO and a service registered for RecognitionService.SERVICE_INTERFACE,
        // no recognizer is found. The package and class names only have to fill the ResolveInfo.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.example.speech";
        info.serviceInfo.name = "Recognizer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), info);
    }

    @Test
    public void spokenCpfDocumentCheckedPhotosAndUploadWithLocation() throws Exception {
        // Gallery, location and speech are all set up before the login, so the chat finds them
        // ready when it needs them.
        AccidentPhotosTest.gallery();
        locatedOnPaulista();
        speech();
        MainActivity main = StartTest.loggedIn();
        RecyclerView chat = ConversationTest.openHomeInspection(main);
        // Robolectric starts no service by itself, so the labelling service is created here for
        // the photo checks to run.
        Robolectric.buildService(VisionGoogleAPIService.class).create();

        // The CPF, spoken.
        StandIn.until(() -> main.findViewById(R.id.edittext_layout).isShown());
        // The record button creates the shadow recognizer. triggerOnResults then delivers the CPF
        // as the only result, and the chat places it in the field before send is pressed.
        StandIn.click(main.findViewById(R.id.chat_btn_record_message));
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("22233344405")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        StandIn.click(main.findViewById(R.id.chat_btn_send_message));

        ListView documents = main.findViewById(R.id.chat_list_item);
        StandIn.until(() -> documents.isShown() && documents.getAdapter() != null);
        // The server holds exactly one document for this CPF, and its row shows the address in
        // tv_address.
        assertEquals(1, documents.getAdapter().getCount());
        TextView address = documents.getAdapter().getView(0, null, documents).findViewById(R.id.tv_address);
        assertEquals("Endereço: Rua Augusta, 1500", address.getText().toString());
        StandIn.screenshot(main, "home-inspection-1-documents");
        chooseDocument(main);

        // The front and the back are mandatory and checked: a house, then a car; the optional one skipped.
        tap(main, main.getString(R.string.home_inspection_select_photos));
        Dialog select = ShadowDialog.getLatestDialog();
        assertEquals("Foto 1 de 3", shown(select, R.id.tv_photo_position));
        assertEquals("Fachada do imóvel", shown(select, R.id.tv_photo_description));
        // The first photo is mandatory, so tv_skip stays hidden until the optional third one.
        assertFalse(select.findViewById(R.id.tv_skip).isShown());
        StandIn.click(select.findViewById(R.id.btn_open_gallery));
        AccidentPhotosTest.pickFromGallery(main, "front.png", house());
        assertEquals("Fundos do imóvel", shown(select, R.id.tv_photo_description));
        StandIn.click(select.findViewById(R.id.btn_open_gallery));
        // A car picture given as the back of the house is meant to be refused by the labelling.
        AccidentPhotosTest.pickFromGallery(main, "car.png", AccidentPhotosTest.car());
        assertEquals("Quadro de energia", shown(select, R.id.tv_photo_description));
        assertTrue(select.findViewById(R.id.tv_skip).isShown());
        StandIn.click(select.findViewById(R.id.tv_skip));

        Dialog review = ShadowDialog.getLatestDialog();
        RecyclerView photos = review.findViewById(R.id.rv_photos);
        // Labelling runs asynchronously, so the test waits for the back photo's refusal. While a
        // mandatory photo is refused, btn_finish stays disabled.
        StandIn.until(() -> AccidentPhotosTest.status(photos, "Fundos do imóvel").equals(main.getString(R.string.invalid_photo)));
        assertEquals(main.getString(R.string.photo_validated), AccidentPhotosTest.status(photos, "Fachada do imóvel"));
        assertFalse(review.findViewById(R.id.btn_finish).isEnabled());
        // The refused one is taken again.
        StandIn.click(FollowClaimTest.row(photos, R.id.tv_photo_description, "Fundos do imóvel"));
        StandIn.click(select.findViewById(R.id.btn_open_gallery));
        AccidentPhotosTest.pickFromGallery(main, "back.png", house());
        assertEquals(main.getString(R.string.photo_validated), AccidentPhotosTest.status(photos, "Fundos do imóvel"));
        assertTrue(review.findViewById(R.id.btn_finish).isEnabled());
        StandIn.click(review.findViewById(R.id.btn_finish));

        tap(main, main.getString(R.string.home_inspection_start_sending_photos));
        // The ending message is looked up by its step, and the upload counts as done once that
        // bubble appears.
        String ending = text("EndingMessageWithPhoto");
        StandIn.until(() -> ConversationTest.bubbles(chat).contains(ending));
        button(main, main.getString(R.string.message_finish));
        // The server's stored document "6711001" is read back. Its first item should have no
        // pending entries left after the upload.
        JsonObject item = HomeInspection.document(StandIn.SERVER, "6711001").getAsJsonArray("Item").get(0).getAsJsonObject();
        assertEquals(0, item.getAsJsonArray("Pendencias").size());
        JsonObject sent = item.getAsJsonArray("inspecoes").get(0).getAsJsonObject();
        assertEquals("-23.5614", sent.get("latitude").getAsString());
        assertEquals("-46.6559", sent.get("longitude").getAsString());
        // data_hora is matched as two digits per field: dd/dd/dd dd:dd:dd.
        assertTrue(sent.get("data_hora").getAsString().matches("\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The third photo, at index 2, was skipped, so it is sent with recusou_envio true.
        assertTrue(sent.getAsJsonArray("Fotos").get(2).getAsJsonObject().get("recusou_envio").getAsBoolean());
        StandIn.screenshot(main, "home-inspection-2-sent");
    }

    @Test
    public void invalidCpfAskedAgainAndUnknownCpfHasNoDocuments() throws Exception {
        // Launched without a login through StandIn.launch, unlike the other tests.
        MainActivity main = StandIn.launch(MainActivity.class);
        RecyclerView chat = ConversationTest.openHomeInspection(main);
        // The chat's check rejects this number with the "CPF/CNPJ inválido" dialog, and then shows
        // the input again for a new answer.
        answer(main, "529.982.247-26");
        StandIn.until(() -> StandIn.dialogShows("CPF/CNPJ inválido"));
        StandIn.until(() -> main.findViewById(R.id.edittext_layout).isShown());

        answer(main, "741.852.963-55");
        // With no documents for this CPF, the finish button is the chat's last control.
        button(main, main.getString(R.string.message_finish));
        List<String> bubbles = ConversationTest.bubbles(chat);
        // subList(1, ...) leaves out the first bubble. The user's own answer appears as "> "
        // followed by the formatted CPF line.
        assertEquals(List.of(text("SelectInsuredId"), "> " + main.getString(R.string.home_inspection_user_document, "CPF", "741.852.963-55"),
                text("SelectDoc"), main.getString(R.string.home_inspection_no_docs_found)), bubbles.subList(1, bubbles.size()));
        assertFalse(main.findViewById(R.id.chat_list_layout).isShown());
    }

    @Test
    public void leftMidChatThenResumedWithItsDocument() throws Exception {
        MainActivity main = StartTest.loggedIn();
        RecyclerView chat = ConversationTest.openHomeInspection(main);
        answer(main, "529.982.247-25");
        chooseDocument(main);
        // Six bubbles means the reply to the document choice has arrived, so the saved
        // conversation holds it.
        StandIn.until(() -> ConversationTest.bubbles(chat).size() == 6);
        List<String> before = labels(chat);

        // Left while the photo button is still to come, then opened again.
        StartTest.select(main, R.id.menu_home);
        // The idle lets the home fragment replace the chat before the check.
        StandIn.idle(3000);
        assertTrue(StartTest.shown(main) instanceof HomeFragment);
        StartTest.select(main, R.id.menu_home_inspection);
        // Reopening the inspection asks whether to continue, and confirming restores the saved
        // messages.
        StandIn.confirm("Deseja continuar?");

        tap(main, main.getString(R.string.home_inspection_select_photos));
        // The restored chat must hold the same labels in the same order as before leaving.
        assertEquals(before, labels(main.findViewById(R.id.chat_recycle_view)));
        Dialog select = ShadowDialog.getLatestDialog();
        assertEquals("Foto 1 de 3", shown(select, R.id.tv_photo_position));
        assertEquals("Fachada do imóvel", shown(select, R.id.tv_photo_description));
    }
}
