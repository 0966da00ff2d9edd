// Stand-in for Google Cloud Vision's images:annotate, which can't be had here. It looks at each
// image it is sent. LABEL_DETECTION names the main colours (scored by their share of the picture)
// and what the colours and lines show: a document (a light sheet with dark print; an identity
// document when it has a card's shape), a vehicle (a vivid body across the middle with dark wheels
// under both ends), sky (a blue top) and architecture (long straight vertical and horizontal
// lines). It reads no text: DOCUMENT_TEXT_DETECTION and TEXT_DETECTION find none.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Vision {

    private Vision() {
    }

    static Object annotate(JsonObject in) {
        JsonArray responses = new JsonArray();
        for (JsonElement r : in.has("requests") ? in.getAsJsonArray("requests") : new JsonArray()) {
            JsonObject request = r.getAsJsonObject();
            JsonObject response = new JsonObject();
            BufferedImage image = null;
            try {
                String content = StandInServer.string(request.getAsJsonObject("image"), "content");
                // Only inline Base64 in image.content is read in this stub, whereas Cloud Vision
                // also accepts image.source with an imageUri or gcsImageUri; such a request gets
                // the bad-image error here.
                image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(content)));
            } catch (Exception e) {
                // not an image: answered below
            }
            if (image == null) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 3);
                error.addProperty("message", "Bad image data.");
                response.add("error", error);
            } else {
                for (JsonElement f : request.getAsJsonArray("features")) {
                    JsonObject feature = f.getAsJsonObject();
                    // Every feature type but LABEL_DETECTION is ignored in this stub, unlike Cloud
                    // Vision, which runs each requested type, such as FACE_DETECTION or
                    // LOGO_DETECTION, and answers in that type's own field when it finds
                    // something.
                    if ("LABEL_DETECTION".equals(StandInServer.string(feature, "type"))) {
                        int max = feature.has("maxResults") ? feature.get("maxResults").getAsInt() : 10;
                        response.add("labelAnnotations", labels(image, max > 0 ? max : 10));
                    }
                }
            }
            responses.add(response);
        }
        JsonObject out = new JsonObject();
        out.add("responses", responses);
        return out;
    }

    private static String colour(int rgb) {
        float[] hsv = Color.RGBtoHSB((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, null);
        float hue = hsv[0] * 360;
        if (hsv[2] < 0.25f) {
            return "Black";
        } else if (hsv[1] < 0.2f) {
            return hsv[2] > 0.75f ? "White" : "Gray";
        }
        return hue < 15 || hue >= 330 ? "Red" : hue < 45 ? "Orange" : hue < 70 ? "Yellow"
                : hue < 165 ? "Green" : hue < 255 ? "Blue" : "Purple";
    }

    private static boolean vivid(String colour) {
        return !colour.equals("Black") && !colour.equals("White") && !colour.equals("Gray");
    }

    /** Share of the cells in the given rows and columns whose colour passes the test. */
    private static float share(String[][] cells, int top, int bottom, int left, int right, Predicate<String> test) {
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                n += test.test(cells[y][x]) ? 1 : 0;
            }
        }
        return n / (float) Math.max(1, (bottom - top) * (right - left));
    }

    /** Straight lines across at least 60% of the picture: where brightness steps in most rows (or columns). */
    private static int lines(float[][] light, boolean vertical) {
        int along = vertical ? light.length : light[0].length;
        int across = vertical ? light[0].length : light.length;
        int lines = 0;
        boolean previous = false;
        for (int i = 0; i + 1 < across; i++) {
            int steps = 0;
            for (int j = 0; j < along; j++) {
                float a = vertical ? light[j][i] : light[i][j];
                float b = vertical ? light[j][i + 1] : light[i + 1][j];
                steps += Math.abs(a - b) > 0.2f ? 1 : 0;
            }
            boolean line = steps >= 0.6f * along;
            lines += line && !previous ? 1 : 0;
            previous = line;
        }
        return lines;
    }

    private static void add(List<JsonObject> labels, String description, double score) {
        // Labels here carry only description and score, whereas Cloud Vision's label annotations
        // also carry mid and topicality.
        JsonObject label = new JsonObject();
        label.addProperty("description", description);
        label.addProperty("score", Math.min(0.99, Math.round(score * 1000) / 1000.0));
        labels.add(label);
    }

    private static JsonArray labels(BufferedImage image, int max) {
        int step = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 160);
        int w = image.getWidth() / step;
        int h = image.getHeight() / step;
        String[][] cells = new String[h][w];
        float[][] light = new float[h][w];
        Map<String, Integer> counts = new HashMap<>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x * step, y * step);
                cells[y][x] = colour(rgb);
                light[y][x] = (0.299f * ((rgb >> 16) & 255) + 0.587f * ((rgb >> 8) & 255) + 0.114f * (rgb & 255)) / 255;
                counts.merge(cells[y][x], 1, Integer::sum);
            }
        }
        List<JsonObject> labels = new ArrayList<>();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            if (c.getValue() >= 0.1 * w * h) {
                add(labels, c.getKey(), c.getValue() / (double) (w * h));
            }
        }
        float white = share(cells, 0, h, 0, w, "White"::equals);
        float print = share(cells, 0, h, 0, w, c -> c.equals("Black") || c.equals("Gray"));
        if (white >= 0.5f && print >= 0.02f && share(cells, 0, h, 0, w, Vision::vivid) < 0.2f) {
            add(labels, "Document", white + print);
            add(labels, "Paper", white);
            double shape = Math.max(w, h) / (double) Math.min(w, h);
            if (shape >= 1.4 && shape <= 1.75) {
                add(labels, "Identity document", white + print - 0.05);
            }
        }
        float body = share(cells, h / 4, h * 3 / 4, 0, w, Vision::vivid);
        float wheels = Math.min(share(cells, h * 2 / 3, h, 0, w / 2, "Black"::equals), share(cells, h * 2 / 3, h, w / 2, w, "Black"::equals));
        if (body >= 0.3f && wheels >= 0.03f) {
            add(labels, "Vehicle", 0.5 + body / 2 + wheels);
            add(labels, "Car", 0.48 + body / 2 + wheels);
            add(labels, "Motor vehicle", 0.46 + body / 2 + wheels);
        }
        float sky = share(cells, 0, h / 3, 0, w, "Blue"::equals);
        if (sky >= 0.5f) {
            add(labels, "Sky", sky);
        }
        int vertical = lines(light, true);
        int horizontal = lines(light, false);
        if (vertical >= 2 && horizontal >= 2) {
            add(labels, "Architecture", 0.6 + 0.1 * (vertical + horizontal - 2));
            add(labels, "Building", 0.55 + 0.1 * (vertical + horizontal - 2));
        }
        labels.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        JsonArray out = new JsonArray();
        labels.stream().limit(max).forEach(out::add);
        return out;
    }
}
