/*
 * Sends the caller's request object as a POST to AppConfig2.scheduleSearchUrl, typing the reply as
 * GetAgendaVehicularAccidentResponse.
 */
package app.accident.requests;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.GetAgendaVehicularAccidentResponse;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class GetAgendaRequest extends HttpRequest<GetAgendaVehicularAccidentResponse> {

    /**
     * Endpoint, method and result class are fixed here; only context, body and handler vary from
     * one call to the next.
     */
    public GetAgendaRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.scheduleSearchUrl, GetAgendaVehicularAccidentResponse.class, HttpMethod.POST, true);
    }
}
