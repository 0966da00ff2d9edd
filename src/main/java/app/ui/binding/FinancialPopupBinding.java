/*
 * Binds the activity_financial_popup layout. It exposes a LinearLayout root, two buttons, a
 * background image, several RelativeLayout containers, and text views for title, code, due date
 * and portion. inflate builds the view tree from the layout and hands its root to bind. bind
 * resolves the fourteen children by id in a fixed order. A missing child stops binding with a
 * NullPointerException naming that id, so a returned binding never has null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class FinancialPopupBinding {
  /**
   * Root LinearLayout, returned by getRoot and, typed as View, by getRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from R.id.btn_copy_code. btnPdfTicket comes from R.id.btn_pdf_ticket.
   */
  @NonNull
  public final Button btnCopyCode;

  @NonNull
  public final Button btnPdfTicket;

  @NonNull
  public final RelativeLayout dotLayout;

  @NonNull
  public final ImageView financialBackground;

  @NonNull
  public final TextView financialTitle;

  /**
   * The close, image-top and title containers are RelativeLayouts taken from the financial_view_
   * ids. The layout must keep that widget type under each id.
   */
  @NonNull
  public final RelativeLayout financialViewClose;

  @NonNull
  public final RelativeLayout financialViewImageTop;

  @NonNull
  public final RelativeLayout financialViewTitle;

  @NonNull
  public final TextView paymentCode;

  /**
   * Taken from R.id.payment_dueDate. Its title view uses R.id.payment_title_dueDate. Both ids are
   * mixed case and must match the layout exactly.
   */
  @NonNull
  public final TextView paymentDueDate;

  @NonNull
  public final TextView paymentPortion;

  @NonNull
  public final TextView paymentPortionValue;

  @NonNull
  public final TextView paymentTitleDueDate;

  /**
   * Taken from R.id.title_payment_code. Here the title word comes first, unlike
   * paymentTitleDueDate.
   */
  @NonNull
  public final TextView titlePaymentCode;

  /**
   * Private, so the only instances are those bind builds after confirming every view exists.
   */
  private FinancialPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopyCode,
      @NonNull Button btnPdfTicket, @NonNull RelativeLayout dotLayout,
      @NonNull ImageView financialBackground, @NonNull TextView financialTitle,
      @NonNull RelativeLayout financialViewClose, @NonNull RelativeLayout financialViewImageTop,
      @NonNull RelativeLayout financialViewTitle, @NonNull TextView paymentCode,
      @NonNull TextView paymentDueDate, @NonNull TextView paymentPortion,
      @NonNull TextView paymentPortionValue, @NonNull TextView paymentTitleDueDate,
      @NonNull TextView titlePaymentCode) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.btnPdfTicket = btnPdfTicket;
    this.dotLayout = dotLayout;
    this.financialBackground = financialBackground;
    this.financialTitle = financialTitle;
    this.financialViewClose = financialViewClose;
    this.financialViewImageTop = financialViewImageTop;
    this.financialViewTitle = financialViewTitle;
    this.paymentCode = paymentCode;
    this.paymentDueDate = paymentDueDate;
    this.paymentPortion = paymentPortion;
    this.paymentPortionValue = paymentPortionValue;
    this.paymentTitleDueDate = paymentTitleDueDate;
    this.titlePaymentCode = titlePaymentCode;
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
  public static FinancialPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. Attaching is left to addView
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_financial_popup, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialPopupBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks to the throw after this block, with id still naming the
    // failed lookup.
    missingId: {
      id = R.id.btn_copy_code;
      // The inferred result type means a widget of another type under this id raises
      // ClassCastException here, not the missing-view error.
      Button btnCopyCode = rootView.findViewById(id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_pdf_ticket;
      Button btnPdfTicket = rootView.findViewById(id);
      if (btnPdfTicket == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      RelativeLayout dotLayout = rootView.findViewById(id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.financial_background;
      ImageView financialBackground = rootView.findViewById(id);
      if (financialBackground == null) {
        break missingId;
      }

      id = R.id.financial_title;
      TextView financialTitle = rootView.findViewById(id);
      if (financialTitle == null) {
        break missingId;
      }

      id = R.id.financial_view_close;
      RelativeLayout financialViewClose = rootView.findViewById(id);
      if (financialViewClose == null) {
        break missingId;
      }

      id = R.id.financial_view_image_top;
      RelativeLayout financialViewImageTop = rootView.findViewById(id);
      if (financialViewImageTop == null) {
        break missingId;
      }

      id = R.id.financial_view_title;
      RelativeLayout financialViewTitle = rootView.findViewById(id);
      if (financialViewTitle == null) {
        break missingId;
      }

      id = R.id.payment_code;
      TextView paymentCode = rootView.findViewById(id);
      if (paymentCode == null) {
        break missingId;
      }

      id = R.id.payment_dueDate;
      TextView paymentDueDate = rootView.findViewById(id);
      if (paymentDueDate == null) {
        break missingId;
      }

      id = R.id.payment_portion;
      TextView paymentPortion = rootView.findViewById(id);
      if (paymentPortion == null) {
        break missingId;
      }

      id = R.id.payment_portion_value;
      TextView paymentPortionValue = rootView.findViewById(id);
      if (paymentPortionValue == null) {
        break missingId;
      }

      id = R.id.payment_title_dueDate;
      TextView paymentTitleDueDate = rootView.findViewById(id);
      if (paymentTitleDueDate == null) {
        break missingId;
      }

      id = R.id.title_payment_code;
      TextView titlePaymentCode = rootView.findViewById(id);
      if (titlePaymentCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every lookup has passed. A root of another type
      // fails with ClassCastException.
      return new FinancialPopupBinding((LinearLayout) rootView, btnCopyCode, btnPdfTicket,
          dotLayout, financialBackground, financialTitle, financialViewClose, financialViewImageTop,
          financialViewTitle, paymentCode, paymentDueDate, paymentPortion, paymentPortionValue,
          paymentTitleDueDate, titlePaymentCode);
    }
    // The message carries the resource name, such as one ending in id/payment_code, rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
