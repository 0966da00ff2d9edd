/*
 * Wraps the inflated search bar layout, a LinearLayout root with a RelativeLayout close control
 * and an EditText. bind checks only those two ids and reuses the root itself as the third field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class SearchFloatbarBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout btnCloseSearch;

    @NonNull
    public final EditText btnEditSearch;

    /**
     * Refers to the same object as the root, not to a separate child, so searchBar and getRoot
     * return one and the same view.
     */
    @NonNull
    public final LinearLayout searchBar;

    private SearchFloatbarBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout btnCloseSearch, @NonNull EditText btnEditSearch,
            @NonNull LinearLayout searchBar) {
        this.rootView = rootView;
        this.btnCloseSearch = btnCloseSearch;
        this.btnEditSearch = btnEditSearch;
        this.searchBar = searchBar;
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
    public static SearchFloatbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout parameters, because the inflater is told not to attach;
     * addView does the attaching when asked. attachToParent true with a null parent makes addView
     * throw NullPointerException.
     */
    @NonNull
    public static SearchFloatbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_floatbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFloatbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_close_search;
            RelativeLayout btnCloseSearch = rootView.findViewById(id);
            if (btnCloseSearch == null) {
                break missingId;
            }

            id = R.id.btn_edit_search;
            EditText btnEditSearch = rootView.findViewById(id);
            if (btnEditSearch == null) {
                break missingId;
            }

            // No lookup is done for searchBar. The root is cast to LinearLayout here, so a root of
            // another class throws ClassCastException before the constructor runs, even with both
            // ids found.
            LinearLayout searchBar = (LinearLayout) rootView;

            return new SearchFloatbarBinding((LinearLayout) rootView, btnCloseSearch, btnEditSearch,
                    searchBar);
        }
        // Only btn_close_search or btn_edit_search can reach this point, since the root itself is
        // never looked up by id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
