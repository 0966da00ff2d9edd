/*
 * Binds fragment_support_options_vehicular_accident, whose root is a LinearLayout, to its
 * RecyclerView rv_options and TextView tv_occur_date. The inflate overloads create the layout and
 * delegate to bind. bind is the sole caller of the private constructor and calls it only after
 * both children have been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;

public final class VehicularAccidentOptionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvOccurDate;

  private VehicularAccidentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvOccurDate) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvOccurDate = tvOccurDate;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicularAccidentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicularAccidentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root. The parent only informs
    // layout params and is joined by the addView below.
    View root = inflater.inflate(R.layout.fragment_support_options_vehicular_accident, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicularAccidentOptionsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rv_options;
      RecyclerView rvOptions = rootView.findViewById(id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_occur_date;
      TextView tvOccurDate = rootView.findViewById(id);
      if (tvOccurDate == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the cast still throws ClassCastException for a
      // root that is not a LinearLayout.
      return new VehicularAccidentOptionsBinding((LinearLayout) rootView, rvOptions, tvOccurDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
