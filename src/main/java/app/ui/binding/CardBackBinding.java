/*
 * Gives typed access to the views of the card_back layout: phone texts and layouts, titles, value
 * texts, info sections and an image. A binding comes either from inflate, which inflates
 * R.layout.card_back and passes the result to bind, or from bind on an existing tree. bind
 * requires every id to resolve under the given root and the root to be a RelativeLayout. It stores
 * that root both as the private rootView and as the public rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrovio.segurado.R;

public final class CardBackBinding {
  private final RelativeLayout rootView;

  public final TextView assistanceText;

  public final TextView capitalsText;

  public final LinearLayout phoneOthersLayout;

  public final LinearLayout phoneSacLayout;

  public final TextView sinisterPhoneText;

  public final TextView sacPhonesText;

  public final View cardBackView;

  public final RelativeLayout insuranceInfoLayout;

  public final ImageView ituranLogo;

  /**
   * Not found by id: bind casts the root itself, so this is always the same object as rootView.
   */
  public final RelativeLayout rootLayout;

  public final LinearLayout mercosulInfoLayout;

  public final AppCompatTextView assistanceTitle;

  public final TextView hourCentralTitle;

  public final TextView ituranTitle;

  public final TextView mercosulTitle;

  public final TextView assistanceValue;

  public final TextView sinisterValue;

  private CardBackBinding(RelativeLayout rootView, TextView assistanceText, TextView capitalsText,
      LinearLayout phoneOthersLayout, LinearLayout phoneSacLayout, TextView sinisterPhoneText,
      TextView sacPhonesText, View cardBackView, RelativeLayout insuranceInfoLayout,
      ImageView ituranLogo, RelativeLayout rootLayout, LinearLayout mercosulInfoLayout,
      AppCompatTextView assistanceTitle, TextView hourCentralTitle, TextView ituranTitle,
      TextView mercosulTitle, TextView assistanceValue, TextView sinisterValue) {
    this.rootView = rootView;
    this.assistanceText = assistanceText;
    this.capitalsText = capitalsText;
    this.phoneOthersLayout = phoneOthersLayout;
    this.phoneSacLayout = phoneSacLayout;
    this.sinisterPhoneText = sinisterPhoneText;
    this.sacPhonesText = sacPhonesText;
    this.cardBackView = cardBackView;
    this.insuranceInfoLayout = insuranceInfoLayout;
    this.ituranLogo = ituranLogo;
    this.rootLayout = rootLayout;
    this.mercosulInfoLayout = mercosulInfoLayout;
    this.assistanceTitle = assistanceTitle;
    this.hourCentralTitle = hourCentralTitle;
    this.ituranTitle = ituranTitle;
    this.mercosulTitle = mercosulTitle;
    this.assistanceValue = assistanceValue;
    this.sinisterValue = sinisterValue;
  }

  /**
   * Each lookup runs inside the labeled block, and the first null result breaks out. That skips
   * the constructor and reaches the throw with id still naming the failed view. Because
   * findViewById is generic, a view whose type differs from its local fails with
   * ClassCastException instead of the missing-view error.
   */
  public static CardBackBinding bind(View rootView) {
    // Assigned before every lookup. This meets Java's definite-assignment rule at the throw and
    // lets the message name the exact view that was missing.
    int id;
    missingId: {
      id = R.id.card_back_phone_assistance;
      TextView assistanceText = rootView.findViewById(id);
      if (assistanceText == null) {
        break missingId;
      }

      id = R.id.card_back_phone_capitals;
      TextView capitalsText = rootView.findViewById(id);
      if (capitalsText == null) {
        break missingId;
      }

      id = R.id.card_back_phone_others_locations;
      LinearLayout phoneOthersLayout = rootView.findViewById(id);
      if (phoneOthersLayout == null) {
        break missingId;
      }

      id = R.id.card_back_phone_sac;
      LinearLayout phoneSacLayout = rootView.findViewById(id);
      if (phoneSacLayout == null) {
        break missingId;
      }

      id = R.id.card_back_phone_sinistro;
      TextView sinisterPhoneText = rootView.findViewById(id);
      if (sinisterPhoneText == null) {
        break missingId;
      }

      id = R.id.card_back_phones_sac;
      TextView sacPhonesText = rootView.findViewById(id);
      if (sacPhonesText == null) {
        break missingId;
      }

      id = R.id.card_back_view;
      View cardBackView = rootView.findViewById(id);
      if (cardBackView == null) {
        break missingId;
      }

      id = R.id.info_insurance;
      RelativeLayout insuranceInfoLayout = rootView.findViewById(id);
      if (insuranceInfoLayout == null) {
        break missingId;
      }

      id = R.id.logo_ituran;
      ImageView ituranLogo = rootView.findViewById(id);
      if (ituranLogo == null) {
        break missingId;
      }

      // The root cast comes mid-sequence without a null check. A root that is not a RelativeLayout
      // throws ClassCastException here, before rl_mercosul_info and the later ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_mercosul_info;
      LinearLayout mercosulInfoLayout = rootView.findViewById(id);
      if (mercosulInfoLayout == null) {
        break missingId;
      }

      id = R.id.title_assistance;
      AppCompatTextView assistanceTitle = rootView.findViewById(id);
      if (assistanceTitle == null) {
        break missingId;
      }

      id = R.id.title_hour_central;
      TextView hourCentralTitle = rootView.findViewById(id);
      if (hourCentralTitle == null) {
        break missingId;
      }

      id = R.id.title_ituran;
      TextView ituranTitle = rootView.findViewById(id);
      if (ituranTitle == null) {
        break missingId;
      }

      id = R.id.title_mercosul;
      TextView mercosulTitle = rootView.findViewById(id);
      if (mercosulTitle == null) {
        break missingId;
      }

      id = R.id.tv_assistance;
      TextView assistanceValue = rootView.findViewById(id);
      if (assistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_sinister;
      TextView sinisterValue = rootView.findViewById(id);
      if (sinisterValue == null) {
        break missingId;
      }

      return new CardBackBinding((RelativeLayout) rootView, assistanceText, capitalsText, phoneOthersLayout, phoneSacLayout, sinisterPhoneText, sacPhonesText, cardBackView, insuranceInfoLayout, ituranLogo, rootLayout, mercosulInfoLayout, assistanceTitle, hourCentralTitle, ituranTitle, mercosulTitle, assistanceValue, sinisterValue);
    }
    // getResourceName gives the full resource name. A missing tv_sinister yields a message ending
    // in :id/tv_sinister, which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardBackBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes apply only once a caller adds it to one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then adds the root by
   * hand when attachToParent is true. That path needs a non-null parent, and bind runs on the root
   * either way.
   */
  public static CardBackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same object as getRootView, typed as a plain View.
   */
  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }
}
