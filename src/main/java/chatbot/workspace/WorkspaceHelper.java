package chatbot.workspace;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.torrovio.segurado.ui.chatbot.utils.PopupContent;

/**
 * Keeps the state of one chatbot workspace: the step its conversation stands at, saved in the
 * package preferences under the workspace id. Every save posts an empty message to the handler,
 * and load() then gives the saved step back as a bot message.
 */
public class WorkspaceHelper {

    private SharedPreferences preferences;
    private String workspaceId;
    private Handler handler;

    public WorkspaceHelper(Activity activity, String workspaceId, Handler handler) {
        this.preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        this.workspaceId = workspaceId;
        this.handler = handler;
    }

    /**
     * An empty step starts the conversation again from "Welcome".
     */
    public void save(String step) {
        preferences.edit().putString(workspaceId, step).apply();
        handler.sendEmptyMessage(0);
    }

    /**
     * Null while nothing was saved for this workspace.
     */
    public PopupContent load() {
        String step = preferences.getString(workspaceId, null);
        if (step == null) {
            return null;
        }
        return new PopupContent(100, step.isEmpty() ? "Welcome" : step, "", "");
    }
}
