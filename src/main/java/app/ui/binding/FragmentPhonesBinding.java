/*
 * Binds a layout whose root is a RelativeLayout to twenty-three typed fields, twelve of them
 * buttons. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * then call bind. bind resolves twenty-two fields by ID in a fixed order and fails on the first
 * absent one. The remaining field, rootElement, is the root view itself rather than a lookup
 * result, so it and getRoot return the same object. Every field is final and set once by the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class FragmentPhonesBinding implements ViewBinding {
  /**
   * Same object as rootElement; bind passes the one root to both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field name starts with capitals because it mirrors the ID SAC_phone2.
   */
  @NonNull
  public final LinearLayout SACPhone2;

  @NonNull
  public final TextView assistanceDetails;

  @NonNull
  public final TextView backupCar;

  @NonNull
  public final Button btBackupCarAssistance;

  @NonNull
  public final Button btComplaint;

  @NonNull
  public final Button btGlass1;

  @NonNull
  public final Button btGlass2;

  @NonNull
  public final Button btIturan;

  @NonNull
  public final Button btOmbudsman1;

  @NonNull
  public final Button btOmbudsman2;

  @NonNull
  public final Button btSAC1;

  @NonNull
  public final Button btSAC2;

  @NonNull
  public final Button btSinister1;

  @NonNull
  public final Button btSinister2;

  @NonNull
  public final Button btTransportation;

  @NonNull
  public final TextView complaintDetails;

  @NonNull
  public final LinearLayout ombudsman;

  @NonNull
  public final TextView ombudsmanDetails;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final RelativeLayout phoneViewImageTop;

  @NonNull
  public final RelativeLayout phoneViewTitle;

  /**
   * Set from the root itself, not from a descendant, so it never needs a null check and always
   * equals getRoot.
   */
  @NonNull
  public final RelativeLayout rootElement;

  @NonNull
  public final TextView sinisterDetails;

  /**
   * Only bind calls this, passing rootView twice: once as the root and once as rootElement.
   */
  private FragmentPhonesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout SACPhone2,
      @NonNull TextView assistanceDetails, @NonNull TextView backupCar,
      @NonNull Button btBackupCarAssistance, @NonNull Button btComplaint,
      @NonNull Button btGlass1, @NonNull Button btGlass2, @NonNull Button btIturan,
      @NonNull Button btOmbudsman1, @NonNull Button btOmbudsman2, @NonNull Button btSAC1,
      @NonNull Button btSAC2, @NonNull Button btSinister1, @NonNull Button btSinister2,
      @NonNull Button btTransportation, @NonNull TextView complaintDetails,
      @NonNull LinearLayout ombudsman, @NonNull TextView ombudsmanDetails,
      @NonNull TextView phoneTitle, @NonNull RelativeLayout phoneViewImageTop,
      @NonNull RelativeLayout phoneViewTitle, @NonNull RelativeLayout rootElement,
      @NonNull TextView sinisterDetails) {
    this.rootView = rootView;
    this.SACPhone2 = SACPhone2;
    this.assistanceDetails = assistanceDetails;
    this.backupCar = backupCar;
    this.btBackupCarAssistance = btBackupCarAssistance;
    this.btComplaint = btComplaint;
    this.btGlass1 = btGlass1;
    this.btGlass2 = btGlass2;
    this.btIturan = btIturan;
    this.btOmbudsman1 = btOmbudsman1;
    this.btOmbudsman2 = btOmbudsman2;
    this.btSAC1 = btSAC1;
    this.btSAC2 = btSAC2;
    this.btSinister1 = btSinister1;
    this.btSinister2 = btSinister2;
    this.btTransportation = btTransportation;
    this.complaintDetails = complaintDetails;
    this.ombudsman = ombudsman;
    this.ombudsmanDetails = ombudsmanDetails;
    this.phoneTitle = phoneTitle;
    this.phoneViewImageTop = phoneViewImageTop;
    this.phoneViewTitle = phoneViewTitle;
    this.rootElement = rootElement;
    this.sinisterDetails = sinisterDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind; adding it to a screen is up to the caller unless inflate
    // attached it.
    return rootView;
  }

  @NonNull
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind expects,
    // never parent.
    View root = inflater.inflate(R.layout.fragment_phones, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhonesBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // On failure the block is left by break with id holding the last ID tried, which the code
    // after the block turns into a name.
    missingId: {
      // Lookups include the root and all its descendants; a view of another class under an ID
      // throws ClassCastException at its cast, not the missing-view error.
      id = R.id.SAC_phone2;
      LinearLayout SACPhone2 = (LinearLayout) rootView.findViewById(id);
      if (SACPhone2 == null) {
        break missingId;
      }

      id = R.id.assistance_details;
      TextView assistanceDetails = (TextView) rootView.findViewById(id);
      if (assistanceDetails == null) {
        break missingId;
      }

      id = R.id.backup_car;
      TextView backupCar = (TextView) rootView.findViewById(id);
      if (backupCar == null) {
        break missingId;
      }

      id = R.id.bt_backup_car_assistance;
      Button btBackupCarAssistance = (Button) rootView.findViewById(id);
      if (btBackupCarAssistance == null) {
        break missingId;
      }

      id = R.id.bt_complaint;
      Button btComplaint = (Button) rootView.findViewById(id);
      if (btComplaint == null) {
        break missingId;
      }

      id = R.id.bt_glass1;
      Button btGlass1 = (Button) rootView.findViewById(id);
      if (btGlass1 == null) {
        break missingId;
      }

      id = R.id.bt_glass2;
      Button btGlass2 = (Button) rootView.findViewById(id);
      if (btGlass2 == null) {
        break missingId;
      }

      id = R.id.bt_ituran;
      Button btIturan = (Button) rootView.findViewById(id);
      if (btIturan == null) {
        break missingId;
      }

      id = R.id.bt_ombudsman1;
      Button btOmbudsman1 = (Button) rootView.findViewById(id);
      if (btOmbudsman1 == null) {
        break missingId;
      }

      id = R.id.bt_ombudsman2;
      Button btOmbudsman2 = (Button) rootView.findViewById(id);
      if (btOmbudsman2 == null) {
        break missingId;
      }

      // The ID here uses the same mixed case as R.id.bt_SAC1; a rename in the layout has to be
      // matched here or this lookup fails.
      id = R.id.bt_SAC1;
      Button btSAC1 = (Button) rootView.findViewById(id);
      if (btSAC1 == null) {
        break missingId;
      }

      id = R.id.bt_SAC2;
      Button btSAC2 = (Button) rootView.findViewById(id);
      if (btSAC2 == null) {
        break missingId;
      }

      id = R.id.bt_sinister1;
      Button btSinister1 = (Button) rootView.findViewById(id);
      if (btSinister1 == null) {
        break missingId;
      }

      id = R.id.bt_sinister2;
      Button btSinister2 = (Button) rootView.findViewById(id);
      if (btSinister2 == null) {
        break missingId;
      }

      id = R.id.bt_transportation;
      Button btTransportation = (Button) rootView.findViewById(id);
      if (btTransportation == null) {
        break missingId;
      }

      id = R.id.complaint_details;
      TextView complaintDetails = (TextView) rootView.findViewById(id);
      if (complaintDetails == null) {
        break missingId;
      }

      id = R.id.ombudsman;
      LinearLayout ombudsman = (LinearLayout) rootView.findViewById(id);
      if (ombudsman == null) {
        break missingId;
      }

      id = R.id.ombudsman_details;
      TextView ombudsmanDetails = (TextView) rootView.findViewById(id);
      if (ombudsmanDetails == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = (TextView) rootView.findViewById(id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_view_image_top;
      RelativeLayout phoneViewImageTop = (RelativeLayout) rootView.findViewById(id);
      if (phoneViewImageTop == null) {
        break missingId;
      }

      id = R.id.phone_view_title;
      RelativeLayout phoneViewTitle = (RelativeLayout) rootView.findViewById(id);
      if (phoneViewTitle == null) {
        break missingId;
      }

      // This step does no lookup and cannot fail; the cast fails with ClassCastException if the
      // root is not a RelativeLayout, before the last lookup runs.
      RelativeLayout rootElement = (RelativeLayout) rootView;

      // Last lookup; if only sinister_details is missing, every earlier view was found, and the
      // message names sinister_details.
      id = R.id.sinister_details;
      TextView sinisterDetails = (TextView) rootView.findViewById(id);
      if (sinisterDetails == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root appears twice, as rootView
      // and as rootElement.
      return new FragmentPhonesBinding((RelativeLayout) rootView, SACPhone2, assistanceDetails,
          backupCar, btBackupCarAssistance, btComplaint, btGlass1, btGlass2, btIturan, btOmbudsman1,
          btOmbudsman2, btSAC1, btSAC2, btSinister1, btSinister2, btTransportation,
          complaintDetails, ombudsman, ombudsmanDetails, phoneTitle, phoneViewImageTop,
          phoneViewTitle, rootElement, sinisterDetails);
    }
    // Example: with bt_glass2 absent, the lookups stop right after bt_glass1, id holds
    // R.id.bt_glass2, and no later view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name that getResourceName gives for id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
