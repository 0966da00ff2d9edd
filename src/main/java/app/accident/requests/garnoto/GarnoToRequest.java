package app.accident.requests.garnoto;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

/**
 * The nearest-workshops search is a POST to nearestWorkshopsUrl; the reply is parsed into
 * GarnoToVehicularResult for the caller.
 */
public class GarnoToRequest extends HttpRequest<GarnoToVehicularResult> {

    public GarnoToRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.nearestWorkshopsUrl, GarnoToVehicularResult.class, HttpMethod.POST, true);
    }
}
