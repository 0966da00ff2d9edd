/*
 * Binds the layout R.layout.activity_vehicular_accident_open, whose root must be a RelativeLayout,
 * to a plain View and a nested ToolbarBinding. inflate builds the tree and passes it to bind,
 * which checks both ids and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class VehicularAccidentOpenBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ToolbarBinding that bind built from the view with R.id.toolBar, not the found view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final View viewBlockEdit;

  private VehicularAccidentOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding toolBar, @NonNull View viewBlockEdit) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.viewBlockEdit = viewBlockEdit;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static VehicularAccidentOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicularAccidentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicular_accident_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicularAccidentOpenBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.toolBar;
      // Looked up as a plain View because it is only passed on to ToolbarBinding.bind.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before view_block_edit is looked up, so any exception from ToolbarBinding.bind leaves
      // this method before that check.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.view_block_edit;
      View viewBlockEdit = rootView.findViewById(id);
      if (viewBlockEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new VehicularAccidentOpenBinding((RelativeLayout) rootView, binding_toolBar,
          viewBlockEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
