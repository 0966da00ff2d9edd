/*
 * Wraps the layout_dot layout, whose top LinearLayout is the only view this binding keeps; there
 * are no children to look up, so bind reduces to a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class LayoutDotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutDotBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDotBinding bind(@NonNull View rootView) {
        // This null check is the only error bind raises itself, and its message is just the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view passed in is not a LinearLayout; no other
        // validation happens.
        return new LayoutDotBinding((LinearLayout) rootView);
    }
}
