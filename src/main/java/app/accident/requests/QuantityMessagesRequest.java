/*
 * Posts the caller's request object to AppConfig2.messageCountUrl and types the reply as
 * QuantityMessagesVehicularAccidentResponse.
 */
package app.accident.requests;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentResponse;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class QuantityMessagesRequest extends HttpRequest<QuantityMessagesVehicularAccidentResponse> {
    /**
     * Adds no state or behaviour of its own; it only fixes the endpoint, the POST method and the
     * result type for the base class.
     */
    public QuantityMessagesRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.messageCountUrl, QuantityMessagesVehicularAccidentResponse.class, HttpMethod.POST, true);
    }
}
