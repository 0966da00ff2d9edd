/*
 * Shows one insurance policy on three pager pages: details, product and coverage. Three header
 * buttons select the pages, and each page change selects the matching button. The policy read from
 * the intent in loadData is the state every page fragment is built from. The adapter is only set
 * after that read, because getItem passes the policy to every fragment. setupListeners and
 * loadData both use the binding that bindViews creates.
 */
package com.torrovio.segurado.ui.activities.insurancepolicy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.ui.fragments.insurancepolicy.InsurancePolicyCoverageFragment;
import com.torrovio.segurado.ui.fragments.insurancepolicy.InsurancePolicyDetailsFragment;
import com.torrovio.segurado.ui.fragments.insurancepolicy.InsurancePolicyDriverFragment;
import com.torrovio.segurado.ui.fragments.insurancepolicy.InsurancePolicyPropertyFragment;

import app.ui.binding.PolicyDetailsBinding;
import ui.base.BaseActivity;

/**
 * Shows one policy from the "policyItem" extra (list screen or hdi://policy-notification). The
 * Detalhes, Produto and Coberturas buttons switch the pager pages; the product page shows the
 * property for Property policies and the drivers otherwise.
 */
public class InsurancePolicyDetailsActivity extends BaseActivity {

    private PolicyDetailsBinding binding;
    private SeguradoApoliceDTOResp policy;

    @Override
    public void bindViews() {
        binding = PolicyDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupListeners() {
        // The indices here must match the cases of getItem and the checks in selectButton.
        binding.btnPolicyDetails.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.btnPolicyProduct.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        binding.btnPolicyCoverage.setOnClickListener(v -> binding.viewPager.setCurrentItem(2));
        // Swiping changes the page without a click, so the buttons are updated from the pager as
        // well.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectButton(position);
            }
        });
    }

    @Override
    public void loadData() {
        hideToolbar();
        // Read before the adapter is set, because getItem builds every fragment from this field.
        policy = getIntent().getParcelableExtra("policyItem");
        binding.viewPager.setAdapter(new PolicyPagerAdapter(getSupportFragmentManager()));
        // The pager reports no page change for the page it starts on, so page 0's button is
        // selected here.
        selectButton(0);
    }

    private void selectButton(int position) {
        binding.btnPolicyDetails.setSelected(position == 0);
        binding.btnPolicyProduct.setSelected(position == 1);
        binding.btnPolicyCoverage.setSelected(position == 2);
    }

    private boolean isProperty() {
        // Only the first return entry is checked. The product type is compared ignoring case, so
        // "PROPERTY" also counts. A missing DadosSaida gives the driver page.
        return policy.getDadosSaida() != null && !policy.getDadosSaida().getRetorno().isEmpty()
                && policy.getDadosSaida().getRetorno().get(0) != null
                && "Property".equalsIgnoreCase(policy.getDadosSaida().getRetorno().get(0).getTipoProduto());
    }

    /**
     * Non-static so that getItem can read the activity's policy field.
     */
    private class PolicyPagerAdapter extends FragmentPagerAdapter {

        private PolicyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for a position that has no fragment yet, so
            // each page is built from the policy once.
            switch (position) {
                case 0:
                    return new InsurancePolicyDetailsFragment().buildViewModel(policy);
                case 1:
                    return isProperty() ? new InsurancePolicyPropertyFragment().buildViewModel(policy)
                            : new InsurancePolicyDriverFragment().buildViewModel(policy);
                // Covers position 2, the last page that getCount allows.
                default:
                    return new InsurancePolicyCoverageFragment().buildViewModel(policy);
            }
        }

        @Override
        public int getCount() {
            // One page per button: details, product, coverage.
            return 3;
        }
    }
}
