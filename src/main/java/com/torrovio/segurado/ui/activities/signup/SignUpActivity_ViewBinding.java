/*
 * Binds the sign-up screen's widgets to the fields of SignUpActivity and routes six click targets
 * to its methods. Either constructor looks up every id under a root view, checks the widget type
 * and stores it on the activity. Each clickable view is also kept in a private field here, so that
 * unbind() can detach its listener later. The activity must create the binding only after its
 * layout is set, and unbind() may run only once, after which the activity's view fields are null
 * again.
 */
package com.torrovio.segurado.ui.activities.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.components.customswitch.CustomSwitchComponent;
import com.torrovio.segurado.ui.components.password.PasswordComponent;
import com.torrovio.segurado.utils.general.EditTextChange;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null in unbind(), and that null is how a second
   * unbind() is detected.
   */
  private SignUpActivity target;

  /**
   * These six fields hold the views that received click listeners, so unbind() can remove exactly
   * those listeners and drop the references.
   */
  private View viewAcceptEmail;

  private View viewDeclineEmail;

  private View viewAcceptSms;

  private View viewDeclineSms;

  private View viewNoCode;

  private View viewSave;

  /**
   * Uses the activity window's decor view as the search root, so the ids are found anywhere in the
   * content set by the activity.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing under source, or the view is not of the requested
   * class, the ButterKnife helper throws, and the quoted text names the field or method for that
   * error.
   */
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.editCpfCnpj = Utils.findRequiredViewAsType(source, R.id.signup_edit_cpfCnpj, "field 'editCpfCnpj'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.signup_edit_email, "field 'editEmail'", EditText.class);
    target.editCellphone = Utils.findRequiredViewAsType(source, R.id.signup_edit_cellphone, "field 'editCellphone'", EditText.class);
    // The view is found once and then cast, so a single view serves both as the activity's Button
    // field and as the click target for acceptEmail().
    view = Utils.findRequiredView(source, R.id.signup_btn_yes_email, "field 'btnAcceptEmail' and method 'acceptEmail'");
    target.btnAcceptEmail = Utils.castView(view, R.id.signup_btn_yes_email, "field 'btnAcceptEmail'", Button.class);
    viewAcceptEmail = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the activity
    // method once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_btn_no_email, "field 'btnDeclineEmail' and method 'declineEmail'");
    target.btnDeclineEmail = Utils.castView(view, R.id.signup_btn_no_email, "field 'btnDeclineEmail'", Button.class);
    viewDeclineEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declineEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_btn_yes_sms, "field 'btnAcceptSMS' and method 'acceptSMS'");
    target.btnAcceptSMS = Utils.castView(view, R.id.signup_btn_yes_sms, "field 'btnAcceptSMS'", Button.class);
    viewAcceptSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_btn_no_sms, "field 'btnDeclineSMS' and method 'declineSMS'");
    target.btnDeclineSMS = Utils.castView(view, R.id.signup_btn_no_sms, "field 'btnDeclineSMS'", Button.class);
    viewDeclineSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declineSMS();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    // The "no code" text view is both a field and a clickable link that calls sendCode().
    view = Utils.findRequiredView(source, R.id.signup_without_code, "field 'noCode' and method 'sendCode'");
    target.noCode = Utils.castView(view, R.id.signup_without_code, "field 'noCode'", TextView.class);
    viewNoCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCode();
      }
    });
    target.spinnerInsurance = Utils.findRequiredViewAsType(source, R.id.spinner_type_insurance, "field 'spinnerInsurance'", Spinner.class);
    target.spinnerDataInsurance = Utils.findRequiredViewAsType(source, R.id.spinner_type_data, "field 'spinnerDataInsurance'", Spinner.class);
    target.viewVerifyCode = Utils.findRequiredViewAsType(source, R.id.view_verify_code, "field 'viewVerifyCode'", RelativeLayout.class);
    target.editDataInsurance = Utils.findRequiredViewAsType(source, R.id.signup_edit_data_insurance, "field 'editDataInsurance'", EditTextChange.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.signup_edit_verify_code, "field 'editVerifyCode'", EditText.class);
    target.scrollViewSignUp = Utils.findRequiredViewAsType(source, R.id.scrollViewSignUp, "field 'scrollViewSignUp'", ScrollView.class);
    target.codeSendText = Utils.findRequiredViewAsType(source, R.id.signup_verify_code_lbl, "field 'codeSendText'", TextView.class);
    target.editConfirmEmail = Utils.findRequiredViewAsType(source, R.id.signup_edit_email_confirm, "field 'editConfirmEmail'", EditText.class);
    target.passwordComponent = Utils.findRequiredViewAsType(source, R.id.signup_edit_password, "field 'passwordComponent'", PasswordComponent.class);
    target.confirmPasswordComponent = Utils.findRequiredViewAsType(source, R.id.signup_edit_confirm_password, "field 'confirmPasswordComponent'", PasswordComponent.class);
    target.lblReceiverEmail = Utils.findRequiredViewAsType(source, R.id.signup_lbl_receiver_email, "field 'lblReceiverEmail'", TextView.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.signup_view_btn_receiver_emails, "field 'layoutEmail'", LinearLayout.class);
    target.lblReceiverSMS = Utils.findRequiredViewAsType(source, R.id.signup_lbl_receiver_sms, "field 'lblReceiverSMS'", TextView.class);
    target.layoutSMS = Utils.findRequiredViewAsType(source, R.id.signup_view_btn_receiver_sms, "field 'layoutSMS'", LinearLayout.class);
    target.switchEmail = Utils.findRequiredViewAsType(source, R.id.signup_switch_email, "field 'switchEmail'", CustomSwitchComponent.class);
    target.switchSMS = Utils.findRequiredViewAsType(source, R.id.signup_switch_sms, "field 'switchSMS'", CustomSwitchComponent.class);
    target.switchBiometry = Utils.findRequiredViewAsType(source, R.id.signup_biometry, "field 'switchBiometry'", CustomSwitchComponent.class);
    // The save button has no field on the activity; it is only looked up to attach the listener
    // that calls saveSegurado().
    view = Utils.findRequiredView(source, R.id.signup_btn_save, "method 'saveSegurado'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveSegurado();
      }
    });
  }

  /**
   * Clears all the activity's bound fields, then detaches the stored click listeners; a second
   * call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCpfCnpj = null;
    target.editEmail = null;
    target.editCellphone = null;
    target.btnAcceptEmail = null;
    target.btnDeclineEmail = null;
    target.btnAcceptSMS = null;
    target.btnDeclineSMS = null;
    target.toolbar = null;
    target.noCode = null;
    target.spinnerInsurance = null;
    target.spinnerDataInsurance = null;
    target.viewVerifyCode = null;
    target.editDataInsurance = null;
    target.editVerifyCode = null;
    target.scrollViewSignUp = null;
    target.codeSendText = null;
    target.editConfirmEmail = null;
    target.passwordComponent = null;
    target.confirmPasswordComponent = null;
    target.lblReceiverEmail = null;
    target.layoutEmail = null;
    target.lblReceiverSMS = null;
    target.layoutSMS = null;
    target.switchEmail = null;
    target.switchSMS = null;
    target.switchBiometry = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity, so the
    // view no longer keeps the activity reachable.
    viewAcceptEmail.setOnClickListener(null);
    viewAcceptEmail = null;
    viewDeclineEmail.setOnClickListener(null);
    viewDeclineEmail = null;
    viewAcceptSms.setOnClickListener(null);
    viewAcceptSms = null;
    viewDeclineSms.setOnClickListener(null);
    viewDeclineSms = null;
    viewNoCode.setOnClickListener(null);
    viewNoCode = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
