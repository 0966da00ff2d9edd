/*
 * Sends a change-password call: the caller's body goes by POST to AppConfig2.CHANGE_PASSWORD_URL,
 * and HttpRequest parses the reply into ChangePasswordResult for the given responseHandler.
 */
package app.web.changepassword;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.changepassword.ChangePasswordResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ChangePasswordRequest2 extends HttpRequest<ChangePasswordResult> {
    public ChangePasswordRequest2(Context context, Object body, Handler responseHandler) {
        super(context, true, body, null, responseHandler, AppConfig2.CHANGE_PASSWORD_URL, ChangePasswordResult.class, HttpMethod.POST, true);
    }
}
