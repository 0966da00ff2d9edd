/*
 * Builds a holder for the content_chat_progress_car_error layout, whose child IDs are the same
 * four used by the non-error progress layout. inflate creates the tree and hands its root to bind.
 * bind resolves the car image, both linear layouts and the progress container, then stores them
 * with the root in final fields. Any missing child makes bind throw, naming that child's resource.
 * Callers reach the root through getRoot or getRootLayout, which return the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrovio.segurado.R;

public final class ChatProgressCarErrorBinding {

    public final ImageView carImage;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutGray;
    public final RelativeLayout relativeLayoutProgress;

    private final RelativeLayout rootView;

    private ChatProgressCarErrorBinding(RelativeLayout rootView, ImageView carImage,
                                        LinearLayout linearLayout1, LinearLayout linearLayoutGray,
                                        RelativeLayout relativeLayoutProgress) {
        this.rootView = rootView;
        this.carImage = carImage;
        this.linearLayout = linearLayout1;
        this.linearLayoutGray = linearLayoutGray;
        this.relativeLayoutProgress = relativeLayoutProgress;
    }

    public static ChatProgressCarErrorBinding inflate(LayoutInflater inflater) {
        return ChatProgressCarErrorBinding.inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the parent from receiving the view during inflation
     * while still letting it provide layout parameters. The explicit addView below does the
     * attaching, and then needs a non-null parent.
     */
    public static ChatProgressCarErrorBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_chat_progress_car_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ChatProgressCarErrorBinding.bind(root);
    }

    public static ChatProgressCarErrorBinding bind(View rootView) {
        int id;
        // The lookups run in a fixed order: ic_car_progress, linear_layout, linear_layout_gray,
        // relative_layout_progress. id always holds the ID of the lookup in progress. If the car
        // image is missing, nothing else is searched and the message names ic_car_progress.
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
                            // Reaching this return means all four lookups succeeded. The cast
                            // requires the inflated root to be a RelativeLayout.
                            return new ChatProgressCarErrorBinding((RelativeLayout) rootView, carImage,
                                    linearLayout, linearLayoutGray, relativeLayoutProgress);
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
