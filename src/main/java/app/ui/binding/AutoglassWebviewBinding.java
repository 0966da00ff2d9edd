/*
 * Wraps one inflated screen layout whose RelativeLayout root holds a single required WebView, so
 * callers reach both without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind; bind can also be called directly on a tree that is already inflated, and it
 * refuses to build an instance when the WebView is absent.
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

public final class AutoglassWebviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView autoglassWebView;

  private AutoglassWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView autoglassWebView) {
    this.rootView = rootView;
    this.autoglassWebView = autoglassWebView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static AutoglassWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoglassWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it; attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_autoglass_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoglassWebviewBinding bind(@NonNull View rootView) {
    WebView autoglassWebView = rootView.findViewById(R.id.autoglass_webview);
    if (autoglassWebView == null) {
      // Resolves the numeric ID into its resource name, so the message names the view instead of
      // giving a bare number.
      String missingId = rootView.getResources().getResourceName(R.id.autoglass_webview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AutoglassWebviewBinding((RelativeLayout) rootView, autoglassWebView);
  }
}
