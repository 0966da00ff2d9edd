/*
 * Binds one vehicular indemnity item layout to nine required TextViews under a LinearLayout root,
 * with each view found by a tv_ ID. The inflate overloads build the item and pass it to bind, or
 * callers can call bind on an existing tree. bind walks the IDs in a fixed order and throws at the
 * first one that is absent, so a returned binding has all nine fields set. The class only holds
 * view references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class VehicularIndemnityItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankInfo;

  @NonNull
  public final TextView beneficiary;

  @NonNull
  public final TextView creditDate;

  @NonNull
  public final TextView document;

  @NonNull
  public final TextView indemnityStatus;

  @NonNull
  public final TextView indemnityType;

  @NonNull
  public final TextView indemnityValue;

  @NonNull
  public final TextView installmentDeduction;

  @NonNull
  public final TextView receiveValue;

  /**
   * Private; bind reaches it only after confirming all nine TextViews exist.
   */
  private VehicularIndemnityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankInfo, @NonNull TextView beneficiary, @NonNull TextView creditDate,
      @NonNull TextView document, @NonNull TextView indemnityStatus,
      @NonNull TextView indemnityType, @NonNull TextView indemnityValue,
      @NonNull TextView installmentDeduction, @NonNull TextView receiveValue) {
    this.rootView = rootView;
    this.bankInfo = bankInfo;
    this.beneficiary = beneficiary;
    this.creditDate = creditDate;
    this.document = document;
    this.indemnityStatus = indemnityStatus;
    this.indemnityType = indemnityType;
    this.indemnityValue = indemnityValue;
    this.installmentDeduction = installmentDeduction;
    this.receiveValue = receiveValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static VehicularIndemnityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicularIndemnityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout parameters, and the addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vehicular_indemnity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicularIndemnityItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it still names the failed ID after an early break.
    int id;
    // The lookups run in this order, and the first null ends the block; for example, if
    // tv_credit_date and tv_receive_value are both missing, the error names tv_credit_date, the
    // third lookup.
    missingId: {
      id = R.id.tv_bank_info;
      TextView bankInfo = rootView.findViewById(id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.tv_beneficiary;
      TextView beneficiary = rootView.findViewById(id);
      if (beneficiary == null) {
        break missingId;
      }

      id = R.id.tv_credit_date;
      TextView creditDate = rootView.findViewById(id);
      if (creditDate == null) {
        break missingId;
      }

      id = R.id.tv_document;
      TextView document = rootView.findViewById(id);
      if (document == null) {
        break missingId;
      }

      id = R.id.tv_indemnity_status;
      TextView indemnityStatus = rootView.findViewById(id);
      if (indemnityStatus == null) {
        break missingId;
      }

      id = R.id.tv_indemnity_type;
      TextView indemnityType = rootView.findViewById(id);
      if (indemnityType == null) {
        break missingId;
      }

      id = R.id.tv_indemnity_value;
      TextView indemnityValue = rootView.findViewById(id);
      if (indemnityValue == null) {
        break missingId;
      }

      id = R.id.tv_installment_deduction;
      TextView installmentDeduction = rootView.findViewById(id);
      if (installmentDeduction == null) {
        break missingId;
      }

      id = R.id.tv_receive_value;
      TextView receiveValue = rootView.findViewById(id);
      if (receiveValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new VehicularIndemnityItemBinding((LinearLayout) rootView, bankInfo, beneficiary,
          creditDate, document, indemnityStatus, indemnityType, indemnityValue,
          installmentDeduction, receiveValue);
    }
    // Resolves the failing ID into its resource name and throws NullPointerException, so no
    // binding with a null field escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
