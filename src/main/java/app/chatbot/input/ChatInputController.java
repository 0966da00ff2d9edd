/*
 * Configures the chat's free-text input row. bind() looks up the send and record buttons, reports
 * the start, and after a one-second timer shows the container, applies hint and input type,
 * attaches editor-action, text and touch listeners, then clears the field and reports the reset.
 * The optional type string steers behaviour. It picks which submit callback fires, keeps the send
 * button visible on an empty field for some steps, and turns a tap into a date picker for date
 * steps. Submitted text goes straight out through the callbacks; the controller stores none.
 */
package app.chatbot.input;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.vehicularaccident.OpenVehicularAccidentActivity;
import com.torrovio.segurado.ui.chatbot.utils.DatePickerFragment;

public class ChatInputController {

    private Activity activity;
    private ImageView sendVoiceButton;
    private AppCompatImageButton sendButton;
    private LinearLayout inputContainer;

    private EditText editText;

    private ChatInputController.ChatInputCallbacks callbacks;

    private String hint;
    private int inputType;
    /**
     * Left null by the shorter constructor, which sends every submission to onTextSubmitted rather
     * than onTextSubmittedWithType.
     */
    private String type;

    public ChatInputController(Activity activity, ChatInputCallbacks callbacks,
                               LinearLayout inputContainer, EditText editText, String hint, int inputType) {

        this.activity = activity;
        this.callbacks = callbacks;
        this.inputContainer = inputContainer;
        this.editText = editText;
        this.hint = hint;
        this.inputType = inputType;
    }

    public ChatInputController(Activity activity, ChatInputCallbacks callbacks,
                               LinearLayout inputContainer, EditText editText, String hint, String type, int inputType) {

        this.activity = activity;
        this.callbacks = callbacks;
        this.inputContainer = inputContainer;
        this.editText = editText;
        this.hint = hint;
        this.type = type;
        this.inputType = inputType;
    }

    /**
     * The fragment receives the callbacks and the type. setCancelable(false) after show stops back
     * presses and outside taps from dismissing it.
     */
    private void showDatePicker(Activity activity, ChatInputCallbacks callbacks, boolean isBirthDate, String type) {

        DialogFragment newFragment = new DatePickerFragment(activity, callbacks, isBirthDate, type);

        newFragment.show(activity.getFragmentManager(), "date picker");

        newFragment.setCancelable(false);
    }

    public void bind() {

        // Without an activity, nothing is looked up or shown and no callback fires.
        if(activity == null) {
            return;
        }

        // Both ids must exist in the activity's current layout, or findViewById returns null and
        // the setClickable calls fail.
        sendButton = activity.findViewById(R.id.chat_btn_send_message);
        sendButton.setClickable(true);

        sendVoiceButton = activity.findViewById(R.id.chat_btn_record_message);
        sendVoiceButton.setClickable(true);

        callbacks.onInputBindStarted();

        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                inputContainer.setVisibility(View.VISIBLE);

                editText.setHint(hint);
                editText.setInputType(inputType);

                callbacks.onInputShown();

                // Only the IME Go and Done actions submit, and the text is read at that moment.
                editText.setOnEditorActionListener((view, actionId, keyEvent) -> {

                    if (actionId == EditorInfo.IME_ACTION_GO
                            || actionId == EditorInfo.IME_ACTION_DONE) {

                        if (type != null) {
                            callbacks.onTextSubmittedWithType(editText.getText().toString(), type);
                        } else {
                            callbacks.onTextSubmitted(editText.getText().toString());
                        }
                    }

                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    return false;
                });

                editText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // When the field is empty the record button replaces send, except for the
                        // listed step types, where send stays visible.
                        if(editText.getText().toString().length() == 0) {

                            sendButton.setVisibility(View.GONE);
                            sendVoiceButton.setVisibility(View.VISIBLE);

                            if(type != null && (type.equalsIgnoreCase("SelectDriverAddressComplement")
                                    || type.equalsIgnoreCase("SelectOccurrenceAddressNumber")
                                    || type.equalsIgnoreCase("SelectThirdName")
                                    || type.equalsIgnoreCase("SelectThirdPhone")
                                    || type.equalsIgnoreCase("SelectThirdId")
                                    || type.equalsIgnoreCase("SelectThirdVehicleId"))) {

                                sendButton.setVisibility(View.VISIBLE);
                                sendVoiceButton.setVisibility(View.GONE);
                            }
                        }
                        else if(OpenVehicularAccidentActivity.isRecording()) {

                            // When there is text but OpenVehicularAccidentActivity.isRecording()
                            // is true, the record button stays in place.
                            sendButton.setVisibility(View.GONE);
                            sendVoiceButton.setVisibility(View.VISIBLE);
                        }
                        else {

                            sendVoiceButton.setVisibility(View.GONE);
                            sendButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                editText.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View view, MotionEvent event) {

                        boolean processed = false;

                        // Only the finger-up event is acted on, so one tap opens at most one date
                        // picker.
                        if(MotionEvent.ACTION_UP == event.getAction()) {

                            if(type != null && (type.equalsIgnoreCase("SelectDriverDocumentValidate")
                                    || type.equalsIgnoreCase("SelectDriverBirthdate"))){

                                showDatePicker(activity, callbacks, true, type);

                                // Returning true consumes the touch, so the EditText's own touch
                                // handling is skipped for the two date steps.
                                processed = true;
                            }
                            else {
                                processed = false;
                            }

                            // At least two characters are needed here; with exactly one character
                            // the button visibility is left unchanged.
                            if(editText.getText().toString().length() > 1) {

                                sendButton.setVisibility(View.VISIBLE);

                                sendVoiceButton.setVisibility(View.GONE);
                            }
                        }

                        return processed;
                    }
                });

                // Clearing the field after the watcher is attached fires onTextChanged on empty
                // text. That sets the starting buttons: record visible, or send for the listed
                // types.
                editText.setText("");

                callbacks.onInputReset();
            }
        }.start();
    }

    /**
     * onInputBindStarted fires synchronously in bind(). onInputShown and onInputReset both fire
     * from the timer, in that order, with the listeners attached between them.
     */
    public interface ChatInputCallbacks {

        void onTextSubmitted(String text);

        void onInputBindStarted();
        void onInputShown();

        void onTextSubmittedWithType(String text, String type);

        void onInputReset();
    }
}
