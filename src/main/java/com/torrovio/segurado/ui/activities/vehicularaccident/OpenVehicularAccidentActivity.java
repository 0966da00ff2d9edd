/*
 * Runs the vehicle accident claim as a chat. ChatPresenter asks for a step through the show
 * methods, and the matching input controller, dialog or loader is opened for it. The answer comes
 * back through a callback and goes through answer, then nextStep, then goToStep. Every answer and
 * service value is written to VehicularAccidentAuth, which is built again from the context each
 * time it is needed; later steps, the claim submission and the follow-up uploads read it from
 * there. The presenter, the chosen pictures and the recording flag are static, so the picture
 * screens can reach them. loadData has to run before any step, since it creates the presenter.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.db.entities.VehicularAccident;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause.AccidentCauseResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.citycode.CityCodeResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.driverid.DriverIDResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.driverlist.DriverListResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist.InsurancePolicyValidListResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.openingvehicularaccident.OpeningVehicularAccidentRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.openingvehicularaccident.OpeningVehicularAccidentResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.openingsurvey.OpeningSurveyResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResultCorp;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.SendVehicularAccidentPicturesResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentPicture;
import com.torrovio.segurado.core.web.entities.vehicularaccident.thirddriver.ThirdDriverResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.validatepolicy.ValidatePolicyResult;
import com.torrovio.segurado.ui.chatbot.adapter.AddressItem;
import com.torrovio.segurado.ui.chatbot.adapter.ChatAdapter;
import com.torrovio.segurado.ui.chatbot.adapter.ChatOption;
import com.torrovio.segurado.ui.chatbot.adapter.NoAddressFoundSuggestAdapter;
import com.torrovio.segurado.ui.chatbot.adapter.OptionListAdapter;
import com.torrovio.segurado.ui.chatbot.adapter.SendPhotoOptionAdapter;
import com.torrovio.segurado.ui.chatbot.popup.servicestation.ServiceStationDialog;
import com.torrovio.segurado.ui.chatbot.utils.ChatStepNames;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth.Attribute;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentChatbotUtils;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.CalendarUtils;
import com.torrovio.segurado.utils.general.CarAnimation;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.MaskUtils;
import com.torrovio.segurado.utils.general.NetworkUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.chatbot.input.AddressAutocompleteController;
import app.chatbot.input.ChatButtonsController;
import app.chatbot.input.ChatInputController;
import app.chatbot.input.ChatListController;
import app.chatbot.input.GarnoToController;
import app.chatbot.input.SearchBoxBinder;
import app.mobile.core.ui.chat.voice.VoiceRecorder;
import app.sinister.chat.ChatPresenter;
import app.ui.involved.InvolvedItem;
import app.ui.involved.InvolvedSinisterDialog;
import app.vehicle.accident.AccidentCauseLoader;
import app.vehicle.accident.CityCodeLoader;
import app.vehicle.accident.DriverIdLoader;
import app.vehicle.accident.DriverListLoader;
import app.vehicle.accident.ErrorListener;
import app.vehicle.accident.GarnoToLoader;
import app.vehicle.accident.OpeningSurveyLoader;
import app.vehicle.accident.OpeningVehicularAccidentLoader;
import app.vehicle.accident.PicturesUploader;
import app.vehicle.accident.PolicyValidator;
import app.vehicle.accident.SearchAddressLoader2;
import app.vehicle.accident.ServiceStationLoader;
import app.vehicle.accident.ThirdDriverLoader;
import app.vehicle.accident.VehicularInsurancePolicyLoader;
import chatbot.damage.dialog.DamageSelectionDialog;
import db.dao.VehicularAccidentDao;
import ui.base.BaseActivity;
import ui.inspection.floodlevel.FloodLevelDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The claim chat. ChatPresenter decides the step; this screen shows the input panel each step asks
 * for, saves the answer through VehicularAccidentChatbotUtils and moves the presenter on to the
 * next step. Loader results come back here and are turned into options or dialogs.
 */
