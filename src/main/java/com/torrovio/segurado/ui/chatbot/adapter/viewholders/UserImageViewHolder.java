/*
 * Renders a user's damage-photo message. The constructor sets the avatar and the edit icon once.
 * Each bind rechecks the edit icon, writes a heading, fills a four-column grid from the damage
 * list encoded in the label, and finally clears the rollover value held by VehicularAccidentAuth.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.ui.chatbot.adapter.DamagePhotoAdapter;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.FormHelper;

import chatbot.damage.dialog.DamageSelectionDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserImageViewHolder extends BaseViewHolder {

    @BindView(R.id.recycle_grid_img_damage)
    RecyclerView recycleImages;

    @BindView(R.id.chat_user_avatar)
    CircleImageView imAvatar;

    @BindView(R.id.chat_txt_message)
    TextView textMessageUser;

    @BindView(R.id.rl_edit)
    RelativeLayout iconEditMessage;

    private Auth auth;

    public UserImageViewHolder(View itemView, Auth auth) {
        super(itemView);

        this.auth = auth;

        ButterKnife.bind(this, itemView);

        updateAvatar();
        updateEditVisibility();
    }

    private void updateAvatar() {
        // The avatar is set only at construction, so a recycled holder keeps its old image if the
        // stored user photo changes later.
        if (auth.getUserPhoto() == null) {
            imAvatar.setImageResource(R.drawable.ic_avatar_logout);
        } else {
            imAvatar.setImageBitmap(auth.getUserPhotoBitmap());
        }
    }

    private void updateEditVisibility(){
        String canEdit = new VehicularAccidentAuth(itemView.getContext()).getCanEdit();
        // Any non-empty canEdit string hides the edit icon whatever its text, while null or empty
        // shows it.
        if (canEdit != null && !canEdit.isEmpty()) {
            iconEditMessage.setVisibility(View.GONE);
        }else {
            iconEditMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(PopupContent content) {
        updateEditVisibility();

        String teto;
        // The heading is the part-damage title plus the stored teto value when one is present.
        // Otherwise it is the title plus the label when the label equals the top-damage title
        // ignoring case, and otherwise the title followed by one space.
        if (new VehicularAccidentAuth(HDIApplication.getAppContext()).getTeto() != null && !new VehicularAccidentAuth(HDIApplication.getAppContext()).getTeto().isEmpty()) {
            teto = new VehicularAccidentAuth(HDIApplication.getAppContext()).getTeto();
            textMessageUser.setText(itemView.getResources().getString(R.string.title_part_damage) + " " + teto);
        }else if (itemView.getResources().getString(R.string.title_top_damage).equalsIgnoreCase(content.getLabel())){
            textMessageUser.setText(itemView.getResources().getString(R.string.title_part_damage) + " " + content.getLabel());
        }else {
            textMessageUser.setText(itemView.getResources().getString(R.string.title_part_damage) + " ");
        }

        if (content.getLabel() != null) {
            // The label doubles as the serialized damage list, which is turned into items for a
            // new DamagePhotoAdapter. A null label leaves whatever adapter the grid already had.
            List<DamageSelectionDialog.DamageItem> damages = FormHelper.deserializeDamageTypes(content.getLabel());

            DamagePhotoAdapter damagePhotoAdapter = new DamagePhotoAdapter(itemView.getContext(), damages, R.layout.item_image_damage_chat);
            recycleImages.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            recycleImages.setAdapter(damagePhotoAdapter);
        }
        // The rollover attribute is cleared after every bind, whatever the label held.
        new VehicularAccidentAuth(itemView.getContext()).clearAttribute(VehicularAccidentAuth.Attribute.rollover.name());
    }
}
