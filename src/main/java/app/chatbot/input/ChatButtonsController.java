/*
 * Shows a two-button choice in a chat. bind() reports the start and attaches both click listeners
 * at once, then makes the container visible and reports it shown after a one-second timer. Either
 * button hides the container and forwards the three values given at construction. The only
 * difference between the buttons is which callback receives those values, so the receiver tells
 * the options apart by method, not by arguments.
 */
package app.chatbot.input;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ChatButtonsController {

    private LinearLayout container;
    private Button firstButton;
    private Button secondButton;

    private String firstValue;
    private Integer secondValue;
    private String thirdValue;

    private ChatButtonsController.ChatButtonCallbacks callbacks;

    public ChatButtonsController(ChatButtonsController.ChatButtonCallbacks callbacks,
                                 LinearLayout container, Button firstButton,
                                 Button secondButton, String firstValue,
                                 Integer secondValue, String thirdValue) {

        this.callbacks = callbacks;
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    private void onFirstClick(View v) {

        container.setVisibility(View.GONE);

        // The values are passed exactly as given to the constructor, null included.
        callbacks.onFirstOptionSelected(firstValue, secondValue, thirdValue);
    }

    private void onSecondClick(View v) {

        container.setVisibility(View.GONE);

        callbacks.onSecondOptionSelected(firstValue, secondValue, thirdValue);
    }

    public void bind() {

        callbacks.onButtonsBindStarted();

        // CountDownTimer posts to the Looper of the thread that calls bind(), so onFinish runs
        // there one second later.
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                container.setVisibility(View.VISIBLE);

                callbacks.onContentShown();
            }
        }.start();

        this.firstButton.setOnClickListener(v -> onFirstClick(v));
        this.secondButton.setOnClickListener(v -> onSecondClick(v));
    }

    public interface ChatButtonCallbacks {

        void onFirstOptionSelected(String first, Integer second, String third);
        void onSecondOptionSelected(String first, Integer second, String third);

        void onButtonsBindStarted();
        void onContentShown();
    }
}
