/*
 * Copies the notifications fragment's list, empty view and swipe layout out of the inflated root
 * by resource id, and clears them again on unbind. The lookups are required, and the list and
 * swipe layout are also type-checked. A missing or wrongly typed view therefore fails at bind time
 * rather than on first use.
 */
package com.torrovio.segurado.ui.fragments.notifications;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.listNotifications = Utils.findRequiredViewAsType(source, R.id.notifications_list, "field 'listNotifications'", ListView.class);
    target.emptyList = Utils.findRequiredView(source, R.id.notifications_view_empty_list, "field 'emptyList'");
    target.notificationSwipeLayout = Utils.findRequiredViewAsType(source, R.id.notifications_swipe_refresh, "field 'notificationSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNotifications = null;
    target.emptyList = null;
    target.notificationSwipeLayout = null;
  }
}
