// Stand-in for androidx.databinding:viewbinding (not served here): only the member this app calls.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
