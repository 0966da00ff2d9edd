/*
 * Builds a typed holder for the notifications screen: a list, its swipe-to-refresh wrapper, and
 * the views shown when the list is empty. The inflate overloads create the layout and pass it to
 * bind, which also accepts a view inflated elsewhere. bind looks up the four ids in order and
 * throws on the first one it cannot find. Otherwise it wraps the views around a RelativeLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrovio.segurado.R;

public final class NotificationsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationsEmptyList;

  @NonNull
  public final ListView notificationsList;

  @NonNull
  public final SwipeRefreshLayout notificationsSwipeRefresh;

  @NonNull
  public final RelativeLayout notificationsViewEmptyList;

  /**
   * Private, so a complete set of non-null views is the only way an instance exists.
   */
  private NotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationsEmptyList, @NonNull ListView notificationsList,
      @NonNull SwipeRefreshLayout notificationsSwipeRefresh,
      @NonNull RelativeLayout notificationsViewEmptyList) {
    this.rootView = rootView;
    this.notificationsEmptyList = notificationsEmptyList;
    this.notificationsList = notificationsList;
    this.notificationsSwipeRefresh = notificationsSwipeRefresh;
    this.notificationsViewEmptyList = notificationsViewEmptyList;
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
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs for its
    // lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id records the current lookup, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.notifications_empty_list;
      TextView notificationsEmptyList = rootView.findViewById(id);
      if (notificationsEmptyList == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      ListView notificationsList = rootView.findViewById(id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.notifications_swipe_refresh;
      SwipeRefreshLayout notificationsSwipeRefresh = rootView.findViewById(id);
      if (notificationsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.notifications_view_empty_list;
      RelativeLayout notificationsViewEmptyList = rootView.findViewById(id);
      if (notificationsViewEmptyList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new NotificationsBinding((RelativeLayout) rootView, notificationsEmptyList,
          notificationsList, notificationsSwipeRefresh, notificationsViewEmptyList);
    }
    // For example, if notifications_list is present but notifications_swipe_refresh is missing,
    // the message reports notifications_swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
