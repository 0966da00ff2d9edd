/*
 * Posts the caller's request object to AppConfig2.partsDeliveryUrl, with PartsDeliveryResult as
 * the result type.
 */
package app.accident.requests;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.PartsDeliveryResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class PartsDeliveryRequest2 extends HttpRequest<PartsDeliveryResult> {
    /**
     * The endpoint passed on is the value AppConfig2.partsDeliveryUrl holds at the moment this
     * constructor runs.
     */
    public PartsDeliveryRequest2(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.partsDeliveryUrl, PartsDeliveryResult.class, HttpMethod.POST, true);
    }
}
