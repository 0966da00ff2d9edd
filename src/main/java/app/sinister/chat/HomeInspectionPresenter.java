/*
 * Drives a scripted home-inspection chat: it fills a ChatAdapter, asks a WorkspaceHelper for the
 * next step and reacts to each step by its title. The constructor without a message list shows an
 * opening message and calls workspaceHelper.save with an empty string. When the helper posts to
 * mHandler, onWorkspaceLoaded takes the loaded PopupContent as currentMessage. After a 1.6-second
 * timer that step is added to the chat, passed to HomeInspectionDao and run through onContent. The
 * constructor with a list restores a saved chat instead, and user replies are stored with the
 * title and message of currentMessage, so that field must be set first.
 */
package app.sinister.chat;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.db.entities.HomeInspection;
import com.torrovio.segurado.ui.chatbot.adapter.ChatAdapter;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;

import chatbot.damage.callback.DamageCallback;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import chatbot.workspace.WorkspaceHelper;
import db.dao.HomeInspectionDao;

import java.util.ArrayList;

public class HomeInspectionPresenter extends DamageCallback implements ChatAdapter.OnMessageRemovedListener, ChatAdapter.ChatCallbacks {

    /**
     * Gets onComplete when the adapter reports a removed message or the SelectDoc step runs, and
     * onRetry when the SelectPictures step runs.
     */
    public interface ChatbotFlowListener {
        void onComplete();
        void onRetry();
    }

    public interface ChatView {
        void setAdapter(ChatAdapter chatAdapter);
        void hideProgress();
        void addMessage(String label, String title, int color, int seconds);
        void clearChat();
        void finishChat();
        void showProgress();
        void setInputEnabled(boolean enabled);
        void showInput();
        void showOptions();
        void showWelcome();
    }

    private ChatAdapter chatAdapter;
    /**
     * Step now in play: its title names the step, and its message is written back by onDismiss and
     * stored with each reply. In the constructor without a list it stays null until the first
     * successful load.
     */
    private PopupContent currentMessage;
    private ChatView chatView;
    private Activity activity;
    private ChatbotFlowListener flowListener;
    private HomeInspectionDao repository;
    /**
     * Built by initInitialMessage with id 300 and the home-inspection title string as its label,
     * next to ids 100 for bot steps and 400 for free text.
     */
    private PopupContent initialMessage;

