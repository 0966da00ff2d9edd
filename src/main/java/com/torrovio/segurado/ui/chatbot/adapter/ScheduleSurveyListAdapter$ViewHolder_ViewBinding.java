/*
 * Binds the date text and the clickable area of a ScheduleSurveyListAdapter row by id, with the
 * date checked to be a TextView and the area taken as a plain View. unbind nulls both fields and
 * may run only once; a second call throws IllegalStateException because target is already cleared.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ScheduleSurveyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ScheduleSurveyListAdapter.ViewHolder target;

    public ScheduleSurveyListAdapter$ViewHolder_ViewBinding(ScheduleSurveyListAdapter.ViewHolder target,
                                                            View source) {
        this.target = target;

        target.schedule_survey_date = Utils.findRequiredViewAsType(source, R.id.schedule_survey_date, "field 'schedule_survey_date'", TextView.class);
        target.celSurveyArea = Utils.findRequiredView(source, R.id.celSurveyArea, "field 'celSurveyArea'");
    }

    @Override
    public void unbind() {
        ScheduleSurveyListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schedule_survey_date = null;
        target.celSurveyArea = null;
    }
}
