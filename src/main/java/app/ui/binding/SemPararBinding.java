/*
 * Binds the fragment_sem_parar layout, whose root is a ConstraintLayout holding a background
 * image, two description texts, a title, a subtitle and a button. inflate produces the hierarchy
 * and calls bind, and bind can also wrap an existing view. bind looks up each child by id and
 * throws a NullPointerException naming the first missing id. The rootLayout field is not looked up
 * but is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrovio.segurado.R;

public final class SemPararBinding {
  /**
   * Root ConstraintLayout, returned by getRoot. It is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final Button semPararButton;

  /**
   * Same object as rootView. bind casts the root instead of looking up an id, so no child needs to
   * carry this name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleSemParar;

  @NonNull
  public final TextView titleSemParar;

  private SemPararBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull TextView description1, @NonNull TextView description2,
      @NonNull Button semPararButton, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView subtitleSemParar, @NonNull TextView titleSemParar) {
    this.rootView = rootView;
    this.background = background;
    this.description1 = description1;
    this.description2 = description2;
    this.semPararButton = semPararButton;
    this.rootLayout = rootLayout;
    this.subtitleSemParar = subtitleSemParar;
    this.titleSemParar = titleSemParar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static SemPararBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemPararBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and lets addView do it. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_sem_parar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemPararBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, and id names that lookup.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = rootView.findViewById(id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = rootView.findViewById(id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.semPararButton;
      Button semPararButton = rootView.findViewById(id);
      if (semPararButton == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the subtitle and title checks run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.subtitleSemParar;
      TextView subtitleSemParar = rootView.findViewById(id);
      if (subtitleSemParar == null) {
        break missingId;
      }

      id = R.id.titleSemParar;
      TextView titleSemParar = rootView.findViewById(id);
      if (titleSemParar == null) {
        break missingId;
      }

      // rootView is cast again. Both constructor arguments refer to the same ConstraintLayout.
      return new SemPararBinding((ConstraintLayout) rootView, background, description1,
          description2, semPararButton, rootLayout, subtitleSemParar, titleSemParar);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
