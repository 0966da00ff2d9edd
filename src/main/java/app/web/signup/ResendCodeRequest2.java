/*
 * Sets up a POST to AppConfig2.resendCodeUrl whose reply is parsed as ResendCodeResult, with the
 * body taken from the caller.
 */
package app.web.signup;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.signup.ResendCodeResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ResendCodeRequest2 extends HttpRequest<ResendCodeResult> 
{

	public ResendCodeRequest2(Context context, Object requestData, Handler handler) 
	{

		// It shares the signup package with SignUpRequest2 and VerifyCodeRequest2 and differs only
		// in URL and result type.
		super(context, true, requestData, null, handler, 
				AppConfig2.resendCodeUrl, ResendCodeResult.class, HttpMethod.POST, true);

	}

}
