/*
 * Binds the adapter_list_terms layout, a root LinearLayout with a CardView, an icon ImageView and
 * title and subtitle TextViews. inflate builds the view tree and hands the root to bind, which
 * checks each child by id and throws before constructing if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.torrovio.segurado.R;

public final class TermsItemBinding {
  /**
   * LinearLayout root, returned by getRoot with that type and by getView as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewTerms;

  @NonNull
  public final ImageView termsIcon;

  @NonNull
  public final TextView termsSubtitles;

  @NonNull
  public final TextView termsTitle;

  private TermsItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardviewTerms,
      @NonNull ImageView termsIcon, @NonNull TextView termsSubtitles,
      @NonNull TextView termsTitle) {
    this.rootView = rootView;
    this.cardviewTerms = cardviewTerms;
    this.termsIcon = termsIcon;
    this.termsSubtitles = termsSubtitles;
    this.termsTitle = termsTitle;
  }

  @NonNull
  public View getView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent while leaving
    // attachment to the next step.
    View root = inflater.inflate(R.layout.adapter_list_terms, parent, false);
    // parent must not be null if attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsItemBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    // Lookups go cardview_terms, terms_icon, terms_subtitles, terms_title; the first missing one
    // is reported.
    missingId: {
      id = R.id.cardview_terms;
      CardView cardviewTerms = rootView.findViewById(id);
      if (cardviewTerms == null) {
        break missingId;
      }

      id = R.id.terms_icon;
      ImageView termsIcon = rootView.findViewById(id);
      if (termsIcon == null) {
        break missingId;
      }

      id = R.id.terms_subtitles;
      TextView termsSubtitles = rootView.findViewById(id);
      if (termsSubtitles == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = rootView.findViewById(id);
      if (termsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new TermsItemBinding((LinearLayout) rootView, cardviewTerms, termsIcon, termsSubtitles,
          termsTitle);
    }
    // Converts the failed id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
