/*
 * Loads the driver's statistics by GET with driveHeaders and no body. The stats query parameter
 * holds a fixed, comma-separated list of ids, so asking for other statistics means editing the
 * URL.
 */
package app.web.hdidrive;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveStatsResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;

public class StatsRequest extends HttpRequest<HDIDriveStatsResult> {
    public StatsRequest(Context context, Handler responseHandler) {
        super(context, false, null, new DriveHeaders(context).driveHeaders(),
                responseHandler,
                "https://lnt-br.mymobilitycoach.com/driver/users/me/stats?stats=1,2,5,6,7,8,72,71,74,77,75,76,68",
                HDIDriveStatsResult.class,
                HttpMethod.GET,
                false);
    }
}
