/*
 * Lists the user's notifications, marks the unread ones as read once a non-empty list is shown,
 * and lets the user select rows by long press and delete them from the options menu. A tap routes
 * the notification by its numeric type. Policy and financial types chain a GCP token call into a
 * policy details call under a blocking ProgressDialog. The accident type loads the monitored
 * accident list and matches it to the tapped row. Task results arrive through Handlers whose
 * callbacks read the task fields. policyFlag and accidentId are written on the tap and read when
 * the asynchronous results arrive.
 */
package com.torrovio.segurado.ui.fragments.notifications;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.PolicyCallback;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.ServicePolicyDetails;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Parcelas;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Retorno;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.ServiceTokenGCP;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.TokenCallback;
import com.torrovio.segurado.core.web.entities.deletenotification.DeleteNotificationRequest;
import com.torrovio.segurado.core.web.entities.notifications.MarkNotificationsRequest;
import com.torrovio.segurado.core.web.entities.notifications.NotificationsRequest;
import com.torrovio.segurado.core.web.entities.notifications.NotificationsResult;
import com.torrovio.segurado.core.web.entities.notifications.NotificationsResult.NotificationsResultData;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.core.web.entities.vehicularaccident.ListMonitoredVehicularAccidentRequest;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.DeepLinkEnum;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.NetworkUtils;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import org.apache.commons.lang3.StringUtils;

