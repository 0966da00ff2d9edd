/*
 * Renders a user's location message. The label is URL-encoded as the marker location of a Google
 * Static Maps request that Glide loads into the map image, and the same label is shown as the
 * message text. The avatar is set once at construction, while the edit icon's visibility is read
 * again from VehicularAccidentAuth on each bind.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.Auth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserMapViewHolder extends BaseViewHolder {

    @BindView(R.id.image_map_location)
    ImageView imageViewMap;
    @BindView(R.id.chat_user_avatar)
    CircleImageView imAvatar;
    @BindView(R.id.chat_txt_message)
    TextView textView;
    @BindView(R.id.rl_edit)
    RelativeLayout iconEditMessage;

    private Auth auth;

    public UserMapViewHolder(View itemView, Auth auth) {
        super(itemView);
        this.auth = auth;
        ButterKnife.bind(this, itemView);

        updateAvatar();
        updateEditVisibility();
    }

    private void updateAvatar() {
        if (auth.getUserPhoto() == null) {
            imAvatar.setImageResource(R.drawable.ic_avatar_logout);
        } else {
            imAvatar.setImageBitmap(auth.getUserPhotoBitmap());
        }
    }

    private void updateEditVisibility(){
        String canEdit = new VehicularAccidentAuth(itemView.getContext()).getCanEdit();
        if (canEdit != null && !canEdit.isEmpty()) {
            iconEditMessage.setVisibility(View.GONE);
        }else {
            iconEditMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(PopupContent content) {
        updateEditVisibility();
        try {

            // UTF-8 form encoding turns spaces into "+" and escapes commas, so "Rua A, 10" becomes
            // "Rua+A%2C+10" and cannot split the query string. A null label throws here before any
            // image loads.
            String encoded = URLEncoder.encode(content.getLabel(), "utf-8");

            // The image is first center-cropped to the view and then given rounded corners with a
            // 40-pixel radius.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(40));

            Glide.with(itemView.getContext())
                    .load("https://maps.googleapis.com/maps/api/staticmap?size=240x100&markers=color%3A0xFF0000%7C" + encoded + "&key=" + AppConfig2.getGeocodingApiKey())
                    .apply(options)
                    .into(imageViewMap);

        } catch (UnsupportedEncodingException e1) {
            // Every Java platform must support UTF-8, so this branch only prints the trace, and
            // the text is still set below.
            e1.printStackTrace();
        }

        textView.setText(content.getLabel());
    }
}
