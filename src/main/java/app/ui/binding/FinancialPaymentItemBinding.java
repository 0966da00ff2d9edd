/*
 * Binds one payment row layout, adapter_financial_payment, to five TextViews and a separator View
 * under a RelativeLayout root. Both inflate overloads produce the row and pass it to bind. bind
 * checks the IDs in a fixed order, so either every field is set or an exception names the first
 * view that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class FinancialPaymentItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView financialEndorsement;

  @NonNull
  public final TextView financialMaturity;

  @NonNull
  public final TextView financialPaymentNumber;

  @NonNull
  public final TextView financialPaymentSituation;

  @NonNull
  public final TextView financialPaymentValue;

  /**
   * Found under R.id.view and typed as plain View, so any widget there satisfies the lookup; only
   * its presence matters.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private, so construction goes through bind, which has already checked every argument for null.
   */
  private FinancialPaymentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView financialEndorsement, @NonNull TextView financialMaturity,
      @NonNull TextView financialPaymentNumber, @NonNull TextView financialPaymentSituation,
      @NonNull TextView financialPaymentValue, @NonNull View separatorView) {
    this.rootView = rootView;
    this.financialEndorsement = financialEndorsement;
    this.financialMaturity = financialMaturity;
    this.financialPaymentNumber = financialPaymentNumber;
    this.financialPaymentSituation = financialPaymentSituation;
    this.financialPaymentValue = financialPaymentValue;
    this.separatorView = separatorView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FinancialPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters without the inflater attaching; the
    // optional add below needs the parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_financial_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialPaymentItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error can name the one that failed.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor; with
    // financial_maturity and view both absent, financial_maturity is the one reported, since it is
    // looked up first.
    missingId: {
      id = R.id.financial_endorsement;
      TextView financialEndorsement = rootView.findViewById(id);
      if (financialEndorsement == null) {
        break missingId;
      }

      id = R.id.financial_maturity;
      TextView financialMaturity = rootView.findViewById(id);
      if (financialMaturity == null) {
        break missingId;
      }

      id = R.id.financial_payment_number;
      TextView financialPaymentNumber = rootView.findViewById(id);
      if (financialPaymentNumber == null) {
        break missingId;
      }

      id = R.id.financial_payment_situation;
      TextView financialPaymentSituation = rootView.findViewById(id);
      if (financialPaymentSituation == null) {
        break missingId;
      }

      id = R.id.financial_payment_value;
      TextView financialPaymentValue = rootView.findViewById(id);
      if (financialPaymentValue == null) {
        break missingId;
      }

      id = R.id.view;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the row root to be a
      // RelativeLayout.
      return new FinancialPaymentItemBinding((RelativeLayout) rootView, financialEndorsement,
          financialMaturity, financialPaymentNumber, financialPaymentSituation,
          financialPaymentValue, separatorView);
    }
    // Throws with the resource name of the failing ID rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
