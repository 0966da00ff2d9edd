/*
 * Renders a user's plain text message beside their avatar. The constructor binds the views, then
 * sets the avatar from Auth and the edit icon from VehicularAccidentAuth's canEdit value. bind
 * repeats only the edit-icon check before showing the label, so avatar changes reach only newly
 * created holders.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.utils.general.Auth;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserTextViewHolder extends BaseViewHolder  {

    @BindView(R.id.chat_txt_message)
    TextView textView;

    @BindView(R.id.chat_user_avatar)
    CircleImageView imAvatar;

    @BindView(R.id.rl_edit)
    RelativeLayout iconEditMessage;

    private Auth auth;

    public UserTextViewHolder(View itemView, Auth auth) {
        super(itemView);
        this.auth = auth;
        // ButterKnife.bind must run before updateAvatar and updateEditVisibility, which use the
        // imAvatar and iconEditMessage fields it fills.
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
        // Any non-empty canEdit string hides the edit icon, and null or empty shows it, rechecked
        // each time the row is bound.
        if (canEdit != null && !canEdit.isEmpty()) {
            iconEditMessage.setVisibility(View.GONE);
        }else {
            iconEditMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(PopupContent content) {
        updateEditVisibility();
        textView.setText(content.getLabel());
    }
}
