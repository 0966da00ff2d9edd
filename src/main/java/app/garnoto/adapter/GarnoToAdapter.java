/*
 * Binds a list of offices to rows that show a name, an address, a rounded distance and one photo.
 * getView pairs each office with the details code at the same position in a second list and stores
 * both in fields. loadOfficeImage then reads those fields to decide whether that code's first
 * photo belongs to the office. Photos are fetched through Picasso into row views that the list
 * recycles.
 */
package app.garnoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToResult;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class GarnoToAdapter extends BaseAdapter {

    private Context context;
    /**
     * offices and detailsCodes are read by the same index, so a non-null detailsCodes needs at
     * least as many entries as offices.
     */
    private ArrayList<GarnoToResult.GarnoToResponse> offices;
    private ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> detailsCodes;
    /**
     * Set by getView for the row being bound and read by loadOfficeImage, so these hold the most
     * recently bound row's values rather than per-row state.
     */
    private GarnoToResult.GarnoToResponse selectedOffice;
    private GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode selectedDetailsCode;
    /**
     * Rebuilt from scratch on each call to loadOfficeImage whose codes match.
     */
    private List<String> photoUrls;

    public GarnoToAdapter(Context context, List<GarnoToResult.GarnoToResponse> offices,
                                    List<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> detailsCodes){
        this.context = context;
        // The raw casts require callers to pass ArrayList instances or null; any other List type
        // throws ClassCastException here.
        this.detailsCodes = (ArrayList) detailsCodes;
        this.offices = (ArrayList) offices;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        return (this.offices != null && !this.offices.isEmpty()) ? this.offices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.offices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if(row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.adapter_list_mechanical_offices, parent, false);
        }

        com.androidquery.AbstractAQuery matcher = new com.androidquery.AQuery(row);
        // The holder is created on every call rather than kept in the row tag, so findViewById
        // runs on each bind.
        OfficeImageHolder viewImageHolder = new OfficeImageHolder(row);
        GarnoToResult.GarnoToResponse office = offices.get(position);

        if (this.offices != null) {
            selectedOffice = this.offices.get(position);
        }

        if (this.detailsCodes != null) {
            selectedDetailsCode = this.detailsCodes.get(position);
        }

        if (selectedDetailsCode != null) {
            loadOfficeImage(viewImageHolder.imageView, selectedDetailsCode);
        }

        ((com.androidquery.AQuery)matcher.id(R.id.adapter_mechanical_offices_name)).text(office.getName());
        ((com.androidquery.AQuery)matcher.id(R.id.adapter_mechanical_offices_address)).text(office.getAddress());

        // Distance arrives as a string: an empty string shows nothing, an integer part of "0" such
        // as "0.4" is raised to "1 KM", and anything else is parsed and rounded, so "12.6" shows
        // "13 KM".
        if(office.getDistance().equals("")){
            ((com.androidquery.AQuery)matcher.id(R.id.adapter_mechanical_offices_km))
                    .text("");
        } else {
            // split takes a regex, so the dot is quoted; a bare "." would match every character.
            if(office.getDistance().trim().split(Pattern.quote("."))[0].equals("0")){
                ((com.androidquery.AQuery)matcher.id(R.id.adapter_mechanical_offices_km))
                        .text("1 KM");
            } else {
                // A non-numeric distance reaching this branch throws NumberFormatException.
                double distance = Double.parseDouble(office.getDistance());
                ((com.androidquery.AQuery)matcher.id(R.id.adapter_mechanical_offices_km))
                        .text(String.valueOf((Math.round(distance)) + " KM"));
            }

        }

        return row;
    }

    private class OfficeImageHolder {
        private ImageView imageView;

        public OfficeImageHolder(View row) {
            imageView = (ImageView) row.findViewById(R.id.image_office);
        }
    }

    /**
     * Runs only after getView has set selectedOffice for this row. When the codes differ, the
     * row shows the no-photo drawable.
     */
    private void loadOfficeImage(final ImageView viewImage, GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode selectedDetailsCode) {
        String codeOfficeSelected = selectedOffice.getOfficesCode();
        // The pending load is cancelled and the no-photo drawable set first, because a recycled
        // row could otherwise keep, or later receive, the image of the office it showed before.
        Picasso.get().cancelRequest(viewImage);
        viewImage.setImageResource(R.drawable.no_photo_mechanical_offices);
        // The detail code and the office code are compared as exact strings; on a mismatch the
        // drawable set above stays.
        if (selectedDetailsCode.getCode().equals(codeOfficeSelected)) {
            photoUrls = new ArrayList<>();
            GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsPhoto[] photos = selectedDetailsCode.detailsPhotos;

            // A null photo array becomes a single empty URL, so the check below falls back to the
            // no-photo drawable.
            if(photos != null){
                for (GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsPhoto photo : photos) {
                    photoUrls.add(photo.getPhoto());
                }
            } else {
                photoUrls.add("");
            }

            // Each pass reads index 0, so only the first URL decides the image: an empty one keeps
            // the no-photo drawable, and any other is loaded with that drawable as placeholder and
            // error image.
            for (int i = 0; i < photoUrls.size(); i++) {
                if (photoUrls.get(0).isEmpty()) {
                    viewImage.setImageResource(R.drawable.no_photo_mechanical_offices);
                }
                else {
                    // Both callbacks are empty; on a failed load the error drawable is what
                    // remains.
                    Picasso.get().load(photoUrls.get(0)).placeholder(R.drawable.no_photo_mechanical_offices).error(R.drawable.no_photo_mechanical_offices).into(viewImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }
            }
        }
    }
}
