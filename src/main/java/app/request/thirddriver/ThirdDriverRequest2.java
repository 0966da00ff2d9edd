/*
 * Builds a POST request that sends the given body to AppConfig2.causadorUrl and reads the reply as
 * a ThirdDriverResult, leaving request handling to HttpRequest.
 */
package app.request.thirddriver;

import android.content.Context;
import android.os.Handler;
import android.util.ArrayMap;

import com.torrovio.segurado.core.web.entities.vehicularaccident.thirddriver.ThirdDriverResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ThirdDriverRequest2 extends HttpRequest<ThirdDriverResult> {

    public ThirdDriverRequest2(Context context, Object requestBody, Handler handler,
                               ArrayMap<String,String> headers) {
        // The caller's headers map is passed on as given; this class adds no entries of its own.
        super(context, true, requestBody, headers, handler, AppConfig2.causadorUrl, ThirdDriverResult.class,
                HttpMethod.POST, true);
    }
}
