/*
 * Posts the caller's request object to AppConfig2.digitalInspectionUploadUrl, with
 * SendVehicularAccidentPicturesResult as the result type.
 */
package app.accident.requests.sendphotos;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.SendVehicularAccidentPicturesResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class SendAccidentPicturesRequest extends HttpRequest<SendVehicularAccidentPicturesResult> {

    /**
     * The body passes to the base class unchanged, with the same null argument and true flags as
     * the other POST requests in this package.
     */
    public SendAccidentPicturesRequest(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.digitalInspectionUploadUrl, SendVehicularAccidentPicturesResult.class, HttpMethod.POST, true);
    }
}
