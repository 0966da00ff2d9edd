/*
 * Fixes the endpoint, method and reply type for one call, so a caller only supplies a Context, a
 * payload and a Handler.
 */
package app.web.garnoto;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

/**
 * Posts requestData to AppConfig2.nearestWorkshopDetailUrl; the reply is parsed as
 * GarnoToDetailsResult.
 */
public class GarnoToDetailsRequest2 extends HttpRequest<GarnoToDetailsResult>
{

	public GarnoToDetailsRequest2(Context context, Object requestData, Handler handler) 
	{

		// The null fourth argument and both true flags are the same values that every other
		// request class in this package set passes to HttpRequest.
		super(context, true, requestData, null, handler, AppConfig2.nearestWorkshopDetailUrl, 
				GarnoToDetailsResult.class, HttpMethod.POST, true);

	}

}
