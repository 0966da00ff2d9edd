/*
 * Binds ProfileFragment's view fields to the views in the inflated layout, looking each one up by
 * resource id. It also wires seven clickable views to the fragment's handler methods. The
 * constructor does every lookup and listener registration in one pass. Any required view that is
 * missing or of the wrong type makes ButterKnife throw, and the error message carries the quoted
 * field or method description. The clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind may run only once per binding, because it clears
 * target first and then refuses a second call.
 */
package com.torrovio.segurado.ui.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.components.customswitch.CustomSwitchComponent;
import com.torrovio.segurado.ui.components.password.PasswordComponent;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a null value is how a repeated unbind call
   * is detected.
   */
  private ProfileFragment target;

  /**
   * Each click-bound view is held here as well as in the target, so unbind can still reach it
   * after the target's fields have been nulled.
   */
  private View viewBtnAcceptEmail;

  private View viewBtnDeclineEmail;

  private View viewBtnAcceptSMS;

  private View viewBtnDeclineSMS;

  private View viewBtnSaveEdit;

  private View viewButtonEditPhoto;

  /**
   * The logout view has no field on the target, so this reference is the only way unbind can
   * remove its listener.
   */
  private View viewBtnLogout;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // One local variable, reused for every view that needs both a field assignment and a click
    // listener.
    View view;
    // Plain field bindings use a single lookup that also checks the view type; only views with
    // click handlers go through the separate find-then-cast path below.
    target.editEmailProfile = Utils.findRequiredViewAsType(source, R.id.profile_edit_email, "field 'editEmailProfile'", EditText.class);
    target.editPasswordProfile = Utils.findRequiredViewAsType(source, R.id.profile_edit_password, "field 'editPasswordProfile'", EditText.class);
    target.editConfirmPassProfile = Utils.findRequiredViewAsType(source, R.id.profile_edit_confirm_password, "field 'editConfirmPassProfile'", EditText.class);
    target.editCellphoneProfile = Utils.findRequiredViewAsType(source, R.id.profile_edit_cellphone, "field 'editCellphoneProfile'", EditText.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.profile_btn_yes_email, "field 'btnAcceptEmail' and method 'acceptEmail'");
    target.btnAcceptEmail = Utils.castView(view, R.id.profile_btn_yes_email, "field 'btnAcceptEmail'", Button.class);
    viewBtnAcceptEmail = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls acceptEmail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_btn_no_email, "field 'btnDeclineEmail' and method 'declineEmail'");
    target.btnDeclineEmail = Utils.castView(view, R.id.profile_btn_no_email, "field 'btnDeclineEmail'", Button.class);
    viewBtnDeclineEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declineEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_btn_yes_sms, "field 'btnAcceptSMS' and method 'acceptSMS'");
    target.btnAcceptSMS = Utils.castView(view, R.id.profile_btn_yes_sms, "field 'btnAcceptSMS'", Button.class);
    viewBtnAcceptSMS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_btn_no_sms, "field 'btnDeclineSMS' and method 'declineSMS'");
    target.btnDeclineSMS = Utils.castView(view, R.id.profile_btn_no_sms, "field 'btnDeclineSMS'", Button.class);
    viewBtnDeclineSMS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declineSMS();
      }
    });
    target.imAvatarProfile = Utils.findRequiredViewAsType(source, R.id.profile_image_avatar, "field 'imAvatarProfile'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.profile_username, "field 'txtUsername'", TextView.class);
    target.txtUserID = Utils.findRequiredViewAsType(source, R.id.profile_userID, "field 'txtUserID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_btn_save_edit, "field 'btnSaveEdit' and method 'updateProfile'");
    target.btnSaveEdit = Utils.castView(view, R.id.profile_btn_save_edit, "field 'btnSaveEdit'", Button.class);
    viewBtnSaveEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_btn, "field 'buttonEditPhoto' and method 'selectImage'");
    target.buttonEditPhoto = Utils.castView(view, R.id.floating_btn, "field 'buttonEditPhoto'", FloatingActionButton.class);
    viewButtonEditPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImage();
      }
    });
    target.lblEmail = Utils.findRequiredViewAsType(source, R.id.profile_lbl_receiver_email, "field 'lblEmail'", TextView.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.profile_view_btn_receiver_emails, "field 'layoutEmail'", LinearLayout.class);
    target.lblSMS = Utils.findRequiredViewAsType(source, R.id.profile_lbl_receiver_sms, "field 'lblSMS'", TextView.class);
    target.layoutSMS = Utils.findRequiredViewAsType(source, R.id.profile_view_btn_receiver_sms, "field 'layoutSMS'", LinearLayout.class);
    target.passwordComponent = Utils.findRequiredViewAsType(source, R.id.profile_edit_password_v2, "field 'passwordComponent'", PasswordComponent.class);
    target.confirmPasswordComponent = Utils.findRequiredViewAsType(source, R.id.profile_edit_confirm_password_v2, "field 'confirmPasswordComponent'", PasswordComponent.class);
    target.switchEmail = Utils.findRequiredViewAsType(source, R.id.profile_switch_email, "field 'switchEmail'", CustomSwitchComponent.class);
    target.switchSMS = Utils.findRequiredViewAsType(source, R.id.profile_switch_sms, "field 'switchSMS'", CustomSwitchComponent.class);
    target.biometria = Utils.findRequiredViewAsType(source, R.id.profile_switch_biometria, "field 'biometria'", CustomSwitchComponent.class);
    // Only a method is bound here, not a field, so the view is found but never cast or stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.profile_btn_logout, "method 'logout'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Throws instead of silently returning, so a second unbind for the same binding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means any re-entrant unbind call hits the check
    // above.
    this.target = null;

    // Nulling every bound field releases the fragment's hold on the old view hierarchy, so the
    // views can be collected while the fragment instance lives on.
    target.editEmailProfile = null;
    target.editPasswordProfile = null;
    target.editConfirmPassProfile = null;
    target.editCellphoneProfile = null;
    target.btnAcceptEmail = null;
    target.btnDeclineEmail = null;
    target.btnAcceptSMS = null;
    target.btnDeclineSMS = null;
    target.imAvatarProfile = null;
    target.txtUsername = null;
    target.txtUserID = null;
    target.btnSaveEdit = null;
    target.buttonEditPhoto = null;
    target.lblEmail = null;
    target.layoutEmail = null;
    target.lblSMS = null;
    target.layoutSMS = null;
    target.passwordComponent = null;
    target.confirmPasswordComponent = null;
    target.switchEmail = null;
    target.switchSMS = null;
    target.biometria = null;

    // Each anonymous listener captures target, so removing it lets a view that outlives the
    // binding stop holding and calling the fragment.
    viewBtnAcceptEmail.setOnClickListener(null);
    viewBtnAcceptEmail = null;
    viewBtnDeclineEmail.setOnClickListener(null);
    viewBtnDeclineEmail = null;
    viewBtnAcceptSMS.setOnClickListener(null);
    viewBtnAcceptSMS = null;
    viewBtnDeclineSMS.setOnClickListener(null);
    viewBtnDeclineSMS = null;
    viewBtnSaveEdit.setOnClickListener(null);
    viewBtnSaveEdit = null;
    viewButtonEditPhoto.setOnClickListener(null);
    viewButtonEditPhoto = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
