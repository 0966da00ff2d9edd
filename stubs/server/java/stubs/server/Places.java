// Stand-in for the insurer's place services and the address service, which can't be had here: the
// service stations (branches) and the partner repair shops nearest to a point, the shops' details
// with their photos, the geocoding of an address text and the streets it suggests for a text typed
// in the claim chat. It answers from the stations, shops and
// places of data.json ("serviceStations", "repairShops", "places"), ordered by the great-circle
// distance from the point it is given.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Places {

    private static final Path PHOTOS = Paths.get("stubs/server/photos");
    /** "Street, number - neighbourhood, city - UF, ...", as the places' addresses are written. */
    private static final Pattern ADDRESS = Pattern.compile("^(.+?), [^,]+ - (.+?), (.+?) - ([A-Z]{2})\\b");

    private Places() {
    }

    /**
     * Stations (branches/nearest, and service-stations for the claim chat), shops, shop details,
     * geocoding and address suggestions. Null for another path.
     */
    static Object answer(StandInServer server, HttpExchange ex, String path, JsonObject in) {
        Map<String, String> query = StandInServer.form(ex.getRequestURI().getRawQuery());
        JsonObject out = new JsonObject();
        if (path.endsWith("/branches/nearest") || path.endsWith("/service-stations")) {
            JsonArray stations = nearest(server.data.getAsJsonArray("serviceStations"), query);
            if (stations == null) {
                return 400;
            }
            out.add("ListaFiliais", stations);
        } else if (path.endsWith("/mechanical-offices")) {
            JsonArray shops = nearest(server.data.getAsJsonArray("repairShops"), query);
            if (shops == null) {
                return 400;
            }
            for (JsonElement shop : shops) {
                shop.getAsJsonObject().remove("details");
            }
            out.add("OficinasMaisProximas", shops);
        } else if (path.endsWith("/workshops/nearest/detail")) {
            JsonObject details = new JsonObject();
            details.add("OficinaDetalhe", details(server, StandInServer.string(in, "codOficina")));
            out.add("OficinaDetalheResponse", details);
        } else if (path.equals("/geocoding")) {
            JsonArray results = geocode(server.data.getAsJsonArray("places"), query.getOrDefault("endereco", ""));
            out.add("results", results);
            out.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        } else if (path.equals("/address/autocomplete")) {
            out.add("enderecos", streets(geocode(server.data.getAsJsonArray("places"), query.getOrDefault("input", ""))));
        } else {
            return null;
        }
        return out;
    }

    /** A shop's photo, as the details name it. */
    static void photo(HttpExchange ex, String name) throws IOException {
        Path file = PHOTOS.resolve(name).normalize();
        if (!file.startsWith(PHOTOS) || !Files.isRegularFile(file)) {
            StandInServer.reply(ex, 404, "{\"error\":\"not found\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * Copies of the entries, nearest first, each with its distance in km ("Distancia", as the app
     * reads it: a decimal with a point); null when the query has no valid latitude and longitude.
     */
    static JsonArray nearest(JsonArray entries, Map<String, String> query) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(query.get("latitude"));
            longitude = Double.parseDouble(query.get("longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            return null;
        }
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            double km = km(latitude, longitude, Double.parseDouble(StandInServer.string(entry, "Latitude")),
                    Double.parseDouble(StandInServer.string(entry, "Longitude")));
            entry.addProperty("Distancia", String.format(Locale.ROOT, "%.2f", km));
            sorted.add(entry);
        }
        sorted.sort(Comparator.comparingDouble(entry -> Double.parseDouble(entry.get("Distancia").getAsString())));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The details of each known shop of the comma-joined codes, in their order; photos as addresses. */
    private static JsonArray details(StandInServer server, String codes) {
        JsonArray out = new JsonArray();
        for (String code : codes.split(",")) {
            for (JsonElement s : server.data.getAsJsonArray("repairShops")) {
                JsonObject shop = s.getAsJsonObject();
                if (StandInServer.string(shop, "CodOficina").equals(code.trim())) {
                    JsonObject details = shop.getAsJsonObject("details");
                    JsonObject entry = new JsonObject();
                    entry.addProperty("Codigo", code.trim());
                    if (details.has("photos")) {
                        JsonArray photos = new JsonArray();
                        for (JsonElement name : details.getAsJsonArray("photos")) {
                            JsonObject photo = new JsonObject();
                            photo.addProperty("Foto", server.address() + "/places/photos/" + name.getAsString());
                            photos.add(photo);
                        }
                        entry.add("Fotos", photos);
                    }
                    JsonArray services = new JsonArray();
                    for (JsonElement name : details.getAsJsonArray("services")) {
                        JsonObject service = new JsonObject();
                        service.addProperty("Servico", name.getAsString());
                        services.add(service);
                    }
                    entry.add("Servicos", services);
                    out.add(entry);
                }
            }
        }
        return out;
    }

    /**
     * The places whose address holds every word of the text (accents and case aside); "brazil",
     * which the app adds to every text, only asks for a place in Brazil, where all of them are.
     */
    static JsonArray geocode(JsonArray places, String text) {
        List<String> words = new ArrayList<>(List.of(plain(text).split("[^a-z0-9]+")));
        words.removeIf(w -> w.isEmpty() || w.equals("brazil"));
        JsonArray out = new JsonArray();
        for (JsonElement p : words.isEmpty() ? new JsonArray() : places) {
            JsonObject place = p.getAsJsonObject();
            List<String> have = List.of(plain(StandInServer.string(place, "address")).split("[^a-z0-9]+"));
            if (have.containsAll(words)) {
                JsonObject location = new JsonObject();
                location.add("lat", place.get("lat"));
                location.add("lng", place.get("lng"));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.add("formatted_address", place.get("address"));
                result.add("geometry", geometry);
                out.add(result);
            }
        }
        return out;
    }

    /**
     * The streets of the places found, each once, with their neighbourhood, city and state: a
     * street has many numbers, so the suggestion names none.
     */
    private static JsonArray streets(JsonArray places) {
        JsonArray out = new JsonArray();
        for (JsonElement place : places) {
            Matcher m = ADDRESS.matcher(StandInServer.string(place.getAsJsonObject(), "formatted_address"));
            if (m.find()) {
                JsonObject street = new JsonObject();
                street.addProperty("logradouro", m.group(1));
                street.addProperty("bairro", m.group(2));
                street.addProperty("cidade", m.group(3));
                street.addProperty("uf", m.group(4));
                if (!out.contains(street)) {
                    out.add(street);
                }
            }
        }
        return out;
    }

    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
