/*
 * Copies the two buttons from the inflated view into the fragment's fields by id, and nulls them
 * on unbind. findRequiredViewAsType throws if an id is absent or the view is not a Button. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.torrovio.segurado.ui.fragments.insuranceEdit;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class InsuranceEditFragment_ViewBinding implements Unbinder {
    private InsuranceEditFragment target;

    public InsuranceEditFragment_ViewBinding(InsuranceEditFragment target, View source) {
        this.target = target;

        target.btnInsuranceRelationCenter = Utils.findRequiredViewAsType(source, R.id.btn_insurance_relation_center, "field 'btnInsuranceRelationCenter'", Button.class);
        target.btnInsuranceRelationCenterAudio = Utils.findRequiredViewAsType(source, R.id.btn_insurance_relation_center_audio, "field 'btnInsuranceRelationCenterAudio'", Button.class);
    }

    @Override
    public void unbind() {
        InsuranceEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnInsuranceRelationCenter = null;
        target.btnInsuranceRelationCenterAudio = null;
    }
}
