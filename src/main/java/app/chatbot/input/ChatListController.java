/*
 * Shows a list of chat options and delivers the first one tapped. bind() attaches the adapter and
 * click listener at once and reveals the loader view after one second. A tap shows the row's check
 * icon. Only the first tap starts a 1.5-second timer that hides the loader and icon and passes the
 * option on. firstClick is per instance and nothing here resets it, so one controller delivers at
 * most one choice.
 */
package app.chatbot.input;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.chatbot.adapter.ChatOption;

public class ChatListController {

    private LinearLayout loader;
    private ListView listView;

    private boolean firstClick = true;

    private ChatListController.ChatListCallbacks callbacks;

    private BaseAdapter adapter;

    public ChatListController(ChatListController.ChatListCallbacks callbacks,
                              LinearLayout loader, ListView listView,
                              BaseAdapter adapter) {

        this.callbacks = callbacks;
        this.loader = loader;
        this.listView = listView;
        this.adapter = adapter;
    }

    private void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        ImageView selectedIcon = view.findViewById(R.id.list_chat_item_selected);

        selectedIcon.setVisibility(View.VISIBLE);

        // Called on every tap, including taps whose choice is then ignored.
        callbacks.onItemPicked();

        // Only the first click on the list is delivered
        if (firstClick) {

            firstClick = false;

            new CountDownTimer(1500, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    loader.setVisibility(View.GONE);

                    selectedIcon.setVisibility(View.GONE);

                    // The option is read by position when the timer ends, from whatever adapter
                    // the list holds at that time.
                    callbacks.onChoiceSelected((ChatOption) listView.getItemAtPosition(pos));
                }
            }.start();
        } else {

            selectedIcon.setVisibility(View.GONE);
        }
    }

    public void bind() {

        callbacks.onListLoading();
        // onListLoaded fires twice: here, right after onListLoading, and again when the timer
        // makes the loader visible.
        callbacks.onListLoaded();

        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                loader.setVisibility(View.VISIBLE);

                callbacks.onListLoaded();
            }
        }.start();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, pos, id)
                -> onItemSelected(parent, view, pos, id));
    }

    public interface ChatListCallbacks {
        void onChoiceSelected(ChatOption option);
        void onItemPicked();
        void onListLoading();
        void onListLoaded();
    }

}