public class OpenVehicularAccidentActivity extends BaseActivity implements ChatPresenter.ChatView, ChatPresenter.Callbacks,
        ChatInputController.ChatInputCallbacks, ChatButtonsController.ChatButtonCallbacks, ChatListController.ChatListCallbacks,
        SearchBoxBinder.SearchBoxCallbacks, AddressAutocompleteController.AddressCallbacks, GarnoToController.GarnoToCallbacks,
        VoiceRecorder.Callbacks, ErrorListener, VehicularInsurancePolicyLoader.InsurancePolicyListener,
        AccidentCauseLoader.AccidentCauseListener, DriverListLoader.DriverListListener, DriverIdLoader.DriverIdListener, CityCodeLoader.CityCodeListener,
        ServiceStationLoader.ServiceStationListener, GarnoToLoader.GarnoToListener,
        OpeningVehicularAccidentLoader.OpeningVehicularAccidentListener, ThirdDriverLoader.ThirdDriverListener,
        PicturesUploader.UploadListener, DamageSelectionDialog.DamageSelectionListener, FloodLevelDialog.LevelListener,
        ServiceStationDialog.DismissListener, CarAnimation.CarAnimationListener, PolicyValidator.ValidationListener,
        SearchAddressLoader2.SearchAddressListener, OpeningSurveyLoader.OpeningSurveyListener {

    /**
     * Bound by ButterKnife in bindViews; setupListeners and every show method use these views, so
     * the binding must come first.
     */
    @BindView(R.id.chat_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.chat_edit_user_message)
    EditText editMessage;
    @BindView(R.id.edittext_count_layout)
    LinearLayout characterCountLayout;
    @BindView(R.id.textview_character_count)
    TextView characterCountEditText;
    @BindView(R.id.edittext_layout)
    LinearLayout editTextLayout;
    @BindView(R.id.chat_two_buttons_layout)
    LinearLayout twoButtonsLayout;
    @BindView(R.id.chat_btn_agreement)
    Button firstButton;
    @BindView(R.id.chat_btn_disagreement)
    Button secondButton;
    @BindView(R.id.chat_single_button_layout)
    LinearLayout singleButtonLayout;
    @BindView(R.id.chat_single_btn)
    Button singleButton;
    @BindView(R.id.chat_autocomplete_layout)
    RelativeLayout autoCompleteLayout;
    @BindView(R.id.chat_autocomplete_text)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.chat_list_layout)
    LinearLayout choiceListLayout;
    @BindView(R.id.chat_list_item)
    ListView itemListView;
    @BindView(R.id.chat_autocomplete_address)
    AutoCompleteTextView autoCompleteAddress;
    @BindView(R.id.chat_autocomplete_layout_address)
    RelativeLayout layoutAutoCompleteAddress;
    @BindView(R.id.chat_btn_send_message)
    AppCompatImageButton iconSend;
    @BindView(R.id.chat_btn_record_message)
    ImageView iconRecord;
    @BindView(R.id.icon_record_auto_complete)
    ImageView iconRecordAutoComplete;
    @BindView(R.id.icon_record_auto_complete_address)
    ImageView iconRecordAutoCompleteAddress;
    @BindView(R.id.layout_dots)
    RelativeLayout layoutDots;
    @BindView(R.id.layout_chat)
    RelativeLayout layoutChatBot;
    /**
     * Shown while an address search is running and hidden when its result arrives or the results
     * are closed.
     */
    @BindView(R.id.progressAddress)
    View progressBarAddressCorp;
    @BindView(R.id.progressEditText)
    View progressBarEditText;
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    /**
     * Its visibility also marks that a claim submission is in progress; onStatusChanged acts only
     * while it is visible.
     */
    @BindView(R.id.relative_layout_progress)
    RelativeLayout layoutProgress;
    /**
     * Covers the input area to block typing while the claim is sent.
     */
    @BindView(R.id.view_block_edit)
    View viewDisableEdit;

    /**
     * Step codes handed to GarnoToController and returned through onOptionSelected. They must stay
     * clear of the types the controller handles itself (1, 2 and 4 to 8).
     */
    private static final int STEP_START_CODE = 101;
    /**
     * Shown on the button offered after a successful claim; the button ends the screen.
     */
    private static final int STEP_FINISH_CODE = 102;
    /**
     * Voice modes: which field a speech result is written to.
     */
    private static final int TEXT_INPUT_MODE = 1;
    private static final int SEARCH_INPUT_MODE = 2;
    private static final int ADDRESS_INPUT_MODE = 3;
    /**
     * Responsible codes by option id of getResponsibleOptions: 1 "Eu", 2 "Terceiro", 3 "Ambos".
     * "D" is also what OpeningVehicularAccidentLoader sends when none is saved, and "T" is the
     * third party that VehicularAccidentChatbotUtils tests for.
     */
    private static final String[] RESPONSIBLE_CODES = {"D", "T", "A"};

    /**
     * Static because the picture screens reach the chat through the static methods below while
     * this screen is paused.
     */
    private static ChatPresenter chatPresenter;
    /**
     * Null means there is nothing to upload. loadData clears it for a new claim,
     * onPicturesUploaded clears it after an upload, and setPictures fills it.
     */
    private static ArrayList<VehicularAccidentPicture> pictures;
    /**
     * Set both by toggleRecording and by the recorder's callbacks, so a stop the recorder reports
     * itself also clears it.
     */
    private static boolean recording;

    /**
     * Both location permissions are requested together, under the coarse permission's request
     * code.
     */
    private PermissionTypeEnum[] locationPermissions = new PermissionTypeEnum[] {PermissionTypeEnum.CORSE_LOCATION, PermissionTypeEnum.FINE_LOCATION};

    private VoiceRecorder voiceRecorder;
    private CarAnimation carAnimation;
    /**
     * Array order is the option id order: option i of the vehicle list stands for policies[i].
     */
    private InsurancePolicyValidListResult.InsurancePolicyActualRespose.InsurancePolicyActualData[] policies;
    /**
     * Kept from the last driver list so saveChoice can find the chosen driver by name.
     */
    private List<DriverListResult.DriverListResponse.DriverListData> drivers;
    /**
     * The service's message, kept until the animation finishes and shown if opening the claim
     * failed.
     */
    private String openingMessage;
    /**
     * Last text searched in the address field. Picking a suggestion replaces the field's text
     * with the suggestion, so the typed text is kept here.
     */
    private String addressQuery;
    /**
     * Replaced on every address step; onAddressResult swaps the adapter of the current one.
     */
    private AddressAutocompleteController addressController;
    /**
     * The input kind of the open text field, as passed to showTextField: 2 phone, 3 date, 5 CPF,
     * 7 optional, 8 long text with a character count.
     */
    private int inputKind;
    /**
     * The mask or counter currently attached to editMessage, or null when the input kind has none.
     */
    private TextWatcher inputWatcher;

    /**
     * Shows the length of the whole text after each change, for long-text fields only.
     */
    private TextWatcher characterCounter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            characterCountEditText.setText(String.valueOf(s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public static boolean isRecording() {
        return recording;
    }

    /**
     * "T" is RESPONSIBLE_CODES[1], the code saved for option 2. A null code gives false.
     */
    public static boolean isThirdResponsible(String responsible) {
        return "T".equals(responsible);
    }

    /**
     * The photo screens were left without pictures: the chat asks the picture question again.
     */
    public static void openPictureReview() {
        VehicularAccidentPictureSelectionActivity.resetLoader(chatPresenter, ChatStepNames.ErrorStatus);
    }

    /**
     * Keeps the pictures for the upload after the claim is opened and moves the chat on to the
     * driver.
     */
    public static void setPictures(ArrayList<VehicularAccidentPicture> selectedPictures) {
        // Pictures are only kept here; they are sent in onStatusChanged, after the claim has a
        // protocol number.
        pictures = selectedPictures;
        VehicularAccidentPictureReviewActivity.trackSelectDriverScreen(chatPresenter);
    }

    @Override
    public void bindViews() {
        // Must run before setupListeners, which reads the bound views.
        setContentView(R.layout.activity_vehicular_accident_open);
        ButterKnife.bind(this);
    }

    @Override
    public void setupListeners() {
        hideToolbar();
        toolbar.setVisibility(View.GONE);
        setTitle(R.string.title_vehicularaccidentmenu);
        // The step is read at click time, so the text is validated against the step that is
        // current then.
        iconSend.setOnClickListener(view -> submitText(chatPresenter.currentStepId(), editMessage.getText().toString()));
        iconRecord.setOnClickListener(view -> toggleRecording(TEXT_INPUT_MODE));
        iconRecordAutoComplete.setOnClickListener(view -> toggleRecording(SEARCH_INPUT_MODE));
        iconRecordAutoCompleteAddress.setOnClickListener(view -> toggleRecording(ADDRESS_INPUT_MODE));
    }

    /**
     * A claim left half way goes on from its stored messages and answers, at its last step.
     * Otherwise the visit starts a new claim: those of a finished one are dropped first.
     */
    @Override
    public void loadData() {
        // Without a network connection no presenter is built; closing the dialog ends the screen.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogHelper.showActionDialog(this, getString(R.string.missing_internet), true, sDialog -> finish());
            return;
        }
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        // Rebuilds chat messages from the stored records for a possible resume.
        ArrayList<PopupContent> saved = new ArrayList<>();
        for (VehicularAccident message : new VehicularAccidentDao(this).findAllAccidents()) {
            // Records of type 300 are not replayed.
            if (message.getType() != 300) {
                // Inserting at index 0 reverses the DAO order: records A, B, C become C, B, A.
                // Type 100 records show their message, all others the user's input.
                saved.add(0, new PopupContent().setId(message.getType()).setTitle(message.getCurrentIntent()).setMessage(message.getNextIntent())
                        .setLabel(message.getType() == 100 ? message.getMessage() : message.getInputUser()));
            }
        }
        voiceRecorder = new VoiceRecorder(this, this);
        // A claim marked "no_can_edit" is never resumed, even when messages are stored.
        if (!saved.isEmpty() && !"no_can_edit".equals(auth.getCanEdit())) {
            chatPresenter = new ChatPresenter(this, this, saved, this);
            chatPresenter.refreshCurrentStep();
            return;
        }
        // Both the stored messages and the saved answers are wiped before the new claim, and then
        // the declarant name is saved again from the login.
        new VehicularAccidentDao(this).deleteAll();
        auth.clearValues();
        auth.save(Attribute.declarantName.name(), getAuth().getUserName());
        // Keeps pictures chosen for an earlier claim from being uploaded with this one.
        pictures = null;
        new PermissionManager(this, locationPermissions).requestPermissions(PermissionTypeEnum.CORSE_LOCATION.getRequestCode());
        // Created last, once the old state is gone, so the new chat starts from empty storage.
        chatPresenter = new ChatPresenter(this, this, this);
    }

    // region Answers

    private void goToStep(String step) {
        // A null next step dismisses the chat instead of moving it on.
        if (step != null) {
            chatPresenter.onMessage(step);
        } else {
            chatPresenter.onDismiss();
        }
    }

    /**
     * Shows the answer in the chat and goes to the step that follows it. The driver's CPF is
     * looked up first.
     */
    private void answer(String step, String text) {
        // 101 is the message type every typed answer is sent with. The next step is computed
        // before the CPF branch, so nextStep's saving still runs for the driver's CPF, while
        // onDriverId decides where that step goes.
        chatPresenter.sendUserInput(VehicularAccidentChatbotUtils.getChatResponse(step, text, this), 101);
        String next = nextStep(step, text);
        if (ChatStepNames.SelectDriverId.equals(step)) {
            new DriverIdLoader(this, this, this).fetch();
        } else {
            goToStep(next);
        }
    }

    /**
     * The address steps take the typed street, so they continue as their street step. City and
     * state are typed as "City, UF".
     */
    private String nextStep(String step, String text) {
        // The case labels are the step names as plain strings. Cases that break fall through to
        // the general rule at the end. SelectOtherCity returns its own step and never reaches the
        // wrecker rule.
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        switch (step) {
            case "SelectOccurrenceAddress":
            case "SelectDriverAddress":
                // Example: "SelectOccurrenceAddress" asks the rules of
                // "SelectOccurrenceAddressStreet".
                return VehicularAccidentChatbotUtils.getNextEvent(step + "Street", text, auth, this);
            case "SelectOccurrenceAddressCityState":
                saveCityState(auth, text, Attribute.city, Attribute.uF);
                // The occurrence city's code is fetched as soon as the city is known; onCityCode
                // saves it.
                new CityCodeLoader(this, this, this, auth.getCity(), auth.getuF()).fetch();
                break;
            case "SelectDriverAddressCityState":
                saveCityState(auth, text, Attribute.driverCity, Attribute.driverUF);
                break;
            case "SelectOtherCity":
                auth.save(Attribute.otherCityRepair.name(), text);
                return "SelectGarnoTo";
        }
        // The usual next step is worked out first and then passed through the wrecker rule with
        // the saved cause, which may replace it.
        return VehicularAccidentChatbotUtils.getWreckerNextEvent(auth.getCause(), step,
                VehicularAccidentChatbotUtils.getNextEvent(step, text, auth, this));
    }

    private void saveCityState(VehicularAccidentAuth auth, String text, Attribute city, Attribute state) {
        // Example: "Campinas, SP" saves the city "Campinas" and the state "SP". Text without a
        // comma saves only the city and leaves the old state. Parts after the second one are
        // ignored.
        String[] parts = text.split(",");
        auth.save(city.name(), parts[0].trim());
        if (parts.length > 1) {
            auth.save(state.name(), parts[1].trim());
        }
    }

    private void submitText(String step, String text) {
        // A refused answer leaves the field open, so the user can correct it.
        if (!isValidAnswer(step, text)) {
            return;
        }
        toggleKeyboard(editMessage, false);
        editTextLayout.setVisibility(View.GONE);
        characterCountLayout.setVisibility(View.GONE);
        answer(step, text);
    }

    /**
     * Optional fields (kind 7 and the third-party data) may be sent empty.
     */
    private boolean isValidAnswer(String step, String text) {
        // These steps use their own validators, which show their own messages, and skip the empty
        // check below.
        switch (step) {
            case "SelectDriverId":
                return FormHelper.validateCpf(text, this);
            case "SelectDriverPhone":
                return FormHelper.validatePhone(text, this);
            case "SelectDriverBirthdate":
                return FormHelper.validateBirthDate(text, this);
            case "SelectDriverDocumentValidate":
                return FormHelper.validateDate(text, this, getString(R.string.invalid_birth_date));
            case "SelectDriverDocumentCategory":
                return FormHelper.validateDocumentCategory(text, this);
            case "SelectInsuredVictimNumber":
                return FormHelper.validateVictimCount(text, this);
        }
        // inputKind comes from the last setupInputKind call, that is, from the field currently
        // open.
        if (text.trim().isEmpty() && inputKind != 7 && !step.startsWith("SelectThird")) {
            VehicularAccidentChatbotUtils.showValidationMessage(step, this);
            return false;
        }
        return true;
    }

    /**
     * Saves what an option stands for beyond its text. Option ids are the service codes, and for
     * vehicles the position in the policy list.
     */
    private void saveChoice(String step, ChatOption option) {
        // Called before the next step is chosen, so the loaders of the following steps read these
        // values.
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        switch (step) {
            case "SelectVehicle":
                // A vehicle option's id is its index in policies, as built in onInsurancePolicy.
                savePolicy(auth, policies[option.getId()]);
                break;
            case "SelectRepair":
                auth.save(Attribute.repair.name(), String.valueOf(option.getId()));
                break;
            case "SelectOccurrenceType":
                auth.save(Attribute.cause.name(), String.valueOf(option.getId()));
                break;
            case "SelectResponsible":
                auth.save(Attribute.responsibleCode.name(), String.valueOf(option.getId()));
                // Option ids start at 1: option 2 saves responsibleCode "2" and responsible "T".
                auth.save(Attribute.responsible.name(), RESPONSIBLE_CODES[option.getId() - 1]);
                break;
            case "SelectDriver":
                if (drivers != null) {
                    // The loop does not stop at the first match, so among drivers with the same
                    // name the last one wins.
                    for (DriverListResult.DriverListResponse.DriverListData driver : drivers) {
                        if (option.getValue().equals(driver.getDriverName())) {
                            auth.save(Attribute.driverItemResponse.name(), FormHelper.serializeDriverList(driver));
                            auth.save(Attribute.driverCode.name(), driver.getClientCode());
                        }
                    }
                }
                break;
        }
    }

    /**
     * All vehicle and policy values are saved before PolicyValidator runs. If the check fails,
     * they stay until another vehicle is chosen.
     */
    private void savePolicy(VehicularAccidentAuth auth, InsurancePolicyValidListResult.InsurancePolicyActualRespose.InsurancePolicyActualData policy) {
        auth.save(Attribute.companyCode.name(), policy.getCompanyCode());
        auth.save(Attribute.branchOfficeCode.name(), policy.getBranchOfficeCode());
        auth.save(Attribute.walletCode.name(), policy.getWalletCode());
        auth.save(Attribute.document.name(), policy.getDocumentSequence());
        auth.save(Attribute.documentType.name(), policy.getDocumentType());
        auth.save(Attribute.endorsement.name(), policy.getEndossoSequence());
        auth.save(Attribute.item.name(), policy.getItemNumber());
        auth.save(Attribute.policyNumber.name(), policy.getPolicyNumber());
        auth.save(Attribute.productType.name(), policy.getProductType());
        auth.save(Attribute.coverage.name(), policy.getCoverageCode());
        auth.save(Attribute.carPlate.name(), policy.getVehicleItem());
        auth.save(Attribute.carModel.name(), policy.getVehicleModel());
        auth.save(Attribute.carModelCode.name(), policy.getVehicleModelCode());
        auth.save(Attribute.carBrand.name(), policy.getVehicleBrand());
        auth.save(Attribute.carYearModel.name(), policy.getVehicleYearModel());
        auth.save(Attribute.carYearManufacturing.name(), policy.getVehicleYearManufacturing());
        auth.save(Attribute.chassi.name(), policy.getChassi());
        auth.save(Attribute.renavam.name(), policy.getRenavam());
        auth.save(Attribute.fuel.name(), policy.getFuel());
    }

    private void showOptions(ArrayList<ChatOption> options) {
        showOptions(options, new OptionListAdapter(this, options));
    }

    private void openPictureSelection() {
        Intent intent = new Intent(this, VehicularAccidentPictureSelectionActivity.class);
        // The flag goes as the string "true", not a boolean.
        intent.putExtra("newPhotos", "true");
        startActivity(intent);
    }

    /**
     * Masks and the character count follow the input kind. The previous kind's watcher is removed
     * first, so two watchers never format the same text.
     */
    private void setupInputKind(int kind) {
        inputKind = kind;
        // The old watcher is removed even when the new kind reuses the same mask, since each call
        // builds a new one.
        editMessage.removeTextChangedListener(inputWatcher);
        switch (kind) {
            case 2:
                // Kinds 2, 3 and 5 format the text as a phone number, a date and a CPF; kind 8
                // counts characters instead.
                inputWatcher = MaskUtils.createPatternWatcher("(##) #####-####", editMessage);
                break;
            case 3:
                inputWatcher = MaskUtils.createPatternWatcher("##/##/####", editMessage);
                break;
            case 5:
                inputWatcher = MaskUtils.createPatternWatcher("###.###.###-##", editMessage);
                break;
            case 8:
                inputWatcher = characterCounter;
                break;
            default:
                inputWatcher = null;
                break;
        }
        if (inputWatcher != null) {
            editMessage.addTextChangedListener(inputWatcher);
        }
        characterCountLayout.setVisibility(kind == 8 ? View.VISIBLE : View.GONE);
    }

    private void toggleRecording(int mode) {
        // A second tap stops the recording. When the recorder is unavailable, nothing starts and
        // the flag stays false.
        if (recording) {
            voiceRecorder.stop();
            recording = false;
        } else if (voiceRecorder.isAvailable()) {
            voiceRecorder.setMode(mode);
            voiceRecorder.start();
            recording = true;
        }
    }

    private void scrollToLastMessage() {
        // The reversed layout set in setAdapter puts position 0 at the bottom, where the newest
        // message is.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Does nothing until showProcessing has created the animation.
     */
    private void playCarAnimation(String status) {
        if (carAnimation != null) {
            // A shorter run than the 2400 of showProcessing, played once the result status is
            // known.
            carAnimation.setDuration(2300);
            carAnimation.startAnimation(this, status);
        }
    }

    /**
     * Clears the processing overlay and asks the presenter to show the current step again, which
     * reopens its input.
     */
    private void retryStep(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        layoutProgress.setVisibility(View.GONE);
        viewDisableEdit.setVisibility(View.GONE);
        chatPresenter.refreshCurrentStep();
    }

    // endregion

    // region ChatPresenter.ChatView

    @Override
    public void setAdapter(ChatAdapter chatAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reversed so the list grows from the bottom and position 0 is drawn lowest.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(chatAdapter);
    }

    @Override
    public void showCheckout() {
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        // The workshops are searched by the chosen policy's document and endorsement; the result
        // comes back in onOfficesLoaded.
        new GarnoToLoader(this, this, auth.getDocument(), auth.getEndorsement()).fetch();
    }

    @Override
    public void clearView() {
        // Hides every input panel; each controller calls this through its bind-start callback, so
        // only one panel is shown at a time.
        editTextLayout.setVisibility(View.GONE);
        characterCountLayout.setVisibility(View.GONE);
        twoButtonsLayout.setVisibility(View.GONE);
        singleButtonLayout.setVisibility(View.GONE);
        autoCompleteLayout.setVisibility(View.GONE);
        choiceListLayout.setVisibility(View.GONE);
        layoutAutoCompleteAddress.setVisibility(View.GONE);
    }

    @Override
    public void showEndScreen() {
        clearView();
        layoutDots.setVisibility(View.GONE);
    }

    @Override
    public void showTextField(String label, String step, int inputType, int letters) {
        // letters is the input kind that picks the mask or counter, while inputType goes to the
        // controller.
        new ChatInputController(this, this, editTextLayout, editMessage, label, step, inputType).bind();
        setupInputKind(letters);
    }

    /**
     * Opens the claim with every answer given.
     */
    @Override
    public void showEnd() {
        // The chat is blocked before the request starts; the reply arrives in onAccidentOpened.
        showProcessing();
        new OpeningVehicularAccidentLoader(this, this, this).submit();
    }

    @Override
    public void showOptions(ArrayList<ChatOption> options, BaseAdapter adapter) {
        // The options list is not used here; the adapter already holds the options.
        new ChatListController(this, choiceListLayout, itemListView, adapter).bind();
    }

    @Override
    public void showWelcome() {
        layoutDots.setVisibility(View.GONE);
    }

    @Override
    public void showSpinner(ArrayAdapter<String> arrayAdapter, int card, String title) {
        new SearchBoxBinder(this, autoCompleteLayout, autoCompleteTextView, arrayAdapter, card, title).bind();
    }

    @Override
    public void hideTyping() {
        layoutDots.setVisibility(View.GONE);
    }

    @Override
    public void showStepEnd() {
        clearView();
    }

    /**
     * The typed text is searched on the address service once the user stops typing.
     */
    @Override
    public void showAddressSelection() {
        String step = chatPresenter.currentStepId();
        // City steps take "Cidade, UF", the format that saveCityState splits.
        String hint = step.endsWith("CityState") || step.equals("SelectOtherCity") ? "Cidade, UF" : "Logradouro";
        NoAddressFoundSuggestAdapter adapter = new NoAddressFoundSuggestAdapter(this, android.R.layout.simple_dropdown_item_1line,
                NoAddressFoundSuggestAdapter.AddressEnumType.SEND_MANUAL_INFORMATION.value, new ArrayList<>());
        // Cleared so a search for the same text as the previous address step is not dropped by
        // onSearchRequested.
        addressQuery = null;
        addressController = new AddressAutocompleteController(this, layoutAutoCompleteAddress, autoCompleteAddress, adapter, 1, hint);
        addressController.bind();
    }

    /**
     * The service stations around the device's last known position.
     */
    @Override
    public void showCurrentStep() {
        Location location = null;
        if (new PermissionManager(this, locationPermissions).arePermissionsGranted()) {
            // Only the GPS provider's last fix is read. Without permission or a fix, the loader
            // gets "0.0" for both coordinates.
            location = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        String latitude = location != null ? String.valueOf(location.getLatitude()) : "0.0";
        String longitude = location != null ? String.valueOf(location.getLongitude()) : "0.0";
        new ServiceStationLoader(this, this, latitude, longitude).load();
    }

    @Override
    public void showCivilStatus() {
        showOptions(VehicularAccidentChatbotUtils.getCivilStatusOptions());
    }

    /**
     * The policies valid on the occurrence date, one option per vehicle.
     */
    @Override
    public void showVehicleSelection() {
        // The date is the one saved by onFormSubmitted.
        new VehicularInsurancePolicyLoader(this, this, this).fetch(new VehicularAccidentAuth(this).getDate(), false);
    }

    @Override
    public void showVehiclePictures() {
        // The picture options depend on the repair type saved in saveChoice.
        ArrayList<ChatOption> options = VehicularAccidentChatbotUtils.getVehiclePictureOptions(new VehicularAccidentAuth(this).getRepair());
        showOptions(options, new SendPhotoOptionAdapter(this, options));
    }

    @Override
    public void showEventSelection() {
        showOptions(VehicularAccidentChatbotUtils.getEventLocationOptions());
    }

    @Override
    public void showSummary() {
        // The protocol number is saved in onAccidentOpened, before the animation calls this.
        chatPresenter.sendBotMessage("Aviso de sinistro registrado. Protocolo: " + new VehicularAccidentAuth(this).getProtocolNumber(), 100);
    }

    @Override
    public void showVehicleDamage() {
        // The chosen damages come back in onDamagesSelected.
        new DamageSelectionDialog(this, this).showDialogAfterDelay(R.layout.content_chat_pop_up_select_damage);
    }

    @Override
    public void showDriverSelection() {
        new DriverListLoader(this, this, this).fetch();
    }

    @Override
    public void showOccurrenceType() {
        // The result comes back in onAccidentCause.
        new AccidentCauseLoader(this, this, this).fetch();
    }

    @Override
    public void showResponsibleOptions() {
        showOptions(VehicularAccidentChatbotUtils.getResponsibleOptions());
    }

    @Override
    public void showStepOptions(String optionCards) {
        // The two buttons answer with the yes and no strings through onFirstOptionSelected and
        // onSecondOptionSelected.
        new ChatButtonsController(this, twoButtonsLayout, firstButton, secondButton, optionCards, null, null).bind();
    }

    @Override
    public void showRepairOptions() {
        showOptions(VehicularAccidentChatbotUtils.getCoverageOptions());
    }

    @Override
    public void showWelcomeScreen() {
        // Pressing it returns STEP_START_CODE to onOptionSelected, which opens the occurrence date
        // step.
        new GarnoToController(this, this, singleButtonLayout, singleButton, STEP_START_CODE).showButton("Começar");
    }

    @Override
    public void showUnderWaterPictures() {
        // The level chosen comes back in onLevelSelected.
        new FloodLevelDialog(this, this).showLayoutDelayed(R.layout.content_chat_pop_up_lavel_water);
    }

    /**
     * The driver's bond to the insured comes with the accident causes.
     */
    @Override
    public void showFamilyRelationship() {
        // onAccidentCause tells this use apart from the cause step by the current step.
        new AccidentCauseLoader(this, this, this).fetch();
    }

    @Override
    public void showAddThirds() {
        // Its result arrives in onInvolvedSaved.
        new InvolvedSinisterDialog(this, this).show();
    }

    /**
     * Grows the car bar while the claim is sent and blocks the chat until the result is shown.
     */
    @Override
    public void showProcessing() {
        layoutProgress.setVisibility(View.VISIBLE);
        viewDisableEdit.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Takes the screen width both in dp and in pixels. This activity is the animation's
        // listener, so the animation's status reports reach onStatusChanged.
        carAnimation = new CarAnimation((float) metrics.widthPixels / metrics.density, metrics.widthPixels, layoutProgress, 0, this);
        carAnimation.setDuration(2400);
        layoutProgress.startAnimation(carAnimation);
    }

    @Override
    public void runAfterDelay(Action action) {
        // The Handler is bound to the calling thread's looper, and the action runs 1000 ms later.
        new Handler().postDelayed(action::run, 1000);
    }

    /**
     * Type 1 of GarnoToController opens the date picker, followed by the time picker.
     */
    @Override
    public void showDateTimePicker(int label, String title) {
        new GarnoToController(this, this, singleButtonLayout, singleButton, label).showButton(title);
    }

    // endregion

    // region ChatPresenter.Callbacks

    @Override
    public void onLoadingShown() {
        // The typing dots show while the presenter prepares a bot message.
        layoutDots.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingHidden() {
        layoutDots.setVisibility(View.GONE);
    }

    // endregion

    // region Input controllers

    @Override
    public void onTextSubmitted(String text) {
        submitText(chatPresenter.currentStepId(), text);
    }

    @Override
    public void onInputBindStarted() {
        clearView();
    }

    @Override
    public void onInputShown() {
        scrollToLastMessage();
    }

    @Override
    public void onTextSubmittedWithType(String text, String type) {
        // Validates against the step the controller was opened for, which may differ from the
        // presenter's current step.
        submitText(type, text);
    }

    /**
     * Runs right after the controller empties the field, so a known answer is offered in its place.
     */
    @Override
    public void onInputReset() {
        String prefilled = VehicularAccidentChatbotUtils.getPrefilledAnswer(chatPresenter.currentStepId(), new VehicularAccidentAuth(this));
        // Null means no known answer exists, and the field stays empty.
        if (prefilled != null) {
            editMessage.setText(prefilled);
        }
    }

    @Override
    public void onFirstOptionSelected(String first, Integer second, String third) {
        // The localized yes text is what nextStep and the chat response receive.
        answer(first, getString(R.string.btn_yes));
    }

    @Override
    public void onSecondOptionSelected(String first, Integer second, String third) {
        answer(first, getString(R.string.btn_no));
    }

    @Override
    public void onButtonsBindStarted() {
        clearView();
    }

    @Override
    public void onContentShown() {
        scrollToLastMessage();
    }

    /**
     * The option's intent is the next step. The text "null" marks "Enviar agora", which opens
     * the photo screens first. A vehicle goes on only once its policy passes the check for the day.
     */
    @Override
    public void onChoiceSelected(ChatOption option) {
        String step = chatPresenter.currentStepId();
        // Saved before the user's message is sent and before the next step, so later steps see the
        // choice.
        saveChoice(step, option);
        chatPresenter.sendUserInput(VehicularAccidentChatbotUtils.getChatResponse(step, option.getValue(), this), 101);
        if ("null".equals(option.getIntent())) {
            // The chat waits here; setPictures or openPictureReview moves it on when the photo
            // screens finish.
            openPictureSelection();
        } else if (ChatStepNames.SelectVehicle.equals(step)) {
            // The vehicle's next step is decided in onPolicyValidated.
            new PolicyValidator(this, this, this).validate();
        } else {
            goToStep(option.getIntent());
        }
    }

    @Override
    public void onItemPicked() {
    }

    @Override
    public void onListLoading() {
        clearView();
    }

    @Override
    public void onListLoaded() {
        scrollToLastMessage();
    }

    @Override
    public void onSuggestionSelected(String item) {
        // A pick from the search box is answered as if it had been typed.
        answer(chatPresenter.currentStepId(), item);
    }

    @Override
    public void onSearchStarted() {
        clearView();
    }

    /**
     * The adapter's own row sends the typed text. An address of the service gives a city step its
     * city, and a street step the street, keeping the parts it knows, which the chat then skips.
     */
    @Override
    public void onAddressSelected(AddressItem item) {
        toggleKeyboard(autoCompleteAddress, false);
        String step = chatPresenter.currentStepId();
        if (item.getCity() == null) {
            // The manual row sends the last searched text, not the text now in the field, which
            // the pick has replaced.
            answer(step, addressQuery);
        } else if (step.endsWith("CityState") || step.equals("SelectOtherCity")) {
            // Example: "Campinas, SP", which nextStep then splits through saveCityState.
            answer(step, item.getCity() + ", " + item.getState());
        } else {
            VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
            // Only the driver's address step writes the driver fields; every other street step
            // writes the occurrence fields.
            boolean driver = step.equals(ChatStepNames.SelectDriverAddress);
            auth.save((driver ? Attribute.driverAddressNumber : Attribute.number).name(), item.getNumber());
            auth.save((driver ? Attribute.driverAddressComplement : Attribute.addressComplement).name(), item.getComplement());
            auth.save((driver ? Attribute.driverNeighborhood : Attribute.neighborhood).name(), item.getNeighborhood());
            auth.save((driver ? Attribute.driverCity : Attribute.city).name(), item.getCity());
            auth.save((driver ? Attribute.driverUF : Attribute.uF).name(), item.getState());
            if (driver) {
                auth.saveAddressDriverFromService(item);
            } else {
                auth.saveAddressOcurrenceFromService(item);
                // As in nextStep, only the occurrence city's code is fetched.
                new CityCodeLoader(this, this, this, item.getCity(), item.getState()).fetch();
            }
            answer(step, item.getAddress());
        }
    }

    /**
     * A search after the field was closed comes from the suggestion text put in it, and a search
     * of the text already searched comes from another step's watcher, so both are dropped.
     */
    @Override
    public void onSearchRequested(String query) {
        if (layoutAutoCompleteAddress.getVisibility() == View.VISIBLE && !query.equals(addressQuery)) {
            addressQuery = query;
            // Hidden again in onAddressResult or onResultsHidden.
            progressBarAddressCorp.setVisibility(View.VISIBLE);
            new SearchAddressLoader2(this, this, this).search(query);
        }
    }

    /**
     * The service's addresses follow the suggestion to send the typed text; without any, that
     * suggestion stays alone.
     */
    @Override
    public void onAddressResult(SearchAddressResultCorp result) {
        progressBarAddressCorp.setVisibility(View.GONE);
        // The spinner is hidden first, so an answer that arrives after the panel closed still
        // stops it.
        if (layoutAutoCompleteAddress.getVisibility() != View.VISIBLE) {
            return;
        }
        ArrayList<AddressItem> items = new ArrayList<>();
        if (result != null && result.addresses != null) {
            for (SearchAddressResultCorp.AddressData address : result.addresses) {
                items.add(new AddressItem(address.street, address.number, address.complement, address.neighborhood, address.city, address.state));
            }
        }
        // A fresh adapter each time, so an empty result still shows the manual row.
        addressController.updateAdapter(new NoAddressFoundSuggestAdapter(this, android.R.layout.simple_dropdown_item_1line,
                NoAddressFoundSuggestAdapter.AddressEnumType.SEND_MANUAL_INFORMATION.value, items));
        // Opens the list at once, without waiting for more typing.
        autoCompleteAddress.showDropDown();
    }

    @Override
    public void onBindStarted() {
        clearView();
    }

    @Override
    public void onResultsHidden() {
        progressBarAddressCorp.setVisibility(View.GONE);
    }

    @Override
    public void onResultsShown() {
        scrollToLastMessage();
    }

    @Override
    public void onOptionSelected(int type) {
        // Other codes are handled by the controller itself and are ignored here.
        switch (type) {
            case STEP_START_CODE:
                chatPresenter.onMessage(ChatStepNames.SelectDateOfOccurrence);
                break;
            case STEP_FINISH_CODE:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onGarnoToBindStarted() {
        clearView();
    }

    @Override
    public void onPageShown() {
        scrollToLastMessage();
    }

    /**
     * A picker closed without a choice brings its button back.
     */
    @Override
    public void onButtonShown() {
        singleButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHelpRequested() {
    }

    @Override
    public void onCancelRequested() {
        // Nothing is cleared here, so the saved answers remain for loadData to find on the next
        // visit.
        finish();
    }

    @Override
    public void onContactRequested() {
    }

    @Override
    public void onRoadsideRequested() {
    }

    @Override
    public void onGarnoToRequested() {
        showCheckout();
    }

    /**
     * The occurrence date is kept as typed for the policy lookup and as date-time for the claim.
     */
    @Override
    public void onFormSubmitted(String message, String date, String time) {
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        auth.save(Attribute.date.name(), date);
        auth.save(Attribute.hour.name(), time);
        // Example: the typed date and time combined into one date-time value for the claim
        // request.
        auth.save(Attribute.dateTime.name(), CalendarUtils.toSqlDateTime(date, time));
        chatPresenter.sendUserInput(message, 101);
        // Goes straight to the vehicle step without calling nextStep.
        chatPresenter.onMessage(ChatStepNames.SelectVehicle);
    }

    // endregion

    // region VoiceRecorder.Callbacks

    @Override
    public void onSpeechResult(String text, int mode) {
        // Any mode other than search or address writes to the message field.
        EditText field = mode == SEARCH_INPUT_MODE ? autoCompleteTextView : mode == ADDRESS_INPUT_MODE ? autoCompleteAddress : editMessage;
        // Setting the text runs the field's watchers, so a masked field formats the spoken text.
        field.setText(text);
        field.requestFocus();
    }

    @Override
    public void onChoiceSelected(String label, String value) {
        // Only the label is answered; the value is not used.
        answer(chatPresenter.currentStepId(), label);
    }

    @Override
    public void onRecordingStarted() {
        recording = true;
    }

    @Override
    public void onRecordingStopped() {
        recording = false;
    }

    @Override
    public void onRecordingError() {
        recording = false;
    }

    // endregion

    // region Loaders

    /**
     * A failed request is retried by showing the step again once the user closes the alert.
     */
    @Override
    public void onError(String message) {
        // Closing the alert runs retryStep, which shows the step again.
        DialogHelper.showActionDialog(this, message, true, this::retryStep);
    }

    @Override
    public void onInsurancePolicy(InsurancePolicyValidListResult.InsurancePolicyActualRespose response) {
        // A missing reply or missing data becomes an empty array, so the length check below covers
        // all three cases.
        policies = response != null && response.data != null ? response.data : new InsurancePolicyValidListResult.InsurancePolicyActualRespose.InsurancePolicyActualData[0];
        if (policies.length == 0) {
            // Shows the service's first message when there is one, and the generic service error
            // otherwise.
            onError(response != null && response.dataMessage != null && response.dataMessage.length > 0 ? response.dataMessage[0].getMessage() : getString(R.string.message_error_service));
            return;
        }
        ArrayList<ChatOption> options = new ArrayList<>();
        for (int i = 0; i < policies.length; i++) {
            // Example: two policies give options 0 and 1, labelled "model - plate". Every option
            // names SelectRepair, but onChoiceSelected validates a vehicle before moving on.
            options.add(new ChatOption(i, policies[i].getVehicleModel() + " - " + policies[i].getVehicleItem(), ChatStepNames.SelectRepair));
        }
        showOptions(options);
    }

    @Override
    public void onAccidentCause(AccidentCauseResult.AccidentCauseResponse response) {
        // The same loader serves two steps; the current step decides which list is shown.
        if (ChatStepNames.SelectDriverFamilyRelationship.equals(chatPresenter.currentStepId())) {
            showOptions(VehicularAccidentChatbotUtils.getInsuredBondOptions(response != null ? response.insuredBonds : null));
        } else {
            showOptions(VehicularAccidentChatbotUtils.getAccidentCauseOptions(response != null ? response.causes : null, new VehicularAccidentAuth(this).getRepair()));
        }
    }

    @Override
    public void onDriverList(DriverListResult.DriverListResponse response) {
        // May be null; it is kept as it is for getDriverOptions and saveChoice.
        drivers = response != null ? response.driverListData : null;
        showOptions(VehicularAccidentChatbotUtils.getDriverOptions(drivers));
    }

    /**
     * A driver the insurer knows goes on with the record's data, which the later steps offer; one
     * it doesn't is asked for from the name on.
     */
    @Override
    public void onDriverId(DriverIDResult result) {
        // Only the first record found for the CPF is used.
        DriverIDResult.DriverIDResponse.DriverIDData driver = result.response != null && result.response.driverIDData != null
                && !result.response.driverIDData.isEmpty() ? result.response.driverIDData.get(0) : null;
        if (driver == null) {
            goToStep(ChatStepNames.SelectDriverName);
            return;
        }
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        auth.save(Attribute.driverIDResult.name(), FormHelper.serializeDriverId(driver));
        auth.save(Attribute.driverName.name(), driver.getName());
        // Dates come without a time, so an empty time string is passed.
        auth.save(Attribute.driverBirth.name(), CalendarUtils.toSqlDateTime(driver.getBirthDate(), ""));
        auth.save(Attribute.driverValid.name(), CalendarUtils.toSqlDateTime(driver.getValidCNH(), ""));
        auth.save(Attribute.driverCategory.name(), driver.getCategory());
        auth.save(Attribute.driverCNH.name(), driver.getCnh());
        // Area code and number are joined, for example "11" and "987654321" give "11987654321".
        auth.save(Attribute.driverPhone.name(), driver.getDddCellphone() + driver.getCellphone());
        auth.save(Attribute.driverAddress.name(), driver.getAddress());
        auth.save(Attribute.driverAddressNumber.name(), driver.getNumber());
        auth.save(Attribute.driverAddressComplement.name(), driver.getComplement());
        auth.save(Attribute.driverNeighborhood.name(), driver.getNeighborhood());
        auth.save(Attribute.driverCity.name(), driver.getCity());
        auth.save(Attribute.driverUF.name(), driver.getState());
        auth.save(Attribute.driverZipCode.name(), driver.getZipCode());
        // Skips the name and the other questions this record already answers.
        goToStep(ChatStepNames.SelectDriverCivilStatus);
    }

    @Override
    public void onCityCode(CityCodeResult.CityCodeResponse response) {
        // An empty reply leaves any earlier city code in place.
        if (response.accidentCauseData != null && response.accidentCauseData.length > 0) {
            new VehicularAccidentAuth(this).save(Attribute.cityCode.name(), response.accidentCauseData[0].getCode());
        }
    }

    /**
     * Only "b" entries are service stations. The same list serves both tabs of the dialog.
     */
    @Override
    public void onServiceStations(ServiceStationListResult result) {
        ArrayList<ServiceStationListResult.ServiceStationListResponse> stations = new ArrayList<>();
        if (result != null && result.response != null) {
            for (ServiceStationListResult.ServiceStationListResponse station : result.response) {
                // The type is compared ignoring case, so "B" also counts.
                if ("b".equalsIgnoreCase(station.getType())) {
                    stations.add(station);
                }
            }
        }
        new ServiceStationDialog(this, this, stations, stations, chatPresenter).showPageDelayed(R.layout.content_chat_pop_up_service_station);
    }

    @Override
    public void onOfficesLoaded(GarnoToVehicularResult.GarnoToVehicularResponse vehicularResponse, GarnoToDetailsResult.GarnoToDetailsResponse detailsResponse) {
        ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> offices = new ArrayList<>();
        ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> details = new ArrayList<>();
        if (vehicularResponse != null) {
            Collections.addAll(offices, vehicularResponse.officesData);
        }
        if (detailsResponse != null && detailsResponse.data != null) {
            Collections.addAll(details, detailsResponse.data);
        }
        // Type 2 shows the workshops; the same lists are passed in both pairs.
        new GarnoToController(this, this, singleButtonLayout, singleButton, 2, offices, details, offices, details, chatPresenter)
                .showButton(getString(R.string.title_garnoto));
    }

    @Override
    public void onAccidentOpened(OpeningVehicularAccidentResult result, OpeningVehicularAccidentRequest request) {
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        // Saved before the animation starts, so showSummary and the uploads in onStatusChanged can
        // read the protocol number.
        auth.save(Attribute.protocolNumber.name(), String.valueOf(result.getProtocol()));
        auth.save(Attribute.numberCallCenter.name(), result.getCodCallcenter());
        openingMessage = result.getMessage();
        // Code 0 plays the success ending; any other code plays the failure ending, and the
        // animation reports it to onStatusChanged.
        playCarAnimation(result.getCode() == 0 ? CarAnimation.AnimationCarProgress.CAR_SUCCESS.name() : CarAnimation.AnimationCarProgress.CAR_FAILED.name());
    }

    @Override
    public void onThirdDriverResult(ThirdDriverResult result) {
    }

    /**
     * Code 0 lets the chat go on to the repair; any other shows why and asks the vehicle again.
     */
    @Override
    public void onPolicyValidated(ValidatePolicyResult result) {
        // Only the first message's code is checked.
        ValidatePolicyResult.ValidatePolicyRespose.ValidatePolicyMessage message = result.response.dataMessage[0];
        if (message.getCode() == 0) {
            goToStep(ChatStepNames.SelectRepair);
        } else {
            onError(message.getMessage());
        }
    }

    /**
     * A booked survey goes into the calendar, for the whole day, where the user ticked the box.
     */
    @Override
    public void onSurveyOpened(OpeningSurveyResult result) {
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        if (result.getCode() != 0) {
            DialogHelper.showInfoDialog(this, result.getMessage(), true);
        } else if ("true".equals(auth.getScheduleSurvey())) {
            try {
                Date day = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(auth.getSurveyDate());
                // The event ends 24 h, that is 86,400,000 ms, after the start of the parsed day.
                CalendarUtils.addCalendarEvent(this, 1, day, new Date(day.getTime() + 24 * 60 * 60 * 1000L),
                        "Vistoria do sinistro " + auth.getProtocolNumber(), auth.getSurveyDescription());
            } catch (ParseException e) {
                // A date that does not match dd/MM/yyyy adds no event and shows nothing to the
                // user.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPicturesUploaded(SendVehicularAccidentPicturesResult result) {
        // Cleared whatever the result, so the pictures are never sent twice.
        pictures = null;
        DialogHelper.showInfoDialog(this, getString(result.isSuccess() ? R.string.success_send_photos : R.string.home_inspection_error_sending_pictures), !result.isSuccess());
    }

    // endregion

    // region Dialogs

    /**
     * Once the claim exists, the third parties, the pictures and the survey booked at the shop
     * are sent under its numbers. Their failures are only reported, the claim stays open. The
     * animation's last frame may report again once the result is shown; that report is dropped.
     */
    @Override
    public void onStatusChanged(String status) {
        if (layoutProgress.getVisibility() != View.VISIBLE) {
            return;
        }
        // Hiding the overlay marks this status as handled, so the repeated report fails the check
        // above.
        layoutProgress.setVisibility(View.GONE);
        viewDisableEdit.setVisibility(View.GONE);
        if (CarAnimation.AnimationCarProgress.CAR_SUCCESS.name().equals(status)) {
            showSummary();
            VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
            ErrorListener reportError = message -> DialogHelper.showInfoDialog(this, message, true);
            // Each follow-up has its own error handler, so a failure shows a dialog without
            // retrying the step.
            if (auth.hasUserInformedThirdInfo()) {
                new ThirdDriverLoader(this, this, reportError).load();
            }
            if (pictures != null) {
                new PicturesUploader(this, this, reportError, "1", auth.getProtocolNumber(), pictures).upload();
            }
            if (auth.willRequestInspection()) {
                // The loader hands its values on to OpeningSurveyRequest by position, whose order
                // differs from its own parameters' names: they are given in the request's order
                // (city, number, neighbourhood, survey type, CEP, shop, complement, date, UF,
                // claim, origin, address).
                new OpeningSurveyLoader(this, this, auth.getOfficeCityCode(), auth.getNumber(), auth.getNeighborhood(), "1", "",
                        auth.getOfficeCode(), auth.getAddressComplement(), auth.getSurveyDate(), auth.getuF(),
                        auth.getProtocolNumber(), "04", auth.getAddress()).submit();
            }
            // STEP_FINISH_CODE makes this button end the screen through onOptionSelected.
            new GarnoToController(this, this, singleButtonLayout, singleButton, STEP_FINISH_CODE).showButton(getString(R.string.message_finish));
        } else {
            // Shows the service's message, and closing it runs retryStep.
            onError(openingMessage);
        }
    }

    /**
     * The damaged parts are shown as pictures (type 105) and kept for the claim.
     */
    @Override
    public void onDamagesSelected(String damageCodes, String damageLevel) {
        List<DamageSelectionDialog.DamageItem> damages = FormHelper.deserializeDamageTypes(damageCodes);
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        auth.save(Attribute.infoDamage.name(), FormHelper.buildDamagesJson(damages));
        // A level equal to the title_top_damage text is not saved as teto.
        if (damageLevel != null && !damageLevel.equalsIgnoreCase(getString(R.string.title_top_damage))) {
            auth.save(Attribute.teto.name(), damageLevel);
        }
        auth.save(Attribute.descDamage.name(), FormHelper.buildDamageCodesString(damages));
        // Type 105 makes the chat show the damage codes as pictures rather than as text.
        chatPresenter.sendUserInput(damageCodes, 105);
        goToStep(ChatStepNames.SelectVehiclePictures);
    }

    @Override
    public void onLevelSelected(String selectedLevel) {
        // The flood level is written to descDamage, the same key onDamagesSelected uses for the
        // damage codes.
        new VehicularAccidentAuth(this).save(Attribute.descDamage.name(), selectedLevel);
        chatPresenter.sendUserInput(selectedLevel, 101);
        goToStep(ChatStepNames.SelectVehiclePictures);
    }

    @Override
    public void onClose() {
        ServiceStationDialog.startSinisterFlow();
    }

    /**
     * Called by InvolvedSinisterDialog; closing it hands an empty list.
     */
    public void onInvolvedSaved(List<InvolvedItem> involved) {
        VehicularAccidentAuth auth = new VehicularAccidentAuth(this);
        // Stored as JSON; an empty list is saved as "[]".
        auth.save(Attribute.involved.name(), new Gson().toJson(involved));
        // Example: two involved give "Informei 2 envolvido(s).".
        chatPresenter.sendUserInput(involved.isEmpty() ? "Não informei os envolvidos." : "Informei " + involved.size() + " envolvido(s).", 101);
        // When the third party is responsible the insured's victims are asked next; otherwise the
        // third party's victims are.
        goToStep(isThirdResponsible(auth.getResponsible()) ? ChatStepNames.SelectInsuredVictims : ChatStepNames.SelectVictimsThird);
    }

    // endregion
}
