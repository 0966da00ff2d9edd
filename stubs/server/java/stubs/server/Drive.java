// Stand-in for the Drive telematics service, which can't be had here: the driver activation, stats
// and journey paths that the app calls on its telematics hosts, the trip role confirmation, and the
// route directions that the trip details ask the maps service for, drawn from the trip's own points.
// It keeps the drivers and trips of data.json ("drive"), hands a bearer out at each activation and
// checks it on every later call.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Drive {

    /** Roles the app confirms a trip as, and the display status each gives the trip. */
    private static final Map<String, Integer> ROLES = Map.of("5", 1, "15", 2);
    private static final int TO_CONFIRM = 4;

    private Drive() {
    }

    /** Every path under /driver/, and the directions. */
    static Object answer(StandInServer server, HttpExchange ex, String path, JsonObject in) {
        JsonObject drive = server.data.getAsJsonObject("drive");
        Map<String, String> query = StandInServer.form(ex.getRequestURI().getRawQuery());
        if (path.equals("/driver/users/activate/registered")) {
            return activate(drive, ex.getRequestHeaders().getFirst("X-Api-Key"), in);
        }
        if (path.equals("/maps/api/directions/json")) {
            return directions(drive, query);
        }
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        JsonObject driver = null;
        for (JsonElement d : drive.getAsJsonArray("drivers")) {
            JsonArray tokens = d.getAsJsonObject().getAsJsonArray("tokens");
            if (tokens != null && auth.startsWith("Bearer ") && tokens.contains(new JsonPrimitive(auth.substring(7)))) {
                driver = d.getAsJsonObject();
            }
        }
        if (driver == null) {
            return 401;
        }
        String[] parts = path.split("/");
        if (path.equals("/driver/users/me/stats")) {
            return stats(driver, query.getOrDefault("stats", ""));
        } else if (path.matches("/driver/user/me/journeys/displaystatus/\\d+")) {
            return journeys(driver, Integer.parseInt(parts[6]), "");
        } else if (path.equals("/driver/users/me/journeys")) {
            return journeys(driver, null, query.getOrDefault("startDate", ""));
        } else if (path.matches("/driver/users/me/journeys/[^/]+")) {
            JsonObject trip = trip(driver, parts[5]);
            return trip == null ? 404 : details(trip);
        } else if (path.matches("/driver/journey/[^/]+/role/[^/]+")) {
            return confirm(trip(driver, parts[3]), parts[5]);
        }
        return null;
    }

    // Activates the insurer's registered driver whose reference is the hash of "000" + CPF.
    private static Object activate(JsonObject drive, String apiKey, JsonObject in) {
        if (!drive.get("apiKey").getAsString().equals(apiKey)) {
            return 401;
        }
        String email = StandInServer.string(in, "email");
        String password = StandInServer.string(in, "password");
        JsonArray drivers = drive.getAsJsonArray("drivers");
        for (int i = 0; i < drivers.size(); i++) {
            JsonObject driver = drivers.get(i).getAsJsonObject();
            if (!sha256("000" + driver.get("cpf").getAsString()).equals(StandInServer.string(in, "externalReferenceId"))) {
                continue;
            }
            if (email.isEmpty() || password.isEmpty()) {
                return 400;
            }
            if (driver.has("email") && !(email.equals(StandInServer.string(driver, "email"))
                    && password.equals(StandInServer.string(driver, "password")))) {
                return 409;
            }
            driver.addProperty("email", email);
            driver.addProperty("password", password);
            driver.addProperty("firstName", StandInServer.string(in, "firstName"));
            if (!driver.has("tokens")) {
                driver.add("tokens", new JsonArray());
            }
            String token = UUID.randomUUID().toString();
            driver.getAsJsonArray("tokens").add(token);
            JsonObject out = new JsonObject();
            out.addProperty("id", i + 1);
            out.addProperty("telematicsId", sha256(email).substring(0, 12));
            out.addProperty("email", email);
            out.addProperty("token", token);
            out.addProperty("error_code", 0);
            out.add("sub_error_codes", new JsonArray());
            return out;
        }
        return 404;
    }

    // The requested figures over the trips confirmed as driver; ids it doesn't keep are left out.
    private static Object stats(JsonObject driver, String ids) {
        double score = 0, distance = 0, maxSpeed = 0, speeding = 0, braking = 0, phone = 0, night = 0;
        Set<String> days = new HashSet<>();
        JsonArray driven = new JsonArray();
        for (JsonElement t : driver.getAsJsonArray("trips")) {
            JsonObject trip = t.getAsJsonObject();
            if (trip.get("displayStatus").getAsInt() != 1) {
                continue;
            }
            driven.add(trip);
            double sum = 0;
            for (Map.Entry<String, JsonElement> s : trip.getAsJsonObject("subScores").entrySet()) {
                sum += s.getValue().getAsDouble();
            }
            score += sum / trip.getAsJsonObject("subScores").size();
            distance += trip.get("distanceMeters").getAsDouble();
            maxSpeed = Math.max(maxSpeed, trip.get("maxSpeedMPS").getAsDouble() * 3.6);
            speeding += trip.get("speedingEvents").getAsDouble();
            braking += trip.get("hardBrakingEvents").getAsDouble();
            phone += trip.get("phoneUseEvents").getAsDouble();
            String start = trip.get("localStartDate").getAsString();
            days.add(start.substring(0, 10));
            int hour = Integer.parseInt(start.substring(11, 13));
            night += hour >= 18 || hour < 6 ? 1 : 0;
        }
        Object[][] figures = {
                {1, "score", driven.size() == 0 ? 0 : score / driven.size()}, {2, "distanceMeters", distance},
                {5, "days", days.size()}, {6, "trips", driven.size()}, {71, "maxSpeedKmh", maxSpeed},
                {72, "speedingEvents", speeding}, {75, "hardBrakingEvents", braking},
                {76, "eveningNightTrips", night}, {77, "phoneUseEvents", phone}};
        JsonArray out = new JsonArray();
        for (Object[] figure : figures) {
            if (("," + ids + ",").contains("," + figure[0] + ",")) {
                JsonObject stat = new JsonObject();
                stat.addProperty("id", (Integer) figure[0]);
                stat.addProperty("name", (String) figure[1]);
                stat.addProperty("value", String.format(Locale.ROOT, "%.1f", ((Number) figure[2]).doubleValue()));
                out.add(stat);
            }
        }
        return out;
    }

    // The trips of one display status, or every confirmed trip since the start date.
    private static Object journeys(JsonObject driver, Integer status, String startDate) {
        JsonArray out = new JsonArray();
        for (JsonElement t : driver.getAsJsonArray("trips")) {
            JsonObject trip = t.getAsJsonObject();
            int display = trip.get("displayStatus").getAsInt();
            if (status != null ? display == status
                    : display != TO_CONFIRM && trip.get("localStartDate").getAsString().compareTo(startDate) >= 0) {
                JsonObject item = new JsonObject();
                for (String field : new String[] {"journeyId", "displayStatus", "localStartDate", "localEndDate", "startPoint", "endPoint"}) {
                    item.add(field, trip.get(field));
                }
                out.add(item);
            }
        }
        return out;
    }

    // The trip with its end coordinates and its route, encoded as a polyline.
    private static Object details(JsonObject trip) {
        JsonObject out = trip.deepCopy();
        JsonArray points = (JsonArray) out.remove("points");
        out.add("startCoordinate", coordinate(points.get(0).getAsJsonArray()));
        out.add("endCoordinate", coordinate(points.get(points.size() - 1).getAsJsonArray()));
        out.addProperty("routePolyline", polyline(points));
        return out;
    }

    // A trip waiting for confirmation takes the role's display status.
    private static Object confirm(JsonObject trip, String role) {
        JsonObject out = new JsonObject();
        boolean ok = trip != null && trip.get("displayStatus").getAsInt() == TO_CONFIRM && ROLES.containsKey(role);
        if (ok) {
            trip.addProperty("displayStatus", ROLES.get(role));
        }
        out.addProperty("error_code", ok ? 0 : 1);
        out.addProperty("resultcode", ok ? 1 : 0);
        out.addProperty(ok ? "resultmessage" : "error_message", ok ? "Viagem confirmada." : "Viagem não aguarda confirmação.");
        return out;
    }

    // The route between two points that start and end a trip, as the directions service answers.
    private static Object directions(JsonObject drive, Map<String, String> query) {
        JsonObject out = new JsonObject();
        JsonArray routes = new JsonArray();
        out.add("routes", routes);
        // An empty or missing key gives REQUEST_DENIED here, as in the Google Directions API, but
        // any non-empty key is accepted in this stub, while the real service rejects a key that is
        // not valid.
        if (query.getOrDefault("key", "").isEmpty()) {
            out.addProperty("status", "REQUEST_DENIED");
            return out;
        }
        // The real Directions API routes between any two places. This stub answers only when
        // origin and destination are the first and last points of a kept trip, both within 1e-6
        // degrees. For any other pair it gives ZERO_RESULTS.
        for (JsonElement d : drive.getAsJsonArray("drivers")) {
            for (JsonElement t : d.getAsJsonObject().getAsJsonArray("trips")) {
                JsonArray points = t.getAsJsonObject().getAsJsonArray("points");
                if (near(points.get(0).getAsJsonArray(), query.get("origin"))
                        && near(points.get(points.size() - 1).getAsJsonArray(), query.get("destination"))) {
                    // The route holds only overview_polyline in this stub. Routes from the Google
                    // Directions API also carry legs, bounds, a summary and other fields.
                    JsonObject overview = new JsonObject();
                    overview.addProperty("points", polyline(points));
                    JsonObject route = new JsonObject();
                    route.add("overview_polyline", overview);
                    routes.add(route);
                    out.addProperty("status", "OK");
                    return out;
                }
            }
        }
        out.addProperty("status", "ZERO_RESULTS");
        return out;
    }

    private static JsonObject trip(JsonObject driver, String journeyId) {
        for (JsonElement t : driver.getAsJsonArray("trips")) {
            if (t.getAsJsonObject().get("journeyId").getAsString().equals(journeyId)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject coordinate(JsonArray point) {
        JsonObject out = new JsonObject();
        out.add("lat", point.get(0));
        out.add("lng", point.get(1));
        return out;
    }

    /** Whether "lat,lng" names this point. */
    private static boolean near(JsonArray point, String latLng) {
        // Only a numeric "lat,lng" pair is understood here, unlike the Google Directions API,
        // which also takes addresses and place IDs. A pair that is not numeric makes parseDouble
        // throw NumberFormatException instead of giving a status.
        String[] parts = latLng == null ? new String[0] : latLng.split(",");
        return parts.length == 2 && Math.abs(Double.parseDouble(parts[0]) - point.get(0).getAsDouble()) < 1e-6
                && Math.abs(Double.parseDouble(parts[1]) - point.get(1).getAsDouble()) < 1e-6;
    }

    /** The encoded polyline format: zig-zag deltas of 1e-5 degrees in 5-bit chunks. */
    private static String polyline(JsonArray points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (JsonElement p : points) {
            long lat = Math.round(p.getAsJsonArray().get(0).getAsDouble() * 1e5);
            long lng = Math.round(p.getAsJsonArray().get(1).getAsDouble() * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    out.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                out.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static String sha256(String text) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
