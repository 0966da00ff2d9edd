/*
 * Binds textLogin and toolbar and connects two buttons: login_btn_acessar to sendSenhaProvisoria
 * and login_btn_cadastrar to callSenhaProvisoria. Both button views are kept in fields so unbind
 * can detach their listeners. The same local variable is reused for each lookup, so each button is
 * saved to its field before the next one is fetched.
 */
package com.torrovio.segurado.ui.activities.password;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class RecoverPasswordActivity_ViewBinding implements Unbinder {
  private RecoverPasswordActivity activity;

  private View sendButton;

  private View registerButton;

  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public RecoverPasswordActivity_ViewBinding(final RecoverPasswordActivity target, View source) {
    this.activity = target;

    View view;
    target.textLogin = Utils.findRequiredViewAsType(source, R.id.login_edit_emailcpf, "field 'textLogin'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.login_btn_acessar, "method 'sendSenhaProvisoria'");
    sendButton = view;
    // A debounced listener drops a quick repeat tap, so one burst of taps sends a single recovery
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.sendSenhaProvisoria();
      }
    });
    // Reusing view is only safe because sendButton already holds the first button.
    view = Utils.findRequiredView(source, R.id.login_btn_cadastrar, "method 'callSenhaProvisoria'");
    registerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.callSenhaProvisoria();
      }
    });
  }

  @Override
  public void unbind() {
    RecoverPasswordActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.textLogin = null;
    activity.toolbar = null;

    // Each button has its listener detached and its reference cleared, so no listener keeps the
    // activity reachable.
    sendButton.setOnClickListener(null);
    sendButton = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
  }
}
