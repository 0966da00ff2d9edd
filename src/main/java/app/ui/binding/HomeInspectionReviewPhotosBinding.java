/*
 * Binds the review-photos dialog layout, exposing a finish button, a RecyclerView for the photos
 * and a title. bind looks them up in that order and throws NullPointerException with the resource
 * name of the first one missing. On success it casts the root to LinearLayout for the returned
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;

public final class HomeInspectionReviewPhotosBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvTitle;

  private HomeInspectionReviewPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull RecyclerView rvPhotos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.rvPhotos = rvPhotos;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInspectionReviewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInspectionReviewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the dialog root; addView
    // attaches it afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_home_inspection_review_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInspectionReviewPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error: a missing finish button is reported even if rv_photos or tv_title
      // are also absent.
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout.
      return new HomeInspectionReviewPhotosBinding((LinearLayout) rootView, btnFinish, rvPhotos,
          tvTitle);
    }
    // Converts the ID that failed into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
