/*
 * Fills GarnoToListFragment's list, title and empty-label fields from the layout by id, each one
 * required and cast to its type, and clears them in unbind.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.garnoto;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class GarnoToListFragment_ViewBinding implements Unbinder {
    private GarnoToListFragment target;

    public GarnoToListFragment_ViewBinding(GarnoToListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
        target.garnoToList = Utils.findRequiredViewAsType(source, R.id.mechanical_offices_list, "field 'garnoToList'", ListView.class);
        target.titleOffice = Utils.findRequiredViewAsType(source, R.id.title_select_mechanical_offices, "field 'titleOffice'", TextView.class);
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.mechanical_offices_empty_list, "field 'emptyList'", TextView.class);
    }

    @Override
    public void unbind() {
        GarnoToListFragment target = this.target;
        // The target reference is dropped after the first unbind, so a second call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.garnoToList = null;
        target.titleOffice = null;
        target.emptyList = null;
    }
}
