/*
 * Lists the latest history entry of each support subject handed in through the fragment arguments,
 * and opens that subject's chat when an entry is tapped. newInstance stores the subject list in a
 * Bundle, and loadArguments reads it back. Each onResume rebuilds the list by asking the hosting
 * SupportVehicularAccidentActivity for every subject's history. The fragment must live inside that
 * activity, since findAgenda and openSubject cast getActivity to it.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.GetAgendaVehicularAccidentResponseDataItem;
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentResponseDataItem;
import com.torrovio.segurado.ui.activities.vehicularaccident.SupportVehicularAccidentActivity;
import com.torrovio.segurado.ui.adapters.vehicularaccident.SupportVehicularAccidentHistoryPreviewAdapter;

import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;

public class SupportHistoryVehicularAccidentFragment extends BaseFragment {

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;

    private SupportVehicularAccidentHistoryPreviewAdapter.OnHistoryItemClickListener itemListener = item -> openSubject(item);

    /**
     * Set only by readArguments; stays null when the arguments lack the key.
     */
    private ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> subjects;

    public SupportHistoryVehicularAccidentFragment() {
        super(R.layout.fragment_support_history_vehicular_accident, R.string.title_support_vehicular_accident);
    }

    @Override
    public void loadArguments() {
        readArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the adapter is rebuilt from the activity's current history each
        // time the fragment returns to the foreground.
        setupList();
    }

    @Override
    public void setupObservers() {

    }

    @Override
    public void setupListeners() {

    }

    private void readArguments() {
        if (getArguments() != null && getArguments().get("VEHICULAR_ACCIDENT_SUBJECT_HISTORY") != null) {
            // The Bundle holds the list as a Serializable, so a raw cast is needed to get it back.
            this.subjects = (ArrayList) getArguments().get("VEHICULAR_ACCIDENT_SUBJECT_HISTORY");
        }
    }

    /**
     * Keeps subject order and skips subjects without history, so the result can be shorter than
     * subjects. For three subjects where the second has none, it holds the first entries of
     * subjects one and three.
     */
    public ArrayList<GetAgendaVehicularAccidentResponseDataItem> buildAgendaList() {
        ArrayList<GetAgendaVehicularAccidentResponseDataItem> arrayList = new ArrayList<>();
        for (QuantityMessagesVehicularAccidentResponseDataItem subject : this.subjects) {
            if (findAgenda(subject.getSubjectCode()) != null) {
                arrayList.add(findAgenda(subject.getSubjectCode()));
            }
        }
        return arrayList;
    }

    // First history entry of the subject, or null when the subject has none
    private GetAgendaVehicularAccidentResponseDataItem findAgenda(String str) {
        return ((SupportVehicularAccidentActivity) getActivity()).getSubjectHistory(str) != null ? ((SupportVehicularAccidentActivity) getActivity()).getSubjectHistory(str).get(0) : null;
    }

    public static SupportHistoryVehicularAccidentFragment newInstance(ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> arrayList) {
        SupportHistoryVehicularAccidentFragment supportHistoryVehicularAccidentFragment = new SupportHistoryVehicularAccidentFragment();
        Bundle bundle = new Bundle();
        // Must match the key readArguments looks up.
        bundle.putSerializable("VEHICULAR_ACCIDENT_SUBJECT_HISTORY", arrayList);
        supportHistoryVehicularAccidentFragment.setArguments(bundle);
        return supportHistoryVehicularAccidentFragment;
    }

    private void setupList() {
        // The empty message depends on subjects, not on the built list. Subjects that all lack
        // history still hide the message and show an empty list.
        if (this.subjects.size() > 0) {
            SupportVehicularAccidentHistoryPreviewAdapter supportVehicularAccidentHistoryPreviewAdapter = new SupportVehicularAccidentHistoryPreviewAdapter(buildAgendaList(), this.itemListener);
            this.rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.rvHistory.setAdapter(supportVehicularAccidentHistoryPreviewAdapter);
            this.tvNoHistory.setVisibility(View.GONE);
            return;
        }
        this.tvNoHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the tapped entry's subject code to the activity, with the false flag given as is.
     */
    private void openSubject(GetAgendaVehicularAccidentResponseDataItem agendaVehicularAccidentResponseDataItem) {
        ((SupportVehicularAccidentActivity) getActivity()).openSubjectChat(false, agendaVehicularAccidentResponseDataItem.getSubjectCode());
    }
}
