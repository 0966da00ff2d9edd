// Stand-in for the insurer's API, its OAuth and GCP token services and the policy service, which
// can't be had here: a small HTTP server on this machine that keeps its customers in memory,
// starting from stubs/server/data.json. Run it alone (on port 8089) with
//   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.StandInServer
// and point the app at it with the system property segurado.server=http://localhost:8089.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    /** The app's paths start with this, after the base address. */
    static final String API = "/apps/app-do-segurado/v1/";

    private final HttpServer server;
    /** The billet host (Financial): HTTPS, on a port of its own. */
    final HttpsServer billets;
    final JsonObject data;
    /** Bearer tokens handed out by /oauth/token, and the GCP codes and tokens. */
    final Set<String> clientTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> gcpCodes = new ConcurrentHashMap<>();
    final Map<String, String> gcpTokens = new ConcurrentHashMap<>();
    /** Every request received, "METHOD path body", for tests to look at. */
    public final List<String> received = new ArrayList<>();

    public StandInServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        Policies.resolveDates(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        billets = Financial.billetHost(this::handle);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.start();
        System.out.println("stand-in server at " + s.address());
    }

    public void start() {
        server.start();
        billets.start();
    }

    public void stop() {
        server.stop(0);
        billets.stop(0);
    }

    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The customer with this CPF/CNPJ, or null. */
    public JsonObject customer(String document) {
        for (JsonElement c : data.getAsJsonArray("customers")) {
            if (c.getAsJsonObject().get("cpf").getAsString().equals(digits(document))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (received) {
            received.add(ex.getRequestMethod() + " " + path + " " + body);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (path.startsWith(API) && auth != null && auth.startsWith("Bearer ")
                && !clientTokens.contains(auth.substring(7))) {
            reply(ex, 401, "{\"error\":\"invalid_token\"}");
            return;
        }
        JsonObject in = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        Object out;
        switch (path.startsWith(API) ? path.substring(API.length()) : path) {
            case "/oauth/token": out = clientToken(auth, form(body)); break;
            case "/oauth/revoke": out = Account.revoke(this, form(body).get("token")); break;
            case "token": out = refreshSession(in, auth); break;
            case "login": out = login(in.getAsJsonObject("DsLoginEntrada"), auth); break;
            case "profile": out = profile(in.getAsJsonObject("DsPerfilSeguradoEntrada")); break;
            case "profile/edit": out = Account.editProfile(this, in); break;
            case "password/recover": out = Account.recoverPassword(this, in); break;
            case "password/change": out = Account.changePassword(this, in); break;
            case "registration": out = Account.signUp(this, in); break;
            case "registration/validate-code": out = Account.verifyCode(this, in); break;
            case "registration/resend-code": out = Account.resendCode(this, in); break;
            case "first-access": out = Account.firstAccess(this, in); break;
            case "pending-registration": out = pendingRegistration(in); break;
            case "insured-items/backup": out = insuredItems(in); break;
            case "insured-items": out = insuredItems(in); break;
            case "general-conditions": out = Manuals.list(this, in); break;
            case "notifications": out = Notifications.list(this, in); break;
            case "notifications/mark": out = Notifications.markRead(this, in); break;
            case "notifications/delete": out = Notifications.delete(this, in); break;
            case "insured-items/alt": out = Financial.list(this, in); break;
            case "/customer-service": Policies.customerService(ex); return;
            case "/corporate/security/v1/authorize": out = gcpCode(in); break;
            case "/corporate/security/v1/token": out = gcpToken(in); break;
            case "/": out = Pages.assistanceChat(this, ex, body); break;
            case "/conversation/message": out = Workspace.message(in); break;
            case "branches/nearest": case "service-stations": case "mechanical-offices":
            case "workshops/nearest/detail": case "/geocoding": case "/address/autocomplete":
                out = Places.answer(this, ex, path, in); break;
            case "claims/active-policies": out = ClaimOpening.validPolicies(this, in); break;
            case "claim-portal/validate": out = ClaimOpening.validatePolicy(this, in); break;
            case "auto-claim-portal/causes": out = ClaimOpening.causes(this, in); break;
            case "drivers": out = ClaimOpening.drivers(this, in); break;
            case "drivers/cpf-lookup": out = ClaimOpening.cpfLookup(this, in); break;
            case "city-code": out = ClaimOpening.cityCode(this, in); break;
            case "workshops/nearest": out = ClaimOpening.workshops(this, in); break;
            case "inspection/date": out = ClaimOpening.surveyDates(this, in); break;
            case "claims/call-center": out = ClaimOpening.open(this, in); break;
            case "claims/causador": out = ClaimOpening.thirdParties(this, in); break;
            case "claims/auto-inspection": out = ClaimOpening.bookSurvey(this, in); break;
            case "claims/insured-lookup": out = Claims.insuredLookup(this, in); break;
            case "/claims": out = Claims.timelineClaims(this, ex); break;
            case "/claim-timeline/": out = Claims.timelinePage(this, ex); break;
            case "claims/schedule/message-count": out = Claims.messageCount(this, in); break;
            case "claims/schedule/search": out = Claims.agenda(this, in); break;
            case "claims/schedule/create": out = Claims.ask(this, in); break;
            case "claims/parts-delivery": out = Claims.partsDelivery(this, in); break;
            case "/reservation": out = Claims.reservation(this, ex); break;
            case "claims/inspection/list": out = Claims.photoClaims(this, in); break;
            case "claims/inspection/digital-upload": out = Claims.digitalUpload(this, in); break;
            case "claims/inspection/mobile-upload-photos": out = Claims.mobileUpload(this, in); break;
            case "/v1/images:annotate": out = Vision.annotate(in); break;
            case "home-inspection/list": out = HomeInspection.list(this, in); break;
            case "home-inspection/photo-upload": out = HomeInspection.upload(this, in); break;
            default:
                if (path.startsWith("/insurance/policy/bff/v1/policies/customer/")) {
                    out = policyDetails(ex, path.substring(path.lastIndexOf('/') + 1));
                } else if (path.startsWith("/manuals/")) {
                    Manuals.document(this, ex, path);
                    return;
                } else if (path.startsWith("/places/photos/")) {
                    Places.photo(ex, path.substring("/places/photos/".length()));
                    return;
                } else if (path.startsWith("/driver/") || path.equals("/maps/api/directions/json")) {
                    out = Drive.answer(this, ex, path, in);
                } else if (path.startsWith(Financial.BILLETS)) {
                    Financial.billet(this, ex, path);
                    return;
                } else {
                    out = null;
                }
        }
        if (out == null) {
            reply(ex, 404, "{\"error\":\"not found\"}");
        } else if (out instanceof Integer) {
            reply(ex, (Integer) out, "{\"error\":\"refused\"}");
        } else if (out instanceof String) {
            Pages.reply(ex, (String) out);
        } else {
            reply(ex, 200, new Gson().toJson(out));
        }
    }

    // Client-credentials token for the client ids the app carries.
    private Object clientToken(String basic, Map<String, String> form) {
        if (basic == null || !basic.startsWith("Basic ") || !"client_credentials".equals(form.get("grant_type"))) {
            return 401;
        }
        String[] idSecret = new String(Base64.getDecoder().decode(basic.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        for (JsonElement c : data.getAsJsonArray("clients")) {
            JsonObject client = c.getAsJsonObject();
            if (client.get("id").getAsString().equals(idSecret[0]) && idSecret.length == 2
                    && client.get("secret").getAsString().equals(idSecret[1])) {
                String token = UUID.randomUUID().toString();
                clientTokens.add(token);
                JsonObject out = new JsonObject();
                out.addProperty("access_token", token);
                out.addProperty("refresh_token", Account.sealed(UUID.randomUUID().toString()));
                return out;
            }
        }
        return 401;
    }

    // The logged-in customer's session moves to the new client token.
    private Object refreshSession(JsonObject in, String bearer) {
        JsonObject message = new JsonObject();
        boolean known = Account.renewSession(customer(string(in, "login")), string(in, "token"), bearer);
        message.addProperty("errorCode", known ? 0 : 1);
        message.addProperty("errorMessage", known ? "" : "Não existe token para este login");
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject answer = new JsonObject();
        answer.add("Mensagem", messages);
        JsonObject out = new JsonObject();
        out.add("RespostaAtualizarToken", answer);
        return out;
    }

    // The password arrives as Base64 of its MD5 hex, with a reCAPTCHA token.
    private Object login(JsonObject in, String bearer) {
        JsonObject c = customer(string(in, "login"));
        JsonObject out = new JsonObject();
        boolean ok = c != null && !string(in, "g-recaptcha-response").isEmpty() && !Account.passwordMd5(c).isEmpty()
                && string(in, "senha").equals(Base64.getEncoder().encodeToString(
                        Account.passwordMd5(c).getBytes(StandardCharsets.UTF_8)));
        out.addProperty("l_ok", ok);
        if (ok) {
            out.addProperty("m_cpf", c.get("cpf").getAsString());
            out.addProperty("m_nome_segurado", c.get("name").getAsString());
            out.addProperty("m_foto", c.get("photo").getAsString());
            out.addProperty("l_senha_prov", c.has("temporaryPassword"));
            out.addProperty("l_primeiroAcesso", Boolean.parseBoolean(string(c, "firstAccess")));
            Account.startSession(c, bearer);
        } else {
            out.addProperty("m_msg_erro", "Login ou senha inválidos.");
        }
        JsonObject wrap = new JsonObject();
        wrap.add("DsLoginSaida", out);
        return wrap;
    }

    private Object profile(JsonObject in) {
        JsonObject c = customer(string(in, "cpfcnpj"));
        JsonObject out = new JsonObject();
        out.addProperty("codResposta", c != null ? "true" : "false");
        if (c == null) {
            out.addProperty("desResposta", "Segurado não encontrado.");
        } else {
            out.addProperty("cpfcnpj", c.get("cpf").getAsString());
            out.addProperty("nome", c.get("name").getAsString());
            for (String field : new String[] {"email", "telefone", "celular"}) {
                out.addProperty(field, c.has(field) ? c.get(field).getAsString() : "");
            }
            out.addProperty("foto", string(c, "photo"));
            out.addProperty("flgReceberEmail", c.get("receiveEmail").getAsBoolean());
            out.addProperty("flgReceberSMS", c.get("receiveSms").getAsBoolean());
        }
        JsonObject wrap = new JsonObject();
        wrap.add("DsPerfilSeguradoSaida", out);
        return wrap;
    }

    // One entry for each vehicle policy that has no plate, with the broker's phone.
    private Object pendingRegistration(JsonObject in) {
        JsonObject c = customer(string(in, "documento"));
        JsonArray pending = new JsonArray();
        for (JsonElement p : c == null ? new JsonArray() : c.getAsJsonArray("policies")) {
            JsonObject item = p.getAsJsonObject().getAsJsonObject("item");
            if (!"Property".equals(string(item, "tipoProduto")) && string(item, "placaVeiculo").isEmpty()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("Codigo", "01");
                entry.addProperty("Descricao", "placa pendente");
                // In the form FieldParser reads: the phone as the second field's (DD)number, the vehicle as
                // the fourth field's value.
                String phone = string(item, "telCorretor");
                entry.addProperty("Dados", "corretor=" + string(item, "nomeCorretor") + ";telefone=(" + phone.substring(0, 2) + ")"
                        + phone.substring(2) + ";apolice=" + string(item, "numeroApolice") + ";veiculo="
                        + string(item, "marcaVeiculo") + " " + string(item, "modeloVeiculo"));
                entry.addProperty("Mensagem", "A apólice " + string(item, "numeroApolice")
                        + " está sem a placa do veículo. Deseja ligar para o seu corretor?");
                pending.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("Retorno", pending);
        JsonObject out = new JsonObject();
        out.add("dsSaida", answer);
        return out;
    }

    // The customer's insured items.
    Object insuredItems(JsonObject in) {
        JsonObject c = customer(string(in, "cpf"));
        JsonArray items = new JsonArray();
        for (JsonElement p : c == null ? new JsonArray() : c.getAsJsonArray("policies")) {
            items.add(p.getAsJsonObject().get("item"));
        }
        JsonObject answer = new JsonObject();
        answer.add("Retorno", items);
        answer.add("Mensagem", new JsonArray());
        JsonObject out = new JsonObject();
        out.add("DadosSaida", answer);
        return out;
    }

    // An authorization code for the customer's CPF/CNPJ and plain password.
    private Object gcpCode(JsonObject in) {
        JsonObject c = customer(string(in, "clientId"));
        if (c == null || !Account.passwordMd5(c).equals(md5Hex(string(in, "clientSecret")))) {
            return 401;
        }
        String code = UUID.randomUUID().toString();
        gcpCodes.put(code, c.get("cpf").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        return out;
    }

    // A code is good for one token.
    private Object gcpToken(JsonObject in) {
        String cpf = gcpCodes.remove(string(in, "code"));
        if (cpf == null) {
            return 401;
        }
        String token = UUID.randomUUID().toString();
        gcpTokens.put(token, cpf);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("tokenType", "Bearer");
        out.addProperty("expiresIn", 3600);
        out.addProperty("refreshToken", UUID.randomUUID().toString());
        out.addProperty("scope", "policies");
        return out;
    }

    // The details of one policy item, with the personal fields encrypted as the app expects.
    private Object policyDetails(HttpExchange ex, String cpf) {
        String auth = ex.getRequestHeaders().getFirst("authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !cpf.equals(gcpTokens.get(auth.substring(7)))) {
            return 401;
        }
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        JsonObject c = customer(cpf);
        for (JsonElement p : c.getAsJsonArray("policies")) {
            JsonObject item = p.getAsJsonObject().getAsJsonObject("item");
            if (string(item, "numeroApolice").equals(query.get("code")) && string(item, "numeroItem").equals(query.get("item"))) {
                return Policies.details(this, p.getAsJsonObject());
            }
        }
        return 404;
    }

    static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> form(String text) {
        Map<String, String> out = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }

    static String string(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static String digits(String document) {
        return document == null ? "" : document.replaceAll("\\D", "");
    }

    static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data format the app's AesCipher reads: AES/CBC/PKCS5, PBKDF2 key, Base64. */
    static String encrypt(String plain) {
        try {
            String iv = "1234567812345678";
            KeySpec spec = new PBEKeySpec(iv.toCharArray(), "4".getBytes(StandardCharsets.UTF_8), 65536, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
