/*
 * Binds a dialog layout whose root is a ConstraintLayout to twelve typed views, most of them
 * AppCompat widgets. Callers get an instance only through inflate or bind. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and call bind. bind
 * checks each ID in a fixed order, stops at the first absent view, and otherwise hands all the
 * views to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class InvolvedSinisterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddInvolved;

  /**
   * Typed as AppCompatImageView, since bind casts this ID to that class and not to a button class.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnSaveInvolved;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * The field name differs in case from its ID, etCPFCNPJ; bind maps one to the other.
   */
  @NonNull
  public final AppCompatEditText etCpfCnpj;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etLicenseCar;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayout itemListLayout;

  /**
   * A nested ConstraintLayout found by ID, separate from the root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutAddNewInvolved;

  @NonNull
  public final AppCompatSpinner spReasonNoLicenseCar;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private InvolvedSinisterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddInvolved, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnSaveInvolved, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatEditText etCpfCnpj, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etLicenseCar, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPhone, @NonNull LinearLayout itemListLayout,
      @NonNull ConstraintLayout layoutAddNewInvolved,
      @NonNull AppCompatSpinner spReasonNoLicenseCar) {
    this.rootView = rootView;
    this.btnAddInvolved = btnAddInvolved;
    this.btnClose = btnClose;
    this.btnSaveInvolved = btnSaveInvolved;
    this.dialogTitle = dialogTitle;
    this.etCpfCnpj = etCpfCnpj;
    this.etEmail = etEmail;
    this.etLicenseCar = etLicenseCar;
    this.etName = etName;
    this.etPhone = etPhone;
    this.itemListLayout = itemListLayout;
    this.layoutAddNewInvolved = layoutAddNewInvolved;
    this.spReasonNoLicenseCar = spReasonNoLicenseCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same object on every call.
    return rootView;
  }

  @NonNull
  public static InvolvedSinisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvolvedSinisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog root itself, which bind can cast.
    View root = inflater.inflate(R.layout.dialog_involved_sinister, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added above stays in parent.
    return bind(root);
  }

  @NonNull
  public static InvolvedSinisterDialogBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup leaves id on the ID just tried and breaks out; the code after the block
    // turns that ID into an error.
    missingId: {
      id = R.id.btnAddInvolved;
      AppCompatButton btnAddInvolved = (AppCompatButton) rootView.findViewById(id);
      if (btnAddInvolved == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSaveInvolved;
      AppCompatButton btnSaveInvolved = (AppCompatButton) rootView.findViewById(id);
      if (btnSaveInvolved == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = (AppCompatTextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Looked up by its own mixed-case ID; changing the field name does not change which view is
      // found.
      id = R.id.etCPFCNPJ;
      AppCompatEditText etCpfCnpj = (AppCompatEditText) rootView.findViewById(id);
      if (etCpfCnpj == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = (AppCompatEditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLicenseCar;
      AppCompatEditText etLicenseCar = (AppCompatEditText) rootView.findViewById(id);
      if (etLicenseCar == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = (AppCompatEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = (AppCompatEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.itemListLayout;
      LinearLayout itemListLayout = (LinearLayout) rootView.findViewById(id);
      if (itemListLayout == null) {
        break missingId;
      }

      id = R.id.layoutAddNewInvolved;
      ConstraintLayout layoutAddNewInvolved = (ConstraintLayout) rootView.findViewById(id);
      if (layoutAddNewInvolved == null) {
        break missingId;
      }

      id = R.id.spReasonNoLicenseCar;
      // The cast requires an AppCompatSpinner; a different class under this ID throws
      // ClassCastException instead of the missing-view error.
      AppCompatSpinner spReasonNoLicenseCar = (AppCompatSpinner) rootView.findViewById(id);
      if (spReasonNoLicenseCar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast fails here if the root is
      // not a ConstraintLayout.
      return new InvolvedSinisterDialogBinding((ConstraintLayout) rootView, btnAddInvolved,
          btnClose, btnSaveInvolved, dialogTitle, etCpfCnpj, etEmail, etLicenseCar, etName, etPhone,
          itemListLayout, layoutAddNewInvolved, spReasonNoLicenseCar);
    }
    // Example: if etEmail is absent, id holds R.id.etEmail, the lookups for etLicenseCar onward
    // never run, and the message names etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
