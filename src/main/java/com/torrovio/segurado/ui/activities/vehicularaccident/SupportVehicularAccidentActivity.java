/*
 * Shows a vehicular accident's plate and id, then loads per-subject support data and presents it
 * in tabs. Each onResume clears the subject history and starts a chain. First comes one quantity
 * request, whose handler splits the subjects into two lists and queues their distinct reasons.
 * Then comes one agenda request per reason, each started only after the previous one answers.
 * Agenda items are grouped by subject code; when the queue empties, each subject is sorted by date
 * and the pager is built. Selecting a subject may append a welcome or follow-up item before
 * SupportChatActivity opens with that history.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.GetAgendaVehicularAccidentResponseDataItem;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentResponseDataItem;
import com.torrovio.segurado.core.web.entities.vehicularaccident.GetAgendaVehicularAccidentRequest;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.adapters.vehicularaccident.VehicularAccidentSupportPagerAdapter;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.CryptoHelper;
import com.torrovio.segurado.utils.general.DeepLinkEnum;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.SupportChatActivity;

import app.accident.requests.GetAgendaRequest;
import app.accident.requests.QuantityMessagesRequest;
import db.dao.ProfileDao;
import ui.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

public class SupportVehicularAccidentActivity extends BaseActivity {

    /**
     * Key used both to read the accident from the incoming intent and to pass it on to the chat
     * screen.
     */
    public static final String EXTRA_SUPPORT_ACCIDENT = "VEHICULAR_ACCIDENT_SUPPORT" ;
    public static final String EXTRA_SUBJECT_HISTORY = "VEHICULAR_ACCIDENT_SUBJECT_HISTORY";
    public static final String EXTRA_SUBJECT_QUANTITY_MESSAGES = "VEHICULAR_ACCIDENT_SUBJECT_QUANTITY_MESSAGES";

    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_sinister_number)
    TextView tvVehicularNumber;
    @BindView(R.id.vp_fragments)
    ViewPager vpFragments;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolBar)
    Toolbar toolbar;

    /**
     * Checked after a permission result, before any call is placed.
     */
    private PermissionTypeEnum[] requiredPermissions = {PermissionTypeEnum.CALL_PHONE};
    private InsuredVehicularAccident vehicularAccident;
    /**
     * Subjects whose quantity is below their limit. Rebuilt from each quantity response.
     */
    private ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> limitNotReachedMessages;
    /**
     * Subjects with a quantity of at least one. A subject can appear in both lists.
     */
    private ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> answeredMessages;
    /**
     * Distinct reasons still waiting for an agenda request. One is drained per agenda response.
     */
    private LinkedList<Integer> pendingReasons = new LinkedList<>();

    private QuantityMessagesRequest quantityRequest;
    private Handler quantityHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            // A result with neither a response nor an error message is ignored, which leaves the
            // chain stopped with no tabs and no dialog.
            if(quantityRequest.getResult() != null && quantityRequest.getResult().getResponse() != null)
            {
                // The three updates run before requestNextAgenda because it may build the tabs at
                // once from these lists and the flag when pendingReasons is empty.
                updateReasonsAndLimits();
                updateAvailableMessages();
                updateAnsweredMessages();
                requestNextAgenda();
            }
            else if(quantityRequest.getErrorMessage() != null)
            {
                showRequestError();
            }
        }
    });

    private GetAgendaRequest agendaRequest;
    private Handler agendaHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            // An agenda error ends the chain: the remaining reasons are not requested and the tabs
            // are not built.
            if(agendaRequest.getErrorMessage() != null)
            {
                showRequestError();
            }
            else
            {
                onAgendaResponse();
            }
        }
    });

    private final int newSubjectTabIndex = 0;
    /**
     * Position of the history tab when both titles are present.
     */
    private final int historyTabIndex = 1;
    private DeepLinkEnum deepLink;
    private VehicularAccidentSupportPagerAdapter pagerAdapter;
    private boolean allSubjectsLimitReached;
    /**
     * Maps each subject code to that subject's messages. It is recreated in onResume, so items
     * added before opening a chat are discarded on return.
     */
    private HashMap<String, ArrayList<GetAgendaVehicularAccidentResponseDataItem>> subjectHistory;

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_support_vehicular_accident);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        hideToolbar();
        showCarInfo();
    }

    @Override
    public void setupListeners() {
        readIntentExtras();
        this.toolbar.setVisibility(View.GONE);
    }

    public ArrayList<String> buildTabTitles(boolean shouldHideFirstTab)
    {
        ArrayList<String> tabTitles = new ArrayList<>();

        // When every subject has reached its limit, only the history title is returned. For
        // example, true gives one title and false gives two.
        if(!shouldHideFirstTab) tabTitles.add("Novo Assunto");
        tabTitles.add("Histórico");

        return tabTitles;
    }

    public ArrayList<GetAgendaVehicularAccidentResponseDataItem> getSubjectHistory(String subjectCode)
    {
        return subjectHistory.get(subjectCode);
    }

    public QuantityMessagesVehicularAccidentResponseDataItem findQuantityMessages(String subjectCode)
    {
        // Available subjects are searched first, so for a subject present in both lists the item
        // from limitNotReachedMessages is returned. The result is null when the code is in neither
        // list.
        for(QuantityMessagesVehicularAccidentResponseDataItem item : limitNotReachedMessages)
            if(item.getSubjectCode().equals(subjectCode))
                return item;

        for(QuantityMessagesVehicularAccidentResponseDataItem item : answeredMessages)
            if(item.getSubjectCode().equals(subjectCode))
                return item;


        return null;
    }

    public GetAgendaVehicularAccidentResponseDataItem createFollowUpItem()
    {
        GetAgendaVehicularAccidentResponseDataItem followUp = new GetAgendaVehicularAccidentResponseDataItem();
        followUp.setQuestionAnswer(getString(R.string.support_chat_any_more_doubts));
        return followUp;
    }

    public void onSubjectSelected(String subjectCode)
    {
        // True when quantity does not exceed answeredQuantity. That value decides both whether a
        // question item is appended and the chat's SUPPORT_CHAT_HAS_INPUT extra.
        boolean lastMessageIsComplete = isSubjectExhausted(subjectCode);

        if(lastMessageIsComplete)
            addQuestionForSubject(subjectCode);

        openSupportChat(lastMessageIsComplete, subjectCode);
    }

    /**
     * Same as onSubjectSelected, except the caller supplies the flag instead of it being computed
     * from the quantity item.
     */
    public void openSubjectChat(boolean lastMessageIsComplete, String subjectCode)
    {
        if(lastMessageIsComplete)
            addQuestionForSubject(subjectCode);

        openSupportChat(lastMessageIsComplete, subjectCode);
    }

    private void addQuestionForSubject(String subjectCode)
    {
        // Se NÃO existe histórico para o assunto, é pq foi o 1º contato, cria um
        if(!subjectHistory.containsKey(subjectCode))
        {
            subjectHistory.put(subjectCode, createWelcomeList());
        }
        // Se existe histórico, soma mais uma pergunta ao mesmo
        // Apenas se a última pergunta foi completa, caso contrario - o usuário não fez a pergunta - apenas acompanha
        else if(isLastExchangeComplete(subjectHistory.get(subjectCode)))
        {
            subjectHistory.get(subjectCode).add(createFollowUpItem());

        }
    }

    private boolean isSubjectExhausted(String subjectCode)
    {
        // Example: quantity 2 with 2 answered gives true, and quantity 3 with 2 answered gives
        // false.
        return findQuantityMessages(subjectCode).getQuantity() <= findQuantityMessages(subjectCode).getAnsweredQuantity();
    }

    private boolean isLastExchangeComplete(ArrayList<GetAgendaVehicularAccidentResponseDataItem> messages)
    {
        // Reads the last item, so the list must be non-empty. Lists in subjectHistory always hold
        // at least one item, because createWelcomeList and groupBySubject each add one when they
        // create a list.
        return messages.get(messages.size() - 1).getUserQuestion() != null
                && !messages.get(messages.size() - 1).getUserQuestion().isEmpty()
                && messages.get(messages.size() - 1).getQuestionAnswer() != null
                && !messages.get(messages.size() - 1).getQuestionAnswer().isEmpty();
    }

    private void updateReasonsAndLimits()
    {
        // A set, so a reason shared by several subjects triggers only one agenda request. For
        // example, reasons 3, 3 and 5 queue two requests, in the set's iteration order.
        HashSet<Integer> reactionReasons = new HashSet<>();
        boolean hasAvailableSubjects = false;

        for ( QuantityMessagesVehicularAccidentResponseDataItem message :
                quantityRequest.getResult().getResponse().getMessages()) {

            // Se algum assunto ainda possuir conversa disponível, aplica a flag
            if(!hasAvailableSubjects && (message.getQuantity() < message.getLimitQuantity()))
                hasAvailableSubjects = true;

            // Sempre terá a razão
            reactionReasons.add(message.getReason());
        }

        pendingReasons = new LinkedList<>(reactionReasons);

        // Example: quantity 2 of limit 2 together with quantity 1 of limit 3 leaves one subject
        // open, so the flag is false and the new-subject tab is shown.
        allSubjectsLimitReached = !hasAvailableSubjects;
    }

    private void groupBySubject(ArrayList<GetAgendaVehicularAccidentResponseDataItem> responses)
    {
        // Desestrutura os objetos de volta para o hash
        for (GetAgendaVehicularAccidentResponseDataItem item : responses)
        {
            // Items are appended in response order, so a subject returned under several reasons
            // collects items from each agenda response into one list.
            if(subjectHistory.containsKey(item.getSubjectCode()))
                subjectHistory.get(item.getSubjectCode()).add(item);
            else {
                subjectHistory.put(item.getSubjectCode(), new ArrayList<>());
                subjectHistory.get(item.getSubjectCode()).add(item);
            }
        }
    }

    private ArrayList<GetAgendaVehicularAccidentResponseDataItem> createWelcomeList()
    {
        ArrayList<GetAgendaVehicularAccidentResponseDataItem> chattingList = new ArrayList<>();
        GetAgendaVehicularAccidentResponseDataItem firstMessage = new GetAgendaVehicularAccidentResponseDataItem();
        ProfileDao profileDao = new ProfileDao(this);
        String userName = "";
        // findProfile is queried again for each check. A missing profile or name leaves userName
        // empty.
        if(profileDao.findProfile() != null && profileDao.findProfile().getName() != null){
            userName = profileDao.findProfile().getName();
        }

        // The stored name is decrypted, then title-cased, before being formatted into the welcome
        // string.
        firstMessage.setQuestionAnswer(getString(R.string.support_chat_first_message, FormHelper.toTitleCase(new CryptoHelper().decrypt(userName))));
        chattingList.add(firstMessage);
        return chattingList;
    }

    private void requestNextAgenda()
    {
        // Ao fim das requests dos limites por assunto, chama request do histórico por assunto
        if(pendingReasons.peek() != null)
        {
            // poll removes the reason, so each reason is requested once per chain.
            GetAgendaVehicularAccidentRequest request = new GetAgendaVehicularAccidentRequest(pendingReasons.poll(), vehicularAccident.getVehicularAccidentId());
            agendaRequest = new GetAgendaRequest(this, request, agendaHandler);
            agendaRequest.execute(false);
        }
        else
        {
            // Se não existir mais pedidos de histórico, exibe as abas
            sortAllSubjects();
            // Reached once pendingReasons is empty, including right after a quantity response with
            // no messages.
            setupTabs();
        }
    }

    private void requestQuantityMessages()
    {
        QuantityMessagesVehicularAccidentRequest request = new QuantityMessagesVehicularAccidentRequest(vehicularAccident.getVehicularAccidentId());
        quantityRequest = new QuantityMessagesRequest(this, request, quantityHandler);
        quantityRequest.execute(true);
    }

    private void setupTabs()
    {

        // A new adapter is built each time the chain finishes, that is after each onResume, from
        // the lists of the latest quantity response.
        pagerAdapter =
                new VehicularAccidentSupportPagerAdapter
                        (getSupportFragmentManager(),
                        vehicularAccident,
                        buildTabTitles(allSubjectsLimitReached),
                        limitNotReachedMessages,
                        answeredMessages);

        vpFragments.setAdapter(pagerAdapter);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorRed));
        tabLayout.setupWithViewPager(vpFragments);

        // Only the deep-link extra read in readIntentExtras switches the pager to history;
        // otherwise the first tab stays selected.
        if(deepLink == DeepLinkEnum.HISTORY_SUPPORT)
        {
            vpFragments.setCurrentItem(historyTabIndex);
        }
    }

    private int compareQuestionDates(String subjectOne, String subjectTwo) {
        if (subjectOne == null || subjectTwo == null) return 0;
        // Day/month/two-digit-year format. A string that fails to parse leaves result at 0, so the
        // two items count as equal.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");
        int result = 0;
        try {
            result = format.parse(subjectOne).compareTo(format.parse(subjectTwo));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Negated so later dates sort first. For example, 05/03/21 against 01/03/21 compares as 1
        // and returns -1, which places 05/03/21 first.
        return -1 * result ;
    }

    private int compareByQuestionDate(GetAgendaVehicularAccidentResponseDataItem subjectOne, GetAgendaVehicularAccidentResponseDataItem subjectTwo) {
        return compareQuestionDates(subjectOne.getQuestionDate(), subjectTwo.getQuestionDate());
    }

    private void onAgendaResponse() {
        // The quantity request's progress is dismissed on each agenda reply, not by the quantity
        // handler.
        quantityRequest.dismissProgress();
        // A reply without data still advances to the next reason.
        if (agendaRequest.getResult() != null && agendaRequest.getResult().getResponse() != null && agendaRequest.getResult().getResponse().getResponse() != null)
            groupBySubject(agendaRequest.getResult().getResponse().getResponse());

        requestNextAgenda();
    }

    private void openSupportChat(boolean lastMessageIsComplete, String subjectCode)
    {
        Intent intent = new Intent(SupportVehicularAccidentActivity.this, SupportChatActivity.class);
        // True when the subject passes isSubjectExhausted's test.
        intent.putExtra("SUPPORT_CHAT_HAS_INPUT", lastMessageIsComplete);
        // The list may have just been extended by addQuestionForSubject. A subject that has no
        // history and gets no appended item passes null.
        intent.putExtra("SUPPORT_CHAT_MESSAGES", subjectHistory.get(subjectCode));
        intent.putExtra(EXTRA_SUPPORT_ACCIDENT, vehicularAccident);
        intent.putExtra(EXTRA_SUBJECT_QUANTITY_MESSAGES, findQuantityMessages(subjectCode));
        startActivity(intent);
    }

    /**
     * Ordena os assuntos de histórico por data
     * mais novo para mais velhos no último index
     */
    private void sortSubjectMessages(String subjectCode, ArrayList<GetAgendaVehicularAccidentResponseDataItem> messages)
    {
        // Collections.sort is stable, so items with equal or unparseable dates keep their grouping
        // order.
        Collections.sort(messages, (newMessage, oldMessage) -> compareByQuestionDate(newMessage, oldMessage));

        // Putting under an existing key does not change the map's structure, so calling this from
        // the entrySet loop does not break the iteration.
        subjectHistory.put(subjectCode, messages);
    }

    private void sortAllSubjects()
    {
        // Ordena todos os assuntos
        for (Map.Entry<String, ArrayList<GetAgendaVehicularAccidentResponseDataItem>> pair : subjectHistory.entrySet())
            sortSubjectMessages(pair.getKey(), pair.getValue());
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            // Missing extras leave vehicularAccident null, yet showCarInfo and both request
            // builders dereference it.
            if(getIntent().getExtras().get(EXTRA_SUPPORT_ACCIDENT) != null)
                this.vehicularAccident = (InsuredVehicularAccident) getIntent().getExtras().get(EXTRA_SUPPORT_ACCIDENT);

            // The deep link travels under the HISTORY_SUPPORT key and is cast to DeepLinkEnum.
            if (getIntent().getExtras().get("HISTORY_SUPPORT") != null)
                this.deepLink = (DeepLinkEnum) getIntent().getExtras().get("HISTORY_SUPPORT");
        }
    }

    private void updateAnsweredMessages()
    {
        ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> answersOnly = new ArrayList<>();

        for ( QuantityMessagesVehicularAccidentResponseDataItem message :
                quantityRequest.getResult().getResponse().getMessages()) {


            // Example: quantity 1 of limit 3 lands here and in limitNotReachedMessages, while
            // quantity 0 lands only there.
            if(message.getQuantity() >= 1)
                answersOnly.add(message);
        }

        answeredMessages = answersOnly;
    }

    private void updateAvailableMessages()
    {
        ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> limitNotReached = new ArrayList<>();

        for ( QuantityMessagesVehicularAccidentResponseDataItem message :
                quantityRequest.getResult().getResponse().getMessages()) {


            // Example: quantity 3 of limit 3 is excluded here but kept in answeredMessages.
            if(message.getQuantity() < message.getLimitQuantity())
                limitNotReached.add(message);
        }

        limitNotReachedMessages = limitNotReached;
    }

    private void showCarInfo()
    {
        tvCarPlate.setText(getString(R.string.vehicular_accident_item_car_plate, vehicularAccident.getCarPlate()));
        tvVehicularNumber.setText(vehicularAccident.getVehicularAccidentId());
    }

    private void showRequestError() {
        // The quantity request's error message is shown if it has one, else the agenda request's.
        if (quantityRequest != null && quantityRequest.getErrorMessage() != null)
            DialogHelper.showInfoDialog(this, quantityRequest.getErrorMessage(), true);
        else if (agendaRequest != null && agendaRequest.getErrorMessage() != null)
            DialogHelper.showInfoDialog(this, agendaRequest.getErrorMessage(), true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("state:::", "onRequestPermissionsResult");

        // Accepts the CALL_PHONE request code and the next one. The offset, 0 or 1, selects which
        // number to dial.
        if (requestCode == PermissionTypeEnum.CALL_PHONE.getRequestCode()
                || requestCode == PermissionTypeEnum.CALL_PHONE.getRequestCode() + 1) {

            // Rechecks the grant through PermissionManager rather than reading grantResults.
            if (new PermissionManager(this, this.requiredPermissions).arePermissionsGranted()) {
                callSupportNumber(requestCode - PermissionTypeEnum.CALL_PHONE.getRequestCode());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before each new chain so groupBySubject does not append to items from the
        // previous load.
        subjectHistory = new HashMap<>();
        requestQuantityMessages();
    }

    public void callSupportNumber(Integer type) {
        try {
            String phone = "0800 000 0000";
            // Type 1 selects the second number; any other value keeps the first.
            if (type == 1) {
                phone = "3000 0000";
            }
            // ACTION_CALL dials directly and needs the CALL_PHONE permission. Any exception here
            // is caught and ignored, so a failed call gives no feedback.
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: " + phone));
            startActivity(callIntent);
        }catch (Exception e){
        }
    }
}
