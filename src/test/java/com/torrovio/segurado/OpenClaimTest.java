/*
 * Each test opens the vehicle claim chat from the drawer and answers it step by step. Before each
 * answer, `at` waits until the ChatPresenter's current step id matches, the expected input is
 * shown and the typing dots are hidden. The helpers map each kind of answer to its widgets: list
 * options by ChatOption value, the text field, yes/no buttons, address autocomplete, the date and
 * time pickers, and dialogs. Afterwards the tests read what the app sent from
 * StandIn.SERVER.received and what the server stored under the protocol shown in the chat. The
 * chat and main fields are replaced when a test reopens the chat.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.OpenVehicularAccidentActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentAccompanimentDetailsActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentAccompanimentListActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentPictureReviewActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentPictureSelectionActivity;
import com.torrovio.segurado.ui.chatbot.adapter.ChatOption;
import com.torrovio.segurado.utils.computervision.VisionGoogleAPIService;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import app.sinister.chat.ChatPresenter;
import app.ui.involved.InvolvedSinisterDialog;

/** A claim opened through the chat from the drawer, as a user answers it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenClaimTest {

    private OpenVehicularAccidentActivity chat;
    private MainActivity main;

    /**
     * chatPresenter is a static field of OpenVehicularAccidentActivity, hence get(null). Any
     * reflection failure is turned into an AssertionError, so the test fails with its cause.
     */
    private static ChatPresenter presenter() {
        try {
            Field field = OpenVehicularAccidentActivity.class.getDeclaredField("chatPresenter");
            field.setAccessible(true);
            return (ChatPresenter) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the chat asks the step and shows its input. */
    private View at(String step, int input) {
        View view = chat.findViewById(input);
        try {
            // The step id alone is not enough. The input must be shown, and the dots must be gone,
            // so that an answer is not sent while the reply is still arriving.
            StandIn.until(() -> step.equals(presenter().currentStepId()) && view.isShown() && !chat.findViewById(R.id.layout_dots).isShown());
        } catch (AssertionError e) {
            // On timeout, the error is rethrown with the step actually reached, the bubbles and
            // the latest dialog, to show where the chat stopped.
            throw new AssertionError("waiting for " + step + ", at " + presenter().currentStepId() + ": "
                    + ConversationTest.bubbles(chat.findViewById(R.id.chat_recycle_view)) + " dialog " + ShadowDialog.getLatestDialog());
        }
        return view;
    }

    private void pick(String step, String option) {
        at(step, R.id.chat_list_layout);
        ListView list = chat.findViewById(R.id.chat_list_item);
        for (int i = 0; i < list.getCount(); i++) {
            // Options are matched by exact value rather than by position, so reordering the list
            // does not break the tests.
            if (option.equals(((ChatOption) list.getItemAtPosition(i)).getValue())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // After the click, the chat gets time to post its next question.
                StandIn.idle(1600);
                return;
            }
        }
        throw new AssertionError(option + " not offered at " + step);
    }

    private void type(String step, String text) {
        at(step, R.id.edittext_layout);
        EditText field = chat.findViewById(R.id.chat_edit_user_message);
        field.setText(text);
        View send = chat.findViewById(R.id.chat_btn_send_message);
        // Asserted rather than assumed: clicking a hidden send button would fail silently and only
        // surface later as a timeout.
        assertTrue(step + " offers send", send.isShown());
        StandIn.click(send);
    }

    /** Sends the answer that the chat already offers in the field. */
    private void confirm(String step, String offered) {
        at(step, R.id.edittext_layout);
        // The lookup has already filled the field. Checking the text verifies that prefill, and
        // type then sends the same value.
        assertEquals(offered, ((EditText) chat.findViewById(R.id.chat_edit_user_message)).getText().toString());
        type(step, offered);
    }

    private void answer(String step, boolean yes) {
        at(step, R.id.chat_two_buttons_layout);
        StandIn.click(chat.findViewById(yes ? R.id.chat_btn_agreement : R.id.chat_btn_disagreement));
    }

    /** Types in the address field and takes the suggestion to go on with the typed text. */
    private void address(String step, String text) throws InterruptedException {
        address(step, text, 0);
    }

    /** Types in the address field and, once the address service has answered, picks a row: its text. */
    private String address(String step, String text, int row) throws InterruptedException {
        AutoCompleteTextView field = (AutoCompleteTextView) at(step, R.id.chat_autocomplete_layout_address).findViewById(R.id.chat_autocomplete_address);
        field.setText(text);
        // A real-time pause, then StandIn.idle, lets the address service's suggestions arrive
        // before the popup is expected.
        Thread.sleep(600);
        StandIn.idle(1100);
        StandIn.until(field::isPopupShowing);
        // The row's text is read before the click, because a selection can change the adapter's
        // contents.
        String picked = field.getAdapter().getItem(row).toString();
        try {
            // mPopup is AutoCompleteTextView's private ListPopupWindow. performItemClick on it
            // runs the same path as tapping a suggestion.
            Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ((android.widget.ListPopupWindow) popup.get(field)).performItemClick(row);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StandIn.idle(100);
        return picked;
    }

    private Dialog dialog(Class<?> type) {
        // The latest dialog can be an older one, or one not yet showing, so both its type and
        // isShowing are checked.
        StandIn.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The occurrence day and time, through the date and time pickers. */
    private void occurrence(int year, int month, int day) {
        at("SelectDateOfOccurrence", R.id.chat_single_button_layout);
        StandIn.click(chat.findViewById(R.id.chat_single_btn));
        DatePickerDialog date = (DatePickerDialog) dialog(DatePickerDialog.class);
        // DatePicker months are zero-based, so occurrence(2024, 8, 15) sets month index 7.
        date.updateDate(year, month - 1, day);
        StandIn.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) dialog(TimePickerDialog.class);
        // The time is always 18:30, which shows up in the stored event time after the date.
        time.updateTime(18, 30);
        StandIn.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Maria logged in, at the claim chat from the drawer's "Sinistro", past its welcome. */
    private void open() {
        main = StartTest.loggedIn();
        // With the location permissions granted and a last known GPS location, the chat can read
        // the position without live updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Location paulista = new Location(LocationManager.GPS_PROVIDER);
        paulista.setLatitude(-23.5614);
        paulista.setLongitude(-46.6559);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, paulista);
        StartTest.select(main, R.id.menu_vehicular_accident);
        ListView menu = main.findViewById(R.id.vehicular_accident_list_item);
        // The first item of the claim menu opens the chat activity, which StandIn.follow then
        // picks up.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        chat = StandIn.follow(main, OpenVehicularAccidentActivity.class);
        at("Welcome", R.id.chat_single_button_layout);
        StandIn.click(chat.findViewById(R.id.chat_single_btn));
    }

    private static JsonObject lastClaim() {
        // The list is locked while it is read, because the server records requests while the app
        // is running.
        synchronized (StandIn.SERVER.received) {
            // Searching from the end returns the newest claim request.
            for (int i = StandIn.SERVER.received.size() - 1; i >= 0; i--) {
                String request = StandIn.SERVER.received.get(i);
                // The trailing space matches the path only where it ends, so a longer path such as
                // "/claims/call-center/x" is skipped.
                if (request.contains("/claims/call-center ")) {
                    // The body begins at the first '{', and the claim fields sit under dsEntrada.
                    return JsonParser.parseString(request.substring(request.indexOf('{'))).getAsJsonObject().getAsJsonObject("dsEntrada");
                }
            }
        }
        throw new AssertionError("no claim sent");
    }

    /** The claim that the stand-in keeps under this protocol. */
    private static JsonObject stored(String protocol) {
        JsonObject claim = stubs.server.Claims.claim(StandIn.SERVER, protocol);
        // A null claim means nothing is stored under this protocol, and the assertion names the
        // protocol it looked for.
        assertTrue("claim " + protocol + " kept", claim != null);
        return claim;
    }

    private List<String> bubbles() {
        return ConversationTest.bubbles(chat.findViewById(R.id.chat_recycle_view));
    }

    /** The occurrence on 15/08/2024 with the Gol, for the insured's own vehicle, and its cause. */
    private void vehicleAndCause(String cause) {
        occurrence(2024, 8, 15);
        pick("SelectVehicle", "Gol 1.0 - ABC1D23");
        pick("SelectRepair", "Meu veículo");
        pick("SelectOccurrenceType", cause);
    }

    private void occurrenceAddress() throws InterruptedException {
        address("SelectOccurrenceAddress", "Avenida Paulista");
        type("SelectOccurrenceAddressNumber", "1578");
        type("SelectOccurrenceAddressNeighborhood", "Bela Vista");
        address("SelectOccurrenceAddressCityState", "São Paulo, SP");
    }

    /** The repair in another city: the shops come, and the user schedules no survey or one in the calendar. */
    private void repairElsewhere(boolean inCalendar) throws InterruptedException {
        // "No" to repairing at the occurrence address leads to the other-city question.
        answer("SelectRepairAddress", false);
        address("SelectOtherCity", "Curitiba, PR");
        at("SelectGarnoTo", R.id.chat_single_button_layout);
        StandIn.click(chat.findViewById(R.id.chat_single_btn));
        Dialog shops = dialog(Dialog.class);
        if (inCalendar) {
            scheduleSurvey(shops, true);
        } else {
            // Skipping the schedule still moves the chat on, to the description step.
            StandIn.click(shops.findViewById(R.id.btn_not_schedule_survey));
        }
    }

    /** The survey at the list's first shop on the first day offered, ticking the calendar box or not; the shop. */
    private String scheduleSurvey(Dialog shops, boolean inCalendar) {
        ListView list = shops.findViewById(R.id.mechanical_offices_list);
        // Tapping the first shop opens its schedule dialog, and the wait below holds until that
        // dialog has its date list.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        StandIn.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.datelist) != null);
        Dialog schedule = dialog(Dialog.class);
        RecyclerView dates = schedule.findViewById(R.id.datelist);
        // The RecyclerView inside the dialog is measured and laid out by hand at 500 by 1000.
        // Without this, no view holders exist and findViewHolderForAdapterPosition(0) returns
        // null.
        dates.measure(0, 0);
        dates.layout(0, 0, 500, 1000);
        dates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.celSurveyArea).performClick();
        if (inCalendar) {
            StandIn.click(schedule.findViewById(R.id.check_icon));
            // Calendar permissions are granted before the schedule button is pressed, so the
            // booked survey can be written to the calendar.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        }
        // The shop's name is kept to look for later in the claim's surveys tab.
        String shop = ((TextView) schedule.findViewById(R.id.name)).getText().toString();
        StandIn.click(schedule.findViewById(R.id.btn_schedule_survey));
        return shop;
    }

    /**
     * From the driver question to the protocol, with the listed driver, whose licence a collision
     * asks for: the CPF lookup brings what the chat offers back. The protocol.
     */
    private String driverToProtocol(boolean collision) {
        pick("SelectDriver", "Maria Aparecida Souza");
        // The CPF lookup for the listed driver fills the field, and confirm checks that value.
        confirm("SelectDriverId", "529.982.247-25");
        pick("SelectDriverCivilStatus", "Casado");
        // Only a collision asks for the licence's validity and category. The other causes go
        // straight to the profession.
        if (collision) {
            confirm("SelectDriverDocumentValidate", "10/05/2029");
            confirm("SelectDriverDocumentCategory", "B");
        }
        return professionToProtocol();
    }

    private String professionToProtocol() {
        type("SelectDriverProfession", "Professora");
        pick("SelectDriverFamilyRelationship", "O proprio");
        // The protocol bubble is awaited, then time passes so that a repeated bubble would show.
        // Exactly one must exist, and its last word is the protocol. For example, "Aviso de
        // sinistro registrado: 123" gives "123".
        StandIn.until(() -> bubbles().stream().anyMatch(b -> b.startsWith("Aviso de sinistro registrado")));
        StandIn.idle(3000);
        List<String> protocol = bubbles().stream().filter(b -> b.startsWith("Aviso de sinistro registrado")).collect(Collectors.toList());
        assertEquals(1, protocol.size());
        return protocol.get(0).substring(protocol.get(0).lastIndexOf(' ') + 1);
    }

    @Test
    public void collisionClaimFromTheDrawerToItsProtocol() throws Exception {
        open();
        vehicleAndCause("Colisão");
        // The address service's street: the chat asks its number only.
        assertEquals("Avenida Paulista - Bela Vista, São Paulo - SP", address("SelectOccurrenceAddress", "paulista", 1));
        type("SelectOccurrenceAddressNumber", "1578");
        answer("SelectPoliceIntervention", true);
        answer("SelectRepairAddress", true);

        // The nearest service station, then the repair shop and its survey date.
        Dialog station = dialog(Dialog.class);
        StandIn.until(() -> station.findViewById(R.id.btn_open_vehicular_accident) != null);
        assertEquals("Centro de Serviços Pinheiros", ((TextView) station.findViewById(R.id.service_station_name)).getText().toString());
        StandIn.click(station.findViewById(R.id.btn_open_vehicular_accident));
        at("SelectGarnoTo", R.id.chat_single_button_layout);
        StandIn.click(chat.findViewById(R.id.chat_single_btn));
        Dialog shops = dialog(Dialog.class);
        // The server offers three shops for this repair.
        assertEquals(3, ((ListView) shops.findViewById(R.id.mechanical_offices_list)).getCount());
        String shop = scheduleSurvey(shops, false);

        type("SelectOccurrenceDescription", "Um carro bateu na traseira no semáforo.");
        answer("SelectOtherEnvolved", false);
        answer("SelectInsuredVictims", false);
        answer("SelectWrecker", false);

        Dialog damage = dialog(Dialog.class);
        StandIn.until(() -> damage.findViewById(R.id.btn_damage_top) != null);
        StandIn.click(damage.findViewById(R.id.btn_damage_top));
        // Pressing the top view opens a second dialog over the damage dialog, and the wait holds
        // until it is the latest one.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != damage);
        Dialog part = dialog(Dialog.class);
        GridView grid = part.findViewById(R.id.grid_img_damage);
        // Grid position 2 is the part sent below as damage "1_9".
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        StandIn.click(part.findViewById(R.id.btn_done_select_damage));
        StandIn.click(damage.findViewById(R.id.btn_done_select_damage));

        pick("SelectVehiclePictures", "Enviar depois");
        String protocol = driverToProtocol(true);
        StandIn.screenshot(chat, "claim-protocol");

        JsonObject sent = lastClaim();
        JsonObject claim = sent.getAsJsonObject("dados_sinistro");
        // "400" is the cause code sent for "Colisão"; the theft and flood tests send 401 and 404.
        assertEquals("400", claim.get("Causa").getAsString());
        assertEquals("1234", claim.get("SeqDocum").getAsString());
        assertEquals("Avenida Paulista", claim.get("Endereco").getAsString());
        assertEquals("Bela Vista", claim.get("Bairro").getAsString());
        assertEquals("9668", claim.get("Cidade").getAsString());
        assertEquals("Maria Aparecida Souza", sent.getAsJsonObject("Condutor").get("Cond_nome").getAsString());
        // The first damage's tip_dano and cod_dano are joined with "_" to compare as one string.
        assertEquals("1_9", sent.getAsJsonArray("inf_danos").get(0).getAsJsonObject().get("tip_dano").getAsString()
                + "_" + sent.getAsJsonArray("inf_danos").get(0).getAsJsonObject().get("cod_dano").getAsString());
        JsonObject kept = stored(protocol);
        assertEquals("52998224725", kept.get("cpf").getAsString());
        assertEquals("Colisão", kept.get("descCausa").getAsString());
        assertEquals("15/08/2024 18:30", kept.get("dataHoraEvento").getAsString());
        assertEquals("EM ABERTO", kept.get("des_posicao").getAsString());

        // The chat ends; "Follow a claim" lists the new claim, with the survey booked at the shop.
        StandIn.until(() -> stored(protocol).has("surveys"));
        String day = stored(protocol).getAsJsonArray("surveys").get(0).getAsJsonObject().get("dataPrevVistoria").getAsString();
        android.widget.Button finish = chat.findViewById(R.id.chat_single_btn);
        StandIn.until(() -> finish.isShown() && chat.getString(R.string.message_finish).contentEquals(finish.getText()));
        StandIn.click(finish);
        assertTrue(chat.isFinishing());
        VehicularAccidentAccompanimentListActivity claims = FollowClaimTest.openClaimMenu(main, 1, VehicularAccidentAccompanimentListActivity.class);
        RecyclerView rows = FollowClaimTest.list(claims, R.id.rv_insured_vehicular_accident);
        StandIn.until(() -> FollowClaimTest.rows(rows) > 0);
        // The chat's permission requests were started too: the details are the next.
        shadowOf(claims).clearNextStartedActivities();
        StandIn.click(FollowClaimTest.row(rows, R.id.tv_sinister_number, protocol));
        StandIn.until(() -> shadowOf(claims).peekNextStartedActivity() != null);
        VehicularAccidentAccompanimentDetailsActivity details = StandIn.follow(claims, VehicularAccidentAccompanimentDetailsActivity.class);
        TabLayout tabs = details.findViewById(R.id.tab_layout);
        StandIn.until(() -> tabs.getTabCount() == 2);
        assertEquals("Vistorias", tabs.getTabAt(1).getText().toString());
        ((ViewPager) details.findViewById(R.id.vp_fragments)).setCurrentItem(1);
        StandIn.idle(500);
        assertTrue(FollowClaimTest.shows(details, shop));
        assertTrue(FollowClaimTest.shows(details, day));
    }

    @Test
    public void thirdPartyCausedTheCollisionAndIsSentWithTheClaim() throws Exception {
        open();
        vehicleAndCause("Colisão");
        occurrenceAddress();
        // No police: the chat reminds of the report and goes on to the repair.
        answer("SelectPoliceIntervention", false);
        // An empty cursor for the calendars query gives the calendar lookup a result instead of
        // nothing.
        shadowOf(chat.getContentResolver()).setCursor(Uri.parse("content://com.android.calendar/calendars"), new RoboCursor());
        repairElsewhere(true);
        type("SelectOccurrenceDescription", "O outro carro avançou o sinal.");
        answer("SelectOtherEnvolved", true);
        pick("SelectResponsible", "Terceiro");
        answer("SelectThirdInformation", true);

        // Answering yes to third-party information opens the involved dialog, where a plate and a
        // name are added and saved.
        Dialog involved = dialog(InvolvedSinisterDialog.class);
        ((EditText) involved.findViewById(R.id.etLicenseCar)).setText("XYZ9A87");
        ((EditText) involved.findViewById(R.id.etName)).setText("José Pereira");
        StandIn.click(involved.findViewById(R.id.btnAddInvolved));
        StandIn.click(involved.findViewById(R.id.btnSaveInvolved));
        // The third party caused it: the chat asks about the insured's victims at once.
        answer("SelectInsuredVictims", false);
        answer("SelectWrecker", false);
        Dialog damage = dialog(Dialog.class);
        StandIn.until(() -> damage.findViewById(R.id.checkbox_rollover) != null);
        ((android.widget.CheckBox) damage.findViewById(R.id.checkbox_rollover)).setChecked(true);
        StandIn.click(damage.findViewById(R.id.btn_done_select_damage));
        pick("SelectVehiclePictures", "Enviar depois");
        String protocol = driverToProtocol(true);

        // "T" marks third-party responsibility in the sent claim.
        assertEquals("T", lastClaim().getAsJsonObject("dados_sinistro").get("Responsabilidade").getAsString());
        StandIn.until(() -> stored(protocol).has("causadores"));
        JsonObject causer = stored(protocol).getAsJsonArray("causadores").get(0).getAsJsonObject();
        assertEquals("XYZ9A87", causer.get("placa_causador").getAsString());
        assertEquals("José Pereira", causer.get("nome_causador").getAsString());
        // The survey booked goes into the calendar on its day.
        StandIn.until(() -> !shadowOf(chat.getContentResolver()).getInsertStatements().isEmpty());
        ShadowContentResolver.InsertStatement event = shadowOf(chat.getContentResolver()).getInsertStatements().get(0);
        String day = stored(protocol).getAsJsonArray("surveys").get(0).getAsJsonObject().get("dataPrevVistoria").getAsString();
        assertEquals("com.android.calendar", event.getUri().getAuthority());
        assertEquals("events", event.getUri().getLastPathSegment());
        // DTSTART must equal midnight of the survey day, parsed as dd/MM/yyyy in the default time
        // zone.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").parse(day).getTime(), (long) event.getContentValues().getAsLong(CalendarContract.Events.DTSTART));
        assertTrue(event.getContentValues().getAsString(CalendarContract.Events.DESCRIPTION).endsWith(" para o dia " + day));
        // The answer to the third parties' call reaches the chat before the test ends.
        ConversationTest.wait(1);
    }

    @Test
    public void theftOfAVehicleNotFoundSkipsTheWreckerAndTakesAnUnknownDriver() throws Exception {
        open();
        vehicleAndCause("Roubo/Furto");
        answer("SelectedTheft", true);
        answer("SelectLostVehicle", false);
        answer("SelectPoliceReport", true);
        occurrenceAddress();
        pick("SelectEventOccurred", "Via Pública");
        type("SelectOccurrenceDescription", "Levaram o carro enquanto eu estava no mercado.");
        answer("SelectInsuredVictims", false);

        // Not found: no wrecker, no damage, no pictures; the driver is typed in.
        pick("SelectDriver", "Informe o condutor");
        // This CPF fails the chat's check. The dialog is dismissed and a valid number is typed at
        // the same step.
        type("SelectDriverId", "123.456.789-00");
        StandIn.until(() -> StandIn.dialogShows(chat.getString(R.string.invalid_cpf)));
        ShadowDialog.getLatestDialog().dismiss();
        type("SelectDriverId", "703.518.264-08");
        type("SelectDriverName", "Pedro Lima");
        address("SelectDriverAddress", "Rua Augusta");
        type("SelectDriverAddressNumber", "1500");
        // An empty complement is sent as an answer, which moves on to the neighbourhood.
        type("SelectDriverAddressComplement", "");
        type("SelectDriverAddressNeighborhood", "Consolação");
        address("SelectDriverAddressCityState", "São Paulo, SP");
        type("SelectDriverBirthdate", "01/02/1990");
        type("SelectDriverPhone", "11912345678");
        pick("SelectDriverCivilStatus", "Solteiro");
        String protocol = professionToProtocol();

        JsonObject sent = lastClaim();
        assertEquals("401", sent.getAsJsonObject("dados_sinistro").get("Causa").getAsString());
        assertEquals("Pedro Lima", sent.getAsJsonObject("Condutor").get("Cond_nome").getAsString());
        // The driver's CPF is sent without punctuation.
        assertEquals("70351826408", sent.getAsJsonObject("Condutor").get("Cond_cpf").getAsString());
        assertEquals("Roubo", stored(protocol).get("descCausa").getAsString());
    }

    @Test
    public void floodedCarTellsTheWaterLevel() throws Exception {
        open();
        vehicleAndCause("Inundação/Alagamento");
        occurrenceAddress();
        repairElsewhere(false);
        type("SelectOccurrenceDescription", "A rua alagou com a chuva e a água entrou no carro.");
        answer("SelectInsuredVictims", false);
        answer("SelectWrecker", true);
        answer("SelectWreckerType", true);

        Dialog level = dialog(Dialog.class);
        StandIn.until(() -> level.findViewById(R.id.btn_level_water) != null);
        StandIn.click(level.findViewById(R.id.layout_group_2));
        String chosen = ((TextView) level.findViewById(R.id.title_name_level_2)).getText().toString();
        StandIn.click(level.findViewById(R.id.btn_level_water));

        // The photos, taken now: the CNH, then the car; the review hands them to the chat.
        AccidentPhotosTest.gallery();
        pick("SelectVehiclePictures", "Enviar agora");
        VehicularAccidentPictureSelectionActivity selection = StandIn.follow(chat, VehicularAccidentPictureSelectionActivity.class);
        // The selection activity started the vision service. Robolectric only records that start,
        // so the service is built from that intent and created here.
        Robolectric.buildService(VisionGoogleAPIService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // Eight picks: index 0 is the document picture and the other seven are car pictures.
        for (int i = 0; i < 8; i++) {
            StandIn.click(selection.findViewById(R.id.btn_open_gallery));
            AccidentPhotosTest.pickFromGallery(selection, i + ".png", i == 0 ? AccidentPhotosTest.document() : AccidentPhotosTest.car());
        }
        VehicularAccidentPictureReviewActivity review = StandIn.follow(selection, VehicularAccidentPictureReviewActivity.class);
        StandIn.until(() -> review.findViewById(R.id.btn_send_photos).isEnabled());
        StandIn.click(review.findViewById(R.id.btn_send_photos));
        String protocol = driverToProtocol(false);

        // The claim gets its photos once it is opened.
        StandIn.until(() -> StandIn.dialogShows(chat.getString(R.string.success_send_photos)));
        // Once the claim is opened, no photos are left pending and all eight are stored.
        assertEquals("", stored(protocol).get("fotospendentes").getAsString());
        assertEquals(8, stored(protocol).getAsJsonArray("fotos").size());
        JsonObject claim = lastClaim().getAsJsonObject("dados_sinistro");
        assertEquals("404", claim.get("Causa").getAsString());
        // The chosen water level's title must appear in the damage description, and the message
        // shows the whole description.
        assertTrue(claim.get("DescrDanos").getAsString(), claim.get("DescrDanos").getAsString().contains(chosen));
    }

    @Test
    public void policyCancelledBeforeTheDayHoldsTheChatAtTheVehicle() throws Exception {
        open();
        occurrence(2024, 10, 1);
        // Matching is exact, so this vehicle's option value ends in the dash with nothing after
        // it.
        pick("SelectVehicle", "Argo 1.3 - ");
        ListView vehicles = chat.findViewById(R.id.chat_list_item);
        // The refused adapter is kept, so a new adapter shows that the vehicles have been asked
        // again.
        android.widget.ListAdapter refused = vehicles.getAdapter();
        StandIn.confirm("A apólice 01.031.2024.0005678 foi cancelada em 01/09/2024.");
        // The vehicles are asked again, and the chat goes on with a policy in force that day.
        StandIn.until(() -> vehicles.getAdapter() != refused);
        pick("SelectVehicle", "Gol 1.0 - ABC1D23");
        // Reaching SelectRepair shows the chat has accepted the second vehicle.
        at("SelectRepair", R.id.chat_list_layout);
    }

    @Test
    public void occurrenceDatesTheCodeRefuses() throws Exception {
        open();
        at("SelectDateOfOccurrence", R.id.chat_single_button_layout);
        StandIn.click(chat.findViewById(R.id.chat_single_btn));
        DatePickerDialog date = (DatePickerDialog) dialog(DatePickerDialog.class);
        // A future day is refused with the title_validate_accident_date dialog, and confirming it
        // brings the picker back.
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        StandIn.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.until(() -> StandIn.dialogShows(chat.getString(R.string.title_validate_accident_date)));
        ((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The picker comes back; a day no policy covers gets the service's message.
        DatePickerDialog again = (DatePickerDialog) dialog(DatePickerDialog.class);
        // Month index 0 is January. No policy covers that day, so the service's message is shown.
        again.updateDate(2023, 0, 10);
        StandIn.click(again.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) dialog(TimePickerDialog.class);
        time.updateTime(9, 0);
        StandIn.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.until(() -> StandIn.dialogShows("Nenhuma apólice vigente na data do sinistro."));
    }

    @Test
    public void claimLeftHalfWayGoesOnWhereItStopped() throws Exception {
        open();
        occurrence(2024, 8, 15);
        pick("SelectVehicle", "Gol 1.0 - ABC1D23");
        at("SelectRepair", R.id.chat_list_layout);
        List<String> before = bubbles();
        // Finishing the activity mid-chat leaves the conversation saved at SelectRepair.
        chat.finish();

        StartTest.select(main, R.id.menu_vehicular_accident);
        ListView menu = main.findViewById(R.id.vehicular_accident_list_item);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        chat = StandIn.follow(main, OpenVehicularAccidentActivity.class);
        pick("SelectRepair", "Meu veículo");
        pick("SelectOccurrenceType", "Colisão");
        // The first bubble is left out of the comparison. The resumed chat must hold every later
        // bubble from before it was left.
        assertTrue(bubbles().containsAll(before.subList(1, before.size())));
    }
}
