/*
 * Wraps one lazily created SpeechRecognizer and turns its listener events into Callbacks calls.
 * start checks the microphone permission and then starts free-form listening, with this object as
 * the listener. stop destroys the recognizer, so the next start builds a new one. mode is read
 * when the result arrives, so calling setMode between start and the result changes the mode that
 * is reported.
 */
package app.mobile.core.ui.chat.voice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;

import java.util.ArrayList;

/**
 * Turns the user's speech into chat text through the platform SpeechRecognizer. The best match
 * goes to onSpeechResult together with the mode set before start, so the screen knows which input
 * it answers.
 */
public class VoiceRecorder implements RecognitionListener {

    private Activity activity;
    private Callbacks callbacks;
    private SpeechRecognizer recognizer;
    /**
     * Stays 0 until setMode is called.
     */
    private int mode;

    public VoiceRecorder(Activity activity, Callbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    /**
     * False where the device has no recognition service, so the chat is typed instead.
     */
    public boolean isAvailable() {
        return SpeechRecognizer.isRecognitionAvailable(activity);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Without the microphone permission it is requested from the activity and the attempt counts
     * as an error; the next start listens once it is granted.
     */
    public void start() {
        PermissionManager permissionManager = new PermissionManager(activity, new PermissionTypeEnum[] {PermissionTypeEnum.RECORD});
        if (!permissionManager.arePermissionsGranted()) {
            permissionManager.requestPermissions(PermissionTypeEnum.RECORD.getRequestCode());
            // The callbacks cannot tell this case apart from a recognition failure, because both
            // arrive as onRecordingError.
            callbacks.onRecordingError();
            return;
        }
        // Created once and reused until stop destroys it; the platform requires it to be created
        // and driven from the main thread.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
            recognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model suits dictated text, and the calling package tells the recognition
        // service who is asking.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity.getPackageName());
        recognizer.startListening(intent);
    }

    /**
     * Drops the recognizer, so speech not yet recognised gives no result. Safe when never started.
     */
    public void stop() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        callbacks.onRecordingStarted();
    }

    @Override
    public void onBeginningOfSpeech() {}

    @Override
    public void onRmsChanged(float rmsdB) {}

    @Override
    public void onBufferReceived(byte[] buffer) {}

    @Override
    public void onEndOfSpeech() {
        // Reports only the end of speech; the result or error for the same attempt comes in a
        // separate call.
        callbacks.onRecordingStopped();
    }

    @Override
    public void onError(int error) {
        // The platform error code is dropped, so every failure looks the same to the callbacks.
        callbacks.onRecordingError();
    }

    @Override
    public void onResults(Bundle results) {
        // The list is ordered by the recognizer's confidence, so index 0 is the best guess: for
        // example, ["hello", "yellow"] sends "hello" with the current mode.
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches != null && !matches.isEmpty()) {
            callbacks.onSpeechResult(matches.get(0), mode);
        } else {
            // A null or empty match list counts as a failure, not as empty text.
            callbacks.onRecordingError();
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {}

    @Override
    public void onEvent(int eventType, Bundle params) {}

    public interface Callbacks {

        void onSpeechResult(String text, int mode);

        void onChoiceSelected(String label, String value);

        void onRecordingStarted();

        void onRecordingStopped();

        void onRecordingError();
    }
}
