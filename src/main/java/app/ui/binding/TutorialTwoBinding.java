/*
 * Wraps the second tutorial layout, whose root is a LinearLayout rather than a RelativeLayout, and
 * exposes its one TextView. inflate turns R.layout.fragment_tutorial_two into a view and passes it
 * to bind, which finds the TextView or throws naming the missing id.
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

public final class TutorialTwoBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView driveSubtext2;

  private TutorialTwoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView driveSubtext2) {
    this.rootLayout = rootLayout;
    this.driveSubtext2 = driveSubtext2;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TutorialTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static TutorialTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error below.
    int id;
    missingId: {
      id = R.id.tv_drive_subtext2;
      TextView driveSubtext2 = rootView.findViewById(id);
      if (driveSubtext2 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; wrapping a view of another layout class throws
      // ClassCastException even when R.id.tv_drive_subtext2 was found.
      return new TutorialTwoBinding((LinearLayout) rootView, driveSubtext2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
