/*
 * Shows the support chat thread for one vehicular accident subject, lets the user send a new
 * question, and reflects the server's outcome in the thread. setupListeners fills the fields from
 * the intent extras, and loadData binds those fields into the header and SupportChatView, so
 * setupListeners must run first. Text submitted in the view reaches onMessageSubmitted. It asks
 * for confirmation once the answered count equals the quantity, and otherwise sends at once. Each
 * send starts a GenerateAgendaRequest whose completion reaches messageHandler. The handler reads
 * the first return code and either echoes the question, adds a pending notice or shows the
 * request's error.
 */
package com.torrovio.segurado.utils.general;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.GenerateAgendaVehicularAccidentRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.GetAgendaVehicularAccidentResponseDataItem;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentResponseDataItem;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.accident.requests.GenerateAgendaRequest;
import ui.base.BaseActivity;

import java.util.ArrayList;

public class SupportChatActivity extends BaseActivity {

    public static final String EXTRA_MESSAGES = "SUPPORT_CHAT_MESSAGES";
    public static final String EXTRA_HAS_INPUT = "SUPPORT_CHAT_HAS_INPUT";
    /**
     * Return codes read from the first message of the response; any other code changes nothing on
     * screen.
     */
    private static final int SUCCESS_RETURN_CODE = 0;
    private static final int PENDING_RETURN_CODE = 11;

    private ArrayList<GetAgendaVehicularAccidentResponseDataItem> messages;
    private boolean hasInputLayout;
    /**
     * Text last submitted, kept until a successful reply echoes it into the thread; cleared there
     * so it is added only once.
     */
    private String pendingQuestion;
    private InsuredVehicularAccident vehicularAccident;
    private QuantityMessagesVehicularAccidentResponseDataItem quantityMessages;
    private GenerateAgendaRequest requestTask;
    /**
     * Set only by sendAfterConfirm; once true, the home button closes without asking.
     */
    private boolean questionSent = false;

    @BindView(R.id.tv_car_plate) TextView tvCarPlate;
    @BindView(R.id.tv_subject) TextView tvSubject;
    @BindView(R.id.tv_sinister_number) TextView tvVehicularNumber;
    @BindView(R.id.support_chat) SupportChatView supportChat;
    @BindView(R.id.toolBar) Toolbar toolbar;

    private SupportChatView.SendMessageCallback supportChatCallback = this::onMessageSubmitted;

