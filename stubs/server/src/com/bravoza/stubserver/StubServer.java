// Replacement server: stands in for the app's REST server (RestClient.SERVER_URL) and the Google web APIs the app calls
// (Places autocomplete, Directions, Static Maps). HTTP, routing, request parsing and the Google answers live here.
package com.bravoza.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One uploaded file part. */
    record Upload(String filename, String type, byte[] data) {}

    /** One parsed request: query and body fields together, file parts, and the session headers. */
    record Req(Map<String, String> p, Map<String, Upload> files, String userId, String sessionId) {
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return def; } }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject state;
    final Map<String, Upload> files = new HashMap<>();
    private final Api api;

    private StubServer(int port, JsonObject state) throws IOException {
        this.state = state;
        this.api = new Api(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        Path p = Path.of(System.getProperty("stub.data", "stubs/server/data.json"));
        try {
            return new StubServer(port, JsonParser.parseString(Files.readString(p)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String googleUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public String baseUrl() { return googleUrl() + "wp-json/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public synchronized JsonObject data() { return state; }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8765);
        StubServer s = start(port);
        System.out.println("server.url=" + s.baseUrl());
        System.out.println("google.url=" + s.googleUrl());
        System.out.println("state: " + s.googleUrl() + "debug/state");
        Thread.currentThread().join();
    }

    private final java.util.concurrent.atomic.AtomicInteger active = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer;

    /** True while a request is being answered or was answered in the last few moments. */
    public boolean busy() {
        return active.get() > 0 || System.nanoTime() - lastAnswer < 300_000_000L;
    }

    private void handle(HttpExchange ex) {
        active.incrementAndGet();
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            int v = path.indexOf("/v4/");
            if (v >= 0) {
                byte[] body = ex.getRequestBody().readAllBytes();
                Map<String, Upload> up = new HashMap<>();
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ct.startsWith("multipart/form-data")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), q, up);
                else q.putAll(form(new String(body, StandardCharsets.UTF_8)));
                Req r = new Req(q, up, ex.getRequestHeaders().getFirst("user-id"), ex.getRequestHeaders().getFirst("session-id"));
                String ep = path.substring(v + 4).replaceAll("/+$", "");
                JsonObject res;
                synchronized (this) { res = api.call(ep, r); }
                if (res == null) send(ex, 404, "text/plain", "Not found".getBytes());
                else send(ex, 200, "application/json", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/firebase/")) {
                // the Realtime Database stand-in writes here: the last value under each path
                String key = path.substring(path.indexOf("/firebase/") + 10);
                JsonElement value = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                synchronized (this) {
                    if (!state.has("firebase")) state.add("firebase", new JsonObject());
                    state.getAsJsonObject("firebase").add(key, value);
                }
                json(ex, value);
            } else if (path.equals("/maps/api/place/autocomplete/json")) {
                json(ex, autocomplete(q.getOrDefault("input", "")));
            } else if (path.equals("/maps/api/directions/json")) {
                json(ex, directions(q.getOrDefault("origin", ""), q.getOrDefault("destination", "")));
            } else if (path.equals("/maps/api/staticmap")) {
                send(ex, 200, "image/png", png(q.getOrDefault("size", "600x400")));
            } else if (path.startsWith("/files/") && file(path.substring(7)) != null) {
                Upload u = file(path.substring(7));
                send(ex, 200, u.type(), u.data());
            } else if (path.matches("/blog/\\d+")) {
                String html;
                synchronized (this) { html = api.blogPage(Integer.parseInt(path.substring(6))); }
                if (html == null) send(ex, 404, "text/plain", "Not found".getBytes());
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/debug/state")) {
                String s;
                synchronized (this) { s = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create().toJson(state); }
                send(ex, 200, "application/json", s.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lastAnswer = System.nanoTime();
            active.decrementAndGet();
        }
    }

    private synchronized Upload file(String name) { return files.get(name); }

    private static void json(HttpExchange ex, JsonElement o) throws IOException {
        send(ex, 200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart/form-data body: parts with a non-empty filename go to files, the others to fields. */
    static void multipart(byte[] b, String boundary, Map<String, String> fields, Map<String, Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2); // drop the CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(b, headEnd + 4, dataEnd);
            String name = attr(head, "name"), filename = attr(head, "filename"), type = "application/octet-stream";
            for (String line : head.split("\r\n"))
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
            if (name != null) {
                if (filename == null) fields.put(name, new String(data, StandardCharsets.UTF_8));
                else if (!filename.isEmpty() && data.length > 0) files.put(name, new Upload(filename, type, data));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- Google web APIs ----

    private synchronized JsonObject autocomplete(String input) {
        JsonArray preds = new JsonArray();
        String needle = input.trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : state.getAsJsonArray("places")) {
            JsonObject pl = e.getAsJsonObject();
            if (!pl.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("description", pl.get("name").getAsString());
            o.addProperty("place_id", pl.get("place_id").getAsString());
            preds.add(o);
        }
        JsonObject r = new JsonObject();
        // Status is OK even when no place name contains the input, unlike Google's Places
        // autocomplete, which answers ZERO_RESULTS with an empty prediction list. Matching here is
        // a case-insensitive substring test on the names in the data file's places array, and
        // every other query parameter is ignored.
        r.addProperty("status", "OK");
        r.add("predictions", preds);
        return r;
    }

    private static JsonObject directions(String origin, String dest) {
        JsonObject r = new JsonObject();
        JsonArray routes = new JsonArray();
        // Only "lat,lng" pairs are understood, so any other origin or destination gives NOT_FOUND
        // here, whereas Google's Directions API also accepts addresses and place names. The route
        // is a straight line of nine evenly spaced points, not a road route. It carries only
        // overview_polyline, without the legs, bounds and other route fields Google returns.
        double[] a = latLng(origin), b = latLng(dest);
        if (a != null && b != null) {
            int n = 8;
            double[][] pts = new double[n + 1][];
            for (int i = 0; i <= n; i++) pts[i] = new double[]{a[0] + (b[0] - a[0]) * i / n, a[1] + (b[1] - a[1]) * i / n};
            JsonObject poly = new JsonObject(), route = new JsonObject();
            poly.addProperty("points", encodePolyline(pts));
            route.add("overview_polyline", poly);
            routes.add(route);
        }
        r.addProperty("status", routes.size() > 0 ? "OK" : "NOT_FOUND");
        r.add("routes", routes);
        return r;
    }

    private static double[] latLng(String s) {
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Google's encoded polyline: deltas of lat/lng * 1e5, zig-zag signed, 5-bit chunks + 63. */
    static String encodePolyline(double[][] pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - pLat, sb);
            encodeValue(lng - pLng, sb);
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    static byte[] png(String size) throws IOException {
        int w = 600, h = 400;
        String[] wh = size.split("x");
        try {
            w = Math.max(1, Math.min(1280, Integer.parseInt(wh[0])));
            h = Math.max(1, Math.min(1280, Integer.parseInt(wh[1])));
        } catch (RuntimeException ignored) {
        }
        // Every Static Maps parameter other than size (center, zoom, markers, paths) is ignored,
        // unlike Google, which renders the requested map. The image is always a flat fill with one
        // red dot in the middle.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8E4D8));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.RED);
        int d = Math.max(4, Math.min(w, h) / 15);
        g.fillOval(w / 2 - d / 2, h / 2 - d / 2, d, d);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
