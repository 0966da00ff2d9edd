/*
 * Gives typed access to the content_chat_progress layout: its root RelativeLayout and three
 * children, a LinearLayout, a nested RelativeLayout and a TextView. Either overload of inflate
 * creates the view tree and hands its root to bind, or a caller that already has a root calls bind
 * directly. bind resolves each child by id and throws before construction if one is absent, so an
 * instance holds only non-null views.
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

import com.torrovio.segurado.R;

public final class ChatProgressBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayoutProgress;

  @NonNull
  public final TextView tv1;

  private ChatProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayoutProgress,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.relativeLayoutProgress = relativeLayoutProgress;
    this.tv1 = tv1;
  }

  @NonNull
  public View getView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // false keeps the returned view as the layout's own root; attaching happens separately below.
    View root = inflater.inflate(R.layout.content_chat_progress, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatProgressBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_progress;
      RelativeLayout relativeLayoutProgress = rootView.findViewById(id);
      if (relativeLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ChatProgressBinding((RelativeLayout) rootView, linearLayout,
          relativeLayoutProgress, tv1);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
