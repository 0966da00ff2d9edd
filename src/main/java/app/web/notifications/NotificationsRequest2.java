/*
 * Sets up a POST to AppConfig2.notificationsListUrl that returns a NotificationsResult, with the
 * request body taken from the caller.
 */
package app.web.notifications;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.notifications.NotificationsResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class NotificationsRequest2 extends HttpRequest<NotificationsResult>
{

	public NotificationsRequest2(Context context, Object requestData, Handler handler) 
	{

		// Any filters or paging for the list must travel inside requestData, since this class
		// supplies only the URL.
		super(context, true, requestData, null, handler, AppConfig2.notificationsListUrl, 
				NotificationsResult.class, HttpMethod.POST, true);

	}

}
