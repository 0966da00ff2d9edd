/*
 * Wraps the content_chat_progress_car layout in a holder of typed view references. inflate builds
 * the view tree from the layout and passes its root to bind. bind looks up the car image, the two
 * linear layouts and the progress container by ID and stores them in final public fields. Callers
 * create the holder once and then read the fields; getRoot and getRootLayout return the same root
 * object. If any required child is absent, bind throws rather than returning a partly filled
 * holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrovio.segurado.R;

public final class ChatProgressCarBinding {

    public final ImageView carImage;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutGray;
    public final RelativeLayout relativeLayoutProgress;
    private final RelativeLayout rootView;

    private ChatProgressCarBinding(RelativeLayout rootView, ImageView carImage,
                                   LinearLayout linearLayout1, LinearLayout linearLayoutGray,
                                   RelativeLayout relativeLayoutProgress) {
        this.rootView = rootView;
        this.carImage = carImage;
        this.linearLayout = linearLayout1;
        this.linearLayoutGray = linearLayoutGray;
        this.relativeLayoutProgress = relativeLayoutProgress;
    }

    public static ChatProgressCarBinding inflate(LayoutInflater inflater) {
        return ChatProgressCarBinding.inflate(inflater, null, false);
    }

    /**
     * The inflater gets false for attaching, so the parent only supplies layout parameters for the
     * new root. Attaching happens here with addView, so bind receives the inflated root rather
     * than the parent. When attachToParent is true, parent must be non-null.
     */
    public static ChatProgressCarBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_chat_progress_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ChatProgressCarBinding.bind(root);
    }

    public static ChatProgressCarBinding bind(View rootView) {
        int id;
        // Each lookup writes its ID into id before searching. When a lookup returns null, control
        // falls out of the nested ifs with id naming the first missing view. For example, a tree
        // lacking linear_layout_gray stops after two successful lookups with id equal to
        // R.id.linear_layout_gray.
        missingId:
        {
            id = R.id.ic_car_progress;
            ImageView carImage = rootView.findViewById(id);
            if (carImage != null) {
                id = R.id.linear_layout;
                LinearLayout linearLayout = rootView.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.linear_layout_gray;
                    LinearLayout linearLayoutGray = rootView.findViewById(id);
                    if (linearLayoutGray != null) {
                        id = R.id.relative_layout_progress;
                        RelativeLayout relativeLayoutProgress = rootView.findViewById(id);
                        if (relativeLayoutProgress != null) {
                            // The root is cast to RelativeLayout, so binding a tree whose root is
                            // any other view type throws ClassCastException.
                            return new ChatProgressCarBinding((RelativeLayout) rootView,
                                    carImage, linearLayout, linearLayoutGray, relativeLayoutProgress);
                        }
                    }
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
