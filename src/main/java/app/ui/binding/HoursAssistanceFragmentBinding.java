/*
 * Wraps the fragment_hours_assistance layout, whose only required child is a WebView. inflate
 * builds the tree and passes its root to bind. bind checks for the WebView and stores it with the
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.torrovio.segurado.R;

public final class HoursAssistanceFragmentBinding {

    public final WebView webView;
    private final RelativeLayout rootView;

    private HoursAssistanceFragmentBinding(RelativeLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static HoursAssistanceFragmentBinding inflate(LayoutInflater inflater) {
        return HoursAssistanceFragmentBinding.inflate(inflater, null, false);
    }

    /**
     * Inflation does not attach. If attachToParent is true the root is added to parent, which then
     * must be non-null.
     */
    public static HoursAssistanceFragmentBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hours_assistance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return HoursAssistanceFragmentBinding.bind(root);
    }

    public static HoursAssistanceFragmentBinding bind(View rootView) {
        // With a single required view, a plain null check replaces the labelled nested chain. A
        // layout lacking the webview ID throws with that ID's resource name in the message.
        int id = R.id.webview;
        WebView webView = rootView.findViewById(id);
        if (webView == null) {
            String missingResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        }
        return new HoursAssistanceFragmentBinding((RelativeLayout) rootView, webView);
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
