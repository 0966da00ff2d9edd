/*
 * Runs a step-by-step vehicle accident report as a chat. The current step is held as a
 * PopupContent whose title names the step and whose message names the next intent. Bubbles go to
 * ChatAdapter, are stored as VehicularAccident rows, and each step title is mapped to an input
 * widget on ChatView. New steps arrive through the Handler: each message it receives schedules a
 * read of WorkspaceHelper's saved state, which after a short countdown becomes the current step
 * and is shown, stored and dispatched by onContent. Re-entering a step through onDelete removes
 * that step's stored rows and clears its saved attributes before it is shown again.
 */
package app.sinister.chat;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.db.entities.VehicularAccident;
import com.torrovio.segurado.ui.chatbot.adapter.ChatAdapter;
import com.torrovio.segurado.ui.chatbot.adapter.ChatOption;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;

import chatbot.damage.callback.DamageCallback;
import db.dao.VehicularAccidentDao;
import chatbot.workspace.WorkspaceHelper;
import com.torrovio.segurado.core.web.generic.MessageCallback;

import java.util.ArrayList;

import static com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth.Attribute.*;

public class ChatPresenter extends DamageCallback implements ChatAdapter.OnMessageRemovedListener, ChatAdapter.ChatCallbacks {

    /**
     * The current step. Its title is stored as the current intent and its message as the next
     * intent. After the first constructor it stays null until a workspace load delivers a step,
     * and buildMessage, sendUserInput, sendBotMessage, retryStep, onScrollToEnd, onDismiss and
     * currentStepTitle all dereference it.
     */
    private PopupContent currentMessage;
    private Activity activity;
    private ChatView view;
    private ChatAdapter adapter;
    private Callbacks listener;
    private WorkspaceHelper workspaceStore;
    private PopupContent welcomeMessage;
    private VehicularAccidentDao accidentRepository;

    /**
     * WorkspaceHelper is given this handler. Every message it delivers triggers the same reload,
     * whatever the message holds.
     */
    private Handler handler = new Handler(new MessageCallback() {

        @Override
        public void onMessageResult(Message msg) {
            onHandlerMessage();
        }
    });

    /**
     * Starts a new chat. It stores the welcome text as a row of type 300, shows the welcome
     * bubble, and resets the workspace state to an empty string.
     */
    public ChatPresenter(Activity activity, ChatView view, Callbacks listener) {
        this.activity = activity;
        adapter = new ChatAdapter(activity, this, this);
        this.view = view;
        this.view.setAdapter(adapter);
        welcomeMessage = createWelcomeMessage();
        accidentRepository = new VehicularAccidentDao(activity);
        saveMessage(welcomeMessage, 300);
        // A second welcome instance is built for the adapter, so the stored one and the displayed
        // one are separate objects.
        adapter.addMessage(createWelcomeMessage());
        workspaceStore = new WorkspaceHelper(activity, activity.getString(R.string.sinister_workspace_id), handler);
        workspaceStore.save("");
        this.listener = listener;
    }

    /**
     * Rebuilds a chat from earlier bubbles. The welcome bubble is appended but not stored, and the
     * workspace state is left as it was.
     */
    public ChatPresenter(Activity activity, ChatView view, ArrayList<PopupContent> messages, Callbacks listener) {
        this.activity = activity;
        adapter = new ChatAdapter(activity, messages, this, this);
        this.view = view;
        this.view.setAdapter(adapter);
        welcomeMessage = createWelcomeMessage();
        adapter.appendMessage(welcomeMessage);
        workspaceStore = new WorkspaceHelper(activity, activity.getString(R.string.sinister_workspace_id), handler);
        accidentRepository = new VehicularAccidentDao(activity);
        // Needs a non-empty list, because the first earlier bubble becomes the current step so
        // that later bubbles can copy its title and message.
        currentMessage = messages.get(0);
        this.listener = listener;
    }

