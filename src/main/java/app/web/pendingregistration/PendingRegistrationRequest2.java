/*
 * Sets up a POST of the caller's requestData to AppConfig2.pendingRegistrationUrl, with the reply
 * parsed as PendingRegistrationResult.
 */
package app.web.pendingregistration;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.pendingregistration.PendingRegistrationResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class PendingRegistrationRequest2 extends HttpRequest<PendingRegistrationResult> 
{

	public PendingRegistrationRequest2(Context context, Object requestData, Handler handler) 
	{

		// Apart from the URL and the result class, the arguments are identical to those of the
		// signup request classes.
		super(context, true, requestData, null, handler,AppConfig2.pendingRegistrationUrl, 
				PendingRegistrationResult.class, HttpMethod.POST, true);

	}

}
