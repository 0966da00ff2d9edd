/*
 * Sets up a POST to AppConfig2.validateCodeUrl whose reply is parsed as VerifyCodeResult, with the
 * code to check carried in requestData.
 */
package app.web.signup;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.signup.VerifyCodeResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class VerifyCodeRequest2 extends HttpRequest<VerifyCodeResult> 
{

	public VerifyCodeRequest2(Context context, Object requestData, Handler handler) 
	{

		// The endpoint field is named validateCodeUrl, not verifyCodeUrl, so look for that name
		// when changing the target.
		super(context, true, requestData, null, handler, AppConfig2.validateCodeUrl, 
				VerifyCodeResult.class, HttpMethod.POST, true);

	}

}
