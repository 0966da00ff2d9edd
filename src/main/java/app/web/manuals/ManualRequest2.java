/*
 * Sets up a POST to AppConfig2.generalConditionsUrl whose reply is parsed as ManualResult, with
 * the caller supplying the body.
 */
package app.web.manuals;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.manuals.ManualResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ManualRequest2 extends HttpRequest<ManualResult>
{

	public ManualRequest2(Context context, Object requestData, Handler handler) 
	{

		// Only the URL and the result class differ from the other POST request classes; the flags
		// are passed unchanged.
		super(context, true, requestData, null, handler, AppConfig2.generalConditionsUrl, 
				ManualResult.class, HttpMethod.POST, true);

	}

}
