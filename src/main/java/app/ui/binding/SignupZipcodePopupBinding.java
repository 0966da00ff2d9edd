/*
 * Binds the activity_signup_zipcode_popup layout to its top LinearLayout and fourteen public
 * views: two buttons, the edtText edit text, two layouts found by id, eight numbered text views,
 * and the top view itself as rootContainer. Inflation always ends in bind, which resolves the
 * children one by one in declaration order and constructs the binding only when none came back
 * null. It shares with the item-id popup binding the two button ids, layout_pop_up,
 * signup_view_btn_receiver_emails and txt_item_id_1 to txt_item_id_7.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class SignupZipcodePopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPopupCancel;

    @NonNull
    public final Button btnPopupRegister;

    @NonNull
    public final EditText edtText;

    @NonNull
    public final LinearLayout layoutPopUp;

    /**
     * Not a separate child: it is the root LinearLayout itself, public here while rootView is
     * reached through getRoot.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout signupViewBtnReceiverEmails;

    @NonNull
    public final TextView txtItemId1;

    @NonNull
    public final TextView txtItemId2;

    @NonNull
    public final TextView txtItemId3;

    @NonNull
    public final TextView txtItemId4;

    @NonNull
    public final TextView txtItemId5;

    @NonNull
    public final TextView txtItemId6;

    @NonNull
    public final TextView txtItemId7;

    @NonNull
    public final TextView txtItemId8;

    /**
     * Private; bind is the only caller, and it passes only views it has confirmed are present.
     */
    private SignupZipcodePopupBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnPopupCancel, @NonNull Button btnPopupRegister,
            @NonNull EditText edtText, @NonNull LinearLayout layoutPopUp,
            @NonNull LinearLayout rootContainer,
            @NonNull LinearLayout signupViewBtnReceiverEmails, @NonNull TextView txtItemId1,
            @NonNull TextView txtItemId2, @NonNull TextView txtItemId3, @NonNull TextView txtItemId4,
            @NonNull TextView txtItemId5, @NonNull TextView txtItemId6, @NonNull TextView txtItemId7,
            @NonNull TextView txtItemId8) {
        this.rootView = rootView;
        this.btnPopupCancel = btnPopupCancel;
        this.btnPopupRegister = btnPopupRegister;
        this.edtText = edtText;
        this.layoutPopUp = layoutPopUp;
        this.rootContainer = rootContainer;
        this.signupViewBtnReceiverEmails = signupViewBtnReceiverEmails;
        this.txtItemId1 = txtItemId1;
        this.txtItemId2 = txtItemId2;
        this.txtItemId3 = txtItemId3;
        this.txtItemId4 = txtItemId4;
        this.txtItemId5 = txtItemId5;
        this.txtItemId6 = txtItemId6;
        this.txtItemId7 = txtItemId7;
        this.txtItemId8 = txtItemId8;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignupZipcodePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so getRoot must be added to
        // a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignupZipcodePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the popup's LinearLayout rather than the parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.activity_signup_zipcode_popup, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here,
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignupZipcodePopupBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named.
        int id;
        // Breaking out of this block skips the return and lands on the throw, with id left on
        // whichever lookup failed.
        missingId: {
            id = R.id.btn_popup_cancel;
            Button btnPopupCancel = rootView.findViewById(id);
            if (btnPopupCancel == null) {
                break missingId;
            }

            id = R.id.btn_popup_register;
            Button btnPopupRegister = rootView.findViewById(id);
            if (btnPopupRegister == null) {
                break missingId;
            }

            id = R.id.edtText;
            EditText edtText = rootView.findViewById(id);
            if (edtText == null) {
                break missingId;
            }

            id = R.id.layout_pop_up;
            LinearLayout layoutPopUp = rootView.findViewById(id);
            if (layoutPopUp == null) {
                break missingId;
            }

            // rootContainer needs no check, as it is the root itself; a root that is not a
            // LinearLayout fails this cast with ClassCastException, while id still holds
            // R.id.layout_pop_up.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.signup_view_btn_receiver_emails;
            LinearLayout signupViewBtnReceiverEmails = rootView.findViewById(id);
            if (signupViewBtnReceiverEmails == null) {
                break missingId;
            }

            id = R.id.txt_item_id_1;
            TextView txtItemId1 = rootView.findViewById(id);
            if (txtItemId1 == null) {
                break missingId;
            }

            id = R.id.txt_item_id_2;
            TextView txtItemId2 = rootView.findViewById(id);
            if (txtItemId2 == null) {
                break missingId;
            }

            id = R.id.txt_item_id_3;
            TextView txtItemId3 = rootView.findViewById(id);
            if (txtItemId3 == null) {
                break missingId;
            }

            id = R.id.txt_item_id_4;
            TextView txtItemId4 = rootView.findViewById(id);
            if (txtItemId4 == null) {
                break missingId;
            }

            id = R.id.txt_item_id_5;
            TextView txtItemId5 = rootView.findViewById(id);
            if (txtItemId5 == null) {
                break missingId;
            }

            id = R.id.txt_item_id_6;
            TextView txtItemId6 = rootView.findViewById(id);
            if (txtItemId6 == null) {
                break missingId;
            }

            id = R.id.txt_item_id_7;
            TextView txtItemId7 = rootView.findViewById(id);
            if (txtItemId7 == null) {
                break missingId;
            }

            // txt_item_id_8 is checked last, so it is reported only when all earlier views exist;
            // if txt_item_id_2 were also missing, the error would name txt_item_id_2 instead.
            id = R.id.txt_item_id_8;
            TextView txtItemId8 = rootView.findViewById(id);
            if (txtItemId8 == null) {
                break missingId;
            }

            // Reached only after every check passed; this cast reuses the object already cast for
            // rootContainer and so cannot fail.
            return new SignupZipcodePopupBinding((LinearLayout) rootView, btnPopupCancel,
                    btnPopupRegister, edtText, layoutPopUp, rootContainer,
                    signupViewBtnReceiverEmails, txtItemId1, txtItemId2, txtItemId3, txtItemId4,
                    txtItemId5, txtItemId6, txtItemId7, txtItemId8);
        }
        // The message carries the package:type/entry resource name, for example ending in
        // id/edtText when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
