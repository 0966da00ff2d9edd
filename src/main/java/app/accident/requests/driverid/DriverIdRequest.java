/*
 * Posts the caller's request object to AppConfig2.cpfLookupUrl and types the reply as
 * DriverIDResult.
 */
package app.accident.requests.driverid;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.driverid.DriverIDResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class DriverIdRequest extends HttpRequest<DriverIDResult> {

    /**
     * Context, body and handler pass straight to the base class; only the endpoint and result type
     * are fixed here.
     */
    public DriverIdRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.cpfLookupUrl, DriverIDResult.class, HttpMethod.POST, true);
    }
}
