// Stand-in for the insurer's home-inspection service, which can't be had here: the documents whose
// insured homes wait for inspection photos, and the photos it is sent. The documents are the
// top-level "homeInspections" of data.json, each with its insured's "cpf" and the fields the list
// answers ("numchavedoc", "documento", "Item" with each item's address and "Pendencias", the
// photos it waits for: "cod_foto", "des_foto", "obrigatoria"). What an item is sent is kept under
// its "inspecoes".
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class HomeInspection {

    private HomeInspection() {
    }

    /** The inspection document with this key, or null. */
    public static JsonObject document(StandInServer s, String key) {
        for (JsonElement d : s.data.getAsJsonArray("homeInspections")) {
            if (StandInServer.string(d.getAsJsonObject(), "numchavedoc").equals(key)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    // The insured's documents with photos still pending; none for a CPF/CNPJ it doesn't know.
    static Object list(StandInServer s, JsonObject in) {
        JsonObject insured = in.has("dsEntrada") ? in.getAsJsonObject("dsEntrada").getAsJsonObject("Segurado") : null;
        String cpf = StandInServer.digits(StandInServer.string(insured, "cpf"));
        JsonArray documents = new JsonArray();
        for (JsonElement d : s.data.getAsJsonArray("homeInspections")) {
            JsonObject document = d.getAsJsonObject().deepCopy();
            boolean pending = false;
            for (JsonElement item : document.getAsJsonArray("Item")) {
                pending |= item.getAsJsonObject().getAsJsonArray("Pendencias").size() > 0;
                item.getAsJsonObject().remove("inspecoes");
            }
            if (pending && StandInServer.string(document, "cpf").equals(cpf)) {
                document.remove("cpf");
                documents.add(document);
            }
        }
        return Claims.nest("dsSaida", "Documento", documents);
    }

    // The photos of one item, with where and when they were taken. Each pending photo comes
    // once, with its picture or, where it is not mandatory, refused ("recusou_envio"). "Codigo"
    // "0" is success.
    static Object upload(StandInServer s, JsonObject in) {
        JsonObject sent = in.has("dsEntrada") ? in.getAsJsonObject("dsEntrada").getAsJsonObject("InspecaoFotos") : null;
        String error = keep(s, sent);
        return Claims.received(error == null ? "0" : "1", error);
    }

    /** Keeps the photos and clears the item's pending ones; the error, or null. */
    private static String keep(StandInServer s, JsonObject sent) {
        JsonObject document = document(s, StandInServer.string(sent, "numchavedoc"));
        JsonObject item = null;
        for (JsonElement i : document == null || !StandInServer.string(document, "documento").equals(StandInServer.string(sent, "documento"))
                ? new JsonArray() : document.getAsJsonArray("Item")) {
            if (StandInServer.string(i.getAsJsonObject(), "Local").equals(StandInServer.string(sent, "item"))) {
                item = i.getAsJsonObject();
            }
        }
        if (item == null) {
            return "Documento não encontrado.";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
            format.setLenient(false);
            format.parse(StandInServer.string(sent, "data_hora"));
            Double.parseDouble(StandInServer.string(sent, "latitude"));
            Double.parseDouble(StandInServer.string(sent, "longitude"));
        } catch (Exception e) {
            return "Data ou localização das fotos inválida.";
        }
        Map<String, JsonObject> pending = new HashMap<>();
        for (JsonElement p : item.getAsJsonArray("Pendencias")) {
            pending.put(StandInServer.string(p.getAsJsonObject(), "cod_foto"), p.getAsJsonObject());
        }
        JsonArray photos = sent.has("Fotos") ? sent.getAsJsonArray("Fotos") : new JsonArray();
        for (JsonElement p : photos) {
            JsonObject photo = p.getAsJsonObject();
            JsonObject wanted = pending.remove(StandInServer.string(photo, "cod_foto"));
            if (wanted == null) {
                return "Foto " + StandInServer.string(photo, "cod_foto") + " não é esperada neste item.";
            } else if (photo.has("recusou_envio") && photo.get("recusou_envio").getAsBoolean()) {
                if (wanted.get("obrigatoria").getAsBoolean()) {
                    return "A foto " + StandInServer.string(wanted, "des_foto") + " é obrigatória.";
                }
            } else if (!image(StandInServer.string(photo, "foto"))) {
                return "A foto " + StandInServer.string(wanted, "des_foto") + " está ilegível.";
            }
        }
        if (!pending.isEmpty()) {
            return "Faltam fotos deste item.";
        }
        if (!item.has("inspecoes")) {
            item.add("inspecoes", new JsonArray());
        }
        item.getAsJsonArray("inspecoes").add(sent);
        item.add("Pendencias", new JsonArray());
        return null;
    }

    private static boolean image(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
