/*
 * Posts the caller's request object to AppConfig2.autoInspectionUrl, with OpeningSurveyResult as
 * the result type.
 */
package app.accident.requests.openingsurvey;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.openingsurvey.OpeningSurveyResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class OpeningSurveyRequest2 extends HttpRequest<OpeningSurveyResult> {
    /**
     * The body passes to the base class as given; the endpoint value is whatever AppConfig2 holds
     * when this constructor runs.
     */
    public OpeningSurveyRequest2(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.autoInspectionUrl, OpeningSurveyResult.class, HttpMethod.POST, true);
    }
}
