/*
 * Sets up a POST of the caller's requestData to AppConfig2.recoverPasswordUrl, with the reply
 * parsed as RecoverPasswordResult.
 */
package app.web.recoverpassword;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.recoverpassword.RecoverPasswordResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class RecoverPasswordRequest2 extends HttpRequest<RecoverPasswordResult> 
{

	public RecoverPasswordRequest2(Context context, Object requestData, Handler handler) {

		// Whatever identifies the account, such as an email, must be carried inside requestData.
		super(context, true, requestData, null, handler, AppConfig2.recoverPasswordUrl, 
				RecoverPasswordResult.class, HttpMethod.POST, true);

	}

}
