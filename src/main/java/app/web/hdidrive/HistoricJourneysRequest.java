/*
 * Fetches the driver's journey history by GET with no body, using versionedHeaders. The query is
 * fixed: it asks for sub-scores of the listed types, excludes suppressed journeys, and requests
 * only page 1 with maxPageSize=300 and maxResults=500.
 */
package app.web.hdidrive;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveHistoricJourneyResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;

public class HistoricJourneysRequest extends HttpRequest<HDIDriveHistoricJourneyResult>{
    public HistoricJourneysRequest(Context context, Handler responseHandler) {
        super(context, false, null, new DriveHeaders(context).versionedHeaders(),
                responseHandler,
                "https://lnt-br.mymobilitycoach.com/driver/users/me/journeys?startDate=2019-08-24&returnSubScores=true&subScoreType=TD02,legacy&maxPageSize=300&maxResults=500&page=1&excludeSupressedJourneys=true",
                HDIDriveHistoricJourneyResult.class,
                HttpMethod.GET,
                false);
    }
}
