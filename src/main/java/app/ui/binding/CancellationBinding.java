/*
 * Binds the twelve required child views of the cancellation layout to final fields under a
 * RelativeLayout root: three Buttons, one title TextView, and nested Linear and Relative layouts.
 * Both inflate overloads end in bind, which looks up each ID in a fixed order and stops at the
 * first one that is absent. Because of that check, any instance that exists has every field set.
 * After construction the object only holds references and does no further work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class CancellationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancellationClickToAccess;

  @NonNull
  public final Button cancellationRelationCenter;

  @NonNull
  public final Button cancellationRelationCenterAudio;

  @NonNull
  public final LinearLayout cancellationContactView;

  @NonNull
  public final RelativeLayout cancellationContent;

  @NonNull
  public final RelativeLayout cancellationImageTop;

  @NonNull
  public final LinearLayout cancellationRelationCenterAudioView;

  @NonNull
  public final LinearLayout cancellationRelationCenterView;

  @NonNull
  public final TextView cancellationTitle;

  @NonNull
  public final LinearLayout cancellationView;

  @NonNull
  public final RelativeLayout cancellationViewTitle;

  @NonNull
  public final LinearLayout sorryCancellationView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private CancellationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancellationClickToAccess, @NonNull Button cancellationRelationCenter,
      @NonNull Button cancellationRelationCenterAudio,
      @NonNull LinearLayout cancellationContactView,
      @NonNull RelativeLayout cancellationContent,
      @NonNull RelativeLayout cancellationImageTop,
      @NonNull LinearLayout cancellationRelationCenterAudioView,
      @NonNull LinearLayout cancellationRelationCenterView, @NonNull TextView cancellationTitle,
      @NonNull LinearLayout cancellationView, @NonNull RelativeLayout cancellationViewTitle,
      @NonNull LinearLayout sorryCancellationView) {
    this.rootView = rootView;
    this.cancellationClickToAccess = cancellationClickToAccess;
    this.cancellationRelationCenter = cancellationRelationCenter;
    this.cancellationRelationCenterAudio = cancellationRelationCenterAudio;
    this.cancellationContactView = cancellationContactView;
    this.cancellationContent = cancellationContent;
    this.cancellationImageTop = cancellationImageTop;
    this.cancellationRelationCenterAudioView = cancellationRelationCenterAudioView;
    this.cancellationRelationCenterView = cancellationRelationCenterView;
    this.cancellationTitle = cancellationTitle;
    this.cancellationView = cancellationView;
    this.cancellationViewTitle = cancellationViewTitle;
    this.sorryCancellationView = sorryCancellationView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static CancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent: the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the add is done by hand afterwards; the parent still
    // supplies layout parameters, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup being tried, so after a break it identifies the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error; because the lookups run in this order, a layout missing both
    // cancellation_title and cancellation_view reports only cancellation_title.
    missingId: {
      id = R.id.btn_cancellation_click_to_acess;
      Button cancellationClickToAccess = rootView.findViewById(id);
      if (cancellationClickToAccess == null) {
        break missingId;
      }

      id = R.id.btn_cancellation_relation_center;
      Button cancellationRelationCenter = rootView.findViewById(id);
      if (cancellationRelationCenter == null) {
        break missingId;
      }

      id = R.id.btn_cancellation_relation_center_audio;
      Button cancellationRelationCenterAudio = rootView.findViewById(id);
      if (cancellationRelationCenterAudio == null) {
        break missingId;
      }

      id = R.id.cancellation_contact_view;
      LinearLayout cancellationContactView = rootView.findViewById(id);
      if (cancellationContactView == null) {
        break missingId;
      }

      id = R.id.cancellation_content;
      RelativeLayout cancellationContent = rootView.findViewById(id);
      if (cancellationContent == null) {
        break missingId;
      }

      id = R.id.cancellation_image_top;
      RelativeLayout cancellationImageTop = rootView.findViewById(id);
      if (cancellationImageTop == null) {
        break missingId;
      }

      id = R.id.cancellation_relation_center_audio_view;
      LinearLayout cancellationRelationCenterAudioView = rootView.findViewById(id);
      if (cancellationRelationCenterAudioView == null) {
        break missingId;
      }

      id = R.id.cancellation_relation_center_view;
      LinearLayout cancellationRelationCenterView = rootView.findViewById(id);
      if (cancellationRelationCenterView == null) {
        break missingId;
      }

      id = R.id.cancellation_title;
      TextView cancellationTitle = rootView.findViewById(id);
      if (cancellationTitle == null) {
        break missingId;
      }

      id = R.id.cancellation_view;
      LinearLayout cancellationView = rootView.findViewById(id);
      if (cancellationView == null) {
        break missingId;
      }

      id = R.id.cancellation_view_title;
      RelativeLayout cancellationViewTitle = rootView.findViewById(id);
      if (cancellationViewTitle == null) {
        break missingId;
      }

      id = R.id.sorry_cancellation_view;
      LinearLayout sorryCancellationView = rootView.findViewById(id);
      if (sorryCancellationView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast requires the layout root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new CancellationBinding((RelativeLayout) rootView, cancellationClickToAccess,
          cancellationRelationCenter, cancellationRelationCenterAudio, cancellationContactView,
          cancellationContent, cancellationImageTop, cancellationRelationCenterAudioView,
          cancellationRelationCenterView, cancellationTitle, cancellationView,
          cancellationViewTitle, sorryCancellationView);
    }
    // Converts the failing ID into its resource name for the message, then throws
    // NullPointerException rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
