/*
 * Lists photos awaiting review, each paired with its image string. Rows show a validated, invalid
 * or blank state taken from a map of statuses keyed by photo id. validatePicture and
 * setPictureValidity record a status for a photo and refresh its row. A tapped row is passed to
 * the OnPictureEditListener only once a status exists for its photo.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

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
import com.torrovio.segurado.utils.general.PendingPictureEnum;
import com.torrovio.segurado.utils.general.Pair;
import com.torrovio.segurado.utils.general.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PicturesReviewAdapter extends RecyclerView.Adapter<PicturesReviewAdapter.RevisionPhotosViewHolder> {

    /**
     * Maps photo id to true for validated and false for invalid. An id with no entry means no
     * verdict yet, and updateStatusView shows a blank status for it.
     */
    private HashMap<String, Boolean> validationStatus;
    /**
     * Each pair holds the photo descriptor and the string that onBindViewHolder decodes with
     * BitmapUtils.fromBase64. The list is the caller's, and validatePicture rewrites its second
     * elements in place.
     */
    private ArrayList<Pair<PendingPictureEnum, String>> pictures;
    private OnPictureEditListener listener;
    private Resources resources;

    public class RevisionPhotosViewHolder extends RecyclerView.ViewHolder {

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

        RevisionPhotosViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnPictureEditListener {
        void onPictureEdit(PendingPictureEnum picturePos);
    }

    public PicturesReviewAdapter(ArrayList<Pair<PendingPictureEnum, String>> pictures,
                                 OnPictureEditListener listener,
                                 Resources resources) {
        this.validationStatus = new HashMap<>();
        this.pictures = pictures;
        this.listener = listener;
        this.resources = resources;

    }

    private void onPictureClick(int position, View view) {
        requestEdit(position);
    }

    /**
     * A photo with no recorded status is ignored. A photo marked false reaches the listener. Rows
     * marked true are disabled and not clickable, so their taps normally never get here.
     */
    private void requestEdit(int position) {
        if (validationStatus != null) {
            if (validationStatus.get(pictures.get(position).getFirst().getPhotoId()) == null) return;

            listener.onPictureEdit(pictures.get(position).getFirst());
        }
    }

    /**
     * A row without a recorded status for its photo is cleared and re-enabled. The get() unboxes
     * without risk because containsKey is checked first and only non-null booleans are put.
     */
    private void updateStatusView(RevisionPhotosViewHolder holder, int position) {
        if (validationStatus != null && validationStatus.containsKey(pictures.get(position).getFirst().getPhotoId())) {
            if (validationStatus.get(pictures.get(position).getFirst().getPhotoId())) {
                holder.tvStatus.setText(R.string.photo_validated);
                holder.tvStatus.setTextColor(resources.getColor(R.color.colorPrimary));
                holder.ivEdit.setVisibility(View.GONE);
                holder.ivCheck.setVisibility(View.VISIBLE);

                holder.itemView.setClickable(false);
                holder.itemView.setEnabled(false);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.tvStatus.setText(R.string.invalid_photo);
                holder.tvStatus.setTextColor(resources.getColor(R.color.colorRed));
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
    public void onBindViewHolder(RevisionPhotosViewHolder holder, int position) {
        holder.tvPhotoDescription.setText(pictures.get(position).getFirst().getMessageId());
        holder.ivPhoto.setImageBitmap(BitmapUtils.fromBase64(pictures.get(position).getSecond()));
        // The listener must be set before updateStatusView runs, because setting a click listener
        // makes the view clickable again and would undo the non-clickable state of validated rows.
        holder.itemView.setOnClickListener((view) -> onPictureClick(position, view));
        updateStatusView(holder, position);
    }

    @Override
    public RevisionPhotosViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_revision_photo_item, viewGroup, false);
        return new RevisionPhotosViewHolder(itemView);
    }

    /**
     * Marks the photo valid even if no row has its id. Only the first row with a matching id gets
     * the new image and a refresh.
     */
    public void validatePicture(PendingPictureEnum picture, String newImage) {
        // Overwrites any earlier false for this photo, so the row switches from invalid to
        // validated on its next bind.
        validationStatus.put(picture.getPhotoId(), true);
        for (int i = 0 ; i < pictures.size() ; i++) {
            if (pictures.get(i).getFirst().getPhotoId().equals(picture.getPhotoId())) {
                pictures.get(i).setSecond(newImage);
                this.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Records the verdict and refreshes only the first row with the same photo id. If no row
     * matches, the status is kept but nothing is redrawn.
     */
    public void setPictureValidity(PendingPictureEnum pending, boolean valid) {
        this.validationStatus.put(pending.getPhotoId(), valid);
        for (int i = 0 ; i < pictures.size() ; i++) {
            if (pictures.get(i).getFirst().getPhotoId().equals(pending.getPhotoId())) {
                this.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.pictures != null ? this.pictures.size() : 0;
    }
}
