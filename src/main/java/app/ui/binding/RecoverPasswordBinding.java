/*
 * Inflates the password recovery screen, binds its buttons, input, labels, a plain View and a top
 * container, and wraps an included toolbar in its own ToolbarBinding. bind looks up each id in
 * sequence and stops at the first missing one with a NullPointerException naming it. The toolbar
 * view is handed to ToolbarBinding.bind only after it has been found. The resulting object holds
 * nothing but these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class RecoverPasswordBinding {
  private final RelativeLayout rootView;

  public final TextView accessLabel;

  public final Button btnLogin;

  public final Button btnRegister;

  public final AutoCompleteTextView emailCpfInput;

  public final TextView emailCpfLabel;

  /**
   * Held as a plain View: bind takes it from findViewById without a cast, so any view class under
   * this id is accepted.
   */
  public final View emailCpfView;

  public final RelativeLayout imageTopContainer;

  /**
   * Nested binding for the view found under R.id.toolBar, built by ToolbarBinding.bind.
   */
  public final ToolbarBinding toolOld;

  private RecoverPasswordBinding(RelativeLayout rootView, TextView accessLabel,
      Button btnLogin, Button btnRegister,
      AutoCompleteTextView emailCpfInput, TextView emailCpfLabel,
      View emailCpfView, RelativeLayout imageTopContainer,
      ToolbarBinding toolOld) {
    this.rootView = rootView;
    this.accessLabel = accessLabel;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.emailCpfInput = emailCpfInput;
    this.emailCpfLabel = emailCpfLabel;
    this.emailCpfView = emailCpfView;
    this.imageTopContainer = imageTopContainer;
    this.toolOld = toolOld;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecoverPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecoverPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecoverPasswordBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order differs from field order: btnLogin and btnRegister are checked before
      // accessLabel, so when several views are missing the message follows this order.
      id = R.id.login_btn_acessar;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_cadastrar;
      Button btnRegister = (Button) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.login_edit_emailcpf;
      AutoCompleteTextView emailCpfInput = (AutoCompleteTextView) rootView.findViewById(id);
      if (emailCpfInput == null) {
        break missingId;
      }

      id = R.id.login_lbl_acesso;
      TextView accessLabel = (TextView) rootView.findViewById(id);
      if (accessLabel == null) {
        break missingId;
      }

      id = R.id.login_lbl_email_cpfCnpj;
      TextView emailCpfLabel = (TextView) rootView.findViewById(id);
      if (emailCpfLabel == null) {
        break missingId;
      }

      id = R.id.login_view1;
      View emailCpfView = rootView.findViewById(id);
      if (emailCpfView == null) {
        break missingId;
      }

      id = R.id.recover_password_view_image_top;
      RelativeLayout imageTopContainer = (RelativeLayout) rootView.findViewById(id);
      if (imageTopContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View only to check presence here; the typed wrapping is left to
      // ToolbarBinding.bind.
      View toolOld = rootView.findViewById(id);
      if (toolOld == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind never receives null from this
      // method.
      ToolbarBinding binding_toolOld = ToolbarBinding.bind(toolOld);

      return new RecoverPasswordBinding((RelativeLayout) rootView, accessLabel, btnLogin,
          btnRegister, emailCpfInput, emailCpfLabel, emailCpfView, imageTopContainer,
          binding_toolOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
