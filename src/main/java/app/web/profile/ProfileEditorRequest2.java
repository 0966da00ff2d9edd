/*
 * Sets up a POST of edited profile data, passed in as requestData, to AppConfig2.editProfileUrl,
 * read back as ProfileEditorResult.
 */
package app.web.profile;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.profile.ProfileEditorResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ProfileEditorRequest2 extends HttpRequest<ProfileEditorResult>
{

	public ProfileEditorRequest2(Context context, Object requestData, Handler handler) 
	{

		// The whole edit travels in requestData; this class does not check or reshape it.
		super(context, true, requestData, null, handler, AppConfig2.editProfileUrl, 
				ProfileEditorResult.class, HttpMethod.POST, true);

	}

}
