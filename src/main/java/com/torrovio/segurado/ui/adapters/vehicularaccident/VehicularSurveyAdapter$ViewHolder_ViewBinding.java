/*
 * Attaches the eleven text views of a survey row to ViewHolder fields and later detaches them. The
 * constructor finds each view by id inside the row and casts it to TextView, throwing when a view
 * is missing or has another type. unbind nulls every field and can run only once, because the
 * first call clears target.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularSurveyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VehicularSurveyAdapter.ViewHolder target;

    public VehicularSurveyAdapter$ViewHolder_ViewBinding(VehicularSurveyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvSurveyType = Utils.findRequiredViewAsType(source, R.id.tv_survey_type, "field 'tvSurveyType'", TextView.class);
        target.tvFranchiseAmount = Utils.findRequiredViewAsType(source, R.id.tv_franchise_amount, "field 'tvFranchiseAmount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvExpectedDate =  Utils.findRequiredViewAsType(source, R.id.tv_expected_date, "field 'tvExpectedDate'", TextView.class);
        target.tvDate =  Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvWorkshopAddress =  Utils.findRequiredViewAsType(source, R.id.tv_workshop_address, "field 'tvWorkshopAddress'", TextView.class);
        target.tvWorkshopName =  Utils.findRequiredViewAsType(source, R.id.tv_workshop_name, "field 'tvWorkshopName'", TextView.class);
        target.tvWorkshopPhone =  Utils.findRequiredViewAsType(source, R.id.tv_workshop_phone, "field 'tvWorkshopPhone'", TextView.class);
        // This view and the two below it are labels, not data. The adapter rewrites their text or
        // hides them depending on the product type.
        target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.tv_title_phone, "field 'tvTitlePhone'", TextView.class);
        // The id names and field names differ here: tv_mechanical_offices_address fills
        // tvGarnoToAddressTitle, and the next line maps tv_mechanical_offices_name to
        // tvGarnoToNameTitle.
        target.tvGarnoToAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_mechanical_offices_address, "field 'tvGarnoToAddressTitle'", TextView.class);
        target.tvGarnoToNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_mechanical_offices_name, "field 'tvGarnoToNameTitle'", TextView.class);


    }

    @Override
    public void unbind() {
        VehicularSurveyAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSurveyType = null;
        target.tvFranchiseAmount = null;
        target.tvStatus = null;
        target.tvExpectedDate = null;
        target.tvDate = null;
        target.tvWorkshopAddress = null;
        target.tvWorkshopName = null;
        target.tvWorkshopPhone = null;
        target.tvTitlePhone = null;
        target.tvGarnoToAddressTitle = null;
        target.tvGarnoToNameTitle = null;
    }
}
