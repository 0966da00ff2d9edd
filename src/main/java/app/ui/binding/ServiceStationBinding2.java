/*
 * Binds the content_chat_layout_service_station_3 layout: a LinearLayout root with a map button
 * and a RelativeLayout container. inflate builds the tree and calls bind. bind finds both children
 * by id, or throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class ServiceStationBinding2 {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from R.id.btn_show_map.
   */
  @NonNull
  public final Button btnShowMap;

  /**
   * RelativeLayout taken from R.id.destak_service_station.
   */
  @NonNull
  public final RelativeLayout destakServiceStation;

  private ServiceStationBinding2(@NonNull LinearLayout rootView, @NonNull Button btnShowMap,
      @NonNull RelativeLayout destakServiceStation) {
    this.rootView = rootView;
    this.btnShowMap = btnShowMap;
    this.destakServiceStation = destakServiceStation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static ServiceStationBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the parent only supplies layout params. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_chat_layout_service_station_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStationBinding2 bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw after this block, with id naming it. btn_show_map is
    // checked first.
    missingId: {
      id = R.id.btn_show_map;
      Button btnShowMap = rootView.findViewById(id);
      if (btnShowMap == null) {
        break missingId;
      }

      id = R.id.destak_service_station;
      RelativeLayout destakServiceStation = rootView.findViewById(id);
      if (destakServiceStation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ServiceStationBinding2((LinearLayout) rootView, btnShowMap, destakServiceStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
