/*
 * Binds R.layout.fragment_mechanical_offices_list: an empty-list text, a ListView and a title,
 * each found by ID in bind. bind throws NullPointerException naming the first one absent;
 * otherwise it builds the binding on the root cast to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class GarnoToListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * Looked up under R.id.mechanical_offices_list.
   */
  @NonNull
  public final ListView garnoToList;

  @NonNull
  public final TextView tvTitle;

  private GarnoToListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEmptyList, @NonNull ListView garnoToList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEmptyList = tvEmptyList;
    this.garnoToList = garnoToList;
    this.tvTitle = tvTitle;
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
  public static GarnoToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarnoToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned root is the inflated layout; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mechanical_offices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarnoToListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty-list text is checked first, so it is the one reported if all three views are
      // missing.
      id = R.id.mechanical_offices_empty_list;
      TextView tvEmptyList = rootView.findViewById(id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.mechanical_offices_list;
      ListView garnoToList = rootView.findViewById(id);
      if (garnoToList == null) {
        break missingId;
      }

      id = R.id.title_select_mechanical_offices;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new GarnoToListBinding((RelativeLayout) rootView, tvEmptyList,
          garnoToList, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
