/*
 * Holds typed references to the fourteen views of the content_chat_pop_up_mechanical_offices
 * layout, whose root is a RelativeLayout. Both inflate overloads build the view tree and pass its
 * root to bind, which looks each child up by id in a fixed order. bind either builds the holder
 * from all fourteen views or throws on the first one it cannot find. The references are final, so
 * callers read the views straight from the fields and reach the root through getRoot or
 * getRootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class ChatPopUpGarnoToBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNotScheduleSurvey;

  @NonNull
  public final RelativeLayout emptyList;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgOthers;

  /**
   * Looked up under the mechanical_offices_list id; the three garnoTo LinearLayouts below also
   * come from mechanical_offices_* ids, so search the layout by those ids, not by these field
   * names.
   */
  @NonNull
  public final ListView garnoToList;

  @NonNull
  public final LinearLayout garnoToMyAddress;

  @NonNull
  public final LinearLayout garnoToMyLocation;

  @NonNull
  public final LinearLayout garnoToOthersAddress;

  @NonNull
  public final LinearLayout menuView;

  @NonNull
  public final TextView messageValueFlex;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMyLocation;

  @NonNull
  public final TextView txtOthers;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * arguments are stored unchecked.
   */
  private ChatPopUpGarnoToBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNotScheduleSurvey, @NonNull RelativeLayout emptyList,
      @NonNull ImageView imgHome, @NonNull ImageView imgLocation, @NonNull ImageView imgOthers,
      @NonNull ListView garnoToList,
      @NonNull LinearLayout garnoToMyAddress,
      @NonNull LinearLayout garnoToMyLocation,
      @NonNull LinearLayout garnoToOthersAddress, @NonNull LinearLayout menuView,
      @NonNull TextView messageValueFlex, @NonNull TextView txtHome,
      @NonNull TextView txtMyLocation, @NonNull TextView txtOthers) {
    this.rootView = rootView;
    this.btnNotScheduleSurvey = btnNotScheduleSurvey;
    this.emptyList = emptyList;
    this.imgHome = imgHome;
    this.imgLocation = imgLocation;
    this.imgOthers = imgOthers;
    this.garnoToList = garnoToList;
    this.garnoToMyAddress = garnoToMyAddress;
    this.garnoToMyLocation = garnoToMyLocation;
    this.garnoToOthersAddress = garnoToOthersAddress;
    this.menuView = menuView;
    this.messageValueFlex = messageValueFlex;
    this.txtHome = txtHome;
    this.txtMyLocation = txtMyLocation;
    this.txtOthers = txtOthers;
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
  public static ChatPopUpGarnoToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopUpGarnoToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so that the inflater returns the inflated root, not the parent, and bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.content_chat_pop_up_mechanical_offices, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopUpGarnoToBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // The checks run in this order, so if both btn_not_schedule_survey and empty_list are
      // absent, only btn_not_schedule_survey is reported.
      id = R.id.btn_not_schedule_survey;
      Button btnNotScheduleSurvey = rootView.findViewById(id);
      if (btnNotScheduleSurvey == null) {
        break missingId;
      }

      id = R.id.empty_list;
      RelativeLayout emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_others;
      ImageView imgOthers = rootView.findViewById(id);
      if (imgOthers == null) {
        break missingId;
      }

      id = R.id.mechanical_offices_list;
      ListView garnoToList = rootView.findViewById(id);
      if (garnoToList == null) {
        break missingId;
      }

      id = R.id.mechanical_offices_my_address;
      LinearLayout garnoToMyAddress = rootView.findViewById(id);
      if (garnoToMyAddress == null) {
        break missingId;
      }

      id = R.id.mechanical_offices_my_location;
      LinearLayout garnoToMyLocation = rootView.findViewById(id);
      if (garnoToMyLocation == null) {
        break missingId;
      }

      id = R.id.mechanical_offices_others_address;
      LinearLayout garnoToOthersAddress = rootView.findViewById(id);
      if (garnoToOthersAddress == null) {
        break missingId;
      }

      id = R.id.menu_view;
      LinearLayout menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.message_value_flex;
      TextView messageValueFlex = rootView.findViewById(id);
      if (messageValueFlex == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = rootView.findViewById(id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_my_location;
      TextView txtMyLocation = rootView.findViewById(id);
      if (txtMyLocation == null) {
        break missingId;
      }

      id = R.id.txt_others;
      TextView txtOthers = rootView.findViewById(id);
      if (txtOthers == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ChatPopUpGarnoToBinding((RelativeLayout) rootView, btnNotScheduleSurvey,
          emptyList, imgHome, imgLocation, imgOthers, garnoToList,
          garnoToMyAddress, garnoToMyLocation, garnoToOthersAddress,
          menuView, messageValueFlex, txtHome, txtMyLocation, txtOthers);
    }
    // Turns the failing id into its full resource name. For example, if img_home is absent, the
    // exception text ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
