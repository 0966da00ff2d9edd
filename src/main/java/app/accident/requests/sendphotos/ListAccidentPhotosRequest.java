/*
 * Posts the caller's request object to AppConfig2.inspectionClaimsListUrl and types the reply as
 * ListVehicularAccidentResult.
 */
package app.accident.requests.sendphotos;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.ListVehicularAccidentResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ListAccidentPhotosRequest extends HttpRequest<ListVehicularAccidentResult> {

    /**
     * No cast is made, so any body object is accepted; the endpoint is read from AppConfig2 when
     * the constructor runs.
     */
    public ListAccidentPhotosRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.inspectionClaimsListUrl, ListVehicularAccidentResult.class, HttpMethod.POST, true);
    }
}
