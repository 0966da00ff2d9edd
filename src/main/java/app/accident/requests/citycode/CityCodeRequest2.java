/*
 * Posts the caller's request object to AppConfig2.cityCodeUrl, with CityCodeResult as the result
 * type.
 */
package app.accident.requests.citycode;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.citycode.CityCodeResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class CityCodeRequest2 extends HttpRequest<CityCodeResult> {
    /**
     * Any request object is accepted here; the endpoint is read from AppConfig2 when the
     * constructor runs.
     */
    public CityCodeRequest2(Context context, Object request, Handler handler) {
        super(context, true, request, null, handler, AppConfig2.cityCodeUrl, CityCodeResult.class, HttpMethod.POST, true);
    }
}
