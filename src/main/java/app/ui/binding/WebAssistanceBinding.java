/*
 * Wraps the fragment_web_assistance layout, a root RelativeLayout holding one WebView. inflate
 * creates the view tree and passes the root to bind, which throws if no view with the WebView's id
 * exists.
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

public final class WebAssistanceBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is kept; no settings are applied to the WebView and nothing is loaded into
   * it here.
   */
  @NonNull
  public final WebView assistanceWebview;

  private WebAssistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView assistanceWebview) {
    this.rootView = rootView;
    this.assistanceWebview = assistanceWebview;
  }

  @NonNull
  public View getView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching is left to the addView step.
    View root = inflater.inflate(R.layout.fragment_web_assistance, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebAssistanceBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.assistance_webview;
      WebView assistanceWebview = rootView.findViewById(id);
      if (assistanceWebview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WebAssistanceBinding((RelativeLayout) rootView, assistanceWebview);
    }
    // id can only be the WebView's, giving a message ending in package:id/assistance_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
