/*
 * Shows the second tutorial page, filling its bound text view with a fixed Portuguese HTML message
 * when BaseFragment calls onFragmentReady.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.torrovio.segurado.R;

import app.core.ui.view.fragment.base.BaseFragment;

public class HDIDriveTutorialTwoFragment extends BaseFragment {
    @BindView(R.id.tv_drive_subtext2) TextView textView;

    public HDIDriveTutorialTwoFragment() {
        super(R.layout.fragment_tutorial_two, R.string.title_tutorial);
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

        // The HTML parser treats the \n characters as plain whitespace, so the text flows as one
        // paragraph; the b tags bold parts of it, and the font tags color the two hashtags.
        String textToShow = "É a <b>Acme</b> sendo cada vez mais Humana," +
                "\nDigital e Inovadora!" +
                "\n<font color='#00A04C'><b>#vamojunto</b></font> nessa largada?!" +
                "\n<font color='#00A04C'><b>#Acme Go</b></font>";


        // The mode-flag overload of Html.fromHtml needs API 24 or later; earlier releases take the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(
                    Html.fromHtml(textToShow, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(
                    Html.fromHtml(textToShow));
        }
    }

}
