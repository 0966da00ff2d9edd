/*
 * Confirms trips by posting a new HDIDriveConfirmTripsRequest, built from two empty strings, to a
 * url the caller supplies. It uses the bearer-token JSON headers from jsonHeaders and parses
 * HDIDriveConfirmTripsResult.
 */
package app.web.hdidrive;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveConfirmTripsRequest;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveConfirmTripsResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;

public class ConfirmTripsRequest extends HttpRequest<HDIDriveConfirmTripsResult> {
    public ConfirmTripsRequest(Context context, String url, Handler responseHandler) {
        super(context, false, new HDIDriveConfirmTripsRequest("",""), new DriveHeaders(context).jsonHeaders(), responseHandler, url, HDIDriveConfirmTripsResult.class, HttpMethod.POST, false);
    }
}
