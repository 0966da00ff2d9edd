// Stand-in for the outside web pages that the app shows in its WebViews, which can't be had here:
// plain HTML pages over the stand-in server's data. StandInServer's switch calls one method here
// for each page's path; the method returns the page (a String, sent as text/html) or an Integer
// status for a refusal.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Pages {

    private Pages() {
    }

    static void reply(HttpExchange ex, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A page with this title and body, the body's text already escaped. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>"
                + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // The 24-hour assistance chat (AppConfig2.chatAssistantUrl, "/?appKey=.."): only the app keys
    // in the data open it. A visit opens a conversation under a new protocol number, starting with
    // the greeting; each message posted to it ("mensagem") is added, and the page shows them all.
    static Object assistanceChat(StandInServer server, HttpExchange ex, String body) {
        Map<String, String> query = StandInServer.form(ex.getRequestURI().getRawQuery());
        JsonObject chat = server.data.getAsJsonObject("assistanceChat");
        if (!chat.getAsJsonArray("appKeys").contains(new JsonPrimitive(query.getOrDefault("appKey", "")))) {
            return 403;
        }
        JsonArray messages;
        String protocol = query.get("protocolo");
        synchronized (chat) {
            if (!chat.has("conversations")) {
                chat.add("conversations", new JsonObject());
            }
            JsonObject conversations = chat.getAsJsonObject("conversations");
            if (protocol == null) {
                protocol = String.format("%08d", conversations.size() + 1);
                messages = new JsonArray();
                messages.add(message("Assistência 24h", chat.get("greeting").getAsString()));
                conversations.add(protocol, messages);
            } else if (conversations.has(protocol)) {
                messages = conversations.getAsJsonArray(protocol);
            } else {
                return 404;
            }
            String text = StandInServer.form(body).getOrDefault("mensagem", "").trim();
            if ("POST".equals(ex.getRequestMethod()) && !text.isEmpty()) {
                messages.add(message("Você", text));
            }
        }
        StringBuilder html = new StringBuilder("<p>Protocolo " + protocol + "</p>");
        for (JsonElement m : messages) {
            html.append("<p><b>").append(escape(StandInServer.string(m.getAsJsonObject(), "from"))).append(":</b> ")
                    .append(escape(StandInServer.string(m.getAsJsonObject(), "text"))).append("</p>");
        }
        html.append("<form method=\"post\" action=\"/?appKey=").append(escape(query.get("appKey")))
                .append("&amp;protocolo=").append(protocol)
                .append("\"><input name=\"mensagem\" placeholder=\"Sua mensagem\"><button>Enviar</button></form>");
        return page("Assistência 24h", html.toString());
    }

    private static JsonObject message(String from, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("from", from);
        m.addProperty("text", text);
        return m;
    }
}
