/*
 * Inflates the activity_signup_chassi_popup layout and keeps direct references to its two buttons,
 * edit field, layouts and seventeen text views, so callers can reach them without id lookups. Both
 * inflate overloads end in bind, which resolves every view and then calls the private constructor.
 * If any required view is absent, bind throws a NullPointerException naming that id. The root must
 * be a LinearLayout, and it is stored both as the root and as layoutPopUp.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups have succeeded, so an instance never holds a null view.
 */
public final class SignupChassiPopupBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the given root to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopupCancel;

  @NonNull
  public final Button btnPopupRegister;

  @NonNull
  public final EditText edtItemId;

  /**
   * Same object as rootView, because bind assigns the root itself instead of looking up an id.
   */
  @NonNull
  public final LinearLayout layoutPopUp;

  /**
   * Found only among the root's descendants, never the root itself, so it differs from layoutPopUp
   * even if the root carries the same id.
   */
  @NonNull
  public final LinearLayout layoutPopUp1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout signupViewBtnReceiverEmails;

  /**
   * Bound to txt_item_id_1; the other text views are bound to the id with their own numeric
   * suffix.
   */
  @NonNull
  public final TextView txtItemId;

  @NonNull
  public final TextView txtItemId10;

  @NonNull
  public final TextView txtItemId11;

  @NonNull
  public final TextView txtItemId12;

  @NonNull
  public final TextView txtItemId13;

  @NonNull
  public final TextView txtItemId14;

  @NonNull
  public final TextView txtItemId15;

  @NonNull
  public final TextView txtItemId16;

  @NonNull
  public final TextView txtItemId17;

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

  @NonNull
  public final TextView txtItemId9;

  /**
   * Stores the arguments unchanged; parameters follow the field order, so a call must list the
   * text views as 1, 10 to 17, then 2 to 9.
   */
  private SignupChassiPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnPopupCancel,
      @NonNull Button btnPopupRegister, @NonNull EditText edtItemId,
      @NonNull LinearLayout layoutPopUp, @NonNull LinearLayout layoutPopUp1,
      @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout1, @NonNull LinearLayout signupViewBtnReceiverEmails,
      @NonNull TextView txtItemId, @NonNull TextView txtItemId10, @NonNull TextView txtItemId11,
      @NonNull TextView txtItemId12, @NonNull TextView txtItemId13, @NonNull TextView txtItemId14,
      @NonNull TextView txtItemId15, @NonNull TextView txtItemId16, @NonNull TextView txtItemId17,
      @NonNull TextView txtItemId2, @NonNull TextView txtItemId3, @NonNull TextView txtItemId4,
      @NonNull TextView txtItemId5, @NonNull TextView txtItemId6, @NonNull TextView txtItemId7,
      @NonNull TextView txtItemId8, @NonNull TextView txtItemId9) {
    this.rootView = rootView;
    this.btnPopupCancel = btnPopupCancel;
    this.btnPopupRegister = btnPopupRegister;
    this.edtItemId = edtItemId;
    this.layoutPopUp = layoutPopUp;
    this.layoutPopUp1 = layoutPopUp1;
    this.relativeLayout = relativeLayout;
    this.relativeLayout1 = relativeLayout1;
    this.signupViewBtnReceiverEmails = signupViewBtnReceiverEmails;
    this.txtItemId = txtItemId;
    this.txtItemId10 = txtItemId10;
    this.txtItemId11 = txtItemId11;
    this.txtItemId12 = txtItemId12;
    this.txtItemId13 = txtItemId13;
    this.txtItemId14 = txtItemId14;
    this.txtItemId15 = txtItemId15;
    this.txtItemId16 = txtItemId16;
    this.txtItemId17 = txtItemId17;
    this.txtItemId2 = txtItemId2;
    this.txtItemId3 = txtItemId3;
    this.txtItemId4 = txtItemId4;
    this.txtItemId5 = txtItemId5;
    this.txtItemId6 = txtItemId6;
    this.txtItemId7 = txtItemId7;
    this.txtItemId8 = txtItemId8;
    this.txtItemId9 = txtItemId9;
  }

  /**
   * Returns the same LinearLayout as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupChassiPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view stays detached and its XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupChassiPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, not the
    // parent that an attaching inflate would return; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_signup_chassi_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first absent one, so a call
   * reports at most one missing id. For example, if btn_popup_register is absent, id still holds
   * R.id.btn_popup_register when the block is left, and the exception names that resource.
   */
  @NonNull
  public static SignupChassiPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_popup_cancel;
      Button btnPopupCancel = (Button) rootView.findViewById(id);
      if (btnPopupCancel == null) {
        break missingId;
      }

      id = R.id.btn_popup_register;
      Button btnPopupRegister = (Button) rootView.findViewById(id);
      if (btnPopupRegister == null) {
        break missingId;
      }

      id = R.id.edt_item_id;
      EditText edtItemId = (EditText) rootView.findViewById(id);
      if (edtItemId == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it needs no null check.
      LinearLayout layoutPopUp = (LinearLayout) rootView;

      id = R.id.layout_pop_up;
      // Searched with findChildViewById, which skips the root, unlike the plain findViewById used
      // for the other views.
      LinearLayout layoutPopUp1 = (LinearLayout) findChildViewById(rootView, id);
      if (layoutPopUp1 == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_1;
      RelativeLayout relativeLayout1 = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.signup_view_btn_receiver_emails;
      LinearLayout signupViewBtnReceiverEmails = (LinearLayout) rootView.findViewById(id);
      if (signupViewBtnReceiverEmails == null) {
        break missingId;
      }

      id = R.id.txt_item_id_1;
      TextView txtItemId = (TextView) rootView.findViewById(id);
      if (txtItemId == null) {
        break missingId;
      }

      id = R.id.txt_item_id_10;
      TextView txtItemId10 = (TextView) rootView.findViewById(id);
      if (txtItemId10 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_11;
      TextView txtItemId11 = (TextView) rootView.findViewById(id);
      if (txtItemId11 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_12;
      TextView txtItemId12 = (TextView) rootView.findViewById(id);
      if (txtItemId12 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_13;
      TextView txtItemId13 = (TextView) rootView.findViewById(id);
      if (txtItemId13 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_14;
      TextView txtItemId14 = (TextView) rootView.findViewById(id);
      if (txtItemId14 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_15;
      TextView txtItemId15 = (TextView) rootView.findViewById(id);
      if (txtItemId15 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_16;
      TextView txtItemId16 = (TextView) rootView.findViewById(id);
      if (txtItemId16 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_17;
      TextView txtItemId17 = (TextView) rootView.findViewById(id);
      if (txtItemId17 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_2;
      TextView txtItemId2 = (TextView) rootView.findViewById(id);
      if (txtItemId2 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_3;
      TextView txtItemId3 = (TextView) rootView.findViewById(id);
      if (txtItemId3 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_4;
      TextView txtItemId4 = (TextView) rootView.findViewById(id);
      if (txtItemId4 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_5;
      TextView txtItemId5 = (TextView) rootView.findViewById(id);
      if (txtItemId5 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_6;
      TextView txtItemId6 = (TextView) rootView.findViewById(id);
      if (txtItemId6 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_7;
      TextView txtItemId7 = (TextView) rootView.findViewById(id);
      if (txtItemId7 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_8;
      TextView txtItemId8 = (TextView) rootView.findViewById(id);
      if (txtItemId8 == null) {
        break missingId;
      }

      id = R.id.txt_item_id_9;
      TextView txtItemId9 = (TextView) rootView.findViewById(id);
      if (txtItemId9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new SignupChassiPopupBinding((LinearLayout) rootView, btnPopupCancel, btnPopupRegister,
          edtItemId, layoutPopUp, layoutPopUp1, relativeLayout, relativeLayout1,
          signupViewBtnReceiverEmails,
          txtItemId, txtItemId10, txtItemId11, txtItemId12, txtItemId13, txtItemId14, txtItemId15,
          txtItemId16, txtItemId17, txtItemId2, txtItemId3, txtItemId4, txtItemId5, txtItemId6,
          txtItemId7, txtItemId8, txtItemId9);
    }
    // Converts the numeric id into its resource name so that the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the first match found by searching each direct child's subtree in index order. A root
   * that is not a ViewGroup has no children, so the result is null, and bind then reports the id
   * as missing.
   */
  @Nullable
  private static View findChildViewById(@NonNull View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup rootViewGroup = (ViewGroup) rootView;
    for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
      View view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
