/*
 * Posts the caller's body to the Google Cloud Vision images:annotate endpoint and parses the reply
 * as ServiceDriverIDDataDetectionResponse. Unlike the app's own endpoints, it passes false for
 * both boolean flags.
 */
package app.web.driverid;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.driveriddatadetection.ServiceDriverIDDataDetectionResponse;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class DriverIdDetectionRequest extends HttpRequest<ServiceDriverIDDataDetectionResponse> {
    public DriverIdDetectionRequest(Context context, Object body, Handler responseHandler) {
        // String.format appends AppConfig2.getMapsApiKey() as the key query parameter, and the key
        // is read again each time a request is built.
        super(
                context,
                false,
                body,
                null,
                responseHandler,
                String.format("%s%s", "https://vision.googleapis.com/v1/images:annotate?key=", AppConfig2.getMapsApiKey()),
                ServiceDriverIDDataDetectionResponse.class,
                HttpMethod.POST,
                false
        );
    }
}
