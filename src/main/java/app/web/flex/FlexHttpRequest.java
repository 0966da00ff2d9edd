/*
 * Posts a body to AppConfig2.FRANCHISE_URL and parses FlexResult. FlexDiscountPresenter creates
 * one per requestDiscount call and reads its result from its handler.
 */
package app.web.flex;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.flex.FlexResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class FlexHttpRequest extends HttpRequest<FlexResult> {
    public FlexHttpRequest(Context context, Object body, Handler responseHandler) {
        super(context, true, body, null, responseHandler, AppConfig2.FRANCHISE_URL, FlexResult.class, HttpMethod.POST, true);
    }
}
