/*
 * Collects typed references to the sign-up screen's views from the activity_sign_up layout, whose
 * root must be a RelativeLayout. It holds 31 required children, one of which, the toolBar view, is
 * wrapped in a nested ToolbarBinding instead of being stored directly. Both inflate overloads
 * create the view tree and pass its root to bind. bind resolves every id in a fixed sequence,
 * builds the toolbar binding when the toolBar view is reached, and throws a NullPointerException
 * naming the first id it cannot find. A returned instance thus has every public field non-null,
 * and the root is reached only through getRoot or getRootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.components.customswitch.CustomSwitchComponent;
import com.torrovio.segurado.ui.components.password.PasswordComponent;
import com.torrovio.segurado.utils.general.EditTextChange;

public final class SignUpBinding {
  public final CustomSwitchComponent biometrySwitch;

  public final TextView withoutCodeLabel;

  public final Button noEmailButton;

  public final Button noSmsButton;

  public final Button saveButton;

  public final Button yesEmailButton;

  public final Button yesSmsButton;

  public final ScrollView scrollView;

  public final EditText cellphoneEditText;

  public final PasswordComponent confirmPasswordInput;

  public final EditText cpfCnpjEditText;

  /**
   * Its type comes from the app's own utils package; the lookup in bind casts the found view to
   * it, so a view of another class under this id fails with ClassCastException.
   */
  public final EditTextChange dataInsuranceEditText;

  public final EditText emailEditText;

  public final EditText emailConfirmEditText;

  public final PasswordComponent passwordInput;

  public final EditText verifyCodeEditText;

  public final TextView accessLabel;

  public final TextView receiverEmailLabel;

  public final TextView receiverSmsLabel;

  public final TextView verifyCodeTitleLabel;

  public final CustomSwitchComponent emailSwitch;

  public final CustomSwitchComponent smsSwitch;

  public final TextView verifyCodeLabel;

  /**
   * Typed as plain View, so any view class under signup_view is accepted.
   */
  public final View signUpView;

  public final LinearLayout emailButtonsLayout;

  public final LinearLayout smsButtonsLayout;

  public final RelativeLayout imageTopLayout;

  private final RelativeLayout rootView;

  public final Spinner dataTypeSpinner;

  public final Spinner insuranceTypeSpinner;

  /**
   * Holds the nested binding built by ToolbarBinding.bind from the toolBar child, not the view
   * itself. The toolbar's child views are reached through it.
   */
  public final ToolbarBinding toolbar;

  public final RelativeLayout verifyCodeLayout;

  /**
   * The parameter order differs from the field declaration order. The single call in bind passes
   * arguments positionally. Runs of same-typed parameters, such as five Buttons or several
   * TextViews together, mean a reorder would compile and silently bind the wrong views.
   */
  private SignUpBinding(RelativeLayout rootView, ScrollView scrollView,
      CustomSwitchComponent biometrySwitch, Button noEmailButton, Button noSmsButton,
      Button saveButton, Button yesEmailButton, Button yesSmsButton, EditText cellphoneEditText,
      PasswordComponent confirmPasswordInput, EditText cpfCnpjEditText,
      EditTextChange dataInsuranceEditText, EditText emailEditText, EditText emailConfirmEditText,
      PasswordComponent passwordInput, EditText verifyCodeEditText, TextView accessLabel,
      TextView receiverEmailLabel, TextView receiverSmsLabel, TextView verifyCodeTitleLabel,
      CustomSwitchComponent emailSwitch, CustomSwitchComponent smsSwitch, TextView verifyCodeLabel,
      View signUpView, LinearLayout emailButtonsLayout, LinearLayout smsButtonsLayout,
      RelativeLayout imageTopLayout, TextView withoutCodeLabel, Spinner dataTypeSpinner,
      Spinner insuranceTypeSpinner, ToolbarBinding toolbar, RelativeLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.biometrySwitch = biometrySwitch;
    this.noEmailButton = noEmailButton;
    this.noSmsButton = noSmsButton;
    this.saveButton = saveButton;
    this.yesEmailButton = yesEmailButton;
    this.yesSmsButton = yesSmsButton;
    this.cellphoneEditText = cellphoneEditText;
    this.confirmPasswordInput = confirmPasswordInput;
    this.cpfCnpjEditText = cpfCnpjEditText;
    this.dataInsuranceEditText = dataInsuranceEditText;
    this.emailEditText = emailEditText;
    this.emailConfirmEditText = emailConfirmEditText;
    this.passwordInput = passwordInput;
    this.verifyCodeEditText = verifyCodeEditText;
    this.accessLabel = accessLabel;
    this.receiverEmailLabel = receiverEmailLabel;
    this.receiverSmsLabel = receiverSmsLabel;
    this.verifyCodeTitleLabel = verifyCodeTitleLabel;
    this.emailSwitch = emailSwitch;
    this.smsSwitch = smsSwitch;
    this.verifyCodeLabel = verifyCodeLabel;
    this.signUpView = signUpView;
    this.emailButtonsLayout = emailButtonsLayout;
    this.smsButtonsLayout = smsButtonsLayout;
    this.imageTopLayout = imageTopLayout;
    this.withoutCodeLabel = withoutCodeLabel;
    this.dataTypeSpinner = dataTypeSpinner;
    this.insuranceTypeSpinner = insuranceTypeSpinner;
    this.toolbar = toolbar;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, as an activity usually does before passing getRoot
   * to setContentView.
   */
  public static SignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params while still returning
    // the layout root, which bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup below that returns null breaks out of this block with id still holding that
    // lookup's id. Reaching the return means all 31 lookups succeeded, including the toolbar.
    missingId: {
      id = R.id.scrollViewSignUp;
      // findViewById is generic, so a view of the wrong class under an id surfaces as
      // ClassCastException at this kind of assignment, not as a null.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signup_biometry;
      CustomSwitchComponent biometrySwitch = rootView.findViewById(id);
      if (biometrySwitch == null) {
        break missingId;
      }

      id = R.id.signup_btn_no_email;
      Button noEmailButton = rootView.findViewById(id);
      if (noEmailButton == null) {
        break missingId;
      }

      id = R.id.signup_btn_no_sms;
      Button noSmsButton = rootView.findViewById(id);
      if (noSmsButton == null) {
        break missingId;
      }

      id = R.id.signup_btn_save;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signup_btn_yes_email;
      Button yesEmailButton = rootView.findViewById(id);
      if (yesEmailButton == null) {
        break missingId;
      }

      id = R.id.signup_btn_yes_sms;
      Button yesSmsButton = rootView.findViewById(id);
      if (yesSmsButton == null) {
        break missingId;
      }

      id = R.id.signup_edit_cellphone;
      EditText cellphoneEditText = rootView.findViewById(id);
      if (cellphoneEditText == null) {
        break missingId;
      }

      id = R.id.signup_edit_confirm_password;
      // PasswordComponent and CustomSwitchComponent come from the app's own components package;
      // the lookup only requires that the view under each id is an instance of that class.
      PasswordComponent confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.signup_edit_cpfCnpj;
      EditText cpfCnpjEditText = rootView.findViewById(id);
      if (cpfCnpjEditText == null) {
        break missingId;
      }

      id = R.id.signup_edit_data_insurance;
      EditTextChange dataInsuranceEditText = rootView.findViewById(id);
      if (dataInsuranceEditText == null) {
        break missingId;
      }

      id = R.id.signup_edit_email;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.signup_edit_email_confirm;
      EditText emailConfirmEditText = rootView.findViewById(id);
      if (emailConfirmEditText == null) {
        break missingId;
      }

      id = R.id.signup_edit_password;
      PasswordComponent passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.signup_edit_verify_code;
      EditText verifyCodeEditText = rootView.findViewById(id);
      if (verifyCodeEditText == null) {
        break missingId;
      }

      id = R.id.signup_lbl_acesso;
      TextView accessLabel = rootView.findViewById(id);
      if (accessLabel == null) {
        break missingId;
      }

      id = R.id.signup_lbl_receiver_email;
      TextView receiverEmailLabel = rootView.findViewById(id);
      if (receiverEmailLabel == null) {
        break missingId;
      }

      id = R.id.signup_lbl_receiver_sms;
      TextView receiverSmsLabel = rootView.findViewById(id);
      if (receiverSmsLabel == null) {
        break missingId;
      }

      id = R.id.signup_lbl_verify_code;
      TextView verifyCodeTitleLabel = rootView.findViewById(id);
      if (verifyCodeTitleLabel == null) {
        break missingId;
      }

      id = R.id.signup_switch_email;
      CustomSwitchComponent emailSwitch = rootView.findViewById(id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.signup_switch_sms;
      CustomSwitchComponent smsSwitch = rootView.findViewById(id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.signup_verify_code_lbl;
      TextView verifyCodeLabel = rootView.findViewById(id);
      if (verifyCodeLabel == null) {
        break missingId;
      }

      id = R.id.signup_view;
      View signUpView = rootView.findViewById(id);
      if (signUpView == null) {
        break missingId;
      }

      id = R.id.signup_view_btn_receiver_emails;
      LinearLayout emailButtonsLayout = rootView.findViewById(id);
      if (emailButtonsLayout == null) {
        break missingId;
      }

      id = R.id.signup_view_btn_receiver_sms;
      LinearLayout smsButtonsLayout = rootView.findViewById(id);
      if (smsButtonsLayout == null) {
        break missingId;
      }

      id = R.id.signup_view_image_top;
      RelativeLayout imageTopLayout = rootView.findViewById(id);
      if (imageTopLayout == null) {
        break missingId;
      }

      id = R.id.signup_without_code;
      TextView withoutCodeLabel = rootView.findViewById(id);
      if (withoutCodeLabel == null) {
        break missingId;
      }

      id = R.id.spinner_type_data;
      Spinner dataTypeSpinner = rootView.findViewById(id);
      if (dataTypeSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_type_insurance;
      Spinner insuranceTypeSpinner = rootView.findViewById(id);
      if (insuranceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View because it is not stored directly; only its presence is checked
      // here before it is handed on.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind propagates from this method unchanged, before
      // the remaining lookup runs. It is not converted into this method's missing-view message.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolBar);

      // This is checked last, after the toolbar binding. If both the toolbar's contents and this
      // view are faulty, the toolbar error is the one reported.
      id = R.id.view_verify_code;
      RelativeLayout verifyCodeLayout = rootView.findViewById(id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new SignUpBinding((RelativeLayout) rootView, scrollView, biometrySwitch, noEmailButton, noSmsButton, saveButton, yesEmailButton, yesSmsButton, cellphoneEditText, confirmPasswordInput, cpfCnpjEditText, dataInsuranceEditText, emailEditText, emailConfirmEditText, passwordInput, verifyCodeEditText, accessLabel, receiverEmailLabel, receiverSmsLabel, verifyCodeTitleLabel, emailSwitch, smsSwitch, verifyCodeLabel, signUpView, emailButtonsLayout, smsButtonsLayout, imageTopLayout, withoutCodeLabel, dataTypeSpinner, insuranceTypeSpinner, toolbar, verifyCodeLayout);
    }
    // Turns the failing integer id into its package:type/entry name. For example, a missing
    // spinner_type_data gives a message ending in id/spinner_type_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
