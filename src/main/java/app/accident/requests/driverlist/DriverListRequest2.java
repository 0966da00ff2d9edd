/*
 * Posts the caller's request object to AppConfig2.driversListUrl, with DriverListResult as the
 * result type.
 */
package app.accident.requests.driverlist;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.driverlist.DriverListResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class DriverListRequest2 extends HttpRequest<DriverListResult> {
    /**
     * No cast is made on the body, so its shape must match what the endpoint expects; this class
     * does not check it.
     */
    public DriverListRequest2(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.driversListUrl, DriverListResult.class, HttpMethod.POST, true);
    }
}
