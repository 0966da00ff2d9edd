/*
 * Holds the six child views of one adapter_list_cards row as final fields. Both inflate overloads
 * end in bind, the only code that builds an instance: it finds each child by ID under the root,
 * casts the root to RelativeLayout and calls the private constructor. An ID that finds nothing
 * stops construction with a NullPointerException, so any returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class CardListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAutoResidencial;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvPlacaCep;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTitleApolice;

  @NonNull
  public final TextView tvTitlePlacaCep;

  private CardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAutoResidencial, @NonNull ImageView imgType,
      @NonNull TextView tvPlacaCep, @NonNull TextView tvPolicy,
      @NonNull TextView tvTitleApolice, @NonNull TextView tvTitlePlacaCep) {
    this.rootView = rootView;
    this.tvAutoResidencial = tvAutoResidencial;
    this.imgType = imgType;
    this.tvPlacaCep = tvPlacaCep;
    this.tvPolicy = tvPolicy;
    this.tvTitleApolice = tvTitleApolice;
    this.tvTitlePlacaCep = tvTitlePlacaCep;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, since it would then return the parent rather than the
    // row. The parent only lends layout params, and the addView below does the attaching, so bind
    // always receives the row root.
    View root = inflater.inflate(R.layout.adapter_list_cards, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cards_autoResidencial;
      TextView tvAutoResidencial = rootView.findViewById(id);
      if (tvAutoResidencial == null) {
        break missingId;
      }

      id = R.id.cards_img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.cards_placaCep;
      TextView tvPlacaCep = rootView.findViewById(id);
      if (tvPlacaCep == null) {
        break missingId;
      }

      id = R.id.cards_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.cards_title_apolice;
      TextView tvTitleApolice = rootView.findViewById(id);
      if (tvTitleApolice == null) {
        break missingId;
      }

      id = R.id.cards_title_placaCep;
      TextView tvTitlePlacaCep = rootView.findViewById(id);
      if (tvTitlePlacaCep == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a view that is not a RelativeLayout, such as a
      // child of the row.
      return new CardListItemBinding((RelativeLayout) rootView, tvAutoResidencial, imgType,
          tvPlacaCep, tvPolicy, tvTitleApolice, tvTitlePlacaCep);
    }
    // id still holds the failed ID because each step sets it before searching. If cards_policy is
    // absent, the block is left after the fourth assignment and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
