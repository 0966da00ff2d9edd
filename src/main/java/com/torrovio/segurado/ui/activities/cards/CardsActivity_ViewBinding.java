/*
 * Binds CardsActivity's front, back and flip views by id from a root view, and wires a debounced
 * click on aux_view to flipCard. unbind clears those fields and the click listener; calling unbind
 * a second time throws IllegalStateException.
 */
package com.torrovio.segurado.ui.activities.cards;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class CardsActivity_ViewBinding implements Unbinder {
    private CardsActivity target;

    /**
     * Kept so that unbind can remove the click listener from aux_view.
     */
    private View target2;

    /**
     * Uses the activity window's decor view as the root for the id lookups.
     */
    public CardsActivity_ViewBinding(CardsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardsActivity_ViewBinding(final CardsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has another type, naming the field
        // in the message.
        target.viewCardFront = Utils.findRequiredViewAsType(source, R.id.front_card, "field 'viewCardFront'", RelativeLayout.class);
        target.viewCardBack = Utils.findRequiredViewAsType(source, R.id.back_card, "field 'viewCardBack'", RelativeLayout.class);
        target.flipView = Utils.findRequiredViewAsType(source, R.id.flip_view, "field 'flipView'", EasyFlipView.class);
        view = Utils.findRequiredView(source, R.id.aux_view, "method 'flipCard'");
        target2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.flipCard();
            }
        });
    }

    @Override
    public void unbind() {
        CardsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewCardFront = null;
        target.viewCardBack = null;
        target.flipView = null;

        target2.setOnClickListener(null);
        target2 = null;

    }
}
