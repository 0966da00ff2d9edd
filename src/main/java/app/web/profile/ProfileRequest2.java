/*
 * Sets up a POST to AppConfig2.profileUrl whose reply is parsed as ProfileResult, with the body
 * taken from the caller.
 */
package app.web.profile;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.profile.ProfileResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ProfileRequest2 extends HttpRequest<ProfileResult>
{

	public ProfileRequest2(Context context, Object requestData, Handler handler) 
	{

		// This class shares its package with ProfileEditorRequest2 but uses a different URL and
		// result type.
		super(context, true, requestData, null, handler, AppConfig2.profileUrl, 
				ProfileResult.class, HttpMethod.POST, true);

	}

}
