/*
 * Binds the activity_financial_details layout. It exposes a RelativeLayout root, a payment button,
 * paired title and value text views for the amounts shown, a table container, a nested
 * RelativeLayout and a plain View. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves all twenty-two children by id and stops at the first one it cannot find,
 * throwing a NullPointerException with that id's resource name. Because of that, every public
 * field of a returned instance is a non-null view inside the root.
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

import com.torrovio.segurado.R;

public final class FinancialDetailsBinding {
  /**
   * Root of the hierarchy, returned by getRoot and getRootView. It is separate from financialView,
   * which is a nested RelativeLayout found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from R.id.btn_financial_payment. It is the only button in this layout.
   */
  @NonNull
  public final Button btnFinancialPayment;

  /**
   * The value views whose names carry no Title part sit next to the financialTitle fields. For
   * example, financialIof and financialTitleIof come from R.id.financial_iof and
   * R.id.financial_title_iof.
   */
  @NonNull
  public final TextView financialIof;

  @NonNull
  public final TextView financialNetPremium;

  @NonNull
  public final TextView financialPaymentMode;

  @NonNull
  public final TextView financialPlotsNumber;

  @NonNull
  public final TextView financialPolicyValue;

  @NonNull
  public final TextView financialRate;

  /**
   * A LinearLayout taken from R.id.financial_table, so the layout must keep a LinearLayout under
   * that id.
   */
  @NonNull
  public final LinearLayout financialTable;

  @NonNull
  public final TextView financialTitleInfo;

  @NonNull
  public final TextView financialTitleIof;

  @NonNull
  public final TextView financialTitleNetPremium;

  @NonNull
  public final TextView financialTitlePolicyValue;

  @NonNull
  public final TextView financialTitleRate;

  @NonNull
  public final TextView financialTitleTotalPremium;

  @NonNull
  public final TextView financialTotalPremium;

  /**
   * Nested RelativeLayout taken from R.id.financial_view. It is a child found by id, not the root.
   */
  @NonNull
  public final RelativeLayout financialView;

  /**
   * The five finantial fields come from ids spelled finantial_, while the other fields use
   * financial_. Keep the spelling as it stands in both the layout and bind.
   */
  @NonNull
  public final TextView finantialMaturity;

  @NonNull
  public final TextView finantialPaymentCentValue;

  @NonNull
  public final TextView finantialPaymentCoin;

  @NonNull
  public final TextView finantialPaymentValue;

  @NonNull
  public final TextView finantialPortion;

  /**
   * Taken from R.id.view and typed as plain View. Any widget type under that id satisfies the
   * lookup, but callers get only View methods.
   */
  @NonNull
  public final View view;

  /**
   * All twenty-two parameters are positional, and most share the type TextView. Swapping two
   * arguments in bind's call would still compile while silently binding the wrong views.
   */
  private FinancialDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinancialPayment, @NonNull TextView financialIof,
      @NonNull TextView financialNetPremium, @NonNull TextView financialPaymentMode,
      @NonNull TextView financialPlotsNumber, @NonNull TextView financialPolicyValue,
      @NonNull TextView financialRate, @NonNull LinearLayout financialTable,
      @NonNull TextView financialTitleInfo, @NonNull TextView financialTitleIof,
      @NonNull TextView financialTitleNetPremium, @NonNull TextView financialTitlePolicyValue,
      @NonNull TextView financialTitleRate, @NonNull TextView financialTitleTotalPremium,
      @NonNull TextView financialTotalPremium, @NonNull RelativeLayout financialView,
      @NonNull TextView finantialMaturity, @NonNull TextView finantialPaymentCentValue,
      @NonNull TextView finantialPaymentCoin, @NonNull TextView finantialPaymentValue,
      @NonNull TextView finantialPortion, @NonNull View view) {
    this.rootView = rootView;
    this.btnFinancialPayment = btnFinancialPayment;
    this.financialIof = financialIof;
    this.financialNetPremium = financialNetPremium;
    this.financialPaymentMode = financialPaymentMode;
    this.financialPlotsNumber = financialPlotsNumber;
    this.financialPolicyValue = financialPolicyValue;
    this.financialRate = financialRate;
    this.financialTable = financialTable;
    this.financialTitleInfo = financialTitleInfo;
    this.financialTitleIof = financialTitleIof;
    this.financialTitleNetPremium = financialTitleNetPremium;
    this.financialTitlePolicyValue = financialTitlePolicyValue;
    this.financialTitleRate = financialTitleRate;
    this.financialTitleTotalPremium = financialTitleTotalPremium;
    this.financialTotalPremium = financialTotalPremium;
    this.financialView = financialView;
    this.finantialMaturity = finantialMaturity;
    this.finantialPaymentCentValue = finantialPaymentCentValue;
    this.finantialPaymentCoin = finantialPaymentCoin;
    this.finantialPaymentValue = finantialPaymentValue;
    this.finantialPortion = finantialPortion;
    this.view = view;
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
  public static FinancialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params by calling the three-argument overload
    // with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that attaching happens once, through addView. The
    // parent only provides layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_financial_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block to the throw at the end, where id holds
    // the failing id. Lookups run in the order listed, so the first absent id in that order is
    // reported.
    missingId: {
      id = R.id.btn_financial_payment;
      // findViewById infers its result type from the variable. If the layout places a different
      // widget type under this id, the assignment throws ClassCastException instead of the
      // missing-view exception.
      Button btnFinancialPayment = rootView.findViewById(id);
      if (btnFinancialPayment == null) {
        break missingId;
      }

      id = R.id.financial_iof;
      TextView financialIof = rootView.findViewById(id);
      if (financialIof == null) {
        break missingId;
      }

      id = R.id.financial_net_premium;
      TextView financialNetPremium = rootView.findViewById(id);
      if (financialNetPremium == null) {
        break missingId;
      }

      id = R.id.financial_payment_mode;
      TextView financialPaymentMode = rootView.findViewById(id);
      if (financialPaymentMode == null) {
        break missingId;
      }

      id = R.id.financial_plots_number;
      TextView financialPlotsNumber = rootView.findViewById(id);
      if (financialPlotsNumber == null) {
        break missingId;
      }

      id = R.id.financial_policy_value;
      TextView financialPolicyValue = rootView.findViewById(id);
      if (financialPolicyValue == null) {
        break missingId;
      }

      id = R.id.financial_rate;
      TextView financialRate = rootView.findViewById(id);
      if (financialRate == null) {
        break missingId;
      }

      id = R.id.financial_table;
      LinearLayout financialTable = rootView.findViewById(id);
      if (financialTable == null) {
        break missingId;
      }

      id = R.id.financial_title_info;
      TextView financialTitleInfo = rootView.findViewById(id);
      if (financialTitleInfo == null) {
        break missingId;
      }

      id = R.id.financial_title_iof;
      TextView financialTitleIof = rootView.findViewById(id);
      if (financialTitleIof == null) {
        break missingId;
      }

      id = R.id.financial_title_net_premium;
      TextView financialTitleNetPremium = rootView.findViewById(id);
      if (financialTitleNetPremium == null) {
        break missingId;
      }

      id = R.id.financial_title_policy_value;
      TextView financialTitlePolicyValue = rootView.findViewById(id);
      if (financialTitlePolicyValue == null) {
        break missingId;
      }

      id = R.id.financial_title_rate;
      TextView financialTitleRate = rootView.findViewById(id);
      if (financialTitleRate == null) {
        break missingId;
      }

      id = R.id.financial_title_total_premium;
      TextView financialTitleTotalPremium = rootView.findViewById(id);
      if (financialTitleTotalPremium == null) {
        break missingId;
      }

      id = R.id.financial_total_premium;
      TextView financialTotalPremium = rootView.findViewById(id);
      if (financialTotalPremium == null) {
        break missingId;
      }

      id = R.id.financial_view;
      RelativeLayout financialView = rootView.findViewById(id);
      if (financialView == null) {
        break missingId;
      }

      // First of the finantial_ ids. A typo fix in the layout would need a matching change to each
      // R.id reference here.
      id = R.id.finantial_maturity;
      TextView finantialMaturity = rootView.findViewById(id);
      if (finantialMaturity == null) {
        break missingId;
      }

      id = R.id.finantial_payment_cent_value;
      TextView finantialPaymentCentValue = rootView.findViewById(id);
      if (finantialPaymentCentValue == null) {
        break missingId;
      }

      id = R.id.finantial_payment_coin;
      TextView finantialPaymentCoin = rootView.findViewById(id);
      if (finantialPaymentCoin == null) {
        break missingId;
      }

      id = R.id.finantial_payment_value;
      TextView finantialPaymentValue = rootView.findViewById(id);
      if (finantialPaymentValue == null) {
        break missingId;
      }

      id = R.id.finantial_portion;
      TextView finantialPortion = rootView.findViewById(id);
      if (finantialPortion == null) {
        break missingId;
      }

      // Checked last, so a missing R.id.view is reported only when every earlier id is present.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is cast to
      // RelativeLayout only here, after all lookups have succeeded.
      return new FinancialDetailsBinding((RelativeLayout) rootView, btnFinancialPayment,
          financialIof, financialNetPremium, financialPaymentMode, financialPlotsNumber,
          financialPolicyValue, financialRate, financialTable, financialTitleInfo,
          financialTitleIof, financialTitleNetPremium, financialTitlePolicyValue, financialTitleRate,
          financialTitleTotalPremium, financialTotalPremium, financialView, finantialMaturity,
          finantialPaymentCentValue, finantialPaymentCoin, finantialPaymentValue, finantialPortion,
          view);
    }
    // For example, a missing financial_rate yields a message ending in id/financial_rate, built
    // from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
