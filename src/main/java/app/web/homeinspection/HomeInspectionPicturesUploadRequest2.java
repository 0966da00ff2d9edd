/*
 * Configures a POST of the caller's requestData to AppConfig2.inspectionPhotoUploadUrl and reads
 * the reply into HomeInspectionPicturesUploadResponse, leaving the rest to HttpRequest.
 */
package app.web.homeinspection;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.HomeInspectionPicturesUploadResponse;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class HomeInspectionPicturesUploadRequest2 extends HttpRequest<HomeInspectionPicturesUploadResponse>
{

	public HomeInspectionPicturesUploadRequest2(Context context, Object requestData, Handler handler) {

		// requestData is typed only as Object, so its shape has to match what the upload endpoint
		// expects.
		super(context, true, requestData, null, handler, AppConfig2.inspectionPhotoUploadUrl, 
				HomeInspectionPicturesUploadResponse.class, HttpMethod.POST, true);

	}

}