    private Handler messageHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            // Every level of the result is null-checked; if one is missing and there is no error
            // message, the handler does nothing.
            if (requestTask.getResult() != null
                    && requestTask.getResult().getResponse() != null
                    && requestTask.getResult().getResponse().getMessage() != null
                    && requestTask.getResult().getResponse().getMessage().size() > 0) {
                // On success the question joins the thread and the input row is hidden, so no
                // further text can be typed.
                if (requestTask.getResult().getResponse().getMessage().get(0).getReturnCode() == SUCCESS_RETURN_CODE) {
                    showPendingUserQuestion();
                    supportChat.setHasInputLayout(false);
                } else if (requestTask.getResult().getResponse().getMessage().get(0).getReturnCode() == PENDING_RETURN_CODE) {
                    // The notice text comes from the pending-question string resource; the user's
                    // typed question is not added in this case.
                    showPendingQuestion();
                }
            } else if (requestTask.getErrorMessage() != null) {
                showRequestError();
            }
        }
    });

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_support_chat);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        hideToolbar();

        bindVehicularInfo();
        bindChatState();
    }

    @Override
    public void setupListeners() {
        // Must fill the fields before loadData reads them; without extras, vehicularAccident stays
        // null and bindVehicularInfo throws.
        readIntentExtras();

        toolbar.setVisibility(View.GONE);
    }

    private void showPendingQuestion() {
        GetAgendaVehicularAccidentResponseDataItem item = new GetAgendaVehicularAccidentResponseDataItem();
        item.setQuestionAnswer(getString(R.string.support_chat_pending_question));

        supportChat.appendItem(item);
    }

    private void showPendingUserQuestion() {
        // Skips a repeat success for the same text, since the field is cleared below.
        if (pendingQuestion != null) {
            GetAgendaVehicularAccidentResponseDataItem item = new GetAgendaVehicularAccidentResponseDataItem();
            item.setUserQuestion(pendingQuestion);

            supportChat.appendItem(item);

            pendingQuestion = null;
        }
    }

    private void bindChatState() {
        supportChat.setHasInputLayout(hasInputLayout);
        supportChat.setSupportChatCallback(supportChatCallback);
        supportChat.setMessages(messages);
    }

    private void onMessageSubmitted(String message) {
        // Stored before the limit check, so it stays set even if the user cancels the limit
        // dialog.
        pendingQuestion = message;

        if (isQuestionLimitReached()){
            showLimitDialog(message);
        } else {
            // Below the limit the input is not cleared here, unlike in sendAfterConfirm.
            sendQuestion(message);
        }
    }

    private void sendAfterConfirm(String message, SweetAlertDialog sweetAlertDialog){
        supportChat.clearInput();
        sendQuestion(message);
        sweetAlertDialog.dismiss();

        questionSent = true;
    }

    /**
     * The dialog argument only matches the callback signature and is not used.
     */
    private void exitActivity(SweetAlertDialog sweetAlertDialog){
        finish();
    }

    private void sendQuestion(String message){
        // Needs quantityMessages and vehicularAccident from the intent extras; if either is null
        // this throws.
        GenerateAgendaVehicularAccidentRequest request =
                new GenerateAgendaVehicularAccidentRequest(quantityMessages.getSubjectCode(),
                        quantityMessages.getReason(), message, vehicularAccident.getVehicularAccidentId());

        // Each send replaces requestTask, so messageHandler always reads the latest request's
        // result and error.
        requestTask = new GenerateAgendaRequest(this, request, messageHandler);
        requestTask.execute(true);
    }

    private boolean isQuestionLimitReached(){
        // Exact equality: answered 3 of quantity 3 asks for confirmation, while 2 of 3 sends
        // directly.
        return quantityMessages.getQuantity() == quantityMessages.getAnsweredQuantity();
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            // Each extra is read only when present; a missing EXTRA_HAS_INPUT leaves
            // hasInputLayout false.
            if(getIntent().getExtras().get(EXTRA_MESSAGES) != null)
                messages = (ArrayList<GetAgendaVehicularAccidentResponseDataItem>)
                        getIntent().getExtras().get(EXTRA_MESSAGES);
            if(getIntent().getExtras().get(EXTRA_HAS_INPUT) != null)
                hasInputLayout = getIntent().getExtras().getBoolean(EXTRA_HAS_INPUT);
            if (getIntent().getExtras().get("VEHICULAR_ACCIDENT_SUPPORT") != null)
                vehicularAccident = (InsuredVehicularAccident) getIntent().getExtras().get("VEHICULAR_ACCIDENT_SUPPORT");
            if (getIntent().getExtras().get("VEHICULAR_ACCIDENT_SUBJECT_QUANTITY_MESSAGES") != null)
                quantityMessages = (QuantityMessagesVehicularAccidentResponseDataItem) getIntent().getExtras().get("VEHICULAR_ACCIDENT_SUBJECT_QUANTITY_MESSAGES");
        }
    }

    private void bindVehicularInfo(){
        tvCarPlate.setText(getString(R.string.vehicular_accident_item_car_plate, vehicularAccident.getCarPlate()));
        tvVehicularNumber.setText(vehicularAccident.getVehicularAccidentId());
        tvSubject.setText(quantityMessages.getSubjectDescription());
    }

    private void showLimitDialog(String message){
        // Send goes through sendAfterConfirm; Cancel only dismisses, leaving the text in the input
        // field.
        DialogHelper.showConfirmDialogWithTitle(this, "Atenção", getString(R.string.support_chat_questions_cap, quantityMessages.getLimitQuantity()), getString(R.string.btn_send_title), sweetAlertDialog -> sendAfterConfirm(message, sweetAlertDialog), getString(R.string.btn_cancel), Dialog::dismiss, false);
    }

    private void confirmExit(){
        // hasInputLayout is the flag from the intent, so the confirmation is still asked after a
        // success has hidden the input row.
        if (hasInputLayout){
            DialogHelper.showConfirmDialog(this, getString(R.string.title_lost_message), getString(R.string.btn_yes), this::exitActivity, getString(R.string.btn_no), Dialog::dismiss, false);
        } else {
            finish();
        }
    }

    private void showRequestError(){
        DialogHelper.showInfoDialog(this, requestTask.getErrorMessage(), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up button: finishes at once after a confirmed send, otherwise goes through confirmExit.
        if (item.getItemId() == android.R.id.home) {
            if (questionSent) {
                finish();
            } else {
                confirmExit();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
