/*
 * Builds a POST request that sends the given body to AppConfig2.stateListUrl and reads the reply
 * as a UfListResult, leaving all request handling to HttpRequest.
 */
package app.request.uflist;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.uflist.UfListResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class UfListRequest extends HttpRequest<UfListResult> {

    public UfListRequest(Context context, Object requestBody, Handler handler) {
        super(context, true, requestBody, null, handler, AppConfig2.stateListUrl, UfListResult.class,
                HttpMethod.POST, true);
    }
}
