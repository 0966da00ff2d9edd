/*
 * ButterKnife-style view binding for TermsListAdapter.ViewHolder. The constructor finds the four
 * row views in the inflated item and stores them in the holder's fields, and unbind clears them
 * again. unbind may run only once per binding, because the first call drops the stored target.
 */
package com.torrovio.segurado.ui.adapters.drive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class TermsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TermsListAdapter.ViewHolder target;

  public TermsListAdapter$ViewHolder_ViewBinding(TermsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view found there has another
    // type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.terms_icon, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.terms_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.terms_subtitles, "field 'subtitle'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview_terms, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    TermsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.subtitle = null;
    target.cardView = null;
  }
}
