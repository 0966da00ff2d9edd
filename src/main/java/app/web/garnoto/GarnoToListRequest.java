/*
 * Wraps a GET with no request body whose URL comes from the caller rather than from AppConfig2.
 */
package app.web.garnoto;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.garnoto.GarnoToResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;

public class GarnoToListRequest extends HttpRequest<GarnoToResult>
{


	public GarnoToListRequest(Context context, String APIKey, Handler handler) 
	{

		// APIKey is passed in the URL position, so it must hold the full address to fetch.
		super(context, true, null, null, handler, APIKey,
				GarnoToResult.class, HttpMethod.GET, true);

	}

}
