/*
 * Shows the card service's cards in a swipe-to-refresh list and narrows them by search text and
 * chosen filters. initViews finds the views, wires the listeners and then calls loadCards; the
 * request task posts to cardsHandler, whose callback runs onCardsLoaded, and that reads the
 * outcome back from the cardsTask field. A successful load builds a new adapter and reapplies the
 * current text and filters through filterCards, which the search field and the filter screen's
 * result also call. adapter and selectedFilters are the state these paths share, and filterCards
 * does nothing until the first successful load.
 */
package com.torrovio.segurado.ui.fragments.cards;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.torrovio.segurado.ui.activities.cards.CardsFilterActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.CalendarUtils;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.Filters.PolicyFiltersSelected;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import java.util.ArrayList;
import java.util.List;

import app.core.ui.view.fragment.base.BaseFragment;
import app.web.cards.CardsRequest2;
import ui.cards.CardsAdapter;

/**
 * Lists the signed-in user's cards. The search field and the types and status chosen in
 * CardsFilterActivity filter the list, and tapping a card opens CardsActivity with that card as
 * JSON in "itemCard".
 */
public class CardsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listCards;
    private View emptyList;
    private SwipeRefreshLayout cardsSwipeLayout;
    private EditText editSearch;

    /**
     * Always the latest request; onCardsLoaded reads the error and result from whichever task this
     * field holds when the message arrives.
     */
    private CardsRequest2 cardsTask;
    /**
     * Null until the first load with data, so typing or choosing filters before then has no
     * effect.
     */
    private CardsAdapter adapter;
    /** Filters.PolicyFiltersSelected ordinals from CardsFilterActivity; empty keeps every card. */
    private ArrayList<Integer> selectedFilters = new ArrayList<>();

    /**
     * Any message triggers onCardsLoaded; its content is not read, since the outcome is taken from
     * cardsTask.
     */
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
        // Each load, first or refresh, is built from the signed-in user's token and CPF/CNPJ.
        CardsRequest request = new CardsRequest(getAuth().getToken(), getAuth().getCpfCnpj());
        cardsTask = new CardsRequest2(getContext(), request, cardsHandler);
        cardsTask.execute(true);
    }

    /**
     * An error keeps the previous list. Without data the empty view is shown.
     */
    private void onCardsLoaded() {
        // Stops the spinner in all three outcomes, after a swipe as well as after the first load.
        cardsSwipeLayout.setRefreshing(false);
        if (cardsTask.getErrorMessage() != null) {
            DialogHelper.showInfoDialog(getActivity(), cardsTask.getErrorMessage(), true);
            emptyList.setVisibility(View.VISIBLE);
            AnalyticsLogger.logCards(ParametersEnum.TAG_ERROR_OPEN_CARDS_LIST);
        } else if (cardsTask.getResult() == null || cardsTask.getResult().response.data == null) {
            emptyList.setVisibility(View.VISIBLE);
        } else {
            emptyList.setVisibility(View.GONE);
            // A new adapter replaces the old one on every successful load, so the search text and
            // filters must be applied again right after.
            adapter = new CardsAdapter(getContext(), cardsTask.getResult().response.data);
            listCards.setAdapter(adapter);
            filterCards(editSearch.getText().toString());
            AnalyticsLogger.logCards(ParametersEnum.TAG_OPEN_CARDS_LIST);
        }
    }

    /**
     * filterCards appends to the filtered list, so it is cleared first. Empty text and no filters
     * show every card. A card passes the filters when both its type and its status (expired or
     * not) were chosen.
     */
    private void filterCards(String text) {
        if (adapter == null) return;
        adapter.clearFilteredCards();
        // For example, a cleared search with no filters chosen takes this path and shows the whole
        // list again.
        if (text.isEmpty() && selectedFilters.isEmpty()) {
            adapter.clearFilter();
            adapter.notifyDataSetChanged();
            return;
        }
        // The adapter narrows its cards by text first, and the type and status check below then
        // works only on that narrowed list.
        adapter.filterCards(text);
        List<CardsResult.CardsResponse.CardsResultData> shown = new ArrayList<>();
        for (CardsResult.CardsResponse.CardsResultData card : adapter.getFilteredCards()) {
            // A validity date that is already past counts as InvalidPolicy, any other as
            // ValidPolicy.
            PolicyFiltersSelected status = CalendarUtils.isValidPastDate(card.getInsuranceValidity())
                    ? PolicyFiltersSelected.InvalidPolicy : PolicyFiltersSelected.ValidPolicy;
            // With no filters chosen, the text match alone decides; otherwise a past-validity card
            // shows only if the InvalidPolicy ordinal and its product type's ordinal are both
            // selected.
            if (selectedFilters.isEmpty() || (selectedFilters.contains(status.ordinal())
                    && selectedFilters.contains(PolicyFiltersSelected.valueOf(card.getProductType()).ordinal()))) {
                shown.add(card);
            }
        }
        adapter.setFilteredCards(shown);
        adapter.notifyDataSetChanged();
    }

    private void openCard(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The card at the tapped position is serialized with Gson, so CardsActivity receives a
        // copy as text.
        bundle.putString("itemCard", new Gson().toJson(adapter.getItem(position)));
        ((MainActivity) requireActivity()).navigateTo(CardsActivity.class, bundle);
        AnalyticsLogger.logCards(ParametersEnum.TAG_OPEN_CARDS__DETAILS);
    }

    @Override
    public void setupToolbar() {
        String notification = getAuth().getNotification();
        // A missing or "0" notification count gives the plain white toolbar; any other value is
        // parsed as an integer for the badge, and a non-numeric one throws NumberFormatException.
        if (notification == null || notification.equalsIgnoreCase("0")) {
            ((MainActivity) requireActivity()).styleToolbarWhite();
        } else {
            BadgeHelper.updateBadge((MainActivity) requireActivity(), Integer.parseInt(notification));
        }
    }

    @Override
    public void initViews() {
        // Without this, onCreateOptionsMenu is not called and the search and filter items never
        // appear.
        setHasOptionsMenu(true);
        listCards = requireView().findViewById(R.id.cards_list);
        emptyList = requireView().findViewById(R.id.cards_view_empty_list);
        cardsSwipeLayout = requireView().findViewById(R.id.cards_swipe_refresh);
        editSearch = requireView().findViewById(R.id.cards_edit_search);
        cardsSwipeLayout.setOnRefreshListener(this);
        listCards.setOnItemClickListener(this::openCard);
        // Only hides the keyboard; the typed text, and the filtering it causes, stay.
        requireView().findViewById(R.id.cards_view_close_search).setOnClickListener(v -> setKeyboardVisible(editSearch, false));
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-filters at once, including edits that empty the field.
                filterCards(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Started only after every view is found, because onCardsLoaded uses them.
        loadCards();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflateMenu(R.menu.search_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            setKeyboardVisible(editSearch, true);
        } else if (item.getItemId() == R.id.filter) {
            // The current selection goes along with request code 1.
            startActivityForResult(buildFilterIntent(CardsFilterActivity.class, 1, selectedFilters), 1);
        }
        return true;
    }

    /** Result code 2 carries the chosen filters under "filter". */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; any result code other than 2 leaves the filters unchanged.
        if (resultCode == 2) {
            // The returned list replaces the old selection as a whole.
            selectedFilters = data.getIntegerArrayListExtra("filter");
            filterCards(editSearch.getText().toString());
        }
    }

    @Override
    public void onRefresh() {
        // Also shows the spinner when onRefresh is called directly, not by a swipe.
        cardsSwipeLayout.setRefreshing(true);
        loadCards();
    }
}
