/*
 * Holds the four required views of the personal assistance chat content under a RelativeLayout
 * root: a label, a circular avatar image, a name TextView and a RatingBar. Inflating produces the
 * view tree and hands it to bind, which resolves each ID in turn and throws on the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatPersonalAssistanceBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView personalAssistance;

  /**
   * The view under personal_assistance_avatar must be a CircleImageView; the generic findViewById
   * result is cast on assignment in bind, so any other widget type there throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView personalAssistanceAvatar;

  @NonNull
  public final TextView personalAssistanceName;

  @NonNull
  public final RatingBar ratingBar;

  private ChatPersonalAssistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView personalAssistance, @NonNull CircleImageView personalAssistanceAvatar,
      @NonNull TextView personalAssistanceName, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.personalAssistance = personalAssistance;
    this.personalAssistanceAvatar = personalAssistanceAvatar;
    this.personalAssistanceName = personalAssistanceName;
    this.ratingBar = ratingBar;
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
  public static ChatPersonalAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPersonalAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, with the parent used only for layout parameters;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_chat_personal_assistence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPersonalAssistanceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the view that was not found when control leaves the
    // labeled block early.
    int id;
    // A null result from any lookup breaks out of this block and goes to the error below; for
    // example, if ratingBar is absent but the other three views are present, the error names
    // ratingBar.
    missingId: {
      id = R.id.personal_assistance;
      TextView personalAssistance = rootView.findViewById(id);
      if (personalAssistance == null) {
        break missingId;
      }

      id = R.id.personal_assistance_avatar;
      CircleImageView personalAssistanceAvatar = rootView.findViewById(id);
      if (personalAssistanceAvatar == null) {
        break missingId;
      }

      id = R.id.personal_assistance_name;
      TextView personalAssistanceName = rootView.findViewById(id);
      if (personalAssistanceName == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout must have a RelativeLayout at its top.
      return new ChatPersonalAssistanceBinding((RelativeLayout) rootView, personalAssistance,
          personalAssistanceAvatar, personalAssistanceName, ratingBar);
    }
    // Builds the message from the resource name of the first missing ID and throws instead of
    // returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
