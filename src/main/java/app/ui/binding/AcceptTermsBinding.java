/*
 * Wraps the fragment_accept_terms layout, holding typed references to its root RelativeLayout and
 * seven child views so callers need not look them up again. The inflate overloads build the
 * hierarchy and pass the new root to bind. Callers can also hand bind a view that was inflated
 * elsewhere. bind resolves every child by id and throws a NullPointerException naming the first id
 * it cannot find, so a returned instance has all fields non-null.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.torrovio.segurado.R;

public final class AcceptTermsBinding {
  /**
   * Root of the bound hierarchy, the same object given to bind. It is private and reached through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from R.id.pdfView, so the layout must declare a PDFView under that id.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final Button termsBtnAccept;

  @NonNull
  public final ImageView termsImage;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final RelativeLayout termsViewTitle;

  @NonNull
  public final RelativeLayout viewImageTop;

  private AcceptTermsBinding(@NonNull RelativeLayout rootView, @NonNull PDFView pdfView,
      @NonNull LinearLayout scrollView, @NonNull Button termsBtnAccept,
      @NonNull ImageView termsImage, @NonNull TextView termsTitle,
      @NonNull RelativeLayout termsViewTitle, @NonNull RelativeLayout viewImageTop) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.scrollView = scrollView;
    this.termsBtnAccept = termsBtnAccept;
    this.termsImage = termsImage;
    this.termsTitle = termsTitle;
    this.termsViewTitle = termsViewTitle;
    this.viewImageTop = viewImageTop;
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
  public static AcceptTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params that suit it, and attaching happens through addView below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_accept_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptTermsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw at the end. id still holds the id that failed, so the message names the first
    // missing view in this lookup order.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.terms_btn_accept;
      Button termsBtnAccept = rootView.findViewById(id);
      if (termsBtnAccept == null) {
        break missingId;
      }

      id = R.id.terms_image;
      ImageView termsImage = rootView.findViewById(id);
      if (termsImage == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = rootView.findViewById(id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.terms_view_title;
      RelativeLayout termsViewTitle = rootView.findViewById(id);
      if (termsViewTitle == null) {
        break missingId;
      }

      id = R.id.view_image_top;
      RelativeLayout viewImageTop = rootView.findViewById(id);
      if (viewImageTop == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new AcceptTermsBinding((RelativeLayout) rootView, pdfView, scrollView, termsBtnAccept,
          termsImage, termsTitle, termsViewTitle, viewImageTop);
    }
    // getResourceName turns the int id into a package:type/entry name. For example, a missing
    // terms_title yields a message ending in id/terms_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
