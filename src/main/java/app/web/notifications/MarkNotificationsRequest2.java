/*
 * Sets up a POST of the caller's requestData to AppConfig2.markNotificationsUrl, with the reply
 * read into MarkNotificationsResult.
 */
package app.web.notifications;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.notifications.MarkNotificationsResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class MarkNotificationsRequest2 extends HttpRequest<MarkNotificationsResult>
{

	public MarkNotificationsRequest2(Context context, Object requestData, Handler handler)
	{
		// Which notifications get marked is decided entirely by requestData, because this class
		// adds nothing to the body itself.
		super(context, true, requestData, null, handler, AppConfig2.markNotificationsUrl, 
				MarkNotificationsResult.class, HttpMethod.POST, true);

	}

}
