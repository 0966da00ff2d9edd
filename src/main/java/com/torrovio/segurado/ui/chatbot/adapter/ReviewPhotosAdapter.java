/*
 * Lists photos for review in a RecyclerView, each a pair of a SendPictureEnum and a Base64 image
 * string, sorted once by photo id in the constructor. photoValidity, keyed by photo id, holds the
 * review state set by validatePhoto and setPhotoValidity. Each of those finds the matching row and
 * asks only that row to rebind. On bind, updateViewHolderStatus turns the state into status text,
 * icons and whether the row is enabled. A click reaches the listener only for photos that already
 * have a validity entry.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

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
import com.torrovio.segurado.utils.general.BitmapUtils;
import com.torrovio.segurado.utils.general.SendPictureEnum;
import com.torrovio.segurado.utils.general.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ReviewPhotosAdapter extends RecyclerView.Adapter<ReviewPhotosAdapter.RevisionPhotosViewHolder> {
    public interface OnPhotoActionListener {
        void onPhotoSelected(SendPictureEnum photo);
    }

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

        public RevisionPhotosViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Resources resources;
    /**
     * Sorted in place by sortPhotos, so the caller's list is reordered too; position k here is the
     * k-th photo after sorting.
     */
    private ArrayList<Pair<SendPictureEnum,String>> photos;
    private OnPhotoActionListener listener;
    /**
     * A missing entry means the photo is not yet reviewed; true means validated and false means
     * invalid.
     */
    private HashMap<String,Boolean> photoValidity = new HashMap<>();

    public ReviewPhotosAdapter(ArrayList<Pair<SendPictureEnum,String>> photos,
                               OnPhotoActionListener listener,
                               Resources resources) {
        this.photos = sortPhotos(photos);
        this.listener = listener;
        this.resources = resources;
    }

    private void onItemClick(int position, View view){
        notifyPhotoClicked(position);
    }

    private void notifyPhotoClicked(int position) {
        // Photos with no validity entry ignore clicks, so an unreviewed row does nothing even
        // though it has a click listener.
        if(photoValidity != null && photoValidity.get(photos.get(position)
                .getFirst().getPhotoId()) != null){
            listener.onPhotoSelected(this.photos.get(position).getFirst());
        }
    }

    private ArrayList<Pair<SendPictureEnum,String>> sortPhotos(ArrayList<Pair<SendPictureEnum,String>> photos) {
        Collections.sort(photos, (t1, t2) -> {
            // Ids compare as strings, so "10" sorts before "2".
            if(t1.getFirst().getPhotoId()!= null && t2.getFirst().getPhotoId() != null){
                return t1.getFirst().getPhotoId().compareTo(t2.getFirst().getPhotoId());
            } else {
                return 0;
            }
        });
        return photos;
    }

    private void updateViewHolderStatus(RevisionPhotosViewHolder viewHolder, int position){
        // With no validity entry, the status views are cleared and the row is re-enabled.
        if(photoValidity != null && photoValidity.containsKey(photos.get(position)
                .getFirst().getPhotoId())){
            // containsKey has passed and put only stores booleans, so the value here is non-null
            // when unboxed.
            if(photoValidity.get(photos.get(position).getFirst().getPhotoId())) {
                viewHolder.tvStatus.setText(R.string.photo_validated);
                viewHolder.tvStatus.setTextColor(resources.getColor(R.color.colorPrimary));
                viewHolder.ivEdit.setVisibility(View.GONE);
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
                // A validated row is disabled and unclickable, so it cannot be opened again for
                // editing.
                viewHolder.itemView.setClickable(false);
                viewHolder.itemView.setEnabled(false);
            }
            else {
                viewHolder.itemView.setEnabled(true);
                viewHolder.itemView.setClickable(true);
                viewHolder.tvStatus.setText(R.string.invalid_photo);
                viewHolder.tvStatus.setTextColor(resources.getColor(R.color.colorRed));
                viewHolder.ivEdit.setVisibility(View.VISIBLE);
                viewHolder.ivCheck.setVisibility(View.GONE);
            }
        } else {
            viewHolder.itemView.setEnabled(true);
            viewHolder.itemView.setClickable(true);
            viewHolder.tvStatus.setText("");
            viewHolder.ivEdit.setVisibility(View.GONE);
            viewHolder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RevisionPhotosViewHolder viewHolder, int position) {
        viewHolder.tvPhotoDescription.setText(this.photos.get(position).getFirst().getMessageId());
        viewHolder.ivPhoto.setImageBitmap(BitmapUtils
                .fromBase64(photos.get(position).getSecond()));
        // The lambda keeps the position passed at bind time.
        viewHolder.itemView
                .setOnClickListener(view -> onItemClick(position, view));
        updateViewHolderStatus(viewHolder, position);
    }

    @Override
    public RevisionPhotosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_revision_photo_item,
                parent, false);
        return new RevisionPhotosViewHolder(view);
    }

    public void validatePhoto(SendPictureEnum sendPictureEnum, String photo){
        // Marks the photo valid and replaces its stored image string, then rebinds that one row so
        // the new image and the check icon show.
        photoValidity.put(sendPictureEnum.getPhotoId(), true);

        for (int k =0; k< photos.size();k++) {
            // Only the first row with this id is updated.
            if (photos.get(k).getFirst().getPhotoId().equals(sendPictureEnum.getPhotoId())) {
                photos.get(k).setSecond(
                        photo);
                notifyItemChanged(k);
                break;
            }
        }
    }

    public void setPhotoValidity(SendPictureEnum sendPictureEnum, boolean isValid){
        // Unlike validatePhoto, this leaves the image unchanged; false makes the row show
        // invalid_photo with the edit icon.
        photoValidity.put(sendPictureEnum.getPhotoId(), isValid);

        for (int k =0; k< photos.size();k++) {
            if (photos.get(k).getFirst().getPhotoId().equals(sendPictureEnum.getPhotoId())) {
                notifyItemChanged(k);
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return photos !=null ? photos.size() : 0;
    }
}
