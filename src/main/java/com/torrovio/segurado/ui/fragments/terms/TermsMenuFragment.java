/*
 * Lists the terms the user has accepted. Whether the drive terms were accepted is read from
 * SessionPreferences. If they were, the empty-list placeholder is hidden and the RecyclerView gets
 * a single entry; if not, the placeholder is shown and the list is left unset. The refresh runs
 * only from onFragmentReady, so the list shows an acceptance made elsewhere only after the
 * fragment becomes ready again.
 */
package com.torrovio.segurado.ui.fragments.terms;

import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.adapters.drive.TermsListAdapter;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.SessionPreferences;

import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

public class TermsMenuFragment extends BaseFragment {

    @BindView(R.id.terms_list_item)
    RecyclerView list;

    @BindView(R.id.terms_view_empty_list)
    RelativeLayout emptyList;

    public TermsMenuFragment() {
        super(R.layout.fragment_terms_menu, R.string.title_accept_term);
    }

    /**
     * Carrega a lista de termos.
     */
    private void loadTermsList() {
        // Titles and contents are parallel lists that the adapter pairs by index, so each must get
        // the same number of entries; here each has one.
        ArrayList<String> imageTitles = new ArrayList<>();
        imageTitles.add("HDI Drive");

        ArrayList<String> imageContent = new ArrayList<>();
        imageContent.add("Termo de Aceite - HDI Drive");

        TermsListAdapter adapter = new TermsListAdapter(getActivity(), imageTitles, imageContent);

        list.setAdapter(adapter);
        // The layout manager is set on every load, and each refresh replaces the adapter with a
        // new one.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Recarrega a lista de termos, de acordo com o aceite dos termos.
     */
    private void refreshTermsList() {
        SessionPreferences preferences = new SessionPreferences(getContext());
        boolean acceptedTerms = preferences.isTermsDriveAccepted();

        // Placeholder visibility is set in both branches, so a reused view never keeps a stale
        // state.
        if (acceptedTerms) {
            emptyList.setVisibility(View.GONE);
            loadTermsList();
        } else {
            emptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewDestroyed() {
        FragmentActivity context = getActivity();
        // Fails with a NullPointerException here when getActivity() returns null, before the cast.
        Objects.requireNonNull(context);
        ((MainActivity) context).hideToolbar();
    }

    @Override
    public void onFragmentReady() {
        refreshTermsList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateToolbarBadge() {

        String notification = new Auth(getActivity()).getNotification();

        // A null or "0" count styles the toolbar white. Any other value is parsed as an int, which
        // throws NumberFormatException if it is not numeric.
        if (notification == null || notification.equalsIgnoreCase("0")) {
            ((MainActivity) getActivity()).styleToolbarWhite();
        } else
            BadgeHelper.updateBadge((MainActivity) getActivity(), Integer.parseInt(notification));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
