/*
 * Posts chat inputs to a remote service on a background thread and hands the parsed reply to the
 * UI through a Handler. save builds the request on the caller's thread and queues it. The worker
 * stores the reply in step and signals the handler, and the handler's code then calls load. Each
 * instance keeps its own last step, while all instances share the worker and the HTTP client.
 */
package chatbot.workspace;

import android.app.Activity;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.utils.general.AppConfig2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The client of the conversation service ("workspace") that gives a chat its steps. save() sends
 * the input (the step or intent that comes next, "" to begin) with the workspace id to
 * AppConfig2.workspaceUrl. The answer is the step that follows: its title names the step, its
 * label is the bot's text and its message the next intent. Once it is there, load() gives it and
 * the handler gets an empty message. An error answer, or none, keeps the last step and posts
 * nothing.
 */
public class WorkspaceHelper {

    /**
     * One worker for every chat, so answers come back in the order the inputs were sent.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * One client serves every instance, so connections and threads are pooled and reused across
     * requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private String workspaceId;
    private Handler handler;
    /**
     * Written on the worker thread and read by load on the caller's thread; volatile makes the new
     * reference visible there.
     */
    private volatile PopupContent step;

    public WorkspaceHelper(Activity activity, String workspaceId, Handler handler) {
        this.workspaceId = workspaceId;
        this.handler = handler;
    }

    public void save(String input) {
        JsonObject body = new JsonObject();
        body.addProperty("workspace_id", workspaceId);
        // A null input is sent as JSON null.
        body.addProperty("input", input);
        Request request = new Request.Builder().url(AppConfig2.workspaceUrl)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"))).build();
        worker.execute(() -> {
            // try-with-resources closes the response and its body even when reading fails.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    step = new Gson().fromJson(response.body().string(), PopupContent.class);
                    handler.sendEmptyMessage(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Null while no step came back.
     */
    public PopupContent load() {
        return step;
    }
}
