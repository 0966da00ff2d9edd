/*
 * Binds the service station list layout to its three required views, an empty-list TextView, a
 * ListView and a title TextView, under a RelativeLayout root. Inflating hands the tree to bind,
 * which resolves the IDs in order and fails on the first one absent.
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

import com.torrovio.segurado.R;

public final class ServiceStationListBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a separate required field; whether it is shown in place of the list is left to the
   * code that uses this binding.
   */
  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final ListView serviceStationList;

  @NonNull
  public final TextView selectServiceTitle;

  private ServiceStationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyListText, @NonNull ListView serviceStationList,
      @NonNull TextView selectServiceTitle) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.serviceStationList = serviceStationList;
    this.selectServiceTitle = selectServiceTitle;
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
  public static ServiceStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, with the parent used only for layout parameters;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStationListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the error; if service_station_list is missing, the
    // empty-list lookup has already passed and the error names the list.
    missingId: {
      id = R.id.service_station_empty_list;
      TextView emptyListText = rootView.findViewById(id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.service_station_list;
      ListView serviceStationList = rootView.findViewById(id);
      if (serviceStationList == null) {
        break missingId;
      }

      id = R.id.title_select_service;
      TextView selectServiceTitle = rootView.findViewById(id);
      if (selectServiceTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, and it casts the root to RelativeLayout.
      return new ServiceStationListBinding((RelativeLayout) rootView, emptyListText,
          serviceStationList, selectServiceTitle);
    }
    // Names the failing view by resource name and throws rather than returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