    /**
     * Handed to WorkspaceHelper; each onMessageResult call, whatever the message holds, runs
     * onWorkspaceLoaded.
     */
    private Handler mHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            onWorkspaceLoaded();
        }
    });

    private WorkspaceHelper workspaceHelper;

    /**
     * initInitialMessage must run before loadInitialMessages, because the latter adds
     * initialMessage to the adapter and would otherwise add null.
     */
    public HomeInspectionPresenter(Activity activity, ChatView chatView, ChatbotFlowListener flowListener) {
        this.chatAdapter = new ChatAdapter(activity, this, this);
        this.chatView = chatView;
        this.flowListener = flowListener;
        this.workspaceHelper = new WorkspaceHelper(activity, activity.getString(R.string.home_inspection_workspace_id), mHandler);
        this.repository = new HomeInspectionDao(activity);
        this.activity = activity;

        initInitialMessage(activity);
        loadInitialMessages();
    }

    /**
     * Stores the value "no_can_edit" under the given attribute key through VehicularAccidentAuth.
     */
    private void saveEditPermission(String attribute) {
        new VehicularAccidentAuth(activity).save(attribute, "no_can_edit");
    }

    private void sendMessage(PopupContent currentMessage) {
        // buildMessage puts 100 into the id and copies title and message from currentMessage, not
        // from the argument, so the argument only supplies the label.
        chatAdapter.addMessage(buildMessage(currentMessage.getLabel(), 100));
    }

    /**
     * The permission is saved first, then a change over rows 0 to getItemCount is signalled, so
     * rows are rebound after the flag changes.
     */
    private void disableEditing() {
        saveEditPermission(VehicularAccidentAuth.Attribute.canEdit.name());
        chatAdapter.notifyDataSetChanged();
        chatAdapter.notifyItemRangeChanged(0, chatAdapter.getItemCount());
    }

    private void scheduleWelcome() {
        chatView.hideProgress();

        // Runs 1600 ms in total; ticks do nothing, so the step appears 1.6 seconds after the
        // progress indicator is hidden.
        new CountDownTimer(1600, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                chatView.showWelcome();

                onShowMessage();
                // The message is added and saved before onContent, because the action may end
                // the chat or change the input.
                sendMessage(currentMessage);
                saveMessage(currentMessage);
                onContent(currentMessage);
                onShowMessage();
            }
        }.start();
    }

    /**
     * The color argument ends up as the message id; currentMessage must be non-null here.
     */
    private PopupContent buildMessage(String label, int color) {
        PopupContent popupContent = new PopupContent();
        popupContent.setId(color);
        popupContent.setLabel(label);
        popupContent.setTitle(currentMessage.getTitle());
        popupContent.setMessage(currentMessage.getMessage());

        return popupContent;
    }

    private PopupContent getInitialMessage() {
        return this.initialMessage;
    }

    private void loadInitialMessages() {
        chatView.setAdapter(chatAdapter);
        chatAdapter.addMessage(getInitialMessage());
        // onWorkspaceLoaded runs only when the helper posts to mHandler after this call.
        workspaceHelper.save("");
    }

    private void initInitialMessage(Activity activity) {
        this.initialMessage = new PopupContent();
        this.initialMessage.setId(300);
        this.initialMessage.setLabel(activity.getString(R.string.title_homeinspection));
        this.initialMessage.setTitle("");
        this.initialMessage.setMessage("");
    }

    /**
     * currentIntent and nextIntent receive a step's title and message at every call site in this
     * class.
     */
    private HomeInspection buildInspection(String message, int type, String inputUser, String currentIntent, String nextIntent) {
        HomeInspection insp = new HomeInspection();
        insp.setMessage(message);
        insp.setType(type);
        insp.setInputUser(inputUser);
        insp.setCurrentIntent(currentIntent);
        insp.setNextIntent(nextIntent);
        return insp;
    }

    private void onWorkspaceLoaded() {
        // A null load leaves currentMessage and the screen unchanged, and no timer starts.
        if (workspaceHelper.load() != null) {
            this.currentMessage = workspaceHelper.load();
            onShowMessage();
            scheduleWelcome();
        }
    }

    private void saveMessage(PopupContent message) {
        // A bot step is stored as type 100 with an empty inputUser, its label as message, its
        // title as currentIntent and its message as nextIntent.
        HomeInspection insp = buildInspection(message.getLabel(), 100, "", message.getTitle(), message.getMessage());
        repository.insertWithNewId(insp);
    }

    private void restoreList() {
        // initialMessage is appended after the restored messages, then the adapter is attached to
        // the view.
        chatAdapter.appendMessage(getInitialMessage());
        chatView.setAdapter(chatAdapter);
    }

    /**
     * Starts over: the initial message is shown again and workspaceHelper.save("") is called
     * again.
     */
    public void reload() {
        chatAdapter.clearMessages();
        loadInitialMessages();
    }

    public void clearView() {
        chatView.clearChat();
    }

    public void scrollToBottom() {
        // Adds a loading indicator to the adapter; refreshList removes it.
        chatAdapter.addLoadingIndicator();
    }

    public void sendFreeText() {
        // Free-text placeholder with id 400 and an empty label; editing is switched off after it
        // is added.
        PopupContent freeText = new PopupContent();
        freeText.setId(400);
        freeText.setLabel("");
        chatAdapter.addMessage(freeText);
        onShowMessage();
        disableEditing();
    }

    /**
     * Only the "Welcome" step loads the next one here. currentMessage must not be null.
     */
    @Override
    public void onScrollToEnd() {
        if (this.currentMessage.getTitle() != null) {
            switch (this.currentMessage.getTitle()) {
                case "Welcome":
                    onDismiss();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onMessageRemoved() {
        flowListener.onComplete();
    }

    @Override
    public void onDelete(PopupContent insp) {
        // Removes the stored rows for this step's title, makes the step current and reruns its
        // action, so for example "SendPictures" shows the input again.
        repository.deleteFromCurrentIntent(insp.getTitle());
        this.currentMessage = insp;
        onContent(insp);
    }

    @Override
    public void onContent(PopupContent insp) {
        // The title names the step, and a null title makes this switch throw. Unknown titles do
        // nothing.
        switch (insp.getTitle()) {
            case "SendPictures":
                chatView.showInput();
                break;
            case "SelectInsuredId":
                chatView.addMessage("", insp.getTitle(), 2, 6);
                break;
            case "EndingMessageWithPhoto":
                disableEditing();
                chatView.finishChat();
                break;
            case "SelectPictures":
                // Input is turned off and progress shown before onRetry reaches the listener.
                chatView.setInputEnabled(false);
                chatView.showProgress();
                flowListener.onRetry();
                break;
            case "SelectDoc":
                chatView.showOptions();
                flowListener.onComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        workspaceHelper.save(this.currentMessage.getMessage());
    }

    @Override
    public void onShow() { }

    @Override
    public void onMessage(String msg) {
        // The text is passed unchanged to workspaceHelper.save.
        workspaceHelper.save(msg);
    }

    @Override
    public void onShowMessage() {}

    public void refreshList() {
        this.chatAdapter.removeLoadingIndicator();
    }

    public void sendTypedMessage(PopupContent insp) {
        this.chatAdapter.addMessage(insp);
        // Stores the typed label as message with the PopupContent id as type, tagged with the
        // current step's title and message.
        HomeInspection homeInspection = buildInspection(insp.getLabel(), insp.getId(), "", this.currentMessage.getTitle(), this.currentMessage.getMessage());
        repository.insertWithNewId(homeInspection);
    }

    public void sendFromUser(PopupContent insp) {
        // The step's title and message are copied onto the reply before it is shown, so the row
        // carries its step; the label is stored as inputUser with an empty message.
        insp.setTitle(this.currentMessage.getTitle());
        insp.setMessage(this.currentMessage.getMessage());
        this.chatAdapter.addMessage(insp);
        HomeInspection homeInspection = buildInspection("", insp.getId(), insp.getLabel(), this.currentMessage.getTitle(), this.currentMessage.getMessage());
        repository.insertWithNewId(homeInspection);
    }

    public HomeInspectionPresenter(Activity activity, ChatView chatView, ChatbotFlowListener flowListener, ArrayList<PopupContent> messages) {
        // With a null activity the constructor returns early and every field but mHandler and
        // initialMessage's absence stays null.
        if (null == activity) {
            return;
        }
        this.chatAdapter = new ChatAdapter(activity, messages, this, this);
        this.chatView = chatView;
        this.flowListener = flowListener;
        this.workspaceHelper = new WorkspaceHelper(activity, activity.getString(R.string.home_inspection_workspace_id), mHandler);
        this.repository = new HomeInspectionDao(activity);
        // messages must be non-empty; its first element becomes the current step, and onContent
        // below replays that step's action without calling the workspace.
        this.currentMessage = messages.get(0);
        this.activity = activity;

        initInitialMessage(activity);
        restoreList();
        onContent(this.currentMessage);
    }
}
