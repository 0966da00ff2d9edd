/*
 * Binds the fragment_home layout to typed fields: a root RelativeLayout and eighteen children,
 * among them six ButtonHomeItem views, welcome and news TextViews, LinearLayout and RelativeLayout
 * containers, a ViewPager and a TabLayout. inflate creates the view tree, optionally adds it to a
 * parent and passes the root to bind; bind resolves each child by id in order and builds the
 * object only when every lookup returned a view. Otherwise it throws with the resource name of the
 * first id that was not found. The binding stores references only and does no setup on any view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.adapters.general.ButtonHomeItem;

public final class HomeBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout and through getView as a View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById also matches rootView itself, so if the root carries the id home this field and
   * the root are the same object.
   */
  @NonNull
  public final RelativeLayout home;

  /**
   * The six homeBtn fields use the project's ButtonHomeItem class, so the layout entries with
   * these ids must be of that class for bind to succeed.
   */
  @NonNull
  public final ButtonHomeItem homeBtn1;

  @NonNull
  public final ButtonHomeItem homeBtn2;

  @NonNull
  public final ButtonHomeItem homeBtn3;

  @NonNull
  public final ButtonHomeItem homeBtn4;

  @NonNull
  public final ButtonHomeItem homeBtn5;

  @NonNull
  public final ButtonHomeItem homeBtn6;

  @NonNull
  public final TextView homeLblNews;

  @NonNull
  public final TextView homeLblSubtitleWelcome;

  @NonNull
  public final TextView homeLblTitleWelcome;

  @NonNull
  public final LinearLayout homeView1;

  @NonNull
  public final LinearLayout homeView2;

  @NonNull
  public final LinearLayout homeView3;

  @NonNull
  public final RelativeLayout homeViewNews;

  @NonNull
  public final RelativeLayout homeViewTitle;

  @NonNull
  public final LinearLayout layoutFirstPosition;

  /**
   * Held only; this binding sets no adapter on the ViewPager.
   */
  @NonNull
  public final ViewPager sliderHome;

  /**
   * The TabLayout is not linked to sliderHome here; any such linking is left to the caller.
   */
  @NonNull
  public final TabLayout tabDots;

  private HomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout home,
      @NonNull ButtonHomeItem homeBtn1, @NonNull ButtonHomeItem homeBtn2,
      @NonNull ButtonHomeItem homeBtn3, @NonNull ButtonHomeItem homeBtn4,
      @NonNull ButtonHomeItem homeBtn5, @NonNull ButtonHomeItem homeBtn6,
      @NonNull TextView homeLblNews, @NonNull TextView homeLblSubtitleWelcome,
      @NonNull TextView homeLblTitleWelcome, @NonNull LinearLayout homeView1,
      @NonNull LinearLayout homeView2, @NonNull LinearLayout homeView3,
      @NonNull RelativeLayout homeViewNews, @NonNull RelativeLayout homeViewTitle,
      @NonNull LinearLayout layoutFirstPosition, @NonNull ViewPager sliderHome,
      @NonNull TabLayout tabDots) {
    this.rootView = rootView;
    this.home = home;
    this.homeBtn1 = homeBtn1;
    this.homeBtn2 = homeBtn2;
    this.homeBtn3 = homeBtn3;
    this.homeBtn4 = homeBtn4;
    this.homeBtn5 = homeBtn5;
    this.homeBtn6 = homeBtn6;
    this.homeLblNews = homeLblNews;
    this.homeLblSubtitleWelcome = homeLblSubtitleWelcome;
    this.homeLblTitleWelcome = homeLblTitleWelcome;
    this.homeView1 = homeView1;
    this.homeView2 = homeView2;
    this.homeView3 = homeView3;
    this.homeViewNews = homeViewNews;
    this.homeViewTitle = homeViewTitle;
    this.layoutFirstPosition = layoutFirstPosition;
    this.sliderHome = sliderHome;
    this.tabDots = tabDots;
  }

  /**
   * Returns getRoot's object with the wider View type.
   */
  @NonNull
  public View getView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; false keeps attachment under the explicit step
    // below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in declaration order; a null result stops at once, so later views are not
   * searched.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so whichever check breaks out leaves id
      // naming the missing view.
      id = R.id.home;
      RelativeLayout home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home_btn1;
      ButtonHomeItem homeBtn1 = rootView.findViewById(id);
      if (homeBtn1 == null) {
        break missingId;
      }

      id = R.id.home_btn2;
      ButtonHomeItem homeBtn2 = rootView.findViewById(id);
      if (homeBtn2 == null) {
        break missingId;
      }

      id = R.id.home_btn3;
      ButtonHomeItem homeBtn3 = rootView.findViewById(id);
      if (homeBtn3 == null) {
        break missingId;
      }

      id = R.id.home_btn4;
      ButtonHomeItem homeBtn4 = rootView.findViewById(id);
      if (homeBtn4 == null) {
        break missingId;
      }

      id = R.id.home_btn5;
      ButtonHomeItem homeBtn5 = rootView.findViewById(id);
      if (homeBtn5 == null) {
        break missingId;
      }

      id = R.id.home_btn6;
      ButtonHomeItem homeBtn6 = rootView.findViewById(id);
      if (homeBtn6 == null) {
        break missingId;
      }

      id = R.id.home_lbl_news;
      TextView homeLblNews = rootView.findViewById(id);
      if (homeLblNews == null) {
        break missingId;
      }

      id = R.id.home_lbl_subtitle_welcome;
      TextView homeLblSubtitleWelcome = rootView.findViewById(id);
      if (homeLblSubtitleWelcome == null) {
        break missingId;
      }

      id = R.id.home_lbl_title_welcome;
      TextView homeLblTitleWelcome = rootView.findViewById(id);
      if (homeLblTitleWelcome == null) {
        break missingId;
      }

      id = R.id.home_view_1;
      LinearLayout homeView1 = rootView.findViewById(id);
      if (homeView1 == null) {
        break missingId;
      }

      id = R.id.home_view_2;
      LinearLayout homeView2 = rootView.findViewById(id);
      if (homeView2 == null) {
        break missingId;
      }

      id = R.id.home_view_3;
      LinearLayout homeView3 = rootView.findViewById(id);
      if (homeView3 == null) {
        break missingId;
      }

      id = R.id.home_view_news;
      RelativeLayout homeViewNews = rootView.findViewById(id);
      if (homeViewNews == null) {
        break missingId;
      }

      id = R.id.home_view_title;
      RelativeLayout homeViewTitle = rootView.findViewById(id);
      if (homeViewTitle == null) {
        break missingId;
      }

      id = R.id.layout_first_position;
      LinearLayout layoutFirstPosition = rootView.findViewById(id);
      if (layoutFirstPosition == null) {
        break missingId;
      }

      id = R.id.sliderHome;
      ViewPager sliderHome = rootView.findViewById(id);
      if (sliderHome == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; anything else throws
      // ClassCastException.
      return new HomeBinding((RelativeLayout) rootView, home, homeBtn1, homeBtn2, homeBtn3,
          homeBtn4, homeBtn5, homeBtn6, homeLblNews, homeLblSubtitleWelcome, homeLblTitleWelcome,
          homeView1, homeView2, homeView3, homeViewNews, homeViewTitle, layoutFirstPosition,
          sliderHome, tabDots);
    }
    // Example: if only tabDots is missing, seventeen lookups succeed and the message ends with
    // package:id/tabDots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
