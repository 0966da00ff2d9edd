// Stand-in for the insurer's notification service (part of StandInServer): lists each customer's
// notifications from the data file and keeps which ones were read or deleted, in memory.
package stubs.server;

import static stubs.server.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Notifications {

    private Notifications() {
    }

    private static JsonArray of(JsonObject customer) {
        return customer != null && customer.has("notifications") ? customer.getAsJsonArray("notifications") : new JsonArray();
    }

    private static List<String> ids(String joined) {
        return Arrays.asList(joined.split(","));
    }

    // The customer's notifications, read and unread.
    static Object list(StandInServer server, JsonObject in) {
        JsonObject c = server.customer(string(in.getAsJsonObject("DsEntrada"), "cpfcnpj"));
        JsonObject out = new JsonObject();
        out.addProperty("sucesso", c != null);
        out.addProperty("erro", c != null ? "" : "Segurado não encontrado.");
        out.add("DsSaida", of(c));
        return out;
    }

    // The given ids ("12,40,7") become read.
    static Object markRead(StandInServer server, JsonObject in) {
        JsonObject data = in.getAsJsonObject("DsEntrada");
        List<String> ids = ids(string(data, "ids"));
        JsonArray marked = new JsonArray();
        for (JsonElement n : of(server.customer(string(data, "cpfcnpj")))) {
            if (ids.contains(string(n.getAsJsonObject(), "id"))) {
                n.getAsJsonObject().addProperty("lido", true);
                JsonObject entry = new JsonObject();
                entry.addProperty("ids", string(n.getAsJsonObject(), "id"));
                marked.add(entry);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("sucesso", marked.size() > 0);
        out.addProperty("erro", marked.size() > 0 ? "" : "Nenhuma notificação encontrada.");
        out.add("DsSaida", marked);
        return out;
    }

    // The given ids ("12,40,7") are deleted; the status fails when none of them was there.
    static Object delete(StandInServer server, JsonObject in) {
        List<String> ids = ids(string(in, "id"));
        int deleted = 0;
        for (Iterator<JsonElement> it = of(server.customer(string(in, "cpfcnpj"))).iterator(); it.hasNext(); ) {
            if (ids.contains(string(it.next().getAsJsonObject(), "id"))) {
                it.remove();
                deleted++;
            }
        }
        return Map.of("dsSaida", Map.of("ttStatus", List.of(Map.of("flg_status", deleted > 0,
                "desc_status", deleted > 0 ? deleted + " notificação(ões) excluída(s)." : "Notificação não encontrada."))));
    }
}
