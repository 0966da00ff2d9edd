/*
 * Binds the adapter_list_manuals layout, five TextViews under a RelativeLayout root. inflate
 * builds the tree and passes it to bind, which resolves each text view by id and either returns a
 * holder with all five or throws a NullPointerException naming the first one absent.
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

public final class ManualsItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from manual_cards_name; manualsName below comes from a separate id, manuals_name, so
   * keep the two apart when editing.
   */
  @NonNull
  public final TextView manualCardsName;

  @NonNull
  public final TextView manualValidityDate;

  @NonNull
  public final TextView manualsCardsPolicy;

  @NonNull
  public final TextView manualsCardsTitleApolice;

  @NonNull
  public final TextView manualsName;

  /**
   * Private; bind passes five views it has already checked for null.
   */
  private ManualsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView manualCardsName,
      @NonNull TextView manualValidityDate, @NonNull TextView manualsCardsPolicy,
      @NonNull TextView manualsCardsTitleApolice, @NonNull TextView manualsName) {
    this.rootView = rootView;
    this.manualCardsName = manualCardsName;
    this.manualValidityDate = manualValidityDate;
    this.manualsCardsPolicy = manualsCardsPolicy;
    this.manualsCardsTitleApolice = manualsCardsTitleApolice;
    this.manualsName = manualsName;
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
  public static ManualsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, so a row inflated against its list gets them without
    // being added to it.
    View root = inflater.inflate(R.layout.adapter_list_manuals, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Lookups run in declaration order, so manual_cards_name is reported before any later
      // missing id.
      id = R.id.manual_cards_name;
      TextView manualCardsName = rootView.findViewById(id);
      if (manualCardsName == null) {
        break missingId;
      }

      id = R.id.manual_validity_date;
      TextView manualValidityDate = rootView.findViewById(id);
      if (manualValidityDate == null) {
        break missingId;
      }

      id = R.id.manuals_cards_policy;
      TextView manualsCardsPolicy = rootView.findViewById(id);
      if (manualsCardsPolicy == null) {
        break missingId;
      }

      id = R.id.manuals_cards_title_apolice;
      TextView manualsCardsTitleApolice = rootView.findViewById(id);
      if (manualsCardsTitleApolice == null) {
        break missingId;
      }

      id = R.id.manuals_name;
      TextView manualsName = rootView.findViewById(id);
      if (manualsName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ManualsItemBinding((RelativeLayout) rootView, manualCardsName, manualValidityDate,
          manualsCardsPolicy, manualsCardsTitleApolice, manualsName);
    }
    // The message carries the resource name of the first id that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
