/*
 * A compound LinearLayout that inflates the chat layout into itself, draws a list of question and
 * answer items as user and bot bubbles, and passes typed text to a SendMessageCallback. The owner
 * sets the callback and the list. setMessages draws the whole list, and appendItem adds one item
 * to both the list and the screen, so the list passed in is modified. A TextWatcher keeps
 * inputEmpty current, so the send button does nothing while the field is empty.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.GetAgendaVehicularAccidentResponseDataItem;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SupportChatView extends LinearLayout {

    @BindView(R.id.ll_messages) LinearLayout llMessages;
    @BindView(R.id.ll_input) LinearLayout llInput;
    @BindView(R.id.et_message) EditText etMessage;
    @BindView(R.id.btn_send_message) AppCompatImageButton btnSendMessage;

    private ArrayList<GetAgendaVehicularAccidentResponseDataItem> messages;
    private SendMessageCallback sendCallback;
    /**
     * Starts true to match the empty EditText and is updated on every text change.
     */
    private boolean inputEmpty = true;

    public SupportChatView(Context context) {
        super(context);
        initView();
    }

    public SupportChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @OnClick(R.id.btn_send_message)
    public void sendMessage(){
        // Whitespace-only text counts as non-empty and is sent; a null callback throws here.
        if(!inputEmpty) {
            // The field is not cleared here; the owner calls clearInput when it wants that.
            sendCallback.onSend(etMessage.getText().toString());
            AnalyticsLogger.logAnalystSupport(ParametersEnum.TAG_MSGS_TO_ANALYST_SUPPORT);
        }
    }

    public void setHasInputLayout(boolean show){
        llInput.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Each call appends bubbles, and nothing shown here removes earlier ones from llMessages.
     */
    public void setMessages(ArrayList<GetAgendaVehicularAccidentResponseDataItem> messages){
        this.messages = messages;

        renderMessages();
    }

    private void initView(){
        // attachToRoot true makes this view the parent, so ButterKnife.bind(this) finds the ids
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.support_chat_layout, this, true);
        ButterKnife.bind(this);

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                inputEmpty = (charSequence.length() <= 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void renderMessages(){
        if (messages != null) {
            for (GetAgendaVehicularAccidentResponseDataItem message: messages) {
                addChatItem(message);
            }
        }
    }

    private void addChatItem(GetAgendaVehicularAccidentResponseDataItem item){
        if (item.getUserQuestion() != null && !item.getUserQuestion().isEmpty()) {
            // One item can give two bubbles, question first and then answer; null or empty text
            // gives none. The bubble is inflated unattached and added to llMessages later.
            View messageView = LayoutInflater.from(getContext()).inflate(R.layout.support_chat_user_item, this, false);
            addMessageBubble(messageView, item.getUserQuestion(), true);
        }

        if (item.getQuestionAnswer() != null && !item.getQuestionAnswer().isEmpty()) {
            View messageView = LayoutInflater.from(getContext()).inflate(R.layout.support_chat_bot_item, this, false);
            addMessageBubble(messageView, item.getQuestionAnswer(), false);
        }
    }

    public void clearInput(){
        etMessage.setText("");
    }

    private void addMessageBubble(View view, String message, boolean userBubble){
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);

        CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.iv_user_image);

        // User bubbles show the logged-in user's photo when one is stored
        if(userBubble && new Auth(getContext()).getUserPhoto() != null){
            // Auth is created again for the read; the stored photo string is decoded as Base64
            // into a bitmap.
            Bitmap image = BitmapUtils.fromBase64(new Auth(getContext()).getUserPhoto());
            circleImageView.setImageBitmap(image);
        }

        llMessages.addView(view);
    }

    public void appendItem(GetAgendaVehicularAccidentResponseDataItem item){
        // Throws if setMessages was never called or was given null, since messages is then null.
        messages.add(item);
        addChatItem(item);
    }

    public void setSupportChatCallback(SendMessageCallback callback) {
        this.sendCallback = callback;
    }

    public interface SendMessageCallback{
        void onSend(String message);
    }
}
