/*
 * Sets up a POST to AppConfig2.insuredItemsBackupUrl whose reply is parsed as
 * InsurancePolicyListResult, with the caller supplying requestData.
 */
package app.web.postform;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyListResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class InsurancePolicyListRequest2 extends HttpRequest<InsurancePolicyListResult> 
{

	public InsurancePolicyListRequest2(Context context, Object requestData, Handler handler) 
	{

		// The URL field comes from AppConfig2 and is not derived from the class name, so check it
		// there before changing the endpoint.
		super(context, true, requestData, null, handler, AppConfig2.insuredItemsBackupUrl, 
				InsurancePolicyListResult.class, HttpMethod.POST, true);

	}

}
