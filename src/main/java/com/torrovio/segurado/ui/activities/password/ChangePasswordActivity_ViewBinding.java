/*
 * Wires ChangePasswordActivity's eight view fields to their layout IDs and routes save-button
 * clicks to salvarSenhar. unbind undoes both. The one-argument constructor uses the window's decor
 * view as root, so the content view must be set first. Each lookup fails if its ID is absent or
 * has the wrong type. The layout must therefore contain both the EditText and the
 * PasswordComponent variants, even though only one set is visible at a time.
 */
package com.torrovio.segurado.ui.activities.password;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.components.password.PasswordComponent;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which also marks the binding as already cleared.
   */
  private ChangePasswordActivity activity;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View saveButton;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.activity = target;

    View view;
    target.textLogin = Utils.findRequiredViewAsType(source, R.id.newPass_edit_emailcpf, "field 'textLogin'", EditText.class);
    target.textPrevPassword = Utils.findRequiredViewAsType(source, R.id.newPass_edit_senha_provisoria, "field 'textPrevPassword'", EditText.class);
    target.textNewPassword = Utils.findRequiredViewAsType(source, R.id.newPass_edit_senha, "field 'textNewPassword'", EditText.class);
    target.textConfNewPassword = Utils.findRequiredViewAsType(source, R.id.newPass_edit_confirmar_senha, "field 'textConfNewPassword'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.provPasswordComponent = Utils.findRequiredViewAsType(source, R.id.newPass_edit_senha_provisoria_v2, "field 'provPasswordComponent'", PasswordComponent.class);
    target.passwordComponent = Utils.findRequiredViewAsType(source, R.id.newPass_edit_senha_v2, "field 'passwordComponent'", PasswordComponent.class);
    target.confirmPasswordComponent = Utils.findRequiredViewAsType(source, R.id.newPass_edit_confirmar_senha_v2, "field 'confirmPasswordComponent'", PasswordComponent.class);
    view = Utils.findRequiredView(source, R.id.newPass_btn_salvarSenha, "method 'salvarSenhar'");
    saveButton = view;
    // DebouncingOnClickListener ignores a repeat click that comes before it re-enables itself, so
    // a quick double tap does not validate and submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.salvarSenhar();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity activity = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.textLogin = null;
    activity.textPrevPassword = null;
    activity.textNewPassword = null;
    activity.textConfNewPassword = null;
    activity.toolbar = null;
    activity.provPasswordComponent = null;
    activity.passwordComponent = null;
    activity.confirmPasswordComponent = null;

    // Removing the listener drops the reference to the activity held through target.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
