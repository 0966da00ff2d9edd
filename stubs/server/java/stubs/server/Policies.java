// Part of the stand-in server (see StandInServer): the policy dates of its data, and the customer
// service page that the glass assistance screen shows.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class Policies {

    private Policies() {
    }

    /**
     * A date in the data written "today+N" or "today-N" becomes that day as dd/MM/yyyy, so that a
     * policy stays valid, or expired since a few days, whatever day the server starts.
     */
    static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (isRelativeDate(array.get(i))) {
                    array.set(i, date(array.get(i)));
                } else {
                    resolveDates(array.get(i));
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (isRelativeDate(field.getValue())) {
                    field.setValue(date(field.getValue()));
                } else {
                    resolveDates(field.getValue());
                }
            }
        }
    }

    private static boolean isRelativeDate(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsString().matches("today[+-]\\d+");
    }

    private static JsonPrimitive date(JsonElement e) {
        int days = Integer.parseInt(e.getAsString().substring(5).replace("+", ""));
        return new JsonPrimitive(LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
    }

    /** The details of one policy's item: 404 while the policy service holds no details of the item yet. */
    static Object details(StandInServer s, JsonObject policy) {
        if (!policy.has("details")) {
            return 404;
        }
        JsonObject details = policy.getAsJsonObject("details").deepCopy();
        // The app reads both lists; a policy that has no drivers or installments answers them empty.
        for (String list : new String[] {"condutor", "parcelas"}) {
            details.add(list, details.has(list) ? details.get(list) : new JsonArray());
        }
        for (JsonElement r : details.getAsJsonArray("retorno")) {
            for (String field : new String[] {"nomeSegurado", "enderecoCorresp", "telefoneCliente"}) {
                r.getAsJsonObject().addProperty(field, StandInServer.encrypt(StandInServer.string(r.getAsJsonObject(), field)));
            }
        }
        for (JsonElement driver : details.getAsJsonArray("condutor")) {
            for (String field : new String[] {"nome", "cpf"}) {
                driver.getAsJsonObject().addProperty(field, StandInServer.encrypt(StandInServer.string(driver.getAsJsonObject(), field)));
            }
        }
        Financial.addBilletLinks(s, policy.getAsJsonObject("item"), details);
        JsonObject out = new JsonObject();
        out.add("dadosSaida", details);
        return out;
    }

    /** AppConfig2.customerServiceUrl: the glass assistance page. */
    static void customerService(HttpExchange ex) throws IOException {
        send(ex, "text/html; charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Assistência a Vidros</title>"
                + "</head><body><h1>Assistência a Vidros</h1><p>Para trocar ou reparar um vidro coberto pela sua apólice, "
                + "fale com a nossa central de atendimento.</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
