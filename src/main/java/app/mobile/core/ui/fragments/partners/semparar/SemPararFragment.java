package app.mobile.core.ui.fragments.partners.semparar;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.BadgeHelper;

import app.core.ui.view.fragment.base.BaseFragment;

/**
 * Static page about the Sem Parar benefit, shown in MainActivity.
 */
public class SemPararFragment extends BaseFragment {

    public SemPararFragment() {
        super(R.layout.fragment_sem_parar, R.string.drawer_sem_parar);
    }

    @Override
    public void setupToolbar() {
        String notification = getAuth().getNotification();
        if (notification == null || notification.equalsIgnoreCase("0")) {
            ((MainActivity) requireActivity()).styleToolbarWhite();
        } else {
            BadgeHelper.updateBadge((MainActivity) requireActivity(), Integer.parseInt(notification));
        }
    }
}
