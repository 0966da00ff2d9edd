/*
 * Binds the content_chat_pop_up_schedule_survey layout, whose root is a RelativeLayout. The twelve
 * views it holds are text views, images, a button, a checkbox, a RecyclerView and three
 * RelativeLayouts. inflate builds the tree and passes it to bind, which resolves each view by id
 * in a fixed order. bind returns the holder only when all twelve are present; otherwise it throws
 * on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;

public final class ScheduleSurveyPopUpBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Button btnScheduleSurvey;

  /**
   * A CheckBox, so it carries checked state as well as an icon.
   */
  @NonNull
  public final CheckBox checkIcon;

  /**
   * An androidx RecyclerView; it needs a layout manager and an adapter set on it by its user
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView datelist;

  @NonNull
  public final ImageView locationIcon;

  /**
   * Looked up under the mechanical_offices_distance id.
   */
  @NonNull
  public final TextView garnoToDistance;

  @NonNull
  public final TextView name;

  /**
   * A RelativeLayout, not a Button, like warningSurveyBtn; click handling, if any, is attached to
   * the layout itself.
   */
  @NonNull
  public final RelativeLayout scheduleSurveyBackBtn;

  @NonNull
  public final TextView titleSelectSchedule;

  /**
   * Looked up under the view_mechanical_offices_details id.
   */
  @NonNull
  public final RelativeLayout viewGarnoToDetails;

  @NonNull
  public final RelativeLayout warningSurveyBtn;

  /**
   * Private; bind passes twelve views it has already checked for null.
   */
  private ScheduleSurveyPopUpBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView backArrow, @NonNull Button btnScheduleSurvey,
      @NonNull CheckBox checkIcon, @NonNull RecyclerView datelist,
      @NonNull ImageView locationIcon, @NonNull TextView garnoToDistance,
      @NonNull TextView name, @NonNull RelativeLayout scheduleSurveyBackBtn,
      @NonNull TextView titleSelectSchedule,
      @NonNull RelativeLayout viewGarnoToDetails,
      @NonNull RelativeLayout warningSurveyBtn) {
    this.rootView = rootView;
    this.address = address;
    this.backArrow = backArrow;
    this.btnScheduleSurvey = btnScheduleSurvey;
    this.checkIcon = checkIcon;
    this.datelist = datelist;
    this.locationIcon = locationIcon;
    this.garnoToDistance = garnoToDistance;
    this.name = name;
    this.scheduleSurveyBackBtn = scheduleSurveyBackBtn;
    this.titleSelectSchedule = titleSelectSchedule;
    this.viewGarnoToDetails = viewGarnoToDetails;
    this.warningSurveyBtn = warningSurveyBtn;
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
  public static ScheduleSurveyPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attach, so no LayoutParams come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSurveyPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView so that bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.content_chat_pop_up_schedule_survey, parent, false);
    // If true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSurveyPopUpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // The checks run from address to warning_survey_btn; if, say, both check_icon and name are
      // missing, only check_icon is reported.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btn_schedule_survey;
      Button btnScheduleSurvey = rootView.findViewById(id);
      if (btnScheduleSurvey == null) {
        break missingId;
      }

      id = R.id.check_icon;
      CheckBox checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.datelist;
      RecyclerView datelist = rootView.findViewById(id);
      if (datelist == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      // The only lookup here that uses a mechanical_offices id, apart from
      // view_mechanical_offices_details.
      id = R.id.mechanical_offices_distance;
      TextView garnoToDistance = rootView.findViewById(id);
      if (garnoToDistance == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.schedule_survey_back_btn;
      RelativeLayout scheduleSurveyBackBtn = rootView.findViewById(id);
      if (scheduleSurveyBackBtn == null) {
        break missingId;
      }

      id = R.id.title_select_schedule;
      TextView titleSelectSchedule = rootView.findViewById(id);
      if (titleSelectSchedule == null) {
        break missingId;
      }

      id = R.id.view_mechanical_offices_details;
      RelativeLayout viewGarnoToDetails = rootView.findViewById(id);
      if (viewGarnoToDetails == null) {
        break missingId;
      }

      id = R.id.warning_survey_btn;
      RelativeLayout warningSurveyBtn = rootView.findViewById(id);
      if (warningSurveyBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a RelativeLayout, or this
      // cast throws a ClassCastException.
      return new ScheduleSurveyPopUpBinding((RelativeLayout) rootView, address, backArrow,
          btnScheduleSurvey, checkIcon, datelist, locationIcon, garnoToDistance, name,
          scheduleSurveyBackBtn, titleSelectSchedule, viewGarnoToDetails,
          warningSurveyBtn);
    }
    // The exception names the resource entry of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
