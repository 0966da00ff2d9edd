/*
 * Shows one image per damage item in a RecyclerView, using the layout id passed to the
 * constructor. The item list is used as given, and its size is the item count. Each holder finds
 * its image view once, and each bind decodes the item's image resource again.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.BitmapUtils;

import chatbot.damage.dialog.DamageSelectionDialog;

import java.util.List;

public class DamagePhotoAdapter extends RecyclerView.Adapter<DamagePhotoAdapter.PhotoViewHolder> {

    private Context context;
    private List<DamageSelectionDialog.DamageItem> photos;
    private int layoutId;

    public DamagePhotoAdapter(Context context, List<DamageSelectionDialog.DamageItem> photos, int layoutId) {
        this.context = context;
        this.photos = photos;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int i) {
        // Decodes the bitmap on every bind, including when a recycled holder is reused.
        holder.photoView.setImageBitmap(BitmapUtils.decodeSampledResource(context, photos.get(i).getImageResId()));
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

        return new PhotoViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * The layout given to the constructor must contain img_damage, or photoView is null and
     * binding fails.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.photoView = itemView.findViewById(R.id.img_damage);
        }
    }
}
