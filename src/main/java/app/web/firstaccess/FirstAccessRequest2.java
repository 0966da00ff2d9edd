/*
 * Handles first access: the caller's body goes by POST to AppConfig2.FIRST_ACCESS_URL, and the
 * reply is parsed into FirstAccessResult for responseHandler.
 */
package app.web.firstaccess;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.firstaccess.FirstAccessResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class FirstAccessRequest2 extends HttpRequest<FirstAccessResult> {
    public FirstAccessRequest2(Context context, Object body, Handler responseHandler) {
        super(context, true, body, null, responseHandler, AppConfig2.FIRST_ACCESS_URL, FirstAccessResult.class, HttpMethod.POST, true);
    }
}
