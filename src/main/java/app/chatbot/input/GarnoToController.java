/*
 * Presents one action button in the chat and runs the action chosen by the integer type given at
 * construction. showButton sets the label and click listener immediately and fires the start and
 * page-shown callbacks. It then makes the container visible after a 1.9-second timer. A click
 * hides the container and, depending on type, opens a date picker, opens GarnoToDialog with the
 * office and code lists, or calls one of the request callbacks; unmapped types go to
 * onOptionSelected. The lists and the presenter are set only by the longer constructor.
 */
package app.chatbot.input;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData;
import com.torrovio.segurado.ui.chatbot.popup.garnoto.GarnoToDialog;
import com.torrovio.segurado.ui.chatbot.utils.DatePickerFragment;

import app.sinister.chat.ChatPresenter;

import java.util.ArrayList;

public class GarnoToController {

    private Activity activity;
    private LinearLayout container;
    private Button button;

    private GarnoToController.GarnoToCallbacks callbacks;

    private int type;

    /**
     * These lists are used only to build GarnoToDialog for type 2; this class just passes them on.
     */
    private ArrayList<GarnoToVehicularData> vehicularOffices;
    private ArrayList<GarnoToDetailsCode> detailCodes;
    private ArrayList<GarnoToVehicularData> selectedVehicularOffices;
    private ArrayList<GarnoToDetailsCode> selectedDetailCodes;

    private ChatPresenter dialog;

    public GarnoToController(Activity activity,
                                       GarnoToController.GarnoToCallbacks callbacks,
                                       LinearLayout container, Button button, int type,
                                       ArrayList<GarnoToVehicularData> vehicularOffices,
                                       ArrayList<GarnoToDetailsCode> detailCodes,
                                       ArrayList<GarnoToVehicularData> selectedVehicularOffices,
                                       ArrayList<GarnoToDetailsCode> selectedDetailCodes,
                                       ChatPresenter dialog) {

        this.activity = activity;
        this.callbacks = callbacks;
        this.container = container;
        this.button = button;
        this.type = type;
        this.vehicularOffices = vehicularOffices;
        this.detailCodes = detailCodes;
        this.selectedVehicularOffices = selectedVehicularOffices;
        this.selectedDetailCodes = selectedDetailCodes;
        this.dialog = dialog;
    }

    /**
     * Leaves the lists and presenter null, so with this constructor type 2 would hand nulls to the
     * dialog.
     */
    public GarnoToController(Activity activity,
                                      GarnoToCallbacks callbacks,
                                      LinearLayout container, Button button, int type) {

        this.activity = activity;
        this.callbacks = callbacks;
        this.container = container;
        this.button = button;
        this.type = type;
    }

    private void showDatePicker(Activity activity, GarnoToController.GarnoToCallbacks callbacks) {

        DialogFragment newFragment = new DatePickerFragment(activity, callbacks);

        newFragment.show(activity.getFragmentManager(), "date picker");

        newFragment.setCancelable(false);
    }

    private void onButtonClick(View v) {

        // The container is hidden before the switch, for every type including unmapped ones.
        container.setVisibility(View.GONE);

        // Numbers with no case of their own, such as 3, 0 or negatives, reach the default branch;
        // type 3, for example, calls onOptionSelected(3).
        switch (type) {

            case 1:

                // Uses the two-argument DatePickerFragment, which receives these callbacks and no
                // step type.
                showDatePicker(activity, callbacks);

                break;

            case 2:

                new GarnoToDialog(activity, activity,
                        vehicularOffices, detailCodes,
                        selectedVehicularOffices, selectedDetailCodes, dialog)
                        .show(R.layout.content_chat_pop_up_mechanical_offices);

                break;

            case 4:

                callbacks.onGarnoToRequested();

                break;

            case 5:

                callbacks.onContactRequested();

                break;

            case 6:

                callbacks.onRoadsideRequested();

                break;

            case 7:

                callbacks.onHelpRequested();

                break;

            case 8:

                callbacks.onCancelRequested();

                break;

            default:

                callbacks.onOptionSelected(type);

                break;
        }
    }

    public Button showButton(String text) {

        callbacks.onGarnoToBindStarted();

        // onPageShown fires here and again when the timer ends, so receivers see it twice per
        // showButton call.
        callbacks.onPageShown();

        new CountDownTimer(1900, 1000) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                callbacks.onPageShown();
                container.setVisibility(View.VISIBLE);
            }
        }.start();

        this.button.setText(text);
        this.button.setOnClickListener(v -> onButtonClick(v));

        // The button is returned at once, before the container becomes visible.
        return button;
    }

    /**
     * Of these methods, onButtonShown and onFormSubmitted are not called from this class.
     */
    public interface GarnoToCallbacks {

        void onOptionSelected(int type);

        void onGarnoToBindStarted();

        void onPageShown();

        void onButtonShown();

        void onHelpRequested();

        void onCancelRequested();

        void onContactRequested();

        void onRoadsideRequested();

        void onGarnoToRequested();

        void onFormSubmitted(String firstValue, String secondValue, String thirdValue);
    }
}
