/*
 * Sends the caller's request object as a POST to AppConfig2.scheduleCreateUrl, with
 * GenerateAgendaVehicularAccidentResponse as the result type handed back through the handler's
 * base class.
 */
package app.accident.requests;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.GenerateAgendaVehicularAccidentResponse;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class GenerateAgendaRequest extends HttpRequest<GenerateAgendaVehicularAccidentResponse> {

    /**
     * No cast is made, so any request object is accepted; context and handler pass to the base
     * class unchanged.
     */
    public GenerateAgendaRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.scheduleCreateUrl, GenerateAgendaVehicularAccidentResponse.class, HttpMethod.POST, true);
    }
}
