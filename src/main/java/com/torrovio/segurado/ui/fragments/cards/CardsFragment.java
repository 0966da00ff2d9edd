package com.torrovio.segurado.ui.fragments.cards;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.cards.CardsRequest;
import com.torrovio.segurado.core.web.entities.cards.CardsResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.cards.CardsActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import app.core.ui.view.fragment.base.BaseFragment;
import app.web.cards.CardsRequest2;
import ui.cards.CardsAdapter;

/**
 * Lists the signed-in user's cards. The search field filters the list, and tapping a card opens
 * CardsActivity with that card as JSON in "itemCard".
 */
public class CardsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listCards;
    private View emptyList;
    private SwipeRefreshLayout cardsSwipeLayout;
    private EditText editSearch;

    private CardsRequest2 cardsTask;
    private CardsAdapter adapter;

    private Handler cardsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onCardsLoaded();
        }
    });

    public CardsFragment() {
        super(R.layout.fragment_cards, R.string.drawer_cards);
    }

    private void loadCards() {
        CardsRequest request = new CardsRequest(getAuth().getToken(), getAuth().getCpfCnpj());
        cardsTask = new CardsRequest2(getContext(), request, cardsHandler);
        cardsTask.execute(true);
    }

    /**
     * An error keeps the previous list. Without data the empty view is shown.
     */
    private void onCardsLoaded() {
        cardsSwipeLayout.setRefreshing(false);
        if (cardsTask.getErrorMessage() != null) {
            DialogHelper.showInfoDialog(getActivity(), cardsTask.getErrorMessage(), true);
            emptyList.setVisibility(View.VISIBLE);
            AnalyticsLogger.logCards(ParametersEnum.TAG_ERROR_OPEN_CARDS_LIST);
        } else if (cardsTask.getResult() == null || cardsTask.getResult().response.data == null) {
            emptyList.setVisibility(View.VISIBLE);
        } else {
            emptyList.setVisibility(View.GONE);
            adapter = new CardsAdapter(getContext(), cardsTask.getResult().response.data);
            listCards.setAdapter(adapter);
            filterCards(editSearch.getText().toString());
            AnalyticsLogger.logCards(ParametersEnum.TAG_OPEN_CARDS_LIST);
        }
    }

    /**
     * filterCards appends to the filtered list, so it is cleared first. Empty text shows every card.
     */
    private void filterCards(String text) {
        if (adapter == null) return;
        adapter.clearFilteredCards();
        if (text.isEmpty()) {
            adapter.clearFilter();
            adapter.notifyDataSetChanged();
        } else {
            adapter.filterCards(text);
        }
    }

    private void openCard(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("itemCard", new Gson().toJson(adapter.getItem(position)));
        ((MainActivity) requireActivity()).navigateTo(CardsActivity.class, bundle);
        AnalyticsLogger.logCards(ParametersEnum.TAG_OPEN_CARDS__DETAILS);
    }

    @Override
    public void setupToolbar() {
        String notification = getAuth().getNotification();
        if (notification == null || notification.equalsIgnoreCase("0")) {
            ((MainActivity) requireActivity()).styleToolbarWhite();
        } else {
            BadgeHelper.updateBadge((MainActivity) requireActivity(), Integer.parseInt(notification));
        }
    }

    @Override
    public void initViews() {
        listCards = requireView().findViewById(R.id.cards_list);
        emptyList = requireView().findViewById(R.id.cards_view_empty_list);
        cardsSwipeLayout = requireView().findViewById(R.id.cards_swipe_refresh);
        editSearch = requireView().findViewById(R.id.cards_edit_search);
        cardsSwipeLayout.setOnRefreshListener(this);
        listCards.setOnItemClickListener(this::openCard);
        requireView().findViewById(R.id.cards_view_close_search).setOnClickListener(v -> setKeyboardVisible(editSearch, false));
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCards(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        loadCards();
    }

    @Override
    public void onRefresh() {
        cardsSwipeLayout.setRefreshing(true);
        loadCards();
    }
}
