/*
 * Lists home-inspection documents, one row each, showing the document key number and the place,
 * address and city. Every value goes into a string resource as its format argument. The place
 * fields come from the first element of each document's getItens() list. A null document list
 * counts as zero rows; getItem and getView index the list directly.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.ListHomeInspectionDocumentsResponse;

import java.util.ArrayList;

public class HomeInspectionDocumentAdapter extends BaseAdapter {

    private ArrayList<ListHomeInspectionDocumentsResponse.HomeInspectionDocument> documents;
    private Resources resources;

    public HomeInspectionDocumentAdapter(ArrayList<ListHomeInspectionDocumentsResponse.HomeInspectionDocument> documents, Resources resources) {
        this.documents = documents;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        return documents != null ? documents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return documents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if(view == null) {
            // Inflates from the parent's context, since no context is stored.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_inspection_document_adapter_item, parent, false);
        }

        TextView docTitle = view.findViewById(R.id.tv_document);
        TextView local = view.findViewById(R.id.tv_local);
        TextView address = view.findViewById(R.id.tv_address);
        TextView city = view.findViewById(R.id.tv_city);

        // The resource strings take the value as a format argument. Only the first entry of
        // getItens() is shown, so each document needs at least one, or get(0) throws.
        docTitle.setText(resources.getString(R.string.home_inspection_item_doc_label, documents.get(position).getDocumentKeyNumber()));
        local.setText(resources.getString(R.string.home_inspection_item_local_label, documents.get(position).getItens().get(0).getLocal()));
        address.setText(resources.getString(R.string.home_inspection_item_address_label, documents.get(position).getItens().get(0).getAddress()));
        city.setText(resources.getString(R.string.home_inspection_item_city_label, documents.get(position).getItens().get(0).getCity()));

        return view;
    }
}
