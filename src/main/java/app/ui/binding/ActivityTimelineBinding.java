/*
 * Gives typed access to the views of the activity_timeline layout: a chat button, help text, a
 * WebView and the included toolbar. inflate turns the layout into a view tree and passes its root
 * to bind. bind resolves each required child by id in a fixed order and fails fast with the
 * missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class ActivityTimelineBinding {
  private final RelativeLayout rootView;

  public final Button chatButton;

  public final TextView helpText;

  public final WebView timelineWebView;

  /**
   * Wraps the included toolbar view; bind builds it with ToolbarBinding.bind only after that view
   * is found.
   */
  public final ToolbarBinding toolbar;

  private ActivityTimelineBinding(RelativeLayout rootView, Button chatButton,
      TextView helpText, WebView timelineWebView, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.helpText = helpText;
    this.timelineWebView = timelineWebView;
    this.toolbar = toolbar;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityTimelineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of parent, which is what bind
    // expects; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTimelineBinding bind(View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.btFaleComOAnalista;
      Button chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.idTxtComDuvidas;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.timeline_webview;
      WebView timelineWebView = rootView.findViewById(id);
      if (timelineWebView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // The cast assumes the layout root is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityTimelineBinding((RelativeLayout) rootView, chatButton, helpText,
          timelineWebView, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
