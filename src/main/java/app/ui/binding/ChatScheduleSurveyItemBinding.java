/*
 * Binds the schedule-survey chat row. Its root RelativeLayout also serves as the container field,
 * and one date text view is looked up by ID. A missing date view ends in a NullPointerException
 * that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class ChatScheduleSurveyItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvScheduleSurveyDate;

  private ChatScheduleSurveyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvScheduleSurveyDate) {
    this.rootView = rootView;
    this.container = container;
    this.tvScheduleSurveyDate = tvScheduleSurveyDate;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatScheduleSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatScheduleSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the row itself; addView attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_chat_adapter_schedule_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatScheduleSurveyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup or null check, and id is not yet
      // set at this point. A root of another type throws ClassCastException here, before any ID is
      // tried.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.schedule_survey_date;
      // This is the only lookup, so any NullPointerException from bind names
      // R.id.schedule_survey_date.
      TextView tvScheduleSurveyDate = rootView.findViewById(id);
      if (tvScheduleSurveyDate == null) {
        break missingId;
      }

      return new ChatScheduleSurveyItemBinding((RelativeLayout) rootView, container,
          tvScheduleSurveyDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
