/*
 * Shows the signed-in user's manuals through two chained requests: the user's cards are fetched
 * with the stored token and CPF/CNPJ, and the card result is then turned into the manual request.
 * Each request reports back through its own Handler. The Handler's callback ignores the message
 * and reads the result or error from the task field instead. Progress is closed through cardsTask
 * at each end of the chain, including the manuals stage. A swipe refresh restarts from the cards
 * request, and a tapped row opens its PDF through MainActivity.
 */
package com.torrovio.segurado.ui.fragments.manuals;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.cards.CardsRequest;
import com.torrovio.segurado.core.web.entities.cards.CardsResult;
import com.torrovio.segurado.core.web.entities.manuals.ManualRequest;
import com.torrovio.segurado.core.web.entities.manuals.ManualResult;
import com.torrovio.segurado.core.web.entities.manuals.ManualResult.ManualResponse.ManualResultData;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.manuals.ManualsPDFActivity;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import app.web.cards.CardsRequest2;
import app.web.manuals.ManualRequest2;
import app.manuals.adapter.ManualsAdapter;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.List;

public class ManualsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by ManualsFragment_ViewBinding from the inflated layout and set back to null when it
     * unbinds.
     */
    @BindView(R.id.manuals_list)
    ListView listManuals;
    @BindView(R.id.manual_view_empty_list)
    View emptyList;
    @BindView(R.id.manual_swipe_refresh)
    SwipeRefreshLayout manualSwipeLayout;

    /**
     * Kept after the call because onCardsLoaded reads its error and result, and the later stages
     * call its dismissProgress.
     */
    private CardsRequest2 cardsTask;
    private CardsResult cardsResult;

    /**
     * Replaced on each loadManuals call, and onManualsLoaded reads whichever instance is current.
     */
    private ManualRequest2 manualsTask;
    private ManualResult manualResult;

    /**
     * Built without a Looper, so it posts to the looper of the thread that creates the fragment.
     */
    private Handler cardsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onCardsLoaded();
        }
    });

    private Handler manualsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onManualsLoaded();
        }
    });


    public ManualsFragment() {
        super(R.layout.fragment_manuals, R.string.title_manuals);
    }


    /**
     * An error message wins over any result: a dialog is shown, the loading UI stops and the empty
     * view appears.
     */
    private void onCardsLoaded() {

        if (cardsTask.getErrorMessage() != null) {
            DialogHelper.showInfoDialog(getActivity(), cardsTask.getErrorMessage(), true);
            cardsTask.dismissProgress();
            manualSwipeLayout.setRefreshing(false);
            emptyList.setVisibility(View.VISIBLE);
            AnalyticsLogger.logManuals(ParametersEnum.TAG_ERROR_OPEN_MANUAL_LIST);

        } else {
            // With no error but no result, the chain ends here with the empty view, and the
            // manuals request is never sent.
            if (cardsTask.getResult() == null) {
                emptyList.setVisibility(View.VISIBLE);
                cardsTask.dismissProgress();
                manualSwipeLayout.setRefreshing(false);
            } else {
                // Must be stored before loadManuals runs, because loadManuals builds its request
                // from this field.
                cardsResult = cardsTask.getResult();
                loadManuals();
            }

            // Logged for both the empty and the loaded case, but not after an error.
            AnalyticsLogger.logManuals(ParametersEnum.TAG_OPEN_MANUALS_LIST);

        }
    }


    /**
     * Same order of checks as onCardsLoaded: the error first, then a missing result, and only then
     * the list.
     */
    private void onManualsLoaded() {

        if (manualsTask.getErrorMessage() != null) {
            DialogHelper.showInfoDialog(getActivity(), manualsTask.getErrorMessage(), true);
            emptyList.setVisibility(View.VISIBLE);
            cardsTask.dismissProgress();
        } else {
            if (manualsTask.getResult() == null) {
                emptyList.setVisibility(View.VISIBLE);
                cardsTask.dismissProgress();
                manualSwipeLayout.setRefreshing(false);
            } else {
                showManualList(manualsTask);
            }
        }
    }


    /**
     * Each call builds a fresh cards task from the current Auth credentials, so a refresh never
     * reuses an earlier task.
     */
    private void loadCards() {

        Auth auth = getAuth();
        String cpfCnpj = auth.getCpfCnpj();
        String token = auth.getToken();
        CardsRequest cardsRequest = new CardsRequest(token, cpfCnpj);
        cardsTask = new CardsRequest2(getContext(), cardsRequest, cardsHandler);
        cardsTask.execute(true);
    }


    private void loadManuals(){

        // parseToManualRequest maps the stored cardsResult into the card entries used by the
        // manual request.
        List<ManualRequest.ManualRequestData.ManualRequestDataCard> cardList = ManualRequest.ManualRequestData.parseToManualRequest(cardsResult);
        ManualRequest manualsRequest = new ManualRequest(cardList);
        manualsTask = new ManualRequest2(getContext(), manualsRequest, manualsHandler);
        manualsTask.execute(false);
    }


    /**
     * An empty document URL shows a notice instead of navigating. The analytics event is logged in
     * both branches.
     */
    private void openManual(ManualResultData item) {

        if (item.getDocumentUrl().isEmpty()){
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.title_no_manual_pdf), true);
        }else {
            Bundle bundle = new Bundle();
            // The item travels as a Serializable under "manualItem" for the PDF screen.
            bundle.putSerializable("manualItem", item);
            ((MainActivity)getActivity()).navigateTo(ManualsPDFActivity.class, bundle);
        }
        AnalyticsLogger.logManuals(ParametersEnum.TAG_OPEN_MANUAL_PDF);
    }


    private void showManualList(ManualRequest2 task) {

        manualResult = task.getResult();
        cardsTask.dismissProgress();
        manualSwipeLayout.setRefreshing(false);
        // A null list shows the empty view. An empty list replaces the previous adapter and shows
        // the empty view.
        List<ManualResultData> manual = manualResult.response.data;
        if (manual == null) {
            emptyList.setVisibility(View.VISIBLE);
        } else {
            emptyList.setVisibility(manual.isEmpty() ? View.VISIBLE : View.GONE);
            // A fresh adapter is set each time, so old rows are dropped rather than merged.
            BaseAdapter adapter = new ManualsAdapter(getContext(), manualResult.response.data);
            listManuals.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }




    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes manualResult.response.data, the same list handed to the adapter, so
            // rows and items line up.
            ManualResultData item = manualResult.response.data.get(position);
            openManual(item);
        }
    };


    /**
     * Shows the indicator and restarts from the cards request, since the manual request is built
     * from the card result.
     */
    @Override
    public void onRefresh() {
        manualSwipeLayout.setRefreshing(true);
        loadCards();
    }


    @Override
    public void onResume() {
        super.onResume();
        setupTitleView(R.id.manual_view_title);
    }


    @Override
    public void initViews() {
        // Loading starts on first view setup, and the tap and swipe listeners are attached right
        // after it.
        loadCards();
        listManuals.setOnItemClickListener(itemClickListener);
        manualSwipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void updateNotificationBadge() {
        Auth auth = new Auth(getActivity());
        String notification = auth.getNotification();
        // A null or "0" count restyles the toolbar. Any other value is parsed as the badge number,
        // so "3" shows a badge of 3.
        if (notification == null || notification.equalsIgnoreCase("0")){
            ((MainActivity)getActivity()).styleToolbarWhite();
        }else{
            BadgeHelper.updateBadge(((MainActivity)getActivity()), Integer.parseInt(notification));
        }
    }

    @Override
    public void configure() {

    }
}
