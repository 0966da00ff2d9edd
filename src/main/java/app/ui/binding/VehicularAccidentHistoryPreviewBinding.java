/*
 * Binds the adapter_vehicular_accident_history_preview layout, a RelativeLayout holding a
 * CircleImageView and three text views, to typed final fields. Callers inflate it through either
 * overload or pass an existing tree to bind. bind finds iv_user, tv_date, tv_preview_msg and
 * tv_subject in that order and throws for the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VehicularAccidentHistoryPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPreviewMsg;

    @NonNull
    public final TextView tvSubject;

    private VehicularAccidentHistoryPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView ivUser, @NonNull TextView tvDate,
            @NonNull TextView tvPreviewMsg, @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.ivUser = ivUser;
        this.tvDate = tvDate;
        this.tvPreviewMsg = tvPreviewMsg;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicularAccidentHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no attaching and no container layout params for the top view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicularAccidentHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's RelativeLayout rather than
        // the parent, which bind would otherwise receive.
        View root = inflater.inflate(R.layout.adapter_vehicular_accident_history_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicularAccidentHistoryPreviewBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named.
        int id;
        // Any null lookup breaks to the throw below; if tv_date and tv_subject are both absent, id
        // stops at R.id.tv_date and only that view is named.
        missingId: {
            id = R.id.iv_user;
            CircleImageView ivUser = rootView.findViewById(id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_preview_msg;
            TextView tvPreviewMsg = rootView.findViewById(id);
            if (tvPreviewMsg == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = rootView.findViewById(id);
            if (tvSubject == null) {
                break missingId;
            }

            // Throws ClassCastException if the view handed to bind is not a RelativeLayout.
            return new VehicularAccidentHistoryPreviewBinding((RelativeLayout) rootView, ivUser,
                    tvDate, tvPreviewMsg, tvSubject);
        }
        // The message uses the package:type/entry resource name, ending for example in id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