    /**
     * Enters the flooding step directly without waiting for the workspace. Its next intent is the
     * vehicle pictures step, and onContent then opens the under-water pictures screen.
     */
    private void startUnderWaterDamage() {
        currentMessage = new PopupContent().setTitle("SelectCarUnderWaterDamage").setMessage("SelectVehiclePictures").setId(100).setLabel("Por favor selecione o nível da água.");
        showMessage(currentMessage);
        saveMessage(currentMessage, 100);
        onContent(currentMessage);
    }

    /**
     * One stored row. message holds bot text, inputUser holds the user's reply, and the two
     * intents place the row in the step flow.
     */
    private VehicularAccident buildAccident(String message, int type, String userInput, String currentStep, String nextStep) {
        return new VehicularAccident().setMessage(message).setType(type).setInputUser(userInput).setCurrentIntent(currentStep).setNextIntent(nextStep);
    }

    /**
     * Deferred through the view so that the reload and its countdown start after the view's delay,
     * not inside the handler callback.
     */
    private void onHandlerMessage() {

        view.runAfterDelay(() -> loadSavedMessage());

    }

    /**
     * Stores a bot-side row: the label becomes the message, user input is empty, and the title and
     * message become the current and next intents.
     */
    private void saveMessage(PopupContent content, int type) {

        final VehicularAccident accident = buildAccident(content.getLabel(), type, "", content.getTitle(), content.getMessage());

        accidentRepository.insertWithNewId(accident);
    }

    /**
     * Only the vehicle pictures step has a side effect: it wipes the driver's document validity,
     * category and birth date.
     */
    private void handleStepEffects(String step) {
        switch (step) {
            case "SelectVehiclePictures":
                clearDriverFields(activity);
                break;
        }
    }

    /**
     * The new content carries only a title, so the current step's next intent becomes null until
     * the workspace supplies a new step.
     */
    private void navigateToStep(String title) {
        PopupContent content = new PopupContent();
        content.setTitle(title);
        onDelete(content);
    }

    /**
     * Going back to an address step clears that field and every field after it in entry order. For
     * example, the street step clears street, number, neighborhood, city and UF, while the
     * neighborhood step clears only neighborhood, city and UF. The CNH validity step clears
     * validity and category. Unlisted titles clear nothing.
     */
    private void clearStepAttributes(String step) {
        VehicularAccidentAuth auth = new VehicularAccidentAuth(activity);
        switch (step) {
            case "SelectOccurrenceAddressNeighborhood":
                clearUnusedAddressFields(addressTypeOcurrenceFromService, neighborhood.name(), city.name(), uF.name());
                break;
            case "SelectDriverAddressNeighborhood":
                clearUnusedAddressFields(addressTypeDriverFromService, driverNeighborhood.name(), driverCity.name(), driverUF.name());
                break;
            case "SelectOccurrenceAddress":
                clearUnusedAddressFields(addressTypeOcurrenceFromService, address.name(), number.name(), neighborhood.name(), city.name(), uF.name());
                break;
            case "SelectDriverAddress":
                clearUnusedAddressFields(addressTypeDriverFromService, driverAddress.name(), driverAddressNumber.name(), driverNeighborhood.name(), driverCity.name(), driverUF.name());
                break;
            case "SelectOccurrenceAddressNumber":
                clearUnusedAddressFields(addressTypeOcurrenceFromService, number.name(), neighborhood.name(), city.name(), uF.name());
                break;
            case "SelectDriverAddressNumber":
                clearUnusedAddressFields(addressTypeDriverFromService, driverAddressNumber.name(), driverNeighborhood.name(), driverCity.name(), driverUF.name());
                break;
            case "SelectDriverDocumentCategory":
                auth.clearAttributes(driverCategory.name());
                break;
            case "SelectDriverDocumentValidate":
                auth.clearAttributes(driverValid.name(), driverCategory.name());
                break;
        }
    }

    private void onBackRequested() {
        view.showCheckout();
    }

    private void onServiceStationSelected() {
        view.showCurrentStep();
    }

