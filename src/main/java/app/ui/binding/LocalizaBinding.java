/*
 * Binds activity_localiza, a WebView and a toolbar under a RelativeLayout root. bind finds the
 * WebView, then finds the toolbar as a plain View and hands it to ToolbarBinding.bind. The nested
 * binding, not the raw view, is kept in toolBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class LocalizaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView localizaWebview;

  /**
   * Holds the nested binding returned by ToolbarBinding.bind for the view with id toolBar.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  private LocalizaBinding(@NonNull RelativeLayout rootView, @NonNull WebView localizaWebview,
      @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.localizaWebview = localizaWebview;
    this.toolBar = toolBar;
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
  public static LocalizaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalizaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done through addView so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_localiza, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalizaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      id = R.id.localiza_webview;
      WebView localizaWebview = rootView.findViewById(id);
      if (localizaWebview == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Typed as View because only ToolbarBinding.bind needs it.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; whatever ToolbarBinding.bind throws passes
      // straight up through this method.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LocalizaBinding((RelativeLayout) rootView, localizaWebview, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
