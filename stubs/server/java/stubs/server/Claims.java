// Stand-in for the insurer's claim services (follow-up, questions to the analyst, parts delivery,
// photos of a claim), its claim timeline page and the rental partner's reserve-car page. The claims
// are the top-level "claims" of data.json, each with its customer's "cpf" and the claim's own fields
// as the claim lookup answers them, with its "timeline", "surveys", "indemnities", "parts",
// "agenda" (questions and answers, and the reserve-car release under reason 282977), and for photos
// "tipo", "seq_vistoria", "fotospendentes" (pending photo codes, pipe-separated) and "fotos" (those
// received). The subjects of questions are the top-level "claimSubjects".
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Answers claim requests from the claims array in the server's data, finding one claim by a linear
 * scan on its number (the requested number is trimmed first) and a customer's claims by matching
 * cpf. Several answers are JSON trees nested under dsSaida with a Mensagem list whose code is 0 on
 * success and nonzero otherwise. The methods that take an HttpExchange return either an HTTP
 * status number or an HTML or JSON body. Asking a question and keeping photos change the claim
 * objects held in the shared data, so later lookups and counts see the new agenda entry and the
 * shorter list of pending photos.
 */
public final class Claims {

    private Claims() {
    }

    /** The claim with this number. */
    public static JsonObject claim(StandInServer s, String number) {
        for (JsonElement claim : s.data.getAsJsonArray("claims")) {
            if (StandInServer.string(claim.getAsJsonObject(), "seq_siniuss").equals(number.trim())) {
                return claim.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer's claims (none for an unknown customer). */
    static JsonArray claims(StandInServer s, JsonObject customer) {
        JsonArray out = new JsonArray();
        for (JsonElement claim : s.data.getAsJsonArray("claims")) {
            if (customer != null && StandInServer.string(claim.getAsJsonObject(), "cpf").equals(StandInServer.string(customer, "cpf"))) {
                out.add(claim);
            }
        }
        return out;
    }

    /** The claim's own fields, without its lists. */
    private static JsonObject fields(JsonObject claim) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : claim.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private static JsonArray withNumber(JsonObject claim, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : claim.has(list) ? claim.getAsJsonArray(list) : new JsonArray()) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("numeroSinistro", StandInServer.string(claim, "seq_siniuss"));
            out.add(item);
        }
        return out;
    }

    private static JsonObject message(String codeName, int code, String textName, String text) {
        JsonObject m = new JsonObject();
        m.addProperty(codeName, code);
        m.addProperty(textName, text);
        return m;
    }

    /** {outer: {name: value}} */
    static JsonObject nest(String outer, String name, JsonElement value) {
        JsonObject inner = new JsonObject();
        inner.add(name, value);
        JsonObject out = new JsonObject();
        out.add(outer, inner);
        return out;
    }

    /** {"dsSaida":{"Mensagem":[{cod_retorno, msg_retorno}], list: items}} */
    private static JsonObject dsSaida(int code, String text, String list, JsonArray items) {
        JsonArray messages = new JsonArray();
        messages.add(message("cod_retorno", code, "msg_retorno", text));
        JsonObject out = nest("dsSaida", "Mensagem", messages);
        if (list != null) {
            out.getAsJsonObject("dsSaida").add(list, items);
        }
        return out;
    }

    private static JsonObject entrada(JsonObject in) {
        return in.has("dsEntrada") ? in.getAsJsonObject("dsEntrada").getAsJsonObject("Entrada") : new JsonObject();
    }

    // The customer's claims, with their indemnities and surveys.
    static Object insuredLookup(StandInServer s, JsonObject in) {
        JsonArray claims = claims(s, s.customer(StandInServer.string(in, "cpf")));
        JsonArray accidents = new JsonArray();
        JsonArray indemnities = new JsonArray();
        JsonArray surveys = new JsonArray();
        for (JsonElement e : claims) {
            accidents.add(fields(e.getAsJsonObject()));
            indemnities.addAll(withNumber(e.getAsJsonObject(), "indemnities"));
            surveys.addAll(withNumber(e.getAsJsonObject(), "surveys"));
        }
        JsonArray messages = new JsonArray();
        messages.add(message("errorCode", claims.size() > 0 ? 0 : 1, "errorMessage",
                claims.size() > 0 ? "" : "Nenhum sinistro encontrado."));
        JsonObject answer = new JsonObject();
        answer.add("Mensagem", messages);
        answer.add("Sinistro", accidents);
        answer.add("Indenizacao", indemnities);
        answer.add("Vistoria", surveys);
        JsonObject out = new JsonObject();
        out.add("Saida", answer);
        return out;
    }

    // GET ?key=&cpf=&sourceBase=: the claims as the timeline service sees them, for a client
    // token in "tokenAxway" or a GCP bearer of that customer. Its "token" opens the timeline page.
    static Object timelineClaims(StandInServer s, HttpExchange ex) {
        String cpf = StandInServer.digits(StandInServer.form(ex.getRequestURI().getRawQuery()).get("cpf"));
        String axway = ex.getRequestHeaders().getFirst("tokenAxway");
        String bearer = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
        String token = s.clientTokens.contains(axway) ? axway : cpf.equals(s.gcpTokens.get(bearer)) ? bearer : null;
        JsonObject customer = s.customer(cpf);
        if (token == null || customer == null) {
            return 401;
        }
        JsonArray claims = new JsonArray();
        JsonArray events = new JsonArray();
        for (JsonElement e : claims(s, customer)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject claim = new JsonObject();
            String[][] names = {{"claimSequence", "seq_siniuss"}, {"policyNum", "num_apolice"}, {"itemNum", "numeroItem"},
                    {"positionDesc", "des_posicao"}, {"registrationDate", "dataRegistro"}, {"eventDateTime", "dataHoraEvento"},
                    {"causeDesc", "descCausa"}, {"causeComplDesc", "descComplCausa"}, {"vehiclePlate", "placaVeiculo"},
                    {"vehicleModel", "modeloVeiculo"}, {"productType", "tipoProduto"}, {"source_tab", "tab_origem"}};
            for (String[] name : names) {
                claim.addProperty(name[0], StandInServer.string(c, name[1]));
            }
            JsonArray timeline = c.has("timeline") ? c.getAsJsonArray("timeline") : new JsonArray();
            claim.addProperty("hasTimeLine", timeline.size() > 0);
            claims.add(claim);
            for (JsonElement event : timeline) {
                JsonObject copy = event.getAsJsonObject().deepCopy();
                copy.addProperty("reference", StandInServer.string(c, "seq_siniuss"));
                events.add(copy);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.addProperty("token", token);
        out.add("timelineEvents", events);
        out.add("claims", claims);
        return out;
    }

    // The timeline page: "?<token>&<claim JSON in Base64, '='/'+'/'/' written '-'/'.'/'_'>&<claim>".
    static Object timelinePage(StandInServer s, HttpExchange ex) {
        String[] parts = String.valueOf(ex.getRequestURI().getRawQuery()).split("&");
        if (parts.length != 3 || !(s.clientTokens.contains(parts[0]) || s.gcpTokens.containsKey(parts[0]))) {
            return 401;
        }
        JsonObject sent;
        try {
            String base64 = URLDecoder.decode(parts[1], StandardCharsets.UTF_8).replace('-', '=').replace('_', '/').replace('.', '+');
            sent = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.ISO_8859_1)).getAsJsonObject();
        } catch (RuntimeException e) {
            return 400;
        }
        JsonObject claim = claim(s, parts[2]);
        if (claim == null || !StandInServer.string(sent, "claimSequence").trim().equals(parts[2].trim())) {
            return 404;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>Sinistro ")
                .append(parts[2]).append("</h1><p>").append(StandInServer.string(sent, "vehicleModel")).append(" — ")
                .append(StandInServer.string(sent, "vehiclePlate")).append("</p><ol>");
        for (JsonElement e : claim.has("timeline") ? claim.getAsJsonArray("timeline") : new JsonArray()) {
            JsonObject event = e.getAsJsonObject();
            html.append("<li><b>").append(StandInServer.string(event, "title")).append("</b> ")
                    .append(StandInServer.string(event, "date")).append(' ').append(StandInServer.string(event, "time"))
                    .append("<br>").append(StandInServer.string(event, "subtitle")).append(" (")
                    .append(StandInServer.string(event, "status")).append(")</li>");
        }
        return html.append("</ol></body></html>").toString();
    }

    private static JsonObject subject(StandInServer s, String code) {
        for (JsonElement e : s.data.getAsJsonArray("claimSubjects")) {
            if (StandInServer.string(e.getAsJsonObject(), "assunto").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> questions(JsonObject claim, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : claim != null && claim.has("agenda") ? claim.getAsJsonArray("agenda") : new JsonArray()) {
            if (StandInServer.string(e.getAsJsonObject(), field).equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static int answered(List<JsonObject> questions) {
        int n = 0;
        for (JsonObject q : questions) {
            n += StandInServer.string(q, "res_comentario").isEmpty() ? 0 : 1;
        }
        return n;
    }

    // For each subject, its limit, the questions asked and those answered on this claim.
    static Object messageCount(StandInServer s, JsonObject in) {
        JsonObject claim = claim(s, StandInServer.string(entrada(in), "sinuss"));
        JsonArray subjects = new JsonArray();
        for (JsonElement e : claim == null ? new JsonArray() : s.data.getAsJsonArray("claimSubjects")) {
            JsonObject subject = e.getAsJsonObject().deepCopy();
            List<JsonObject> asked = questions(claim, "cod_assunto", StandInServer.string(subject, "assunto"));
            subject.addProperty("qtde", asked.size());
            subject.addProperty("qtde_resp", answered(asked));
            subjects.add(subject);
        }
        return nest("dsSaida", "Agenda", subjects);
    }

    // The questions and answers of one reason ("mot_agenda") on a claim.
    static Object agenda(StandInServer s, JsonObject in) {
        JsonObject entrada = entrada(in);
        JsonArray items = new JsonArray();
        for (JsonObject q : questions(claim(s, StandInServer.string(entrada, "sinuss")), "mot_agenda", StandInServer.string(entrada, "mot_agenda"))) {
            JsonObject item = q.deepCopy();
            JsonObject subject = subject(s, StandInServer.string(q, "cod_assunto"));
            item.addProperty("des_assunto", StandInServer.string(subject, "des_assunto"));
            item.addProperty("qtde_limite", subject == null ? 0 : subject.get("qtde_limite").getAsInt());
            items.add(item);
        }
        return dsSaida(items.size() > 0 ? 0 : 1, items.size() > 0 ? "" : "Nenhum registro encontrado.", "Agenda", items);
    }

    // A new question; refused while one of the subject waits for its answer (11) or past the limit.
    static Object ask(StandInServer s, JsonObject in) {
        JsonObject entrada = entrada(in);
        JsonObject claim = claim(s, StandInServer.string(entrada, "sinuss"));
        JsonObject subject = subject(s, StandInServer.string(entrada, "assunto"));
        String text = StandInServer.string(entrada, "msg").trim();
        if (claim == null || subject == null || text.isEmpty()) {
            return dsSaida(1, "Pergunta inválida.", null, null);
        }
        List<JsonObject> asked = questions(claim, "cod_assunto", StandInServer.string(subject, "assunto"));
        if (answered(asked) < asked.size()) {
            return dsSaida(11, "Existe uma pergunta aguardando a resposta do analista.", null, null);
        }
        if (asked.size() >= subject.get("qtde_limite").getAsInt()) {
            return dsSaida(1, "Limite de perguntas atingido.", null, null);
        }
        if (!claim.has("agenda")) {
            claim.add("agenda", new JsonArray());
        }
        JsonObject question = new JsonObject();
        question.addProperty("mot_agenda", subject.get("mot_agenda").getAsInt());
        question.addProperty("cod_assunto", StandInServer.string(subject, "assunto"));
        question.addProperty("des_comentario", text);
        question.addProperty("dat_mov", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
        question.addProperty("data_res", "");
        question.addProperty("res_comentario", "");
        question.addProperty("usuario", "");
        question.addProperty("protocolo", System.currentTimeMillis());
        claim.getAsJsonArray("agenda").add(question);
        return dsSaida(0, "Pergunta registrada.", null, null);
    }

    // The parts on their way to the repair shop.
    static Object partsDelivery(StandInServer s, JsonObject in) {
        JsonObject claim = claim(s, StandInServer.string(entrada(in), "sinuss"));
        JsonArray parts = claim != null && claim.has("parts") ? claim.getAsJsonArray("parts") : new JsonArray();
        return dsSaida(parts.size() > 0 ? 0 : 1, parts.size() > 0 ? "" : "Nenhuma peça em entrega.", "EntregaPECA", parts);
    }

    // The rental partner's reservation page for a policy item that has a claim, for the
    // partner token the app carries.
    static Object reservation(StandInServer s, HttpExchange ex) {
        String policy = String.valueOf(ex.getRequestHeaders().getFirst("numeroapolice"));
        String item = String.valueOf(ex.getRequestHeaders().getFirst("numeroitem"));
        if (!StandInServer.string(s.data, "rentalPartnerToken").equals(ex.getRequestHeaders().getFirst("token"))) {
            return 401;
        }
        for (JsonElement e : s.data.getAsJsonArray("claims")) {
            String[] words = StandInServer.string(e.getAsJsonObject(), "num_apolice").split("\\s+");
            String number = words[0].replace(".", "");
            if (words.length > 2 && number.length() > 6 && number.substring(0, number.length() - 6).equals(policy)
                    && item.matches("\\d+") && Integer.parseInt(item) == Integer.parseInt(words[2])) {
                return "<html><body><h1>Carro reserva</h1><p>Apólice " + policy + ", item " + item
                        + "</p><p>Escolha a loja e a data de retirada.</p></body></html>";
            }
        }
        return 404;
    }

    // The customer's claims that wait for photos.
    static Object photoClaims(StandInServer s, JsonObject in) {
        JsonObject customer = s.customer(StandInServer.string(in, "cpfCnpj"));
        JsonArray items = new JsonArray();
        for (JsonElement e : claims(s, customer)) {
            JsonObject c = e.getAsJsonObject();
            if (!StandInServer.string(c, "fotospendentes").isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("num_sinistro", StandInServer.string(c, "seq_siniuss"));
                item.addProperty("data_aviso", StandInServer.string(c, "dataRegistro"));
                item.addProperty("data_ocorrencia", StandInServer.string(c, "dataHoraEvento").split(" ")[0]);
                item.addProperty("placa", StandInServer.string(c, "placaVeiculo"));
                for (String field : new String[] {"seq_vistoria", "tipo", "fotospendentes"}) {
                    item.addProperty(field, StandInServer.string(c, field));
                }
                items.add(item);
            }
        }
        return dsSaida(customer == null ? 1 : 0, customer == null ? "Segurado não encontrado." : "", "Sinistro", items);
    }

    /** Keeps the photos of pending slots and clears those slots; the error, or null. */
    private static String keepPhotos(StandInServer s, String number, JsonArray photos) {
        JsonObject claim = claim(s, number);
        if (claim == null || photos == null || photos.size() == 0) {
            return "Sinistro sem fotos pendentes.";
        }
        List<String> pending = new ArrayList<>(Arrays.asList(StandInServer.string(claim, "fotospendentes").split("\\|")));
        for (JsonElement p : photos) {
            String code = StandInServer.string(p.getAsJsonObject(), "cod_foto");
            try {
                if (!pending.contains(code) || Base64.getMimeDecoder().decode(StandInServer.string(p.getAsJsonObject(), "foto")).length == 0) {
                    return "Foto " + code + " não é esperada neste sinistro.";
                }
            } catch (IllegalArgumentException e) {
                return "Foto " + code + " ilegível.";
            }
        }
        if (!claim.has("fotos")) {
            claim.add("fotos", new JsonArray());
        }
        for (JsonElement p : photos) {
            pending.remove(StandInServer.string(p.getAsJsonObject(), "cod_foto"));
            claim.getAsJsonArray("fotos").add(p);
        }
        claim.addProperty("fotospendentes", String.join("|", pending));
        return null;
    }

    // Photos of a claim, from the digital inspection.
    static Object digitalUpload(StandInServer s, JsonObject in) {
        String error = keepPhotos(s, StandInServer.string(in, "num_sinistro"), in.getAsJsonArray("Fotos"));
        return dsSaida(error == null ? 0 : 1, error == null ? "Fotos recebidas." : error, null, null);
    }

    // Photos of a third party's claim; "Codigo" 1 is success.
    static Object mobileUpload(StandInServer s, JsonObject in) {
        JsonObject data = in.has("dsEntrada") ? in.getAsJsonObject("dsEntrada").getAsJsonObject("FotosConstatacao") : null;
        String error = keepPhotos(s, StandInServer.string(data, "sinistro"), data == null ? null : data.getAsJsonArray("Fotos"));
        return received(error == null ? "1" : "0", error);
    }

    /** {"dsSaida":{"Mensagem":[{Codigo, Descricao, Grupo, Tipo}]}} for photos received, or the error. */
    static JsonObject received(String code, String error) {
        JsonObject message = new JsonObject();
        message.addProperty("Codigo", code);
        message.addProperty("Descricao", error == null ? "Fotos recebidas." : error);
        message.addProperty("Grupo", "");
        message.addProperty("Tipo", "");
        JsonArray messages = new JsonArray();
        messages.add(message);
        return nest("dsSaida", "Mensagem", messages);
    }
}
