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
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.OpenVehicularAccidentActivity;
import com.torrovio.segurado.ui.chatbot.adapter.ChatOption;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.sinister.chat.ChatPresenter;

/** A claim opened through the chat from the drawer, as a user answers it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenClaimTest {

    private OpenVehicularAccidentActivity chat;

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
            StandIn.until(() -> step.equals(presenter().currentStepId()) && view.isShown() && !chat.findViewById(R.id.layout_dots).isShown());
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + step + ", at " + presenter().currentStepId() + ": "
                    + ConversationTest.bubbles(chat.findViewById(R.id.chat_recycle_view)) + " dialog " + ShadowDialog.getLatestDialog());
        }
        return view;
    }

    private void pick(String step, String option) {
        at(step, R.id.chat_list_layout);
        ListView list = chat.findViewById(R.id.chat_list_item);
        for (int i = 0; i < list.getCount(); i++) {
            if (option.equals(((ChatOption) list.getItemAtPosition(i)).getValue())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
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
        assertTrue(step + " offers send", send.isShown());
        StandIn.click(send);
    }

    private void answer(String step, boolean yes) {
        at(step, R.id.chat_two_buttons_layout);
        StandIn.click(chat.findViewById(yes ? R.id.chat_btn_agreement : R.id.chat_btn_disagreement));
    }

    /** Types in the address field and takes the suggestion to go on with the typed text. */
    private void address(String step, String text) throws InterruptedException {
        AutoCompleteTextView field = (AutoCompleteTextView) at(step, R.id.chat_autocomplete_layout_address).findViewById(R.id.chat_autocomplete_address);
        field.setText(text);
        Thread.sleep(600);
        StandIn.idle(1100);
        StandIn.until(field::isPopupShowing);
        try {
            Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ((android.widget.ListPopupWindow) popup.get(field)).performItemClick(0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StandIn.idle(100);
    }

    private Dialog dialog(Class<?> type) {
        StandIn.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The occurrence day and time, through the date and time pickers. */
    private void occurrence(int year, int month, int day) {
        at("SelectDateOfOccurrence", R.id.chat_single_button_layout);
        StandIn.click(chat.findViewById(R.id.chat_single_btn));
        DatePickerDialog date = (DatePickerDialog) dialog(DatePickerDialog.class);
        date.updateDate(year, month - 1, day);
        StandIn.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) dialog(TimePickerDialog.class);
        time.updateTime(18, 30);
        StandIn.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Maria logged in, at the claim chat from the drawer's "Sinistro", past its welcome. */
    private void open() {
        MainActivity main = StartTest.loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Location paulista = new Location(LocationManager.GPS_PROVIDER);
        paulista.setLatitude(-23.5614);
        paulista.setLongitude(-46.6559);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, paulista);
        StartTest.select(main, R.id.menu_vehicular_accident);
        ListView menu = main.findViewById(R.id.vehicular_accident_list_item);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        chat = StandIn.follow(main, OpenVehicularAccidentActivity.class);
        at("Welcome", R.id.chat_single_button_layout);
        StandIn.click(chat.findViewById(R.id.chat_single_btn));
    }

    private static JsonObject lastClaim() {
        synchronized (StandIn.SERVER.received) {
            for (int i = StandIn.SERVER.received.size() - 1; i >= 0; i--) {
                String request = StandIn.SERVER.received.get(i);
                if (request.contains("/claims/call-center ")) {
                    return JsonParser.parseString(request.substring(request.indexOf('{'))).getAsJsonObject().getAsJsonObject("dsEntrada");
                }
            }
        }
        throw new AssertionError("no claim sent");
    }

    @Test
    public void collisionClaimFromTheDrawerToItsProtocol() throws Exception {
        open();
        occurrence(2024, 8, 15);
        pick("SelectVehicle", "Gol 1.0 - ABC1D23");
        pick("SelectRepair", "Meu veículo");
        pick("SelectOccurrenceType", "Colisão");
        address("SelectOccurrenceAddress", "Avenida Paulista");
        type("SelectOccurrenceAddressNumber", "1578");
        type("SelectOccurrenceAddressNeighborhood", "Bela Vista");
        address("SelectOccurrenceAddressCityState", "São Paulo, SP");
        answer("SelectPoliceIntervention", true);
        answer("SelectRepairAddress", true);

        // The nearest service station, then the repair shop and its survey date.
        Dialog station = dialog(Dialog.class);
        StandIn.until(() -> station.findViewById(R.id.btn_open_vehicular_accident) != null);
        StandIn.click(station.findViewById(R.id.btn_open_vehicular_accident));
        at("SelectGarnoTo", R.id.chat_single_button_layout);
        StandIn.click(chat.findViewById(R.id.chat_single_btn));
        Dialog shops = dialog(Dialog.class);
        ListView list = shops.findViewById(R.id.mechanical_offices_list);
        assertEquals(3, list.getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dialog schedule = dialog(Dialog.class);
        StandIn.until(() -> schedule != shops && schedule.findViewById(R.id.datelist) != null);
        RecyclerView dates = schedule.findViewById(R.id.datelist);
        dates.measure(0, 0);
        dates.layout(0, 0, 500, 1000);
        dates.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIn.click(schedule.findViewById(R.id.btn_schedule_survey));

        type("SelectOccurrenceDescription", "Um carro bateu na traseira no semáforo.");
        answer("SelectOtherEnvolved", false);
        answer("SelectInsuredVictims", false);
        answer("SelectWrecker", false);

        Dialog damage = dialog(Dialog.class);
        StandIn.until(() -> damage.findViewById(R.id.btn_damage_top) != null);
        StandIn.click(damage.findViewById(R.id.btn_damage_top));
        Dialog part = dialog(Dialog.class);
        GridView grid = part.findViewById(R.id.grid_img_damage);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        StandIn.click(part.findViewById(R.id.btn_done_select_damage));
        StandIn.click(damage.findViewById(R.id.btn_done_select_damage));

        pick("SelectVehiclePictures", "Enviar depois");
        pick("SelectDriver", "Maria Aparecida Souza");
        type("SelectDriverId", "529.982.247-25");
        pick("SelectDriverCivilStatus", "Casado");
        type("SelectDriverDocumentValidate", ((EditText) chat.findViewById(R.id.chat_edit_user_message)).getText().toString());
        type("SelectDriverDocumentCategory", "B");
        type("SelectDriverProfession", "Professora");
        pick("SelectDriverFamilyRelationship", "O proprio");

        StandIn.until(() -> ConversationTest.bubbles(chat.findViewById(R.id.chat_recycle_view)).stream().anyMatch(b -> b.contains("Protocolo: 2024")));
        List<String> bubbles = ConversationTest.bubbles(chat.findViewById(R.id.chat_recycle_view));
        StandIn.screenshot(chat, "claim-protocol");
        JsonObject claim = lastClaim().getAsJsonObject("dados_sinistro");
        assertEquals("400", claim.get("Causa").getAsString());
        assertEquals("1234", claim.get("SeqDocum").getAsString());
        System.out.println(bubbles);
    }
}
