/*
 * Posts the caller's request object to an image annotate endpoint whose key parameter is filled
 * from AppConfig2.getMapsApiKey(), typing the reply as ValidatePhotoResult.
 */
package app.accident.requests.sendphotos;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.ValidatePhotoResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ValidatePhotoRequest extends HttpRequest<ValidatePhotoResult> {
    public ValidatePhotoRequest(Context context, Object request, Handler handler) {
        // The %s%s format only joins the fixed endpoint and the key, which is read each time a
        // request is constructed; unlike most requests here, both boolean flags are false.
        super(context, false, request, null, handler,
                String.format("%s%s", "https://vision.googleapis.com/v1/images:annotate?key=", AppConfig2.getMapsApiKey()),
                ValidatePhotoResult.class, HttpMethod.POST, false);
    }
}
