package app.accident.requests.sendphotos;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.ValidatePhotoResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

/**
 * Calls Google Cloud Vision images:annotate at AppConfig2.visionAnnotateUrl; getMapsApiKey()
 * supplies the key query parameter.
 */
public class ValidatePhotoRequest extends HttpRequest<ValidatePhotoResult> {
    public ValidatePhotoRequest(Context context, Object request, Handler handler) {
        super(context, false, request, null, handler,
                String.format("%s%s", AppConfig2.visionAnnotateUrl, AppConfig2.getMapsApiKey()),
                ValidatePhotoResult.class, HttpMethod.POST, false);
    }
}
