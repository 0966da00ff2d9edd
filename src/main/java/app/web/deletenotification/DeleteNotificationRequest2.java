/*
 * Deletes a notification by posting the caller-built body to AppConfig2.DELETE_NOTIFICATION_URL.
 * The reply is parsed as DeleteNotificationResult, and no extra headers are passed to HttpRequest.
 */
package app.web.deletenotification;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.deletenotification.DeleteNotificationResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class DeleteNotificationRequest2 extends HttpRequest<DeleteNotificationResult> {
    public DeleteNotificationRequest2(Context context, Object body, Handler responseHandler) {
        super(context, true, body, null, responseHandler, AppConfig2.DELETE_NOTIFICATION_URL, DeleteNotificationResult.class, HttpMethod.POST, true);
    }
}
