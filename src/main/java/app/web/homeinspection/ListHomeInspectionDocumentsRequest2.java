/*
 * Configures a POST to AppConfig2.inspectionListUrl whose reply is parsed as
 * ListHomeInspectionDocumentsResponse, with the body taken from the caller.
 */
package app.web.homeinspection;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.ListHomeInspectionDocumentsResponse;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ListHomeInspectionDocumentsRequest2 extends HttpRequest<ListHomeInspectionDocumentsResponse> {

	public ListHomeInspectionDocumentsRequest2(Context context, Object requestData, Handler handler) {

		// The reply class given here must match the JSON shape of that list endpoint, because it
		// is the only type information passed to HttpRequest.
		super(context, true, requestData, null, handler, AppConfig2.inspectionListUrl, 
				ListHomeInspectionDocumentsResponse.class, HttpMethod.POST, true);

	}

}
