/*
 * Posts the caller's request object to AppConfig2.claimInsuredLookupUrl and types the reply as
 * InsuredVehicularAccidentListResult.
 */
package app.accident.requests;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccidentListResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class InsuredAccidentListRequest extends HttpRequest<InsuredVehicularAccidentListResult> {

    /**
     * No cast is made, so any request object is accepted; the null argument and both true flags
     * match the other POST requests in this package.
     */
    public InsuredAccidentListRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.claimInsuredLookupUrl, InsuredVehicularAccidentListResult.class, HttpMethod.POST, true);
    }
}
