/*
 * Posts the caller's request object to AppConfig2.callCenterUrl and types the reply as
 * OpeningVehicularAccidentResult.
 */
package app.accident.requests.openingaccident;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.openingvehicularaccident.OpeningVehicularAccidentResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class OpeningAccidentRequest extends HttpRequest<OpeningVehicularAccidentResult> {

    /**
     * Only the endpoint, POST method and result class are fixed here; the body is passed on
     * unchecked, with the same flags as the other POST requests.
     */
    public OpeningAccidentRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.callCenterUrl, OpeningVehicularAccidentResult.class, HttpMethod.POST, true);
    }
}
