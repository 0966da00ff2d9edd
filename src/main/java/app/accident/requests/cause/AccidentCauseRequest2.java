/*
 * Posts the caller's request object to AppConfig2.autoClaimPortalUrl and types the reply as
 * AccidentCauseResult.
 */
package app.accident.requests.cause;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause.AccidentCauseResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class AccidentCauseRequest2 extends HttpRequest<AccidentCauseResult> {
    /**
     * The body object goes to the base class as given, with no cast or check, alongside the
     * caller's context and handler.
     */
    public AccidentCauseRequest2(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.autoClaimPortalUrl, AccidentCauseResult.class, HttpMethod.POST, true);
    }
}