import app.web.notifications.NotificationsRequest2;
import app.web.notifications.MarkNotificationsRequest2;
import app.web.deletenotification.DeleteNotificationRequest2;
import app.accident.requests.InsuredAccidentListRequest;
import app.notification.list.NotificationsAdapter;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by NotificationsFragment_ViewBinding and cleared to null when it unbinds.
     */
    @BindView(R.id.notifications_list)
    ListView listNotifications;
    @BindView(R.id.notifications_view_empty_list)
    View emptyList;
    @BindView(R.id.notifications_swipe_refresh)
    SwipeRefreshLayout notificationSwipeLayout;

    /**
     * Copied from the tapped row in onItemClick. accidentId is read again later by
     * onAccidentsLoaded to pick the matching accident.
     */
    private String policyNumber = null;
    private String itemNumber = null;
    private String accidentId = null;
    /**
     * Set true for types 1 and 2 and false for 5 and 6 just before fetchTokenAndPolicy. It is
     * unboxed in onPolicyLoaded to choose between the policy and financial screens.
     */
    private Boolean policyFlag;
    /**
     * Replaced each time a list is shown. It holds the current selection that deletion and taps
     * rely on.
     */
    private NotificationsAdapter notificationsAdapter;
    private NotificationsResult notificationsResult;
    private SeguradoApoliceDTOResp policyDetails;
    private MenuItem deleteMenuItem;
    private DeleteNotificationRequest2 deleteTask;
    private NotificationsRequest2 notificationsTask;
    private InsuredAccidentListRequest vehicularAccidentTask;
    /**
     * Created by showLoading and closed through dismissProgress. Only the token and policy chain
     * uses it.
     */
    private ProgressDialog progressDialog;

    private Handler notificationsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onNotificationsLoaded();
        }
    });

    private Handler deleteHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onDeleteResult();
        }
    });

    /**
     * Marking as read is fire-and-forget: the result is not inspected.
     */
    private Handler markReadHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {

        }
    });

    private Handler accidentHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onAccidentsLoaded();
        }
    });


    public NotificationsFragment() {
        super(R.layout.fragment_notifications, R.string.title_notification);
    }


    /**
     * Two calls in sequence: first a GCP token, then the policy details that use it. The loading
     * dialog opened here is closed by onPolicyLoaded, by an error callback, or when a call returns
     * no data.
     */
    private void fetchTokenAndPolicy(String itemNumber, String policyNumber) {
        showLoading();
        ServiceTokenGCP serviceTokenGCP = new ServiceTokenGCP();
        // loadPolicyDetails runs only from this callback, so the policy request always follows a
        // token response.
        serviceTokenGCP.getToken(new TokenCallback() {
            @Override
            public void onTokenResponse(String tokenGCP) {
                if (!tokenGCP.isEmpty()){
                    loadPolicyDetails(tokenGCP,itemNumber, policyNumber);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onTokenError(Object error) {
                dismissProgress();
            }
        });
    }

    /**
     * Sends the GCP token along with the app token and CPF/CNPJ from Auth. A non-null response is
     * stored in policyDetails before onPolicyLoaded reads it.
     */
    private void loadPolicyDetails(String token, String itemNumber, String policyNumber){
        Auth auth = new Auth(getContext());
        PolicyCallback callback = new PolicyCallback() {
            @Override
            public void onPolicyResponse(SeguradoApoliceDTOResp resp) {
                if (resp != null){
                    policyDetails = resp;
                    onPolicyLoaded();
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onPolicyError(Object error) {
                dismissProgress();

            }
        };
        ServicePolicyDetails servicePolicyDetails = new ServicePolicyDetails();
        servicePolicyDetails.getPolicyDetails(callback, token, auth.getToken(),auth.getCpfCnpj(), itemNumber, policyNumber);
    }


    /**
     * Fetches the whole monitored accident list with an empty request. The tapped accident is
     * picked out later, in onAccidentsLoaded.
     */
    private void loadVehicularAccidents() {

        ListMonitoredVehicularAccidentRequest listMonitoredVehicularAccidentRequest = new ListMonitoredVehicularAccidentRequest();
        vehicularAccidentTask = new InsuredAccidentListRequest(getContext(), listMonitoredVehicularAccidentRequest, accidentHandler);
        vehicularAccidentTask.execute(true);
    }


    /**
     * Builds a new task on each call. Its result is read later both by onNotificationsLoaded and
     * by onItemClick.
     */
    private void loadNotifications() {

        NotificationsRequest notificationsRequest = new NotificationsRequest();
        notificationsTask = new NotificationsRequest2(getContext(), notificationsRequest, notificationsHandler);
        notificationsTask.execute(true);
    }


    private void deleteSelectedNotifications() {

        List<Integer> ids = getSelectedIds();
        // Ids are joined with commas, so selected ids 12 and 15 become "12,15".
        String notificationIds = StringUtils.join(ids, ',');
        DeleteNotificationRequest deleteRequest = new DeleteNotificationRequest(notificationIds);
        deleteTask = new DeleteNotificationRequest2(getContext(), deleteRequest, deleteHandler);
        deleteTask.execute(true);
    }


    /**
     * Acts only when the list task holds no error, and reads only the flag of the first entry in
     * the delete response. On success the selection is cleared and the delete menu item is hidden.
     */
    private void onDeleteResult() {

        if (notificationsTask.getErrorMessage() == null) {

            if (deleteTask.getResult() != null) {

                boolean flagStatus = deleteTask.getResult().response.data[0].getFlagStatus();

                if (flagStatus) {
                    notificationsAdapter.clearSelection();
                    notificationsAdapter.notifyDataSetChanged();
                    deleteMenuItem.setVisible(false);
                    AnalyticsLogger.logNotifications(ParametersEnum.TAG_DELETE_NOTIFICATION);
                }

            } else if (deleteTask.getErrorMessage() != null) {
                DialogHelper.showInfoDialog(getActivity(), deleteTask.getErrorMessage(), true);
            }
        }
    }


    /**
     * On error, the empty view shows only when no adapter was ever set, so a failed refresh keeps
     * an earlier list on screen.
     */
    private void onNotificationsLoaded() {

        if (notificationsTask.getErrorMessage() != null) {
            DialogHelper.showInfoDialog(getActivity(), notificationsTask.getErrorMessage(), true);
            notificationSwipeLayout.setRefreshing(false);
            if (listNotifications.getAdapter() == null) {
                emptyList.setVisibility(View.VISIBLE);
            } else {
                emptyList.setVisibility(View.GONE);
            }
            AnalyticsLogger.logNotifications(ParametersEnum.TAG_ERROR_OPEN_NOTIFICATION_LIST);

        } else {

            if (notificationsTask.getResult() == null) {
                emptyList.setVisibility(View.VISIBLE);
            } else {
                showNotificationList(notificationsTask);
            }
            AnalyticsLogger.logNotifications(ParametersEnum.TAG_OPEN_NOTIFICATION_LIST);
        }
    }

    /**
     * The dialog is closed before branching, so neither outcome leaves it open. Missing output
     * data, or a financial one with no entry, opens nothing and only logs the error.
     */
    private void onPolicyLoaded(){
        dismissProgress();
        // The policy route needs only output data. The financial route also needs at least one
        // Retorno, because openFinancialDetails reads its first entry.
        if(policyDetails.getDadosSaida() == null
                || (!policyFlag && policyDetails.getDadosSaida().getRetorno().isEmpty())){
            AnalyticsLogger.logNotifications(ParametersEnum.TAG_ERROR_OPEN_NOTIFICATION);
        }else{
            if (policyFlag) {
                openPolicyDetails(policyDetails);
                AnalyticsLogger.logNotifications(ParametersEnum.TAG_POLICY_BY_NOTIFICATION);
            } else {
                openFinancialDetails(policyDetails.getDadosSaida().getRetorno(), policyDetails.getDadosSaida().getParcelas());
                AnalyticsLogger.logNotifications(ParametersEnum.TAG_FINANCIAL_BY_NOTIFICATION);
            }
        }

    }

    private void showNotificationList(NotificationsRequest2 task){
        // Kept in a field because getUnreadIds and getSelectedIds read its response list.
        notificationsResult = task.getResult();
        notificationSwipeLayout.setRefreshing(false);
        // Only a non-empty list triggers marking as read. An empty response shows the empty view
        // over an empty adapter.
        if (notificationsResult.response.size() == 0) {
            emptyList.setVisibility(View.VISIBLE);
            notificationsAdapter = new NotificationsAdapter(getActivity(), notificationsResult.response);
            listNotifications.setAdapter(notificationsAdapter);
        } else {
            emptyList.setVisibility(View.GONE);
            notificationsAdapter = new NotificationsAdapter(getActivity(), notificationsResult.response);
            listNotifications.setAdapter(notificationsAdapter);
            notificationsAdapter.notifyDataSetChanged();
            onListShown();
        }
    }

    /**
     * Reached only from the token and policy chain, which starts with showLoading, so the dialog
     * exists when this runs.
     */
    private void dismissProgress(){
        progressDialog.dismiss();
    }


    /**
     * Each accident whose id equals the stored accidentId opens the support screen. With no usable
     * result, the task's progress is closed and any error is shown.
     */
    private void onAccidentsLoaded() {

        if (vehicularAccidentTask.getResult() != null && vehicularAccidentTask.getResult().getResponse() != null) {
            for (InsuredVehicularAccident i : vehicularAccidentTask.getResult().getResponse().getVehicularAccidents()) {
                if (i.getVehicularAccidentId().equals(accidentId)) {
                    openAccidentSupport(i);
                    AnalyticsLogger.logNotifications(ParametersEnum.TAG_ANALYST_SUPPORT_BY_NOTIFICATION);
                }
            }
        } else {
            vehicularAccidentTask.dismissProgress();
            if (vehicularAccidentTask.getErrorMessage() != null) {
                DialogHelper.showInfoDialog(getActivity(), vehicularAccidentTask.getErrorMessage(), true);
            }
        }
    }


    // Opens the screen that matches the notification type; unknown types reload the list
    private void openNotificationTarget(String policy, String item, int type, String accidentId) {

        // Both the policy and the item number must be non-null and non-empty. For example, policy
        // "123" with an empty item number is not enough.
        boolean isPolicyAndItem = policy != null && !policy.isEmpty() && item != null && !item.isEmpty();
        boolean isAccident = accidentId != null && !accidentId.isEmpty();

        // Types 1 and 2 open policy details, and 5 and 6 open financial details, each only when
        // its AppConfig switch is on and both numbers are present. Types 9 and 11 show a fixed
        // message, and 10 looks up the accident. Any other type, such as 3, reloads the list. A
        // type 5 row does nothing while the financial switch is off.
        switch (type) {

            case 1:
                if (AppConfig.policyNotificationEnabled) {
                    if (isPolicyAndItem) {
                        policyFlag = true;
                        // The item number comes first, matching the parameter order of
                        // fetchTokenAndPolicy.
                        fetchTokenAndPolicy(item, policy);
                    }
                }
                break;

            case 2:
                if (AppConfig.policyNotificationEnabled) {
                    if (isPolicyAndItem) {
                        policyFlag = true;
                        fetchTokenAndPolicy(item, policy);
                    }
                }
                break;

            case 5:
                if (AppConfig.financialNotificationEnabled) {
                    if (isPolicyAndItem) {
                        policyFlag = false;
                        fetchTokenAndPolicy(item, policy);
                    }
                }
                break;

            case 6:
                if (AppConfig.financialNotificationEnabled) {
                    if (isPolicyAndItem) {
                        policyFlag = false;
                        fetchTokenAndPolicy(item, policy);
                    }
                }
                break;

            case 9:

                DialogHelper.showInfoDialog(getActivity(),
                        "Para consultar mais detalhes do seu sinistro, acesse o menu Acompanhamento de Sinistro.", false);

                break;

            case 10:
                if (AppConfig.vehicularAccidentNotificationEnabled) {
                    if (isAccident) {
                        loadVehicularAccidents();
                    }
                }
                break;

            case 11:

                DialogHelper.showInfoDialog(getActivity(),
                        "Para consultar mais detalhes do seu sinistro, acesse o menu Acompanhamento de Sinistro.", false);

                break;

            default:
                loadNotifications();
                break;

        }

    }


    /**
     * Fires a view intent for a custom-scheme URI, so whichever activity declares that URI handles
     * it. The accident and the history marker travel as extras.
     */
    private void openAccidentSupport(InsuredVehicularAccident vehicularAccident) {
        Uri url = Uri.parse("hdi://support-vehicular-notification");
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        intent.putExtra("VEHICULAR_ACCIDENT_SUPPORT", vehicularAccident);
        intent.putExtra("HISTORY_SUPPORT", DeepLinkEnum.HISTORY_SUPPORT);
        requireActivity().startActivity(intent);
    }

    /**
     * The full policy response is passed under "policyItem".
     */
    private void openPolicyDetails(SeguradoApoliceDTOResp policyItem) {
        Uri url = Uri.parse("hdi://policy-notification");
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        intent.putExtra("policyItem", policyItem);
        requireActivity().startActivity(intent);
    }

    /**
     * onPolicyLoaded has already checked that the Retorno list is not empty, so reading index 0
     * here has an entry to read.
     */
    private void openFinancialDetails(ArrayList<Retorno> policyItem, ArrayList<Parcelas> installmentsItem) {
        Uri url = Uri.parse("hdi://financial-notification");
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        intent.putParcelableArrayListExtra("itemInstallments", installmentsItem);
        // FinancialDetailsActivity reads "policyItem" as one Retorno, as FinancialFragment sends it.
        intent.putExtra("policyItem", policyItem.get(0));
        requireActivity().startActivity(intent);
    }



    /**
     * Collects the ids of unread items in list order. The second pass repeats the same filter, so
     * items 1 read, 2 unread and 3 unread give [2, 3]. A null response gives an empty list.
     */
    private List<Integer> getUnreadIds() {
        List<Integer> unreadIds = new ArrayList<>();
        List<NotificationsResultData> unreadItems = new ArrayList<>();
        List<NotificationsResultData> items = notificationsResult.response;

        if (items != null) {

            for (NotificationsResultData item : items) {
                if (!item.isRead()){ unreadItems.add(item); }
            }

            for (NotificationsResultData item : unreadItems) {
                if (!item.isRead()) unreadIds.add(item.getId());
            }
        }
        return unreadIds;
    }


    /**
     * The ids come from the adapter's selection. The null check is on the response list, not on
     * the adapter.
     */
    private  List<Integer> getSelectedIds(){
        List<Integer> selectedIds = new ArrayList<>();
        if (notificationsResult.response != null) {
            for (NotificationsResultData selectedItems : notificationsAdapter.getSelectedItems()){
                selectedIds.add(selectedItems.getId());
            }
        }
        return selectedIds;
    }


    private boolean isInternetAvailable(){
        if (!NetworkUtils.isConnected(getActivity())){
            return false;
        }
        return true;
    }


    /**
     * Not cancelable, so the user cannot close it while the chain runs. Each call replaces the
     * field with a new dialog.
     */
    private void showLoading(){
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Called only after a non-empty list is shown, so opening the screen with unread items sends
     * the mark-as-read request at once.
     */
    private void onListShown() {
        ((MainActivity) requireActivity()).styleToolbarWhite();
        markNotificationsRead();
    }


    private void markNotificationsRead() {
        // commons-lang joins an empty list to "", so with nothing unread no request is sent and
        // nothing is logged.
        String unreadIds = StringUtils.join(getUnreadIds(), ',');

        if(unreadIds != null && unreadIds.length() > 0) {
            MarkNotificationsRequest markReadRequest = new MarkNotificationsRequest(unreadIds);
            new MarkNotificationsRequest2(getContext(), markReadRequest, markReadHandler).execute(false);
            AnalyticsLogger.logNotifications(ParametersEnum.TAG_READ_NOTIFICATIONS);
        }
    }

    private void setupItemClick(){
        listNotifications.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(parent, view, position, id);
        });
    }

    /**
     * Connectivity is checked first. The latest list result is then reread from the task, so the
     * tapped position indexes the response behind the current adapter.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id){
        if (!isInternetAvailable()){
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.missing_internet), true);
            AnalyticsLogger.logNotifications(ParametersEnum.TAG_ERROR_OPEN_NOTIFICATION_CONNECTION);
        }else{
            notificationsResult = notificationsTask.getResult();
            // While items are selected, a tap toggles the selection instead of opening the item
            if (notificationsAdapter.getSelectedItems().size() > 0) {
                notificationsAdapter.toggleSelection(position, view, deleteMenuItem);
            }else{

                if (notificationsResult != null) {

                    policyNumber = notificationsResult.response.get(position).getPolicyNumber();
                    itemNumber = notificationsResult.response.get(position).getItemNumber();
                    accidentId = notificationsResult.response.get(position).getNumSinistro();
                    // The type arrives as text and is parsed, so "5" becomes the financial type 5.
                    int type = Integer.parseInt(notificationsResult.response.get(position).getType());

                    openNotificationTarget(policyNumber, itemNumber, type, accidentId);

                } else {
                    if (notificationsTask.getErrorMessage() != null) {
                        DialogHelper.showInfoDialog(getActivity(), notificationsTask.getErrorMessage(), true);
                    }
                }
            }
        }
    }

    /**
     * Registered only when deleteNotificationEnabled is on, so long-press selection exists only
     * with that switch.
     */
    private void setupLongClick(){
        if(AppConfig.deleteNotificationEnabled){
            listNotifications.setOnItemLongClickListener((parent, view, position, id) -> {
                return onItemLongClick(parent, view, position, id);
            });
        }
    }

    private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){
        notificationsAdapter.toggleSelection(position, view, deleteMenuItem);
        notificationsAdapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    public void onRefresh() {
        notificationSwipeLayout.setRefreshing(true);
        loadNotifications();
    }


    @Override
    public void initViews() {
        // setHasOptionsMenu makes onCreateOptionsMenu run. The stored notification count is then
        // reset to 0 on entry, before the list loads.
        setHasOptionsMenu(true);

        Auth auth = new Auth(requireActivity());
        auth.setNotification(0);

        notificationSwipeLayout.setOnRefreshListener(this);

        loadNotifications();
        setupItemClick();
        setupLongClick();

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void configure() {

    }

    @Override
    public void updateNotificationBadge() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The delete item starts hidden, and its reference is handed to the adapter on each
        // toggleSelection.
        inflater.inflate(R.menu.delete_menu, menu);
        deleteMenuItem = menu.findItem(R.id.delete);
        deleteMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Delete needs a connection. True is returned for any item, so every menu click counts as
     * handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int menuItemClickedId = item.getItemId();

        if (menuItemClickedId == R.id.delete) {
            if(isInternetAvailable()){
                deleteSelectedNotifications();
            }else{
                DialogHelper.showInfoDialog(getActivity(), getString(R.string.missing_internet), true);
                AnalyticsLogger.logNotifications(ParametersEnum.TAG_ERROR_DELETE_NOTIFICATION_CONNECTION);
            }
        }

        return true;
    }
}
