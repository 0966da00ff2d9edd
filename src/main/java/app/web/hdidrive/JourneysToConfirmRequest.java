/*
 * GETs the journeys under the display-status 4 path with driveHeaders and no body, parsing
 * HDIDriveJourneysToConfirmResult. The bearer token is read when the request object is built, not
 * later.
 */
package app.web.hdidrive;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneysToConfirmResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;

public class JourneysToConfirmRequest extends HttpRequest<HDIDriveJourneysToConfirmResult> {
    public JourneysToConfirmRequest(Context context, Handler responseHandler) {
        super(context, false, null, new DriveHeaders(context).driveHeaders(),
                responseHandler,
                "https://lnt-br.mymobilitycoach.com/driver/user/me/journeys/displaystatus/4",
                HDIDriveJourneysToConfirmResult.class,
                HttpMethod.GET,
                false);
    }
}
