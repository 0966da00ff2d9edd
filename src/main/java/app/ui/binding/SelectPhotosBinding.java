/*
 * Wraps the activity_select_photos_vehicular_accident layout: two buttons, two images, a nested
 * toolbar binding and six text views under a LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves eleven child IDs in a fixed order, turning the toolbar view into
 * its own binding along the way. The holder exists only when every child is found. Callers then
 * use the public fields, and getRoot or getRootLayout for the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class SelectPhotosBinding {

    public final Button btnOpenGallery;
    public final Button btnPhotograph;
    public final ImageView ivCar;
    public final ImageView ivGenericPicture;
    /**
     * Stored as a binding object, not a view. It is produced in bind from the view found under the
     * toolBar ID.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvCarPlate;
    public final TextView tvPhotoDescription;
    public final TextView tvPhotoPosition;
    public final TextView tvSinister;
    public final TextView tvSinisterNumber;
    public final TextView tvSkip;
    /**
     * Reached through getRoot or getRootLayout, which both return this LinearLayout.
     */
    private final LinearLayout rootView;

    private SelectPhotosBinding(LinearLayout rootView, Button btnOpenGallery, Button btnPhotograph,
                                ImageView ivCar, ImageView ivGenericPicture, ToolbarBinding toolbar,
                                TextView tvCarPlate, TextView tvPhotoDescription, TextView tvPhotoPosition,
                                TextView tvSinister, TextView tvSinisterNumber, TextView tvSkip) {
        this.rootView = rootView;
        this.btnOpenGallery = btnOpenGallery;
        this.btnPhotograph = btnPhotograph;
        this.ivCar = ivCar;
        this.ivGenericPicture = ivGenericPicture;
        this.toolbar = toolbar;
        this.tvCarPlate = tvCarPlate;
        this.tvPhotoDescription = tvPhotoDescription;
        this.tvPhotoPosition = tvPhotoPosition;
        this.tvSinister = tvSinister;
        this.tvSinisterNumber = tvSinisterNumber;
        this.tvSkip = tvSkip;
    }

    public static SelectPhotosBinding inflate(LayoutInflater inflater) {
        return SelectPhotosBinding.inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach the root; this method adds it to parent when attachToParent is
     * true. A null parent in that case fails at addView.
     */
    public static SelectPhotosBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_photos_vehicular_accident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SelectPhotosBinding.bind(root);
    }

    public static SelectPhotosBinding bind(View rootView) {
        int id;
        // Eleven lookups run in a fixed order: btn_open_gallery, btn_photograph, iv_car,
        // iv_generic_picture, toolBar, tv_car_plate, tv_photo_description, tv_photo_position,
        // tv_sinister, tv_sinister_number, tv_skip. id is reassigned before each lookup, so when
        // the nesting unwinds it names the first one that returned null. For example, a tree
        // lacking tv_photo_position has id set to R.id.tv_photo_position.
        missingId:
        {
            id = R.id.btn_open_gallery;
            Button btnOpenGallery = rootView.findViewById(id);
            if (btnOpenGallery != null) {
                id = R.id.btn_photograph;
                Button btnPhotograph = rootView.findViewById(id);
                if (btnPhotograph != null) {
                    id = R.id.iv_car;
                    ImageView ivCar = rootView.findViewById(id);
                    if (ivCar != null) {
                        id = R.id.iv_generic_picture;
                        ImageView ivGenericPicture = rootView.findViewById(id);
                        if (ivGenericPicture != null) {
                            // The toolbar is found as a plain View and handed to
                            // ToolbarBinding.bind before the text view lookups. Any exception from
                            // that call propagates directly instead of producing the message
                            // below. If bind returns normally, id moves on to tv_car_plate.
                            id = R.id.toolBar;
                            View toolbar = rootView.findViewById(id);
                            if (toolbar != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                id = R.id.tv_car_plate;
                                TextView tvCarPlate = rootView.findViewById(id);
                                if (tvCarPlate != null) {
                                    id = R.id.tv_photo_description;
                                    TextView tvPhotoDescription = rootView.findViewById(id);
                                    if (tvPhotoDescription != null) {
                                        id = R.id.tv_photo_position;
                                        TextView tvPhotoPosition = rootView.findViewById(id);
                                        if (tvPhotoPosition != null) {
                                            id = R.id.tv_sinister;
                                            TextView tvSinister = rootView.findViewById(id);
                                            if (tvSinister != null) {
                                                id = R.id.tv_sinister_number;
                                                TextView tvSinisterNumber = rootView.findViewById(id);
                                                if (tvSinisterNumber != null) {
                                                    id = R.id.tv_skip;
                                                    TextView tvSkip = rootView.findViewById(id);
                                                    if (tvSkip != null) {
                                                        // Arguments are passed in the constructor's
                                                        // parameter order, which differs from field
                                                        // declaration only in rootView coming first. The
                                                        // root must be a LinearLayout or the cast throws.
                                                        return new SelectPhotosBinding((LinearLayout) rootView,
                                                                btnOpenGallery, btnPhotograph, ivCar, ivGenericPicture, toolbarBinding,
                                                                tvCarPlate, tvPhotoDescription, tvPhotoPosition, tvSinister,
                                                                tvSinisterNumber, tvSkip);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so a missing tv_skip yields a
        // message ending in id/tv_skip.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
