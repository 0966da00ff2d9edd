/*
 * Holds typed references to the views of the change-password screen. Either inflate overload
 * inflates R.layout.activity_change_password and passes the root to bind. bind looks up sixteen
 * views by ID in a fixed order and stops at the first one that is absent. When all are found, it
 * builds the instance through the private constructor. The toolbar is held as a nested
 * ToolbarBinding, not as a raw view, and every field is final once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.components.password.PasswordComponent;

public final class ChangePasswordBinding {
  /**
   * Top-level view of the inflated tree; it is private and reached only through getRoot and
   * getRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accessLabel;

  @NonNull
  public final Button btnSavePassword;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final PasswordComponent confirmPasswordComponent;

  @NonNull
  public final EditText emailOrCpfInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText temporaryPasswordInput;

  @NonNull
  public final PasswordComponent temporaryPasswordComponent;

  @NonNull
  public final PasswordComponent newPasswordComponent;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final TextView emailOrCpfLabel;

  @NonNull
  public final TextView newPasswordLabel;

  @NonNull
  public final TextView temporaryPasswordLabel;

  @NonNull
  public final RelativeLayout imageTopLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding created in bind from the view found under R.id.toolBar.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null
   * on that path.
   */
  private ChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView accessLabel,
      @NonNull Button btnSavePassword, @NonNull EditText confirmPasswordInput,
      @NonNull PasswordComponent confirmPasswordComponent, @NonNull EditText emailOrCpfInput,
      @NonNull EditText newPasswordInput, @NonNull EditText temporaryPasswordInput,
      @NonNull PasswordComponent temporaryPasswordComponent,
      @NonNull PasswordComponent newPasswordComponent, @NonNull TextView confirmPasswordLabel,
      @NonNull TextView emailOrCpfLabel, @NonNull TextView newPasswordLabel,
      @NonNull TextView temporaryPasswordLabel, @NonNull RelativeLayout imageTopLayout,
      @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.accessLabel = accessLabel;
    this.btnSavePassword = btnSavePassword;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordComponent = confirmPasswordComponent;
    this.emailOrCpfInput = emailOrCpfInput;
    this.newPasswordInput = newPasswordInput;
    this.temporaryPasswordInput = temporaryPasswordInput;
    this.temporaryPasswordComponent = temporaryPasswordComponent;
    this.newPasswordComponent = newPasswordComponent;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.emailOrCpfLabel = emailOrCpfLabel;
    this.newPasswordLabel = newPasswordLabel;
    this.temporaryPasswordLabel = temporaryPasswordLabel;
    this.imageTopLayout = imageTopLayout;
    this.scrollView = scrollView;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Returns the same object as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout and not
    // parent; attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup under way, so after a break out of the labelled block it still
    // names the view that was missing.
    int id;
    // Each lookup sits in this block so that a single break leads to the shared error path below;
    // reaching the return means all sixteen views were found.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported. For example, if the
      // label exists but the save button does not, id is R.id.newPass_btn_salvarSenha when the
      // block is left.
      id = R.id.login_lbl_acesso;
      TextView accessLabel = rootView.findViewById(id);
      if (accessLabel == null) {
        break missingId;
      }

      id = R.id.newPass_btn_salvarSenha;
      Button btnSavePassword = rootView.findViewById(id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.newPass_edit_confirmar_senha;
      EditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPass_edit_confirmar_senha_v2;
      PasswordComponent confirmPasswordComponent = rootView.findViewById(id);
      if (confirmPasswordComponent == null) {
        break missingId;
      }

      id = R.id.newPass_edit_emailcpf;
      EditText emailOrCpfInput = rootView.findViewById(id);
      if (emailOrCpfInput == null) {
        break missingId;
      }

      id = R.id.newPass_edit_senha;
      EditText newPasswordInput = rootView.findViewById(id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPass_edit_senha_provisoria;
      EditText temporaryPasswordInput = rootView.findViewById(id);
      if (temporaryPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPass_edit_senha_provisoria_v2;
      PasswordComponent temporaryPasswordComponent = rootView.findViewById(id);
      if (temporaryPasswordComponent == null) {
        break missingId;
      }

      id = R.id.newPass_edit_senha_v2;
      PasswordComponent newPasswordComponent = rootView.findViewById(id);
      if (newPasswordComponent == null) {
        break missingId;
      }

      id = R.id.newPass_lbl_confirmar_senha;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.newPass_lbl_email_cpfCnpj;
      TextView emailOrCpfLabel = rootView.findViewById(id);
      if (emailOrCpfLabel == null) {
        break missingId;
      }

      id = R.id.newPass_lbl_nova_senha;
      TextView newPasswordLabel = rootView.findViewById(id);
      if (newPasswordLabel == null) {
        break missingId;
      }

      id = R.id.newPass_lbl_senha_provisoria;
      TextView temporaryPasswordLabel = rootView.findViewById(id);
      if (temporaryPasswordLabel == null) {
        break missingId;
      }

      id = R.id.newPass_view_image_top;
      RelativeLayout imageTopLayout = rootView.findViewById(id);
      if (imageTopLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewNewPass;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The toolbar is found as a plain View, and ToolbarBinding.bind is reached only after this
      // null check passes.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolBar);

      // The root is cast to RelativeLayout, so a tree whose top view has another type throws
      // ClassCastException here even though every lookup succeeded.
      return new ChangePasswordBinding((RelativeLayout) rootView, accessLabel, btnSavePassword,
          confirmPasswordInput, confirmPasswordComponent, emailOrCpfInput, newPasswordInput,
          temporaryPasswordInput, temporaryPasswordComponent, newPasswordComponent,
          confirmPasswordLabel, emailOrCpfLabel, newPasswordLabel, temporaryPasswordLabel,
          imageTopLayout, scrollView, toolbarBinding);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
