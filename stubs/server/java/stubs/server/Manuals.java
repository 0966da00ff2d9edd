// Stand-in for the insurer's general-conditions service and the document server that holds the
// manuals (part of StandInServer): each customer's manuals come from the data file, and their PDFs
// are made on request with the page count given there.
package stubs.server;

import static stubs.server.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Manuals {

    private Manuals() {
    }

    private static JsonArray of(JsonObject customer) {
        return customer != null && customer.has("manuals") ? customer.getAsJsonArray("manuals") : new JsonArray();
    }

    /** The policy number as the app sends it: index 10 becomes ".A.", or "" below 24 characters. */
    private static String masked(String policy) {
        return policy.length() < 24 ? "" : policy.substring(0, 10) + ".A." + policy.substring(11);
    }

    // For each policy asked for, its manuals, once each.
    static Object list(StandInServer server, JsonObject in) {
        JsonArray status = new JsonArray();
        JsonArray docs = new JsonArray();
        for (JsonElement e : in.getAsJsonObject("ds_entrada").getAsJsonArray("ttEntrada")) {
            String policy = string(e.getAsJsonObject(), "m_apolice");
            int found = 0;
            for (JsonElement m : of(server.customer(string(e.getAsJsonObject(), "cpf")))) {
                JsonObject manual = m.getAsJsonObject();
                if (masked(string(manual, "numeroApolice")).equals(policy)) {
                    found++;
                    JsonObject doc = new JsonObject();
                    doc.addProperty("m_apolice", policy);
                    for (String field : new String[] {"nome_carteira", "nome_doc", "url_doc"}) {
                        doc.addProperty(field, string(manual, field));
                    }
                    if (!docs.contains(doc)) {
                        docs.add(doc);
                    }
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("m_apolice", policy);
            entry.addProperty("cod_retorno", found > 0 ? 0 : 1);
            entry.addProperty("mensagem", found > 0 ? "" : "Nenhum manual para esta apólice.");
            status.add(entry);
        }
        return Map.of("ds_saida", Map.of("ttRetorno", status, "ttDoc", docs));
    }

    // The PDF at a manual's url_doc.
    static void document(StandInServer server, HttpExchange ex, String path) throws IOException {
        for (JsonElement c : server.data.getAsJsonArray("customers")) {
            for (JsonElement m : of(c.getAsJsonObject())) {
                if (string(m.getAsJsonObject(), "url_doc").equals(path)) {
                    byte[] pdf = pdf(string(m.getAsJsonObject(), "nome_doc"), m.getAsJsonObject().get("paginas").getAsInt());
                    ex.getResponseHeaders().set("Content-Type", "application/pdf");
                    ex.sendResponseHeaders(200, pdf.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(pdf);
                    }
                    return;
                }
            }
        }
        StandInServer.reply(ex, 404, "{\"error\":\"not found\"}");
    }

    /** A plain PDF of the given number of pages, each with the title and its page number. */
    static byte[] pdf(String title, int pages) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [ " + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 18 Tf 72 720 Td (" + title + " - " + (i + 1) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents " + (4 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
