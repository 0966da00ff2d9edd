/*
 * Posts the caller's request object to AppConfig2.activeClaimPoliciesUrl and types the reply as
 * InsurancePolicyValidListResult.
 */
package app.accident.requests.insurancepolicy;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist.InsurancePolicyValidListResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class InsurancePolicyValidListRequest2 extends HttpRequest<InsurancePolicyValidListResult> {
    /**
     * The body object passes to the base class as given; the null argument and the two true flags
     * are the same as in the other POST requests here.
     */
    public InsurancePolicyValidListRequest2(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.activeClaimPoliciesUrl, InsurancePolicyValidListResult.class, HttpMethod.POST, true);
    }
}
