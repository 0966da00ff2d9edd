/*
 * Tests open the app's chats and compare their bubbles with the steps in
 * stubs/server/dialogue.json, which the StandIn conversation service answers from. Expected texts
 * are read from that file and filled the way the chat fills them. The actual bubbles are read from
 * the RecyclerView's bound view holders, oldest first. The server's request log is counted to
 * check how many conversation calls a chat makes. A reflective hook into the home-inspection
 * presenter injects an input that no step knows, to show it leaves the current step in place.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.OpenVehicularAccidentActivity;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.BotViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.UserTextViewHolder;
import com.torrovio.segurado.ui.fragments.homeinspection.HomeInspectionFragment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.sinister.chat.HomeInspectionPresenter;

/** The chats' steps from the stand-in's conversation service, as a user opens them from the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationTest {

    /** The bot's text for a step of stubs/server/dialogue.json, as the chat fills it for Maria. */
    static String text(String workspace, String step) throws Exception {
        // The path is resolved against the working directory, and the file is re-read on every
        // call.
        JsonObject dialogues = JsonParser.parseString(Files.readString(Paths.get("stubs/server/dialogue.json"))).getAsJsonObject();
        // Follows workspace, steps, step and text in turn, then replaces %name and %smile as the
        // chat does.
        return dialogues.getAsJsonObject(workspace).getAsJsonObject("steps").getAsJsonObject(step).get("text").getAsString()
                .replace("%name", "Maria").replace("%smile", new String(Character.toChars(0x1F601)));
    }

    /** The chat's bubbles as the user reads them, oldest first: bot texts, and the user's prefixed "> ". */
    static List<String> bubbles(RecyclerView chat) {
        List<String> out = new ArrayList<>();
        // Walks adapter positions from the last to the first, which yields oldest-first bubbles.
        // Positions without a bound holder return null and are skipped, like other holder types.
        for (int i = chat.getAdapter().getItemCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = chat.findViewHolderForAdapterPosition(i);
            if (holder instanceof BotViewHolder || holder instanceof UserTextViewHolder) {
                TextView text = holder.itemView.findViewById(R.id.chat_txt_message);
                out.add((holder instanceof BotViewHolder ? "" : "> ") + text.getText());
            }
        }
        return out;
    }

    static long conversationCalls() {
        synchronized (StandIn.SERVER.received) {
            // Only requests starting with POST /conversation/message are counted, read under the
            // list's lock.
            return StandIn.SERVER.received.stream().filter(r -> r.startsWith("POST /conversation/message")).count();
        }
    }

    /** Lets the clock run the given seconds while the app could still call the stand-in. */
    static void wait(int seconds) throws InterruptedException {
        // Runs 4 steps per second, so 8 seconds means 32 rounds of 250 ms of idling plus 25 ms of
        // real sleep. The sleep leaves time for answers arriving off the main looper.
        for (int i = 0; i < seconds * 4; i++) {
            StandIn.idle(250);
            Thread.sleep(25);
        }
    }

    static RecyclerView openHomeInspection(MainActivity main) throws Exception {
        StartTest.select(main, R.id.menu_home_inspection);
        assertTrue(StartTest.shown(main) instanceof HomeInspectionFragment);
        RecyclerView chat = main.findViewById(R.id.chat_recycle_view);
        // Two bubbles mean the welcome and the first question have both arrived.
        StandIn.until(() -> bubbles(chat).size() == 2);
        return chat;
    }

    @Test
    public void claimChatShowsTheStandInsStepsInOrder() throws Exception {
        MainActivity main = StartTest.loggedIn();
        StartTest.select(main, R.id.menu_vehicular_accident);
        ListView menu = main.findViewById(R.id.vehicular_accident_list_item);
        // Item 0's view comes from the adapter, because the ListView may have no laid-out children
        // to click yet.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        OpenVehicularAccidentActivity chat = StandIn.follow(main, OpenVehicularAccidentActivity.class);
        RecyclerView list = chat.findViewById(R.id.chat_recycle_view);
        Button single = chat.findViewById(R.id.chat_single_btn);

        // The Começar button appears only after the welcome step.
        StandIn.until(() -> single.isShown() && "Começar".contentEquals(single.getText()));
        assertEquals(List.of(text("placeholder-sinister-workspace-id", "Welcome")), bubbles(list));
        StandIn.click(single);
        StandIn.until(() -> bubbles(list).size() == 2);
        assertEquals(List.of(text("placeholder-sinister-workspace-id", "Welcome"),
                text("placeholder-sinister-workspace-id", "SelectDateOfOccurrence")), bubbles(list));
        // The date step offers its picker.
        StandIn.until(() -> single.isShown() && chat.getString(R.string.title_datetime_accident).contentEquals(single.getText()));
        StandIn.screenshot(chat, "claim-chat-date");
    }

    @Test
    public void homeInspectionShowsItsFirstStepOnceAndWaits() throws Exception {
        MainActivity main = StartTest.loggedIn();
        // Counting from before the chat opens means only this chat's calls are compared.
        long before = conversationCalls();
        RecyclerView chat = openHomeInspection(main);
        wait(8);
        assertEquals(List.of(text("placeholder-home-inspection-workspace-id", "Welcome"),
                text("placeholder-home-inspection-workspace-id", "SelectInsuredId")), bubbles(chat));
        // Exactly two calls after 8 seconds shows the chat neither repeats the first step nor
        // moves on without input.
        assertEquals(2, conversationCalls() - before);
        assertTrue(main.findViewById(R.id.edittext_layout).isShown());
        StandIn.screenshot(main, "home-inspection-chat");
    }

    @Test
    public void unknownInputLeavesTheCurrentStepInPlace() throws Exception {
        MainActivity main = StartTest.loggedIn();
        RecyclerView chat = openHomeInspection(main);
        // chatController is private, so reflection reaches the presenter to send an input that
        // matches no step.
        Field presenter = HomeInspectionFragment.class.getDeclaredField("chatController");
        presenter.setAccessible(true);
        ((HomeInspectionPresenter) presenter.get(StartTest.shown(main))).onMessage("NoSuchStep");

        // The user answers the current step; its answer comes back after the unknown input's.
        ((EditText) main.findViewById(R.id.chat_edit_user_message)).setText("529.982.247-25");
        // Sending the CPF answers the step that is still current despite the unknown input.
        StandIn.click(main.findViewById(R.id.chat_btn_send_message));
        // The documents' list that the next step asks for shows below the chat once it is in.
        StandIn.until(() -> main.findViewById(R.id.chat_list_layout).isShown());
        assertEquals(List.of(text("placeholder-home-inspection-workspace-id", "SelectDoc"),
                main.getString(R.string.home_inspection_user_document, "CPF", "529.982.247-25"),
                text("placeholder-home-inspection-workspace-id", "SelectInsuredId")), HomeInspectionTest.labels(chat).subList(0, 3));
        // The chat holds five labels in all at this point.
        assertEquals(5, HomeInspectionTest.labels(chat).size());
    }
}
