// Stand-in for the insurer's claim-opening services (part of StandInServer), which can't be had
// here: the policies valid on a date and the check of one for the day, the causes and bonds, the
// drivers of a policy and the CPF lookup, the city codes, the repair shops and survey dates of a
// city, and the claim itself, with its third parties and its survey. It answers from data.json's
// "claimOpening" ("policies" with their customer's "cpf", their drivers' CPFs and the day a policy
// was cancelled, "people", "causes" with the photos each waits for, "bonds", "cities") and the
// "repairShops"; an opened claim joins the top-level "claims", as the claim lookup answers it,
// waiting for its cause's photos, with what was answered under "aviso", the third parties under
// "causadores" and the survey booked under "surveys".
package stubs.server;

import static stubs.server.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ClaimOpening {

    private ClaimOpening() {
    }

    private static JsonObject data(StandInServer s) {
        return s.data.getAsJsonObject("claimOpening");
    }

    private static JsonArray list(JsonObject o, String name) {
        return o != null && o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    /** The policy of this document sequence and item (any item when null), or null. */
    private static JsonObject policy(StandInServer s, String document, String item) {
        for (JsonElement p : list(data(s), "policies")) {
            JsonObject policy = p.getAsJsonObject();
            if (string(policy, "seqDocum").equals(document) && (item == null || string(policy, "numeroItem").equals(item))) {
                return policy;
            }
        }
        return null;
    }

    private static Date day(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether the policy covers this day (dd/MM/yyyy). */
    private static boolean covers(JsonObject policy, String date) {
        Date day = day(date);
        return day != null && !day.before(day(string(policy, "iniVigencia"))) && !day.after(day(string(policy, "fimVigencia")));
    }

    private static JsonObject wrap(String name, JsonObject inner) {
        JsonObject out = new JsonObject();
        out.add(name, inner);
        return out;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray out = new JsonArray();
        out.add(item);
        return out;
    }

    private static JsonObject pair(String codeName, Object code, String textName, String text) {
        JsonObject m = new JsonObject();
        if (code instanceof Number) {
            m.addProperty(codeName, (Number) code);
        } else {
            m.addProperty(codeName, String.valueOf(code));
        }
        m.addProperty(textName, text);
        return m;
    }

    private static JsonObject person(StandInServer s, String cpf) {
        for (JsonElement p : list(data(s), "people")) {
            if (string(p.getAsJsonObject(), "cpf").equals(StandInServer.digits(cpf))) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    // The customer's vehicle policies in force on the day.
    static Object validPolicies(StandInServer s, JsonObject in) {
        JsonArray valid = new JsonArray();
        String cpf = StandInServer.digits(string(in, "cpf"));
        for (JsonElement p : list(data(s), "policies")) {
            JsonObject policy = p.getAsJsonObject();
            if (string(policy, "cpf").equals(cpf) && covers(policy, string(in, "data"))) {
                JsonObject entry = policy.deepCopy();
                entry.remove("condutores");
                valid.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("Retorno", valid);
        answer.add("Mensagem", one(pair("codErro", valid.size() > 0 ? 0 : 1, "Mensagem",
                valid.size() > 0 ? "" : "Nenhuma apólice vigente na data do sinistro.")));
        return wrap("DadosSaida", answer);
    }

    // The claim portal's check of the policy for the occurrence day: refused off its term, or
    // on or after the day it was cancelled.
    static Object validatePolicy(StandInServer s, JsonObject in) {
        JsonObject query = in.getAsJsonObject("dsEntrada").getAsJsonObject("Pesquisa");
        JsonObject policy = policy(s, string(query, "seq_docum"), string(query, "nro_item"));
        String date = string(query, "dt_ocorrencia");
        String refused = policy == null ? "Apólice não encontrada."
                : !covers(policy, date) ? "A apólice não está vigente na data do sinistro."
                : policy.has("cancelamento") && !day(date).before(day(string(policy, "cancelamento")))
                ? "A apólice " + string(policy, "numeroApolice") + " foi cancelada em " + string(policy, "cancelamento") + "." : null;
        JsonObject answer = new JsonObject();
        answer.add("Mensagem", one(pair("cod_retorno", refused == null ? 0 : 1, "msg_retorno", refused == null ? "" : refused)));
        return wrap("dsSaida", answer);
    }

    // The causes, the driver's bonds and the damages for the policy's claims.
    static Object causes(StandInServer s, JsonObject in) {
        if (policy(s, string(in, "SeqDocum"), string(in, "Item")) == null) {
            JsonObject out = new JsonObject();
            out.addProperty("CodReturn", 1);
            out.addProperty("MsgReturn", "Apólice não encontrada.");
            return out;
        }
        JsonObject answer = new JsonObject();
        answer.add("Causas", list(data(s), "causes"));
        answer.add("Vinculo_segurado", list(data(s), "bonds"));
        JsonObject out = wrap("dsSaida", answer);
        out.addProperty("CodReturn", 0);
        return out;
    }

    // The policy's drivers as the policy names them.
    static Object drivers(StandInServer s, JsonObject in) {
        JsonObject doc = in.getAsJsonObject("dsEntrada").getAsJsonObject("documento");
        JsonObject policy = policy(s, string(doc, "SeqDocum"), string(doc, "Item"));
        JsonArray drivers = new JsonArray();
        for (JsonElement cpf : list(policy, "condutores")) {
            JsonObject person = person(s, cpf.getAsString());
            JsonObject driver = new JsonObject();
            driver.addProperty("NUM_ITEM", string(policy, "numeroItem"));
            driver.addProperty("COD_CLIENTE", string(person, "codCliente"));
            driver.addProperty("Nome_cli", string(person, "nome"));
            driver.addProperty("DAT_NASCIMENTO", string(person, "dataNascimento"));
            driver.addProperty("CPFCGC", string(person, "cpf"));
            driver.addProperty("FLG_MOTPRIN", drivers.size() == 0 ? "S" : "N");
            drivers.add(driver);
        }
        JsonObject answer = new JsonObject();
        answer.add("DetalhePerfilMot2", drivers);
        answer.add("Mensagem", one(pair("Codigo", policy != null ? 0 : 1, "Descricao", policy != null ? "" : "Apólice não encontrada.")));
        return wrap("dsSaida", answer);
    }

    // The person's record by CPF; none for a CPF the insurer doesn't know.
    static Object cpfLookup(StandInServer s, JsonObject in) {
        JsonObject person = person(s, string(in, "cpf"));
        JsonObject answer = new JsonObject();
        JsonArray found = new JsonArray();
        if (person != null) {
            found.add(person);
        }
        answer.add("Retorno", found);
        answer.add("Mensagem", new JsonArray());
        return wrap("DadosSaida", answer);
    }

    private static JsonObject city(StandInServer s, String name, String state, String code) {
        for (JsonElement c : list(data(s), "cities")) {
            JsonObject city = c.getAsJsonObject();
            if (code != null ? string(city, "codigo").equals(code)
                    : string(city, "cidade").equalsIgnoreCase(name.trim()) && string(city, "estado").equalsIgnoreCase(state.trim())) {
                return city;
            }
        }
        return null;
    }

    // The code of a city of a state.
    static Object cityCode(StandInServer s, JsonObject in) {
        JsonObject city = city(s, string(in, "cidade"), string(in, "estado"), null);
        JsonObject answer = new JsonObject();
        answer.add("Retorno", city != null ? one(city) : new JsonArray());
        answer.add("Mensagem", one(pair("errorCode", city != null ? 0 : 1, "errorMessage", city != null ? "" : "Cidade não encontrada.")));
        return wrap("DadosSaida", answer);
    }

    /** The shops of a city: those whose address ends with "City - UF". */
    private static boolean inCity(JsonObject shop, JsonObject city) {
        return city != null && string(shop, "Endereco").endsWith(string(city, "cidade") + " - " + string(city, "estado"));
    }

    // The partner shops near a point (within raioMax km), or in the city of codCidade; for the
    // claim chat, which sends the policy's document and endorsement instead of a point, the shops
    // of the insured's city.
    static Object workshops(StandInServer s, JsonObject in) {
        Map<String, String> point = new HashMap<>();
        point.put("latitude", string(in, "latitude"));
        point.put("longitude", string(in, "longitude"));
        JsonArray near = Places.nearest(s.data.getAsJsonArray("repairShops"), point);
        boolean located = near != null;
        JsonObject city = city(s, null, null, string(in, "codCidade"));
        JsonObject policy = policy(s, string(in, "latitude"), null);
        if (city == null && policy != null && string(policy, "seqEndosso").equals(string(in, "longitude"))) {
            city = city(s, string(policy, "cidade"), string(policy, "uf"), null);
        }
        if (!located) {
            near = Places.nearest(s.data.getAsJsonArray("repairShops"), Map.of("latitude", "0", "longitude", "0"));
        }
        JsonArray shops = new JsonArray();
        for (JsonElement e : near) {
            JsonObject shop = e.getAsJsonObject();
            boolean within = located && city == null && Double.parseDouble(string(shop, "Distancia")) <= Double.parseDouble(string(in, "raioMax"));
            if (within || inCity(shop, city)) {
                JsonObject out = new JsonObject();
                out.addProperty("codOficina", string(shop, "CodOficina"));
                out.addProperty("nome", string(shop, "Nome"));
                out.addProperty("endereco", string(shop, "Endereco"));
                out.addProperty("telefone", string(shop, "Telefone"));
                out.addProperty("latitude", string(shop, "Latitude"));
                out.addProperty("longitude", string(shop, "Longitude"));
                out.addProperty("distancia", located ? string(shop, "Distancia") : "");
                for (JsonElement c : list(data(s), "cities")) {
                    if (inCity(shop, c.getAsJsonObject())) {
                        out.addProperty("codCidade", string(c.getAsJsonObject(), "codigo"));
                    }
                }
                shops.add(out);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("OficinasMaisProximas", shops);
        answer.add("Mensagem", one(pair("Codigo", shops.size() > 0 ? 0 : 1, "Descricao", shops.size() > 0 ? "" : "Nenhuma oficina encontrada.")));
        return wrap("dsSaida", answer);
    }

    /** The next five working days from tomorrow, the days a survey can be booked. */
    private static List<String> surveyDays() {
        List<String> days = new ArrayList<>();
        for (LocalDate d = LocalDate.now().plusDays(1); days.size() < 5; d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                days.add(d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            }
        }
        return days;
    }

    // The survey days, comma-joined, for a city with partner shops.
    static Object surveyDates(StandInServer s, JsonObject in) {
        String code = string(in.getAsJsonObject("dsEntrada").getAsJsonObject("dados"), "m_municipio");
        JsonObject city = city(s, null, null, code);
        boolean shops = false;
        for (JsonElement shop : s.data.getAsJsonArray("repairShops")) {
            shops |= inCity(shop.getAsJsonObject(), city);
        }
        JsonObject answer = pair("CodReturn", shops ? "0" : "1", "MsgReturn", shops ? "" : "Não há vistoria nesta cidade.");
        answer.addProperty("data_programada", shops ? String.join(",", surveyDays()) : "");
        return retorno(answer);
    }

    // Books the survey of an opened claim at a partner shop on one of the survey days; the
    // claim keeps it, as the claim lookup's surveys, until it takes place.
    static Object bookSurvey(StandInServer s, JsonObject in) {
        JsonObject claim = Claims.claim(s, string(in, "Sinuss"));
        JsonObject shop = null;
        for (JsonElement e : s.data.getAsJsonArray("repairShops")) {
            if (string(e.getAsJsonObject(), "CodOficina").equals(string(in, "CodOfic"))) {
                shop = e.getAsJsonObject();
            }
        }
        String refused = claim == null ? "Aviso de sinistro não encontrado." : shop == null ? "Oficina não encontrada."
                : !surveyDays().contains(string(in, "DataVist")) ? "Data de vistoria indisponível." : null;
        JsonObject out = new JsonObject();
        out.addProperty("CodReturn", refused == null ? 0 : 1);
        out.addProperty("MsgReturn", refused == null ? "Vistoria agendada." : refused);
        if (refused == null) {
            JsonObject survey = new JsonObject();
            for (String field : new String[] {"dataRealVistoria", "contatoOficina", "reparos", "franqLiquida", "franqContratada", "totalGeral", "totalLiquido"}) {
                survey.addProperty(field, "");
            }
            survey.addProperty("tipoVistoria", "Vistoria em oficina");
            survey.addProperty("dataPrevVistoria", string(in, "DataVist"));
            survey.addProperty("nomeOficina", string(shop, "Nome"));
            survey.addProperty("enderecoOficina", string(shop, "Endereco"));
            survey.addProperty("telefoneOficina", string(shop, "Telefone"));
            synchronized (s.data.getAsJsonArray("claims")) {
                if (!claim.has("surveys")) {
                    claim.add("surveys", new JsonArray());
                }
                claim.getAsJsonArray("surveys").add(survey);
            }
        }
        return out;
    }

    /** {"dsSaida":{"retorno":[item]}} */
    private static JsonObject retorno(JsonObject item) {
        JsonObject out = new JsonObject();
        out.add("retorno", one(item));
        return wrap("dsSaida", out);
    }

    // Opens the claim on the policy that its document and item name, on a day the policy
    // covers, for a known cause; answers its protocol and call-centre number.
    static Object open(StandInServer s, JsonObject in) {
        JsonObject aviso = in.getAsJsonObject("dsEntrada");
        JsonObject claim = aviso.getAsJsonObject("dados_sinistro");
        JsonObject policy = policy(s, string(claim, "SeqDocum"), string(claim, "Item"));
        String date = string(claim, "DataSin").length() >= 10 ? string(claim, "DataSin").substring(0, 10) : "";
        date = date.contains("-") ? date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4) : date;
        JsonObject cause = null;
        for (JsonElement c : list(data(s), "causes")) {
            if (string(c.getAsJsonObject(), "cod_caussini").equals(string(claim, "Causa"))) {
                cause = c.getAsJsonObject();
            }
        }
        String refused = policy == null ? "Apólice não encontrada."
                : !covers(policy, date) ? "A apólice não está vigente na data do sinistro."
                : cause == null ? "Informe a causa do sinistro." : null;
        JsonObject out = new JsonObject();
        if (refused != null) {
            out.addProperty("CodReturn", 1);
            out.addProperty("MsgReturn", refused);
            return out;
        }
        JsonArray claims = s.data.getAsJsonArray("claims");
        long protocol;
        synchronized (claims) {
            protocol = data(s).get("nextProtocol").getAsLong();
            data(s).addProperty("nextProtocol", protocol + 1);
            JsonObject stored = new JsonObject();
            stored.addProperty("cpf", string(policy, "cpf"));
            stored.addProperty("seq_siniuss", String.valueOf(protocol));
            stored.addProperty("num_apolice", string(policy, "numeroApolice") + "." + String.format("%06d", Integer.parseInt(string(policy, "seqEndosso")))
                    + " 0 " + string(policy, "numeroItem"));
            stored.addProperty("tab_origem", "AUTO");
            stored.addProperty("des_posicao", "EM ABERTO");
            stored.addProperty("numeroItem", string(policy, "numeroItem"));
            stored.addProperty("dataRegistro", new SimpleDateFormat("dd/MM/yy").format(new Date()));
            stored.addProperty("descCausa", string(cause, "des_caussini"));
            stored.addProperty("descComplCausa", string(claim, "DescrSinistro"));
            stored.addProperty("dataHoraEvento", date + " " + string(claim, "HoraSin"));
            stored.addProperty("placaVeiculo", string(policy, "placaVeiculo"));
            stored.addProperty("modeloVeiculo", string(policy, "modeloVeiculo"));
            stored.addProperty("tipoProduto", string(policy, "tipoProduto"));
            stored.addProperty("numCallcenter", "CC" + protocol);
            stored.addProperty("tipo", "2");
            stored.addProperty("seq_vistoria", "1");
            stored.addProperty("fotospendentes", string(cause, "fotos"));
            stored.add("aviso", aviso);
            claims.add(stored);
        }
        out.addProperty("CodReturn", 0);
        out.addProperty("CodCallcenter", "CC" + protocol);
        out.addProperty("MsgReturn", "Aviso de sinistro registrado.");
        out.addProperty("Protocolo", protocol);
        return out;
    }

    // The third parties of an opened claim, by its call-centre number.
    static Object thirdParties(StandInServer s, JsonObject in) {
        JsonObject entry = in.getAsJsonObject("dsEntrada");
        JsonArray all = new JsonArray();
        all.addAll(list(entry, "dados_causador"));
        all.addAll(list(entry, "causadores"));
        String number = "";
        for (JsonElement party : all) {
            JsonObject p = party.getAsJsonObject();
            number = string(p, p.has("numCallcenter") ? "numCallcenter" : "numCallcenter_causadores");
        }
        JsonObject claim = null;
        for (JsonElement c : s.data.getAsJsonArray("claims")) {
            if (!number.isEmpty() && string(c.getAsJsonObject(), "numCallcenter").equals(number)) {
                claim = c.getAsJsonObject();
            }
        }
        if (claim != null) {
            claim.add("causadores", all);
        }
        return retorno(pair("CodReturn", claim != null ? 0 : 1, "MsgReturn", claim != null ? "" : "Aviso não encontrado."));
    }
}
