/*
 * Requests the financial list by posting the caller's body to AppConfig2.INSURED_ITEMS_ALT_URL.
 * The reply is parsed as FinancialListResult, with no extra headers.
 */
package app.web.financial;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.financial.FinancialListResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class FinancialListRequest2 extends HttpRequest<FinancialListResult> {
    public FinancialListRequest2(Context context, Object body, Handler responseHandler) {
        super(context, true, body, null, responseHandler, AppConfig2.INSURED_ITEMS_ALT_URL, FinancialListResult.class, HttpMethod.POST, true);
    }
}
