/*
 * Gives typed access to seven views of the fragment_doubletab_map_list layout under a
 * RelativeLayout root: two buttons, two RelativeLayout containers, two LinearLayouts and a
 * TableLayout. inflate builds the tree, adds it to a parent if asked, and hands it to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class DoubleTabMapListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnList;

  @NonNull
  public final Button btnMap;

  @NonNull
  public final RelativeLayout containerList;

  @NonNull
  public final RelativeLayout containerMap;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final LinearLayout searchArea;

  @NonNull
  public final TableLayout viewTable;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private DoubleTabMapListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnList,
      @NonNull Button btnMap, @NonNull RelativeLayout containerList,
      @NonNull RelativeLayout containerMap, @NonNull LinearLayout panel,
      @NonNull LinearLayout searchArea, @NonNull TableLayout viewTable) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.btnMap = btnMap;
    this.containerList = containerList;
    this.containerMap = containerMap;
    this.panel = panel;
    this.searchArea = searchArea;
    this.viewTable = viewTable;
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
  public static DoubleTabMapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleTabMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot is false so that the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_doubletab_map_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleTabMapListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Lookups run btn_list, btn_map, container_list, container_map, panel, searchArea,
      // view_table; the first null stops the sequence.
      id = R.id.btn_list;
      Button btnList = rootView.findViewById(id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_map;
      Button btnMap = rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.container_list;
      RelativeLayout containerList = rootView.findViewById(id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.container_map;
      RelativeLayout containerMap = rootView.findViewById(id);
      if (containerMap == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.searchArea;
      LinearLayout searchArea = rootView.findViewById(id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.view_table;
      TableLayout viewTable = rootView.findViewById(id);
      if (viewTable == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DoubleTabMapListBinding((RelativeLayout) rootView, btnList, btnMap, containerList,
          containerMap, panel, searchArea, viewTable);
    }
    // The resource name of the failing id goes into the message, e.g. the panel entry if that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
