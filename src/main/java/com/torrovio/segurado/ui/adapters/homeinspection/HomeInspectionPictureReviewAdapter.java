/*
 * Lists inspection photos for review. Each row shows the photo name, the image decoded from Base64
 * and a status taken from a shared map of photo code to validity. photos and picturesData are
 * parallel lists read by the same index, so they must stay aligned, and photos must be at least as
 * long as picturesData, which sets the row count. setPhotoPicture and setValidation update the map
 * and then refresh the first row whose code matches. Binding reads the map to style the row, and a
 * tap calls the listener only for rows marked invalid.
 */
package com.torrovio.segurado.ui.adapters.homeinspection;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.HomeInspectionDocumentPendingPhoto;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.HomeInspectionPicturesData;
import com.torrovio.segurado.utils.general.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeInspectionPictureReviewAdapter extends RecyclerView.Adapter<HomeInspectionPictureReviewAdapter.HomeInspectionPicturesRevisionViewHolder> {
    private ArrayList<HomeInspectionDocumentPendingPhoto> photos;
    private ArrayList<HomeInspectionPicturesData> picturesData;
    private OnPhotoClickListener onPhotoClickListener;
    private HashMap<String, Boolean> validationMap;
    private Resources resources;

    public HomeInspectionPictureReviewAdapter(ArrayList<HomeInspectionDocumentPendingPhoto> photos, ArrayList<HomeInspectionPicturesData> picturesData, HashMap<String, Boolean> validations, OnPhotoClickListener listener, Resources resources) {
        super();
        this.photos = photos;
        this.picturesData = picturesData;
        this.onPhotoClickListener = listener;
        this.resources = resources;

        // A caller's map is stored by reference, so later changes made here show up in it and the
        // reverse. A null map starts empty, so every row begins with no status.
        this.validationMap = validations == null ? new HashMap<>() : validations;
    }

    @Override
    public HomeInspectionPicturesRevisionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_revision_photo_item, parent, false);
        return new HomeInspectionPicturesRevisionViewHolder(view);
    }

    /**
     * A new picture marks its code valid at once. The Base64 text goes into picturesData at the
     * index where photos holds the same code. With no match the map still changes but no row is
     * redrawn.
     */
    public void setPhotoPicture(HomeInspectionDocumentPendingPhoto photo, String pictureBase64) {
        this.validationMap.put(photo.getCode(), true);

        for (int index = 0; index < this.photos.size(); index++) {
            if (this.photos.get(index).getCode().equals(photo.getCode())) {
                this.picturesData.get(index).setPictureBase64(pictureBase64);
                this.notifyItemChanged(index);
                break;
            }
        }
    }

    /**
     * For example, setValidation(code, false) for the photo on row 2 stores false and redraws row
     * 2. That row then shows the invalid text in red with the edit icon and becomes tappable
     * again.
     */
    public void setValidation(String code, boolean valid) {
        this.validationMap.put(code, valid);

        for (int index = 0; index < this.photos.size(); index++) {
            if (this.photos.get(index).getCode().equals(code)) {
                this.notifyItemChanged(index);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(HomeInspectionPicturesRevisionViewHolder holder, int position) {
        holder.tvPhotoDescription.setText(this.photos.get(position).getName());
        // The image is decoded from Base64 on every bind, so scrolling back to a row decodes it
        // again.
        holder.ivPhoto.setImageBitmap(BitmapUtils.fromBase64(this.picturesData.get(position).getPictureBase64()));

        holder.itemView.setOnClickListener(view -> onPhotoClick(position, view));

        this.updateStatusView(holder, position);
    }

    private void onPhotoClick(int position, View view) {
        this.notifyPhotoSelected(position);
    }

    /**
     * The listener is called only when the row's code has an entry that is false. Rows without an
     * entry, or marked valid, ignore taps.
     */
    private void notifyPhotoSelected(int position) {
        if (this.validationMap != null &&
                this.validationMap.containsKey(this.photos.get(position).getCode()) &&
                !this.validationMap.get(this.photos.get(position).getCode()))
        this.onPhotoClickListener.onPhotoPicked(this.photos.get(position));
    }

    /**
     * Valid rows are disabled and show the check. Invalid rows are re-enabled and show the edit
     * icon. Rows without an entry are cleared and re-enabled.
     */
    private void updateStatusView(HomeInspectionPicturesRevisionViewHolder holder, int position) {
        // Every branch sets enabled, clickable and both icons because holders are recycled, and
        // state left over from an earlier row would otherwise show.
        if (this.validationMap != null && this.validationMap.containsKey(this.photos.get(position).getCode())) {
            if (this.validationMap.get(this.photos.get(position).getCode())) {
                holder.tvStatus.setText(R.string.photo_validated);
                holder.tvStatus.setTextColor(this.resources.getColor(R.color.colorPrimary));

                holder.ivEdit.setVisibility(View.GONE);
                holder.ivCheck.setVisibility(View.VISIBLE);

                holder.itemView.setClickable(false);
                holder.itemView.setEnabled(false);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.tvStatus.setText(R.string.invalid_photo);
                holder.tvStatus.setTextColor(this.resources.getColor(R.color.colorRed));

                holder.ivEdit.setVisibility(View.VISIBLE);
                holder.ivCheck.setVisibility(View.GONE);
            }
        } else {
            holder.itemView.setEnabled(true);
            holder.itemView.setClickable(true);
            holder.tvStatus.setText("");
            holder.ivEdit.setVisibility(View.GONE);
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null picturesData gives an empty list instead of throwing.
        return this.picturesData == null ? 0 : this.picturesData.size();
    }

    public interface OnPhotoClickListener {
        void onPhotoPicked(HomeInspectionDocumentPendingPhoto photo);
    }

    public class HomeInspectionPicturesRevisionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_photo_description)
        TextView tvPhotoDescription;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public HomeInspectionPicturesRevisionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
