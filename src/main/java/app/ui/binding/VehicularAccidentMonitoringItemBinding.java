/*
 * Binds the adapter_vehicular_accident_monitoring_item layout, a RelativeLayout with one ImageView
 * and five text views, to typed final fields. Both inflate overloads build the tree and pass its
 * top view to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * cards_img_type, tv_car_plate, tv_occur_date, tv_sinister_number, tv_sinister_status and
 * tv_warning_date in that order. It returns a binding only when all six exist and otherwise throws
 * for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class VehicularAccidentMonitoringItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cardsImgType;

    @NonNull
    public final TextView tvCarPlate;

    @NonNull
    public final TextView tvOccurDate;

    @NonNull
    public final TextView tvSinisterNumber;

    @NonNull
    public final TextView tvSinisterStatus;

    @NonNull
    public final TextView tvWarningDate;

    /**
     * Private, so every instance comes from bind with all six children already found.
     */
    private VehicularAccidentMonitoringItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView cardsImgType, @NonNull TextView tvCarPlate,
            @NonNull TextView tvOccurDate, @NonNull TextView tvSinisterNumber,
            @NonNull TextView tvSinisterStatus, @NonNull TextView tvWarningDate) {
        this.rootView = rootView;
        this.cardsImgType = cardsImgType;
        this.tvCarPlate = tvCarPlate;
        this.tvOccurDate = tvOccurDate;
        this.tvSinisterNumber = tvSinisterNumber;
        this.tvSinisterStatus = tvSinisterStatus;
        this.tvWarningDate = tvWarningDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicularAccidentMonitoringItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller is responsible for placing getRoot
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicularAccidentMonitoringItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own RelativeLayout instead of the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.adapter_vehicular_accident_monitoring_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, else NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicularAccidentMonitoringItemBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named.
        int id;
        // Each failed check leaves this block early with id pointing at the absent view; e.g. with
        // only tv_sinister_status missing, four lookups succeed, the fifth breaks, and
        // tv_warning_date is never searched.
        missingId: {
            id = R.id.cards_img_type;
            ImageView cardsImgType = rootView.findViewById(id);
            if (cardsImgType == null) {
                break missingId;
            }

            id = R.id.tv_car_plate;
            TextView tvCarPlate = rootView.findViewById(id);
            if (tvCarPlate == null) {
                break missingId;
            }

            id = R.id.tv_occur_date;
            TextView tvOccurDate = rootView.findViewById(id);
            if (tvOccurDate == null) {
                break missingId;
            }

            id = R.id.tv_sinister_number;
            TextView tvSinisterNumber = rootView.findViewById(id);
            if (tvSinisterNumber == null) {
                break missingId;
            }

            id = R.id.tv_sinister_status;
            TextView tvSinisterStatus = rootView.findViewById(id);
            if (tvSinisterStatus == null) {
                break missingId;
            }

            id = R.id.tv_warning_date;
            TextView tvWarningDate = rootView.findViewById(id);
            if (tvWarningDate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // RelativeLayout.
            return new VehicularAccidentMonitoringItemBinding((RelativeLayout) rootView,
                    cardsImgType, tvCarPlate, tvOccurDate, tvSinisterNumber, tvSinisterStatus,
                    tvWarningDate);
        }
        // Turns the numeric id into its package:type/entry name, so the example above yields a
        // message ending in id/tv_sinister_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
