/*
 * Gives typed access to the thirty-two required child views of the R.layout.fragment_profile
 * layout, held in final public fields next to a RelativeLayout root. Besides platform widgets, the
 * fields include the app's own CustomSwitchComponent and PasswordComponent views, a
 * FloatingActionButton and a CircleImageView, each looked up by id like the rest. inflate builds
 * the tree and hands its root to bind. bind resolves every id under that root and either builds
 * the instance or throws NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.components.customswitch.CustomSwitchComponent;
import com.torrovio.segurado.ui.components.password.PasswordComponent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances exist only through bind. Every field is therefore
 * non-null and points into one view tree, and keeping a binding keeps that tree reachable.
 */
public final class ProfileFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Bound from R.id.profile_switch_biometria.
   */
  @NonNull
  public final CustomSwitchComponent biometricSwitch;

  @NonNull
  public final EditText cellphoneEdit;

  @NonNull
  public final TextView cellphoneLabel;

  @NonNull
  public final EditText confirmPasswordEdit;

  /**
   * Bound from R.id.profile_edit_confirm_password_v2, a different id from the EditText in
   * confirmPasswordEdit; bind requires both.
   */
  @NonNull
  public final com.torrovio.segurado.ui.components.password.PasswordComponent confirmPasswordComponent;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final CustomSwitchComponent emailSwitch;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * Bound from R.id.profile_view1 and held only as a plain View.
   */
  @NonNull
  public final View dividerView;

  /**
   * Bound from R.id.login_lbl_acesso, one of three ids here without the profile_ prefix.
   */
  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final Button noEmailButton;

  @NonNull
  public final Button noSmsButton;

  @NonNull
  public final Button saveEditButton;

  /**
   * Bound from R.id.profile_view_btn_receiver_emails.
   */
  @NonNull
  public final LinearLayout receiverEmailsLayout;

  @NonNull
  public final TextView receiverEmailLabel;

  @NonNull
  public final LinearLayout receiverSmsLayout;

  @NonNull
  public final TextView receiverSmsLabel;

  /**
   * Bound from R.id.prof_img.
   */
  @NonNull
  public final FrameLayout profileImageContainer;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Bound from R.id.profile_edit_password_v2; the EditText from R.id.profile_edit_password is kept
   * separately in passwordEdit.
   */
  @NonNull
  public final com.torrovio.segurado.ui.components.password.PasswordComponent passwordComponent;

  /**
   * Bound from R.id.profile_view_image_top.
   */
  @NonNull
  public final RelativeLayout topImageLayout;

  @NonNull
  public final CustomSwitchComponent smsSwitch;

  /**
   * Bound from R.id.profile_userID.
   */
  @NonNull
  public final TextView userIdLabel;

  @NonNull
  public final RelativeLayout userImageLayout;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final Button yesEmailButton;

  @NonNull
  public final Button yesSmsButton;

  /**
   * Parameters follow neither the field order nor the lookup order in bind, and many share a type:
   * nine TextViews, six Buttons and four EditTexts. A call with swapped arguments still compiles
   * and silently binds the wrong views, so match the call in bind position by position.
   */
  private ProfileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull CustomSwitchComponent biometricSwitch,
      @NonNull EditText cellphoneEdit, @NonNull TextView cellphoneLabel,
      @NonNull EditText confirmPasswordEdit,
      @NonNull
      com.torrovio.segurado.ui.components.password.PasswordComponent confirmPasswordComponent,
      @NonNull TextView confirmPasswordLabel, @NonNull EditText emailEdit,
      @NonNull TextView emailLabel, @NonNull CustomSwitchComponent emailSwitch,
      @NonNull FloatingActionButton floatingButton, @NonNull View dividerView,
      @NonNull TextView loginLabel, @NonNull Button logoutButton, @NonNull Button noEmailButton,
      @NonNull Button noSmsButton, @NonNull Button saveEditButton,
      @NonNull LinearLayout receiverEmailsLayout, @NonNull TextView receiverEmailLabel,
      @NonNull LinearLayout receiverSmsLayout, @NonNull TextView receiverSmsLabel,
      @NonNull FrameLayout profileImageContainer, @NonNull EditText passwordEdit,
      @NonNull TextView passwordLabel,
      @NonNull
      com.torrovio.segurado.ui.components.password.PasswordComponent passwordComponent,
      @NonNull RelativeLayout topImageLayout, @NonNull CustomSwitchComponent smsSwitch,
      @NonNull TextView userIdLabel, @NonNull RelativeLayout userImageLayout,
      @NonNull TextView usernameLabel, @NonNull Button yesEmailButton,
      @NonNull Button yesSmsButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.biometricSwitch = biometricSwitch;
    this.cellphoneEdit = cellphoneEdit;
    this.cellphoneLabel = cellphoneLabel;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.confirmPasswordComponent = confirmPasswordComponent;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.emailEdit = emailEdit;
    this.emailLabel = emailLabel;
    this.emailSwitch = emailSwitch;
    this.floatingButton = floatingButton;
    this.dividerView = dividerView;
    this.loginLabel = loginLabel;
    this.logoutButton = logoutButton;
    this.noEmailButton = noEmailButton;
    this.noSmsButton = noSmsButton;
    this.saveEditButton = saveEditButton;
    this.receiverEmailsLayout = receiverEmailsLayout;
    this.receiverEmailLabel = receiverEmailLabel;
    this.receiverSmsLayout = receiverSmsLayout;
    this.receiverSmsLabel = receiverSmsLabel;
    this.profileImageContainer = profileImageContainer;
    this.passwordEdit = passwordEdit;
    this.passwordLabel = passwordLabel;
    this.passwordComponent = passwordComponent;
    this.topImageLayout = topImageLayout;
    this.smsSwitch = smsSwitch;
    this.userIdLabel = userIdLabel;
    this.userImageLayout = userImageLayout;
    this.usernameLabel = usernameLabel;
    this.yesEmailButton = yesEmailButton;
    this.yesSmsButton = yesSmsButton;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * The typed root; getRootView returns this same object as a plain View.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs. A non-null
    // parent only shapes the root's layout params, and attaching is done by hand below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, since findViewById searches the root
   * and its descendants.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed check breaks out of this labelled block, skipping the constructor call and reaching
    // the throw with id still set to the id that failed.
    missingId: {
      // Lookups run in sorted order of id name, from floating_btn to profile_view_image_user. If
      // profile_switch_sms is absent, the twenty-four lookups before it succeed, id holds
      // R.id.profile_switch_sms at the break, and the message ends with id/profile_switch_sms.
      id = R.id.floating_btn;
      FloatingActionButton floatingButton = rootView.findViewById(id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.login_lbl_acesso;
      TextView loginLabel = rootView.findViewById(id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.prof_img;
      FrameLayout profileImageContainer = rootView.findViewById(id);
      if (profileImageContainer == null) {
        break missingId;
      }

      id = R.id.profile_btn_logout;
      Button logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.profile_btn_no_email;
      Button noEmailButton = rootView.findViewById(id);
      if (noEmailButton == null) {
        break missingId;
      }

      id = R.id.profile_btn_no_sms;
      Button noSmsButton = rootView.findViewById(id);
      if (noSmsButton == null) {
        break missingId;
      }

      id = R.id.profile_btn_save_edit;
      Button saveEditButton = rootView.findViewById(id);
      if (saveEditButton == null) {
        break missingId;
      }

      id = R.id.profile_btn_yes_email;
      Button yesEmailButton = rootView.findViewById(id);
      if (yesEmailButton == null) {
        break missingId;
      }

      id = R.id.profile_btn_yes_sms;
      Button yesSmsButton = rootView.findViewById(id);
      if (yesSmsButton == null) {
        break missingId;
      }

      id = R.id.profile_edit_cellphone;
      EditText cellphoneEdit = rootView.findViewById(id);
      if (cellphoneEdit == null) {
        break missingId;
      }

      id = R.id.profile_edit_confirm_password;
      EditText confirmPasswordEdit = rootView.findViewById(id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      // This component and the EditText above use separate ids, and both must exist for bind to
      // succeed.
      id = R.id.profile_edit_confirm_password_v2;
      PasswordComponent confirmPasswordComponent = rootView.findViewById(id);
      if (confirmPasswordComponent == null) {
        break missingId;
      }

      id = R.id.profile_edit_email;
      EditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.profile_edit_password;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_v2;
      PasswordComponent passwordComponent = rootView.findViewById(id);
      if (passwordComponent == null) {
        break missingId;
      }

      id = R.id.profile_image_avatar;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.profile_lbl_cellphone;
      TextView cellphoneLabel = rootView.findViewById(id);
      if (cellphoneLabel == null) {
        break missingId;
      }

      id = R.id.profile_lbl_confirm_password;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.profile_lbl_email;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.profile_lbl_password;
      TextView passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.profile_lbl_receiver_email;
      TextView receiverEmailLabel = rootView.findViewById(id);
      if (receiverEmailLabel == null) {
        break missingId;
      }

      id = R.id.profile_lbl_receiver_sms;
      TextView receiverSmsLabel = rootView.findViewById(id);
      if (receiverSmsLabel == null) {
        break missingId;
      }

      // The assignment casts the found view to the declared type. A view of another class under
      // this id fails with ClassCastException rather than the missing-view error.
      id = R.id.profile_switch_biometria;
      CustomSwitchComponent biometricSwitch = rootView.findViewById(id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.profile_switch_email;
      CustomSwitchComponent emailSwitch = rootView.findViewById(id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.profile_switch_sms;
      CustomSwitchComponent smsSwitch = rootView.findViewById(id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.profile_userID;
      TextView userIdLabel = rootView.findViewById(id);
      if (userIdLabel == null) {
        break missingId;
      }

      id = R.id.profile_username;
      TextView usernameLabel = rootView.findViewById(id);
      if (usernameLabel == null) {
        break missingId;
      }

      id = R.id.profile_view1;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.profile_view_btn_receiver_emails;
      LinearLayout receiverEmailsLayout = rootView.findViewById(id);
      if (receiverEmailsLayout == null) {
        break missingId;
      }

      id = R.id.profile_view_btn_receiver_sms;
      LinearLayout receiverSmsLayout = rootView.findViewById(id);
      if (receiverSmsLayout == null) {
        break missingId;
      }

      id = R.id.profile_view_image_top;
      RelativeLayout topImageLayout = rootView.findViewById(id);
      if (topImageLayout == null) {
        break missingId;
      }

      id = R.id.profile_view_image_user;
      RelativeLayout userImageLayout = rootView.findViewById(id);
      if (userImageLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, even when all thirty-two
      // children were found.
      return new ProfileFragmentBinding((RelativeLayout) rootView, avatarImage, biometricSwitch,
          cellphoneEdit, cellphoneLabel, confirmPasswordEdit, confirmPasswordComponent,
          confirmPasswordLabel, emailEdit, emailLabel, emailSwitch, floatingButton, dividerView,
          loginLabel, logoutButton, noEmailButton, noSmsButton, saveEditButton, receiverEmailsLayout,
          receiverEmailLabel, receiverSmsLayout, receiverSmsLabel, profileImageContainer,
          passwordEdit, passwordLabel, passwordComponent, topImageLayout, smsSwitch, userIdLabel,
          userImageLayout, usernameLabel, yesEmailButton, yesSmsButton);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
