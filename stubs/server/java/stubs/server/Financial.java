// Part of the stand-in server (see StandInServer): the customer's payments and the billet host.
// The billets are served over HTTPS, as the app's FileDownloadTask asks, with a certificate for
// 127.0.0.1 that keytool makes at the first start; tls() is the context that serves it and that a
// client trusting it uses.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class Financial {

    static final String BILLETS = "/billets/";
    private static final String PASSWORD = "stand-in";
    private static SSLContext tls;

    private Financial() {
    }

    /** The customer's insured items that have installments to show. */
    static Object list(StandInServer s, JsonObject in) {
        JsonObject c = s.customer(StandInServer.string(in, "cpf"));
        JsonObject out = (JsonObject) s.insuredItems(in);
        JsonArray items = out.getAsJsonObject("DadosSaida").getAsJsonArray("Retorno");
        for (JsonElement p : c == null ? new JsonArray() : c.getAsJsonArray("policies")) {
            JsonObject details = p.getAsJsonObject().getAsJsonObject("details");
            if (details == null || !details.has("parcelas") || details.getAsJsonArray("parcelas").size() == 0) {
                items.remove(p.getAsJsonObject().get("item"));
            }
        }
        return out;
    }

    /** Each installment still to pay gets the address of its billet on the billet host. */
    static void addBilletLinks(StandInServer s, JsonObject item, JsonObject details) {
        for (JsonElement e : details.getAsJsonArray("parcelas")) {
            JsonObject installment = e.getAsJsonObject();
            if (!"paga".equalsIgnoreCase(StandInServer.string(installment, "situacao"))) {
                installment.addProperty("linkBoleto", "https://127.0.0.1:" + s.billets.getAddress().getPort() + BILLETS
                        + StandInServer.string(item, "numeroApolice") + "/" + StandInServer.string(item, "numeroItem")
                        + "/" + StandInServer.string(installment, "seqParcela"));
            }
        }
    }

    /** The billet at /billets/POLICY/ITEM/INSTALLMENT: a one-page PDF made from the unpaid installment. */
    static void billet(StandInServer s, HttpExchange ex, String path) throws IOException {
        String[] key = path.substring(BILLETS.length()).split("/");
        for (JsonElement c : s.data.getAsJsonArray("customers")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("policies")) {
                JsonObject item = p.getAsJsonObject().getAsJsonObject("item");
                JsonObject details = p.getAsJsonObject().getAsJsonObject("details");
                if (key.length != 3 || details == null || !StandInServer.string(item, "numeroApolice").equals(key[0])
                        || !StandInServer.string(item, "numeroItem").equals(key[1])) {
                    continue;
                }
                for (JsonElement e : details.getAsJsonArray("parcelas")) {
                    JsonObject installment = e.getAsJsonObject();
                    if (StandInServer.string(installment, "seqParcela").equals(key[2])
                            && !"paga".equalsIgnoreCase(StandInServer.string(installment, "situacao"))) {
                        Policies.send(ex, "application/pdf", pdf(List.of(
                                "Boleto de pagamento",
                                "Segurado: " + c.getAsJsonObject().get("name").getAsString(),
                                "Apólice " + key[0] + " - item " + key[1],
                                "Parcela " + key[2] + " - vencimento " + StandInServer.string(installment, "dataVencimento"),
                                "Valor: " + StandInServer.string(installment, "valorParcela"),
                                "Linha digitável: " + StandInServer.string(installment, "linhaDigitavel"))));
                        return;
                    }
                }
            }
        }
        StandInServer.reply(ex, 404, "{\"error\":\"not found\"}");
    }

    /** A PDF of one A4 page with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 18 TL 56 780 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        List<String> objects = new ArrayList<>(List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.writeBytes(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int start = out.size();
        out.writeBytes((xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** The billet host, on a port of its own, handing each request to the server's handler. */
    static HttpsServer billetHost(HttpHandler handler) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", handler);
        return server;
    }

    /** TLS with the billet host's certificate, made once for the run and trusted by this context. */
    public static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            try {
                Path store = Files.createTempDirectory("stand-in").resolve("billets.p12");
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "billets", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                        "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", store.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool could not make the billet host's certificate");
                }
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(store.toFile())) {
                    keys.load(in, PASSWORD.toCharArray());
                }
                Files.delete(store);
                Files.delete(store.getParent());
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(keys, PASSWORD.toCharArray());
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagers.init(keys);
                tls = SSLContext.getInstance("TLS");
                tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return tls;
    }
}
