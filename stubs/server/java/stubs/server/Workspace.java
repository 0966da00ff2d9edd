// Stand-in for the conversation service ("workspace") that gives the claim and home-inspection
// chats their steps, which can't be had here. Its dialogues are in stubs/server/dialogue.json:
// for each workspace id, the step that the empty input begins with and, for each step, the bot's
// text and the next intent.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

final class Workspace {

    private static final JsonObject dialogues = read();

    private Workspace() {
    }

    private static JsonObject read() {
        try {
            return JsonParser.parseString(Files.readString(Paths.get("stubs/server/dialogue.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // POST {workspace_id, input}: the step that the input names, as {title, label, message}. An
    // unknown workspace or input gets 404.
    static Object message(JsonObject in) {
        JsonObject dialogue = dialogues.getAsJsonObject(StandInServer.string(in, "workspace_id"));
        if (dialogue == null) {
            return 404;
        }
        String name = StandInServer.string(in, "input").isEmpty() ? StandInServer.string(dialogue, "start") : StandInServer.string(in, "input");
        JsonObject step = dialogue.getAsJsonObject("steps").getAsJsonObject(name);
        if (step == null) {
            return 404;
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", name);
        out.addProperty("label", StandInServer.string(step, "text"));
        out.addProperty("message", StandInServer.string(step, "next"));
        return out;
    }
}
