/*
 * Shows a fixed layout whose button opens an external web page in the browser, and styles the
 * toolbar from the notification value kept in Auth.
 */
package app.mobile.core.ui.fragments.partners.semparar;

import android.content.Intent;
import android.net.Uri;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.BadgeHelper;

import app.core.ui.view.fragment.base.BaseFragment;
import app.ui.binding.SemPararBinding;

/**
 * Static page about the Sem Parar benefit, shown in MainActivity. Its button opens the partner's
 * offer page in the browser, as the home's partner banners do.
 */
public class SemPararFragment extends BaseFragment {

    private static final String PARTNER_URL = "https://www.semparar.com.br/parceiros/example-insurer";

    public SemPararFragment() {
        super(R.layout.fragment_sem_parar, R.string.drawer_sem_parar);
    }

    @Override
    public void setupToolbar() {
        String notification = getAuth().getNotification();
        // A null value or "0" gives a white toolbar and no badge. Any other value is parsed as a
        // decimal number, so "3" shows a badge of 3, and the value must be numeric.
        if (notification == null || notification.equalsIgnoreCase("0")) {
            ((MainActivity) requireActivity()).styleToolbarWhite();
        } else {
            BadgeHelper.updateBadge((MainActivity) requireActivity(), Integer.parseInt(notification));
        }
    }

    @Override
    public void setupListeners() {
        // The binding is made from the view that onViewCreated already holds, since setupListeners
        // is called from there.
        SemPararBinding.bind(requireView()).semPararButton.setOnClickListener(
                v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PARTNER_URL))));
    }
}
