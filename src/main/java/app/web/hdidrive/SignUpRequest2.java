/*
 * Activates a registered driver by posting the caller's body with activationHeaders, which send
 * the device id as X-Api-Key instead of a bearer token. The reply is parsed as
 * HDIDriveSignUpResult.
 */
package app.web.hdidrive;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveSignUpResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;

public class SignUpRequest2 extends HttpRequest<HDIDriveSignUpResult> {
    public SignUpRequest2(Context context, Object body, final Handler responseHandler) {
        super(context, false, body, new DriveHeaders(context).activationHeaders(), responseHandler, "https://lnt-br.mymobilitycoach.com/driver/users/activate/registered" , HDIDriveSignUpResult.class, HttpMethod.POST, false);

    }
}
