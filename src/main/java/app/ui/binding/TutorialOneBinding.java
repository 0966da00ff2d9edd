/*
 * Binds the fragment_tutorial_one layout, a LinearLayout root with one required TextView. inflate
 * builds the tree and passes it to bind, which returns a holder only if tv_drive_subtext is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class TutorialOneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDriveSubtext;

  /**
   * Private; only bind calls it, after the single lookup succeeds.
   */
  private TutorialOneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDriveSubtext) {
    this.rootView = rootView;
    this.tvDriveSubtext = tvDriveSubtext;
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
  public static TutorialOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView attaches the root when asked, and a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tutorial_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialOneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // The only lookup, so it is the only id the exception below can name.
      id = R.id.tv_drive_subtext;
      TextView tvDriveSubtext = rootView.findViewById(id);
      if (tvDriveSubtext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new TutorialOneBinding((LinearLayout) rootView, tvDriveSubtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
