/*
 * GETs one journey's details with versionedHeaders. journeyID is joined to the path without
 * encoding, so characters such as '/' or '?' change the URL, and a null id becomes the literal
 * segment "null".
 */
package app.web.hdidrive;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneyDetailsResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;

public class JourneyDetailsRequest extends HttpRequest<HDIDriveJourneyDetailsResult> {
    public JourneyDetailsRequest(Context context, String journeyID, Handler responseHandler) {
        super(context, false, null, new DriveHeaders(context).versionedHeaders(),
                responseHandler,
                "https://lnt-br.mymobilitycoach.com/driver/users/me/journeys/" + journeyID,
                HDIDriveJourneyDetailsResult.class,
                HttpMethod.GET,
                false);
    }
}
