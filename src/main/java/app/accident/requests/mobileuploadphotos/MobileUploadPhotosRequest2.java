/*
 * Posts the caller's request object to AppConfig2.mobileUploadPhotosUrl, with
 * MobileUploadPhotosResult as the result type.
 */
package app.accident.requests.mobileuploadphotos;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.mobileuploadphotos.MobileUploadPhotosResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class MobileUploadPhotosRequest2 extends HttpRequest<MobileUploadPhotosResult> {
    /**
     * Any request object is accepted without a cast; context and handler pass to the base class
     * unchanged, and the endpoint is read when the constructor runs.
     */
    public MobileUploadPhotosRequest2(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.mobileUploadPhotosUrl, MobileUploadPhotosResult.class, HttpMethod.POST, true);
    }
}
