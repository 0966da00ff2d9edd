/*
 * Shows the first tutorial page: once BaseFragment calls onFragmentReady, it fills the bound text
 * view with a fixed Portuguese sentence, parsed as HTML, that contains one bold phrase.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.torrovio.segurado.R;

import app.core.ui.view.fragment.base.BaseFragment;

public class HDIDriveTutorialOneFragment extends BaseFragment {

    @BindView(R.id.tv_drive_subtext) TextView textView;

    public HDIDriveTutorialOneFragment() {
        super(R.layout.fragment_tutorial_one, R.string.title_tutorial);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onFragmentReady() {
        setDescriptionText();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setDescriptionText(){
        // The Html.fromHtml overload that takes a mode flag exists only from API 24; older devices
        // use the one-argument form, and both parse in legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml("Agora com o <b>Acme Go</b> você poderá acompanhar como está dirigindo, e ainda terá um painel onde você terá o detalhe de cada viagem.", Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml("Agora com o <b>Acme Go</b> você poderá acompanhar como está dirigindo, e ainda terá um painel onde você terá o detalhe de cada viagem."));
        }
    }
}
