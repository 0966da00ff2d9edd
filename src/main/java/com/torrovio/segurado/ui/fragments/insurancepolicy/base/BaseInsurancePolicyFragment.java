/*
 * Base for fragments that show an insurance policy. onCreateView builds the view through the
 * parent fragment, lets the subclass bind its views and then fill them. Subclasses also map a
 * SeguradoApoliceDTOResp into a view model of their own type E.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;

import app.core.ui.view.fragment.base.BaseFragment;

import java.util.Objects;

public abstract class BaseInsurancePolicyFragment<E> extends BaseFragment {
    protected SeguradoApoliceDTOResp policy;
    public BaseInsurancePolicyFragment(int layoutId, int titleId) {
        super(layoutId, titleId);
        policy = policy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        // Fails with a NullPointerException if the parent returns no view, before bindViews runs
        // on it.
        Objects.requireNonNull(superView);
        View view = bindViews(superView);
        // Runs after bindViews, so populateViews can rely on the views already being bound.
        populateViews();
        return view;
    }

    public abstract void populateViews();
    public abstract E buildViewModel(SeguradoApoliceDTOResp insurancePolicy);
}
