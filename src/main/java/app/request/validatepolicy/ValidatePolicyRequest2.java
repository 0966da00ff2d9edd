/*
 * Builds a POST request that sends the given body to AppConfig2.validateClaimPortalUrl and reads
 * the reply as a ValidatePolicyResult; HttpRequest does the work.
 */
package app.request.validatepolicy;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.validatepolicy.ValidatePolicyResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ValidatePolicyRequest2 extends HttpRequest<ValidatePolicyResult> {
    public ValidatePolicyRequest2(Context context, Object requestBody, Handler handler) {
        // No headers are supplied here, so null is passed in the headers position.
        super(context, true, requestBody, null, handler, AppConfig2.validateClaimPortalUrl, ValidatePolicyResult.class,
                HttpMethod.POST, true);
    }
}
