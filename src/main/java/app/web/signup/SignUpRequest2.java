/*
 * Sets up the registration call as a POST of the caller's requestData to
 * AppConfig2.registrationUrl, read back as SignUpResult.
 */
package app.web.signup;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.signup.SignUpResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class SignUpRequest2 extends HttpRequest<SignUpResult> 
{

	public SignUpRequest2(Context context, Object requestData, Handler handler) 
	{

		// The endpoint field is named registrationUrl and not signUpUrl, so search for that name
		// when changing it.
		super(context, true, requestData, null, handler, AppConfig2.registrationUrl, 
				SignUpResult.class, HttpMethod.POST, true);

	}

}
