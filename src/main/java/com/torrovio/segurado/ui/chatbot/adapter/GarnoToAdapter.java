/*
 * Lists repair offices with name, address, distance and a photo. Two lists are read by the same
 * position: offices supplies the row data and officeDetails supplies the photo entries. getView
 * stores the current office and detail entry in fields, then calls loadOfficePhoto, which reads
 * vehicularOffice to check that the detail entry belongs to that office. Photos load through
 * Picasso into image views that the list recycles.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsPhoto;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class GarnoToAdapter extends BaseAdapter {

    /**
     * officeDetails must have an entry for every office position, because getView reads both lists
     * at the same index.
     */
    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> offices;
    private ArrayList<GarnoToDetailsCode> officeDetails;
    private Context context;
    /**
     * Set by getView for the row being built and read by loadOfficePhoto during that same call.
     */
    private GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData vehicularOffice;
    private GarnoToDetailsCode detailsCode;
    /**
     * Rebuilt whenever the detail code matches the office code.
     */
    private List<String> photoUrls;

    /**
     * Created again for every getView call rather than kept on the row.
     */
    private class OfficeImageHolder {
        private ImageView imageView;

        public OfficeImageHolder(View view) {
            this.imageView = (ImageView) view.findViewById(R.id.image_office);
        }
    }


    public GarnoToAdapter(Context context, ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> offices,
                                    ArrayList<GarnoToDetailsCode> officeDetails) {
        this.context = context;
        this.offices = offices;
        this.officeDetails = officeDetails;
    }


    /**
     * Reads vehicularOffice, which getView sets just before calling this. The image is reset to
     * the placeholder first, and loaded only when the detail code equals the office's code. A null
     * photo array becomes a single empty URL, which shows the placeholder drawable. An empty array
     * leaves the placeholder.
     * Only the first URL is used.
     */
    private void loadOfficePhoto(ImageView view, GarnoToDetailsCode detailsCode) {

        String vehicularCode = vehicularOffice.getOfficesCode();

        // Cancelling first keeps a slow download started for the row's previous office from
        // landing on this reused view.
        Picasso.get().cancelRequest(view);
        view.setImageResource(R.drawable.no_photo_mechanical_offices);

        if (detailsCode.getCode().equals(vehicularCode)) {
            photoUrls = new ArrayList<>();
            GarnoToDetailsPhoto[] officePhotos = detailsCode.detailsPhotos;
            if (officePhotos != null) {
                for (GarnoToDetailsPhoto photo : officePhotos) {
                    photoUrls.add(photo.getPhoto());
                }
            } else {
                photoUrls.add("");
            }
            for (int i = 0; i < photoUrls.size(); i++) {

                if (photoUrls.get(0).isEmpty()) {
                    view.setImageResource(R.drawable.no_photo_mechanical_offices);
                } else {


                    // The fallback drawable serves both as placeholder and as error image, so a
                    // failed download still shows it.
                    Picasso.get()
                            .load(photoUrls.get(0))
                            .placeholder(R.drawable.no_photo_mechanical_offices)
                            .error(R.drawable.no_photo_mechanical_offices)
                            .into(view, new Callback() {
                                @Override
                                public void onSuccess() {
                                    //Picasso baixa a imagem
                                }

                                @Override
                                public void onError(Exception e) {
                                    //Picasso não conseguiu baixar imagem
                                }
                            });
                }

            }
        }

    }

    @Override
    public int getCount() {
        return offices.size();
    }

    @Override
    public Object getItem(int position) {
        return offices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.content_chat_adapter_mechanical_offices_list, parent, false);
        }

        AbstractAQuery<AQuery> helper = new AQuery(convertView);
        OfficeImageHolder imgHelper = new OfficeImageHolder(convertView);



        GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData item = offices.get(position);
        // Both fields are set before loadOfficePhoto, which reads vehicularOffice.
        vehicularOffice = offices.get(position);
        detailsCode = officeDetails.get(position);

        helper.id(R.id.name).text(item.getName());
        helper.id(R.id.address).text(item.getAddress());
        loadOfficePhoto(imgHelper.imageView, detailsCode);

        // An empty distance shows nothing. An integer part of "0" shows "1 KM": "0.4" splits to
        // "0" and shows "1 KM". Other values are rounded: "3.6" becomes 4 and "12.5" becomes 13.
        // Pattern.quote is needed because split takes a regex, in which a bare "." matches any
        // character. A value that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        if(item.getDistance().equals(""))
             helper.id(R.id.mechanical_offices_distance).text("");
        else
        if(item.getDistance().trim().split(Pattern.quote("."))[0].equals("0"))
            helper.id(R.id.mechanical_offices_distance).text("1 KM");
        else {
            double distance = Double.parseDouble(item.getDistance());
            long round = Math.round(distance);
            helper.id(R.id.mechanical_offices_distance).text(String.valueOf(round+" KM"));
        }



        return convertView;
    }


}
