// Stand-in for the insurer's account services (part of the stand-in server, see StandInServer):
// sign-up with an activation code, password recovery with a temporary password, password change,
// profile edits, the first-access flag and the sessions that the login opens and the token
// refresh keeps. Passwords are kept as the MD5 hex the app sends (data.json may give a starting
// one in plain, as "password"). The codes and temporary passwords that the insurer would send by
// SMS or e-mail are printed on the console and kept on the customer ("activationCode",
// "temporaryPassword"), where a test reads them.
package stubs.server;

import static stubs.server.StandInServer.digits;
import static stubs.server.StandInServer.md5Hex;
import static stubs.server.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Account {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** What the app sends for a password field it does not show. */
    private static final String NO_PASSWORD = md5Hex("");

    private Account() {
    }

    /** The MD5 hex of the customer's password; "" while the customer has no active account. */
    static String passwordMd5(JsonObject c) {
        if (c == null || c.has("activationCode")) {
            return "";
        }
        return c.has("passwordMd5") ? c.get("passwordMd5").getAsString()
                : c.has("password") ? md5Hex(c.get("password").getAsString()) : "";
    }

    // The login opens a session on the bearer token that it came with.
    static void startSession(JsonObject c, String bearer) {
        if (!c.has("sessions")) {
            c.add("sessions", new JsonArray());
        }
        c.getAsJsonArray("sessions").add(token(bearer));
    }

    // The token is no longer accepted, and the session on it ends.
    static Object revoke(StandInServer s, String given) {
        String token = String.valueOf(given);
        s.clientTokens.remove(token);
        for (JsonElement c : s.data.getAsJsonArray("customers")) {
            JsonArray sessions = c.getAsJsonObject().getAsJsonArray("sessions");
            if (sessions != null) {
                sessions.remove(new JsonPrimitive(token));
            }
        }
        return new JsonObject();
    }

    // A session whose token the customer still holds moves to the new client token.
    static boolean renewSession(JsonObject c, String oldToken, String bearer) {
        JsonArray sessions = c == null ? null : c.getAsJsonArray("sessions");
        if (sessions == null || !sessions.remove(new JsonPrimitive(oldToken))) {
            return false;
        }
        sessions.add(token(bearer));
        return true;
    }

    private static String token(String bearer) {
        return bearer == null ? "" : bearer.replaceFirst("^Bearer ", "");
    }

    // An insured the insurer knows, identified by a policy number, a plate or a CEP, gets an
    // account that waits for its activation code.
    static Object signUp(StandInServer s, JsonObject in) {
        JsonObject form = in.getAsJsonObject("dsEntrada").getAsJsonObject("Segurado");
        JsonObject c = s.customer(string(form, "m_cpf"));
        String error = null;
        String field = "";
        if (c == null) {
            error = "CPF/CNPJ não encontrado entre os segurados.";
            field = "m_cpf";
        } else if (!passwordMd5(c).isEmpty()) {
            error = "Este CPF/CNPJ já possui cadastro. Use \"Esqueci minha senha\" para acessar.";
            field = "m_cpf";
        } else if (!identifies(c, form)) {
            error = "Os dados do seguro não conferem com o CPF/CNPJ informado.";
            field = "m_tipo_seguro";
        } else if (!string(form, "m_cod_senha").equals(string(form, "m_cod_senha_cf"))) {
            error = "A senha e a confirmação não conferem.";
            field = "m_cod_senha_cf";
        }
        JsonObject message = new JsonObject();
        message.addProperty("Codigo", error == null ? "0" : "1");
        message.addProperty("Descricao", error == null ? "Enviamos um código de ativação para o seu celular." : error);
        message.addProperty("Grupo", "Cadastro");
        message.addProperty("Tipo", error == null ? "Sucesso" : "Erro");
        JsonObject result = new JsonObject();
        result.addProperty("CampoErro", field);
        if (error == null) {
            c.addProperty("email", string(form, "m_email"));
            c.addProperty("chosenPasswordMd5", string(form, "m_cod_senha"));
            c.addProperty("celular", string(form, "m_ddd_cel") + string(form, "m_celular"));
            c.addProperty("receiveEmail", Boolean.parseBoolean(string(form, "m_flg_receber_email")));
            c.addProperty("receiveSms", Boolean.parseBoolean(string(form, "m_flg_receber_sms")));
            newCode(c);
        }
        JsonObject out = new JsonObject();
        out.add("Result", list(result));
        out.add("Mensagem", list(message));
        return wrap("dsSaida", out);
    }

    private static boolean identifies(JsonObject c, JsonObject form) {
        String type = string(form, "m_tipo_seguro");
        if ("2".equals(type)) {
            String cep = digits(string(form, "m_cep"));
            return !cep.isEmpty() && cep.equals(digits(string(c, "cep")));
        }
        String given = "1".equals(type) ? string(form, "m_placa") : digits(string(form, "m_apolice"));
        for (JsonElement p : c.getAsJsonArray("policies")) {
            JsonObject item = p.getAsJsonObject().getAsJsonObject("item");
            String own = "1".equals(type) ? string(item, "placaVeiculo")
                    : digits(string(item, "numeroApolice"));
            if (!given.isEmpty() && given.equalsIgnoreCase(own)) {
                return true;
            }
        }
        return false;
    }

    private static void newCode(JsonObject c) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.addProperty("activationCode", code);
        System.out.println("stand-in: activation code for CPF/CNPJ " + c.get("cpf").getAsString() + ": " + code);
    }

    // The right code activates the account. Without a password of its own (the form that
    // shows no password field), the customer gets a temporary one by e-mail.
    static Object verifyCode(StandInServer s, JsonObject in) {
        JsonObject c = s.customer(string(in, "cpfcnpj"));
        boolean ok = c != null && c.has("activationCode")
                && c.get("activationCode").getAsString().equals(string(in, "codAtivacao"));
        String text = "Código de ativação inválido.";
        if (ok) {
            c.remove("activationCode");
            String chosen = c.remove("chosenPasswordMd5").getAsString();
            c.addProperty("firstAccess", true);
            if (chosen.equals(NO_PASSWORD)) {
                sendTemporaryPassword(c);
                text = "Cadastro ativado. Enviamos uma senha provisória para " + masked(c) + ".";
            } else {
                c.addProperty("passwordMd5", chosen);
                text = "Cadastro ativado com sucesso.";
            }
        }
        return status(ok, text);
    }

    static Object resendCode(StandInServer s, JsonObject in) {
        JsonObject c = s.customer(string(in, "cpfcnpj"));
        boolean ok = c != null && c.has("activationCode");
        if (ok) {
            newCode(c);
        }
        return status(ok, ok ? "Enviamos um novo código de ativação." : "Não há cadastro aguardando ativação para este CPF/CNPJ.");
    }

    private static Object status(boolean ok, String text) {
        JsonObject status = new JsonObject();
        status.addProperty("flgStatus", ok);
        status.addProperty("descStatus", text);
        JsonObject out = new JsonObject();
        out.add("ttStatus", list(status));
        return wrap("dsSaida", out);
    }

    // The login is a CPF/CNPJ or an e-mail; the temporary password replaces the password.
    static Object recoverPassword(StandInServer s, JsonObject in) {
        JsonObject c = byLogin(s, string(in, "email"));
        JsonObject out = new JsonObject();
        out.addProperty("cod_erro", c == null ? 1 : 0);
        if (c == null) {
            out.addProperty("resposta", "Usuário não encontrado.");
        } else {
            sendTemporaryPassword(c);
            out.addProperty("resposta", "Senha provisória enviada.");
            out.addProperty("email_resp", masked(c));
        }
        return out;
    }

    private static void sendTemporaryPassword(JsonObject c) {
        String password = "Prov" + String.format("%05d", RANDOM.nextInt(100000));
        c.remove("password");
        c.addProperty("passwordMd5", md5Hex(password));
        c.addProperty("temporaryPassword", password);
        System.out.println("stand-in: temporary password for CPF/CNPJ " + c.get("cpf").getAsString() + ": " + password);
    }

    // The current (temporary) password arrives plain, the new one as MD5 hex.
    static Object changePassword(StandInServer s, JsonObject in) {
        JsonObject c = byLogin(s, string(in, "login"));
        String error = null;
        String field = "";
        if (c == null || passwordMd5(c).isEmpty()
                || !passwordMd5(c).equals(md5Hex(string(in, "senha_atual")))) {
            error = "Login ou senha provisória inválidos.";
            field = "senha_atual";
        } else if (!string(in, "senha_nova").equals(string(in, "senha_conf"))) {
            error = "A nova senha e a confirmação não conferem.";
            field = "senha_conf";
        } else {
            c.remove("temporaryPassword");
            c.addProperty("passwordMd5", string(in, "senha_nova"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("sucesso", error == null);
        out.addProperty("resposta", error == null ? "Senha alterada com sucesso." : error);
        out.addProperty("campo_erro", field);
        return out;
    }

    private static JsonObject byLogin(StandInServer s, String login) {
        for (JsonElement e : s.data.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (login.contains("@") ? login.equalsIgnoreCase(string(c, "email"))
                    : c.get("cpf").getAsString().equals(digits(login))) {
                return passwordMd5(c).isEmpty() ? null : c;
            }
        }
        return null;
    }

    // The edits of a customer whose session the request carries. An empty password field
    // keeps the password.
    static Object editProfile(StandInServer s, JsonObject in) {
        JsonObject form = in.getAsJsonObject("DsEditarPerfilSeguradoEntrada");
        JsonObject c = s.customer(string(form, "cpfcnpj"));
        JsonArray sessions = c == null ? null : c.getAsJsonArray("sessions");
        boolean ok = sessions != null && sessions.contains(new JsonPrimitive(string(in, "token")))
                && string(form, "senha").equals(string(form, "confirma_senha"));
        if (ok) {
            for (String[] f : new String[][] {{"email", "email"}, {"telefone", "telefone"}, {"celular", "celular"}, {"photo", "foto"}}) {
                if (!string(form, f[1]).isEmpty()) {
                    c.addProperty(f[0], string(form, f[1]));
                }
            }
            c.addProperty("receiveEmail", Boolean.parseBoolean(string(form, "flgReceberEmail")));
            c.addProperty("receiveSms", Boolean.parseBoolean(string(form, "flgReceberSMS")));
            if (!string(form, "senha").equals(NO_PASSWORD)) {
                c.remove("temporaryPassword");
                c.addProperty("passwordMd5", string(form, "senha"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("codResposta", String.valueOf(ok));
        out.addProperty("desResposta", ok ? "Dados atualizados." : "Não foi possível atualizar os dados.");
        return wrap("DsEditarPerfilSeguradoSaida", out);
    }

    // The customer has seen the first-access screen.
    static Object firstAccess(StandInServer s, JsonObject in) {
        JsonObject c = s.customer(string(in, "cpf"));
        if (c == null || !"true".equals(string(in, "flgPrimeiroAcesso"))) {
            return new JsonObject();
        }
        c.remove("firstAccess");
        JsonObject status = new JsonObject();
        status.addProperty("desc_status", "Primeiro acesso registrado.");
        status.addProperty("flg_status", "true");
        JsonObject out = new JsonObject();
        out.add("ttStatus", list(status));
        return wrap("dsSaida", out);
    }

    /** The refresh token as the app's CryptoHelper reads it: AES/CBC/PKCS5 with its key and IV, Base64. */
    static String sealed(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("<AES_KEY_16BYTE>".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("<AES_IV_16BYTES>".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String masked(JsonObject c) {
        String email = string(c, "email");
        int at = email.indexOf('@');
        return at < 1 ? email : email.charAt(0) + "*****" + email.substring(at);
    }

    private static JsonArray list(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject wrap(String name, JsonObject o) {
        JsonObject out = new JsonObject();
        out.add(name, o);
        return out;
    }
}
