/*
 * Gives typed access to the six child views of one adapter_list_financial row. The layout is
 * either inflated or received as a root view, and bind resolves each child ID under it in a fixed
 * order. Only when all six are found does the private constructor store them, with the root
 * narrowed to RelativeLayout. A missing child ends bind with a NullPointerException that names its
 * resource.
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

public final class FinancialListItemBinding {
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

  private FinancialListItemBinding(@NonNull RelativeLayout rootView,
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
  public static FinancialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the row itself, which bind needs as its root. The
    // parent, when present, only shapes the layout params.
    View root = inflater.inflate(R.layout.adapter_list_financial, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialListItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this labelled block skips the return below, so the code after the block runs
    // only when a lookup came back null.
    missingId: {
      id = R.id.financial_autoResidencial;
      TextView tvAutoResidencial = rootView.findViewById(id);
      if (tvAutoResidencial == null) {
        break missingId;
      }

      id = R.id.financial_img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.financial_placaCep;
      TextView tvPlacaCep = rootView.findViewById(id);
      if (tvPlacaCep == null) {
        break missingId;
      }

      id = R.id.financial_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.financial_title_apolice;
      TextView tvTitleApolice = rootView.findViewById(id);
      if (tvTitleApolice == null) {
        break missingId;
      }

      id = R.id.financial_title_placaCep;
      TextView tvTitlePlacaCep = rootView.findViewById(id);
      if (tvTitlePlacaCep == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast fail with ClassCastException.
      return new FinancialListItemBinding((RelativeLayout) rootView, tvAutoResidencial, imgType,
          tvPlacaCep, tvPolicy, tvTitleApolice, tvTitlePlacaCep);
    }
    // Say financial_img_type is absent: id was set to it just before the failed search, so the
    // exception message names financial_img_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
