/*
 * Renders a bot chat message. bind hands the item's label and title to applyPlaceholders, which
 * picks a substitution set by title and returns the text for the view. Values come from an Auth on
 * the application context and from VehicularAccidentAuth instances on the row's context, and each
 * case substitutes only when its guarding value is non-null.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.FormHelper;

public class BotViewHolder extends BaseViewHolder {

    @BindView(R.id.chat_txt_message)
    TextView textView;
    private Auth auth;

    public BotViewHolder(View itemView) {
        super(itemView);
        auth = new Auth(HDIApplication.getAppContext());
        ButterKnife.bind(this, itemView);
    }

    // Fills the step's placeholders with user, vehicle and emoji values
    private String applyPlaceholders(String label, String title) {
        // A null title returns an empty string rather than the label, so the row shows no text.
        if (null == title) return "";

        String s;

        switch (title) {
            case "SelectedTheft":
                if (new VehicularAccidentAuth(itemView.getContext()).getCarModel()!=null) {
                    // Character.toChars turns a code point into UTF-16 chars, and a code point
                    // above 0xFFFF, like this one, becomes a two-char surrogate pair.
                    s = new String(Character.toChars(128561));
                    label = label.replace("%afraid", s);
                }
                break;
            case "Welcome":
                if (auth.getUserName() != null) {
                    s = new String(Character.toChars(128513));
                    return label.replace("%name", FormHelper.firstWord(auth.getUserName())).replace("%smile", s);
                }
                break;
            case "SelectOccurrenceType":
                if (new VehicularAccidentAuth(itemView.getContext()).getCarModel()!=null) {
                    // %vehicleid must be replaced before %vehicle. If %vehicle went first with
                    // model "Gol", "%vehicleid" would become "Golid" and the plate would never be
                    // inserted.
                    return label.replace("%vehicleid", new VehicularAccidentAuth(itemView.getContext()).getCarPlate()).replace("%vehicle", new VehicularAccidentAuth(itemView.getContext()).getCarModel()).replace("%insurancepolicynumber",new VehicularAccidentAuth(itemView.getContext()).getPolicyNumber());
                }
                break;
            case "SelectOtherCity":
                if (new VehicularAccidentAuth(itemView.getContext()).getCarModel()!=null) {
                    s = new String(Character.toChars(128521));
                    return label.replace("%blink", s);
                }
                break;
            case "SelectGarnoTo":
                if (new VehicularAccidentAuth(itemView.getContext()).getCarModel()!=null) {
                    String first = new String(Character.toChars(128077));
                    String second = new String(Character.toChars(10084));
                    return label.replace("%thumbsup", first).replace("%heart", second);
                }
            // With no car model, SelectGarnoTo falls through into default and breaks, so the label
            // is returned unchanged.
            default:
                break;
        }

        return label;
    }

    @Override
    public void bind(PopupContent content) {

        String message = applyPlaceholders(content.getLabel(), content.getTitle());

        textView.setText(message);
    }
}
