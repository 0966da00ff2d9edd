/*
 * Posts the caller's body to AppConfig2.INSURED_ITEMS_URL through the HttpRequest base class and
 * parses the reply as CardsResult, passing no extra headers.
 */
package app.web.cards;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.cards.CardsResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class CardsRequest2 extends HttpRequest<CardsResult> {
    public CardsRequest2(Context context, Object body, Handler responseHandler) {
        super(context, true, body, null, responseHandler, AppConfig2.INSURED_ITEMS_URL, CardsResult.class, HttpMethod.POST, true);
    }
}