    /**
     * Stores the marker value "no_can_edit" under the given attribute name.
     */
    private void saveAttribute(String attribute) {
        new VehicularAccidentAuth(activity).save(attribute, "no_can_edit");
    }

    /**
     * Always shown with id 100 and tagged with the current step's title and message through
     * buildMessage.
     */
    private void showMessage(PopupContent post) {
        adapter.addMessage(buildMessage(post.getLabel(), 100));
    }

    /**
     * Marks the report as no longer editable, then refreshes every adapter row so that the rows
     * can reflect that state.
     */
    private void finishSession() {

        saveAttribute(canEdit.name());
        adapter.notifyDataSetChanged();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    /**
     * Hides the typing indicator at once, then shows the loaded step after the timer runs out.
     */
    private void startCountdown() {

        view.hideTyping();

        new CountDownTimer(1900, 800) {

            public void onTick(long remainingTime) {
            }

            // Runs once, about 1.9 s after start. The 800 ms ticks do nothing. The final
            // onShowMessage hides loading even when onContent skipped its own hide because the
            // title was null.
            public void onFinish() {
                view.clearView();
                onShowMessage();

                showMessage(currentMessage);
                saveMessage(currentMessage, 100);
                onContent(currentMessage);

                onShowMessage();
            }
        }.start();
    }


    /**
     * Picks which of the named fields to wipe, then clears them in one call, which gets an empty
     * list if nothing qualifies. The attribute argument names the flag that says which address
     * source the values came from.
     */
    private void clearUnusedAddressFields(VehicularAccidentAuth.Attribute attribute, String... attributes) {

        ArrayList<String> clearAttributes = new ArrayList<>();
        VehicularAccidentAuth auth = new VehicularAccidentAuth(activity);

        for (String clearLocation : attributes) {
            // Verifica se o endereço foi digitado pelo usuário e não pego do serviço
            boolean addressIsNotFromService = VehicularAccidentAuth.getIfAddressIsManualInformation() != null;
            if (addressIsNotFromService) {
                clearAttributes.add(clearLocation);
                continue;
            }

            // Verifica se o endereço salvo pelo serviço, não é referente a esta instancia do sinistro
            boolean addressIsNotFromThisInstance = !auth.addressIsFromService(clearLocation, attribute.name());
            if (addressIsNotFromThisInstance) {
                clearAttributes.add(clearLocation);
            }
        }
        auth.clearAttributesFromArray(clearAttributes);
    }

    /**
     * Static so that other screens can reset the same driver document fields without a presenter.
     */
    public static void clearDriverFields(Activity activity) {
        new VehicularAccidentAuth(activity).clearAttributes(driverValid.name(), driverCategory.name(), driverBirth.name());
    }

    /**
     * Tags a bubble with the current step, so currentMessage must already be set; the id becomes
     * the bubble type.
     */
    private PopupContent buildMessage(String text, int type) {
        return new PopupContent().setId(type).setLabel(text).setTitle(currentMessage.getTitle()).setMessage(currentMessage.getMessage());
    }

    private PopupContent createWelcomeMessage() {
        return new PopupContent().setId(300).setLabel(activity.getString(R.string.chat_personal_sinister));
    }

    /**
     * Calls load twice and uses the second result, so currentMessage is replaced only when the
     * first read is non-null. The loading indicator is hidden before the countdown begins.
     */
    private void loadSavedMessage() {

        if (workspaceStore.load() != null) {
            currentMessage = workspaceStore.load();
            onShowMessage();
            if (currentMessage != null) {
                startCountdown();
            }
        }
    }

    /**
     * Records the user's reply: it is shown as a bubble and stored with an empty message and the
     * text as inputUser, under the current step's intents.
     */
    public void sendUserInput(String textReply, int id) {

        adapter.addMessage(buildMessage(textReply, id));
        VehicularAccident accident = buildAccident("", id, textReply, currentMessage.getTitle(), currentMessage.getMessage());

        accidentRepository.insertWithNewId(accident);
    }

    /**
     * Synchronized so that concurrent bot posts add their bubble and row together, one call at a
     * time; the text is stored as message with empty user input.
     */
    public synchronized void sendBotMessage(String messageContent, int id) {

        adapter.addMessage(buildMessage(messageContent, id));
        VehicularAccident accident = buildAccident(messageContent, id, "", currentMessage.getTitle(), currentMessage.getMessage());

        accidentRepository.insertWithNewId(accident);
    }

    /**
     * Shows loading, then re-enters the vehicle pictures step. That deletes its stored rows, wipes
     * the driver fields and opens the pictures screen. The range notify covers zero items.
     */
    public void startVehiclePictures() {
        onMessageRemoved();
        adapter.notifyItemRangeInserted(0, 0);
        navigateToStep("SelectVehiclePictures");
    }

    /**
     * Drops the first adapter bubble and replays the current step by title alone, losing its next
     * intent.
     */
    public void retryStep() {
        adapter.removeFirstMessage();
        String title = currentMessage.getTitle();
        navigateToStep(title);
    }

    public void updateWorkspace(String state) {
        workspaceStore.save(state);
    }

    /**
     * Repeats the view dispatch for the current step without touching storage or the workspace.
     */
    public void refreshCurrentStep() {
        onContent(currentMessage);
    }


    /**
     * Only the welcome and date-of-occurrence steps react when the list reaches its end; other
     * titles, or a null title, do nothing.
     */
    @Override
    public void onScrollToEnd() {
        String title = currentMessage.getTitle();

        if (title != null) {
            switch (title) {
                case "Welcome":
                    view.showWelcomeScreen();
                    break;
                case "SelectDateOfOccurrence":
                    view.showDateTimePicker(1, activity.getString(R.string.title_datetime_accident));
                    break;
            }
        }
    }

    @Override
    public void onMessageRemoved() {
        listener.onLoadingShown();
    }

    @Override
    public void onShowMessage() {
        listener.onLoadingHidden();
    }

    /**
     * Deletes every stored row whose current intent matches the title, makes this content the
     * current step, then runs the attribute clearing and side effects before the view dispatch.
     * The order matters: clearing must come before onContent opens the input again.
     */
    @Override
    public void onDelete(PopupContent content) {
        accidentRepository.deleteByCurrentIntent(content.getTitle());
        currentMessage = content;

        clearStepAttributes(content.getTitle());
        handleStepEffects(content.getTitle());

        onContent(content);
    }

    @Override
    public void onShow() {
        view.showStepEnd();
    }

    /**
     * Hides and then shows loading. It is hidden again at the end only when the step and its title
     * are non-null, so a step with no title leaves loading visible.
     */
    @Override
    public void onContent(PopupContent step) {
        onShowMessage();
        onMessageRemoved();

        // Each title opens one view widget. Titles that match no case open nothing but still hide
        // loading.
        if (step != null && step.getTitle() != null) {
            switch (step.getTitle()) {
                case "SelectAddress":
                    view.showSpinner(null, 1, "");
                    break;
                case "SelectVehiclePictures":
                    view.showVehiclePictures();
                    break;
                case "SelectEventOccurred":
                    view.showEventSelection();
                    break;
                case "SelectOccurrenceType":
                    view.showOccurrenceType();
                    break;
                case "SelectDriver":
                    view.showDriverSelection();
                    break;
                case "SelectVehicle":
                    view.showVehicleSelection();
                    break;
                case "SelectResponsible":
                    view.showResponsibleOptions();
                    break;
                case "SelectOccurrenceAddress":
                    view.showAddressSelection();
                    break;
                case "SelectDriverAddress":
                    view.showAddressSelection();
                    break;
                case "SelectDriverAddressCityState":
                    view.showAddressSelection();
                    break;
                case "SelectOccurrenceAddressCityState":
                    view.showAddressSelection();
                    break;
                // Deferred through the view, then opens the checkout screen.
                case "SelectGarnoTo":
                    view.runAfterDelay(() -> onBackRequested());
                    break;
                case "SelectOtherCity":
                    view.showAddressSelection();
                    break;
                case "SelectOccurrenceDescription":
                    view.showTextField("Informe a descrição do sinistro", step.getTitle(), InputType.TYPE_CLASS_TEXT, 8);
                    break;
                case "SelectInsuredVictims":
                case "SelectVictimsThird":
                    view.showStepOptions(step.getTitle());
                    break;
                case "SelectInsuredVictimNumber":
                    view.showTextField("Informe o número de vitimas.", step.getTitle(), 2, 4);
                    break;
                case "SelectPoliceReport":
                    view.showStepOptions(step.getTitle());
                    break;
                case "SelectPoliceIntervention":
                    view.showStepOptions(step.getTitle());
                    break;
                case "SelectDriverName":
                    view.showTextField("Informe o nome do condutor", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                case "SelectDriverId":
                    view.showTextField("Informe o CPF do condutor", step.getTitle(), 2, 5);
                    break;
                case "SelectDriverPhone":
                    view.showTextField("Informe o telefone do condutor", step.getTitle(), InputType.TYPE_CLASS_NUMBER, 2);
                    break;
                case "SelectDriverCivilStatus":
                    view.showCivilStatus();
                    break;
                case "SelectDriverProfession":
                    view.showTextField("Informe o profissão do condutor", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                case "SelectDriverBirthdate":
                    view.showTextField("Informe a data de nascimento", step.getTitle(), InputType.TYPE_CLASS_NUMBER, 3);
                    break;
                case "SelectDriverFamilyRelationship":
                    view.showFamilyRelationship();
                    break;
                case "SelectOccurrenceAddressComplement":
                case "SelectDriverAddressComplement":
                    view.showTextField("(Opcional)", step.getTitle(), InputType.TYPE_CLASS_NUMBER, 7);
                    break;
                case "SelectDriverDocumentCategory":
                    view.showTextField("Informe a categoria da CNH do condutor", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                case "SelectDriverDocumentValidate":
                    view.showTextField("Data de validade da CNH do condutor", step.getTitle(), InputType.TYPE_CLASS_NUMBER, 3);
                    break;
                case "SelectDriverAddressStreet":
                    view.showTextField("Informe o logradouro", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                case "SelectDriverAddressNumber":
                    view.showTextField("Informe o número", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                case "SelectDriverAddressNeighborhood":
                    view.showTextField("Informe o bairro", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                // Deferred through the view, then asks it to show the current step.
                case "SelectServiceStation":
                    view.runAfterDelay(() -> onServiceStationSelected());
                    break;
                case "SelectRepair":
                    view.showRepairOptions();
                    break;
                case "SelectRepairAddress":
                case "SelectOtherEnvolved":
                case "SelectWreckerType":
                case "SelectServeThird":
                case "SelectWrecker":
                case "SelectPolicyReport":
                    view.showStepOptions(step.getTitle());
                    break;
                case "SelectThirdInformation":
                    view.showStepOptions(step.getTitle());
                    break;
                case "SelectThirdName":
                    view.showTextField("Informe o nome do Terceiro", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                case "SelectThirdId":
                    view.showTextField("Informe CPF do Terceiro", step.getTitle(), InputType.TYPE_CLASS_NUMBER, 5);
                    break;
                case "SelectThirdPhone":
                    view.showTextField("Informe o telefone do Terceiro", step.getTitle(), InputType.TYPE_CLASS_NUMBER, 2);
                    break;
                case "SelectThirdVehicleId":
                    view.showTextField("Informe a placa do Terceiro", step.getTitle(), 144, 4);
                    break;
                case "SelectOccurrenceAddressNeighborhood":
                    view.showTextField("Informe o bairro", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                case "SelectOccurrenceAddressStreet":
                    view.showTextField("Informe o logradouro", step.getTitle(), InputType.TYPE_CLASS_TEXT, 4);
                    break;
                case "SelectOccurrenceAddressNumber":
                    view.showTextField("(Opcional)", step.getTitle(), InputType.TYPE_CLASS_NUMBER, 7);
                    break;
                case "SelectTheft":
                case "SelectedTheft":
                    view.showStepOptions(step.getTitle());
                    break;
                case "SelectLostVehicle":
                    view.showStepOptions(step.getTitle());
                    break;
                case "SelectCarUnderWaterDamage":
                    view.showUnderWaterPictures();
                    break;
                case "SelectVehicleDamage":
                    view.showVehicleDamage();
                    break;
                case "SelectAddThirds":
                    view.showAddThirds();
                    break;
                // Opens no widget; it writes the repair address step as the new workspace state.
                case "SelectMessagePolice":
                    updateWorkspace("SelectRepairAddress");
                    break;
            }
            onShowMessage();
        }
    }

    /**
     * Saves the current step's next intent as the workspace state.
     */
    @Override
    public void onDismiss() {
        workspaceStore.save(currentMessage.getMessage());
    }


    /**
     * The message must be non-null, since a switch on a null String throws NullPointerException.
     * Loading is hidden before and after every case.
     */
    @Override
    public void onMessage(String message) {
        onShowMessage();
        switch (message) {
            // Ends the session: editing is locked and the end and end-screen views are shown.
            case "End":
                finishSession();
                view.showEnd();
                view.showEndScreen();
                break;
            case "SelectCarUnderWaterDamage":
                startUnderWaterDamage();
                break;
            // Status results leave the step and the workspace unchanged.
            case "success":
            case "error":
                break;
            // Any other text renames the current step in place and is saved as the new workspace
            // state.
            default:
                currentMessage.setTitle(message);
                workspaceStore.save(message);
                break;
        }
        onShowMessage();
    }


    /**
     * Returns the step's message field, the next intent, not its title, and needs a current step.
     */
    public String currentStepTitle() {
        return currentMessage.getMessage();
    }

    /**
     * Unlike currentStepTitle, this returns null when no step has been loaded yet.
     */
    public String currentStepId() {
        return currentMessage != null ? currentMessage.getTitle() : null;
    }

    public ChatView getViewCallbacks() {
        return view;
    }

    /**
     * Implemented by the screen hosting the chat. The presenter never touches widgets itself and
     * only calls these methods.
     */
    public interface ChatView {

        interface Action {
            void run();
        }

        void setAdapter(ChatAdapter chatAdapter);

        void showCheckout();

        void clearView();

        void showEndScreen();

        void showTextField(String label, String step, int inputType, int letters);

        void showEnd();

        void showOptions(ArrayList<ChatOption> options, BaseAdapter adapter);

        void showWelcome();

        void showSpinner(final ArrayAdapter<String> arrayAdapter, int card, final String title);

        void hideTyping();

        void showStepEnd();

        void showAddressSelection();

        void showCurrentStep();

        void showCivilStatus();

        void showVehicleSelection();

        void showVehiclePictures();

        void showEventSelection();

        void showSummary();

        void showVehicleDamage();

        void showDriverSelection();

        void showOccurrenceType();

        void showResponsibleOptions();

        void showStepOptions(String optionCards);

        void showRepairOptions();

        void showWelcomeScreen();

        void showUnderWaterPictures();

        void showFamilyRelationship();

        void showAddThirds();

        void showProcessing();

        /**
         * Runs the action later, as the view decides. Reloads, checkout and service-station
         * screens go through it.
         */
        void runAfterDelay(Action action);

        void showDateTimePicker(int label, String title);
    }

    /**
     * Receives the loading state: onLoadingShown comes through onMessageRemoved and
     * onLoadingHidden comes through onShowMessage.
     */
    public interface Callbacks {

        void onLoadingShown();

        void onLoadingHidden();
    }
}
