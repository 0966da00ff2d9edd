/*
 * Connects the LoginFragment layout to the fragment. The constructor finds each required view,
 * assigns it to the matching package-visible field and attaches click listeners that call
 * recoverPassword, login, signin, openPrivacy and openTerms. The views that got listeners are also
 * kept here so unbind can detach them. unbind may run only once after construction; it nulls the
 * fragment's view fields and removes every listener.
 */
package com.torrovio.segurado.ui.fragments.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.components.password.PasswordComponent;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private LoginFragment target;

  /**
   * This field and the four below hold the views that got click listeners; they exist so unbind
   * can remove those listeners.
   */
  private View recoverPasswordView;

  private View loginButtonView;

  private View newAccountView;

  private View privacyView;

  private View termsView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type, so a changed layout fails at bind time.
    target.edtLogin = Utils.findRequiredViewAsType(source, R.id.login_edit_emailcpf, "field 'edtLogin'", AutoCompleteTextView.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.login_edit_senha, "field 'edtPass'", EditText.class);
    target.chkRememberLogin = Utils.findRequiredViewAsType(source, R.id.login_checkbox_dados, "field 'chkRememberLogin'", AppCompatCheckBox.class);
    target.lblVersion = Utils.findRequiredViewAsType(source, R.id.login_text_version, "field 'lblVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_lbl_esqueceu_senha, "field 'recoverPassword' and method 'recoverPassword'");
    target.recoverPassword = Utils.castView(view, R.id.login_lbl_esqueceu_senha, "field 'recoverPassword'", TextView.class);
    recoverPasswordView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so quick repeated taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.recoverPassword();
      }
    });
    target.passwordComponent = Utils.findRequiredViewAsType(source, R.id.login_edit_senha_v2, "field 'passwordComponent'", PasswordComponent.class);
    view = Utils.findRequiredView(source, R.id.login_btn_acessar, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.login_btn_acessar, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
    // btnBiometryLogin gets no listener here; LoginFragment.setupBiometryLogin sets its click
    // handler.
    target.btnBiometryLogin = Utils.findRequiredViewAsType(source, R.id.login_btn_biometry_on_acessar, "field 'btnBiometryLogin'", Button.class);
    view = Utils.findRequiredView(source, R.id.login_btn_cadastrar, "field 'btnNewAccount' and method 'signin'");
    target.btnNewAccount = Utils.castView(view, R.id.login_btn_cadastrar, "field 'btnNewAccount'", Button.class);
    newAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signin();
      }
    });
    // The privacy and terms views have no fragment field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.title_recaptcha_privacy, "method 'openPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_recaptcha_terms, "method 'openTerms'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openTerms();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields would hit null, so it must not run once
    // the bindings are cleared.
    target.edtLogin = null;
    target.edtPass = null;
    target.chkRememberLogin = null;
    target.lblVersion = null;
    target.recoverPassword = null;
    target.passwordComponent = null;
    target.btnLogin = null;
    target.btnBiometryLogin = null;
    target.btnNewAccount = null;

    recoverPasswordView.setOnClickListener(null);
    recoverPasswordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    newAccountView.setOnClickListener(null);
    newAccountView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
