/*
 * Wraps a GET with no body, aimed at a caller-supplied URL, whose reply is parsed as
 * ServiceStationListResult.
 */
package app.web.servicestation;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;

public class ServiceStationListRequest extends HttpRequest<ServiceStationListResult>
{


	public ServiceStationListRequest(Context context, String APIKey, Handler handler) {

		// The APIKey argument fills the URL slot, so callers must pass a complete address and not
		// a bare key.
		super(context, true, null, null, handler, APIKey,ServiceStationListResult.class, HttpMethod.GET, true);

	}

}
