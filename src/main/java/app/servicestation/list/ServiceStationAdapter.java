/*
 * Renders service stations as rows with name, address, business hours and a distance in
 * kilometres. The list given to the constructor must be an ArrayList because it is cast, and a
 * null list gives a count of zero. Text colours are set on every call, so recycled rows are
 * repainted black.
 */
package app.servicestation.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult.ServiceStationListResponse;
import com.torrovio.segurado.utils.general.FormHelper;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ServiceStationAdapter extends BaseAdapter {

    private ArrayList<ServiceStationListResponse> stations;
    private Context context;

    public ServiceStationAdapter(Context context, List<ServiceStationListResponse> stations) {

        this.context = context;
        this.stations = (ArrayList<ServiceStationListResponse>) stations;
    }

    @Override
    public int getCount() {

        // Null and empty both give 0, so the list shows no rows instead of calling size() on null.
        return this.stations != null && !this.stations.isEmpty() ? this.stations.size() : 0;
    }

    @Override
    public Object getItem(int i) {

        return this.stations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View row = view;

        if (row == null) {

            LayoutInflater inflater = LayoutInflater.from(context);

            row = inflater.inflate(R.layout.adapter_list_service_station, viewGroup, false);
        }

        AQuery holder = new AQuery(row);

        ServiceStationListResponse serviceStationItem = this.stations.get(i);

        holder.id(R.id.adapter_service_station_name)
                .text(FormHelper.passThrough(serviceStationItem.getName()));

        holder.id(R.id.adapter_service_station_address)
                .text(serviceStationItem.getAddress());

        holder.id(R.id.adapter_service_station_address)
                .textColor(context.getResources().getColor(R.color.colorBlack));

        holder.id(R.id.adapter_service_station_business_hour)
                .textColor(context.getResources().getColor(R.color.colorBlack));

        // An empty hours string still shows the label, followed by a dash.
        holder.id(R.id.adapter_service_station_business_hour)
                .text(serviceStationItem.getBusinessHours().isEmpty() ?
                "Horário de Atendimento: - " :
                "Horário de Atendimento: " + serviceStationItem.getBusinessHours());

        // Pattern.quote is needed because split takes a regex, where a bare dot would match every
        // character; the part before the first dot decides the 1 KM case below.
        if (serviceStationItem.getDistance().equals("")) {

            holder.id(R.id.adapter_service_station_km)
                    .text("");
        } else if (serviceStationItem.getDistance().trim().split(Pattern.quote("."))[0].equals("0")) {

            // Distances under one kilometre are shown as 1 KM
            holder.id(R.id.adapter_service_station_km)
                    .text("1 KM");
        } else {

            // Example: "12.6" rounds to 13 and shows "13 KM", while "0.4" never gets here because
            // its integer part "0" was caught above. The distance must parse as a Java double, or
            // parseDouble throws NumberFormatException.
            double km = Double.parseDouble(serviceStationItem.getDistance());

            holder.id(R.id.adapter_service_station_km)
                    .text(Math.round(km) + " KM");
        }

        return row;
    }
}
