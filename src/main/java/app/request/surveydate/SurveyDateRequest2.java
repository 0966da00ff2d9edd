/*
 * Builds a POST request that sends the given body to AppConfig2.inspectionDateUrl and reads the
 * reply as a SurveyDateResult. HttpRequest does the rest of the work, including the use of the
 * Handler.
 */
package app.request.surveydate;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class SurveyDateRequest2 extends HttpRequest<SurveyDateResult> {

    public SurveyDateRequest2(Context context, Object requestBody, Handler handler) {
        super(context, true, requestBody, null, handler, AppConfig2.inspectionDateUrl, SurveyDateResult.class,
                HttpMethod.POST, true);
    }
}
