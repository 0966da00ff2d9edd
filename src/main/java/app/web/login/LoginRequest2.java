/*
 * Sets up the login call as a POST of the caller's credentials object to AppConfig2.loginUrl, read
 * back as LoginResult.
 */
package app.web.login;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.login.LoginResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class LoginRequest2 extends HttpRequest<LoginResult>
{

	public LoginRequest2(Context context, Object requestData, Handler handler) 
	{

		// The URL is read from AppConfig2 on each construction, not copied into this class.
		super(context, true, requestData, null, handler, AppConfig2.loginUrl, 
				LoginResult.class, HttpMethod.POST, true);

	}

}
