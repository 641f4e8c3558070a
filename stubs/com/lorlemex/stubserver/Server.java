/*
 * Replaces the outside servers the app talks to, for local runs and tests (one process, one port):
 *  - its backend, repository/AppRestInterface (paths /1/...; Backend.java),
 *  - LibreLinkUp, repository/FreeStyleRestInterface (/llu/...; Services.java),
 *  - the chatbot, repository/ChabotRestInterface (/chatbot/...; Services.java),
 *  - LogMeal, logmeal/LogMealRestInterface (/v2/image/segmentation/complete; Services.java),
 *  - the report export server of repository/ReportsRepository (/{lang}/1/export; Report.java),
 *  - the chat socket of ui/activities/NewChatActivity (socket.io, /socket.io/; ChatSocket.java).
 * It keeps, in memory, the users who register and what they send, and answers from that.
 * The app reaches it through the system property lorlemex.server (common/ServerUrl).
 * Start: mvn -q exec:java -Dexec.mainClass=com.lorlemex.stubserver.Server -Dexec.args=8080
 * In tests: String base = Server.start(0); ... Server.stop(base);
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class Server {

    private static final Map<String, Server> RUNNING = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Backend paths used before the app holds an access token: no bearer check there. */
    private static final java.util.Set<String> OPEN = java.util.Set.of("/1/register", "/1/register/login", "/1/smd/login",
            "/1/register/checkuser", "/1/auth/token", "/1/meta/recoverPassword", "/1/preferences/apiuser",
            "/1/preferences/validateApiKey");
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]{0,17})(\\.[0-9]+)?");

    final Store store = new Store();
    final ChatSocket socket = new ChatSocket(this);
    Backend backend;
    final Map<String, Handler> routes = new HashMap<>();
    String base;
    private HttpServer http;
    private ExecutorService pool;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String base = start(port);
        System.out.println("Replacement server on " + base + " (run the app with -Dlorlemex.server=" + base + ")");
    }

    /** Starts a server on 127.0.0.1 (port 0 takes a free one) and returns its base URL. */
    public static String start(int port) throws IOException {
        Server s = new Server();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.backend = new Backend(s);
        s.backend.register();
        new Services(s).register();
        new Modules(s).register();
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        RUNNING.put(s.base, s);
        return s.base;
    }

    public static void stop(String base) {
        Server s = RUNNING.remove(base);
        if (s != null) {
            s.socket.closeAll();
            s.http.stop(0);
            s.pool.shutdownNow();
        }
    }

    /** Takes a running server off the network (connections are refused) and back on the same port, keeping what it stores. */
    public static void down(String base) {
        RUNNING.get(base).http.stop(0);
    }

    public static void up(String base) throws IOException {
        Server s = RUNNING.get(base);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), java.net.URI.create(base).getPort()), 64);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
    }

    // ---- requests and answers ----

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    /** One request: query and form fields merged in p, multipart files in files, a JSON body in json. */
    static final class Req {
        String method, path;
        Headers headers;
        byte[] body = new byte[0];
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject json;
        final List<String> segments = new ArrayList<>();

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String header(String k) {
            String v = headers.getFirst(k);
            return v == null ? "" : v;
        }
    }

    static final class Res {
        int status;
        String type;
        byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown by a handler to answer with an error status and a JSON body. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
            this.body = obj("code", String.valueOf(status), "error", msg, "msg", msg);
        }

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static Res json(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Res ok(JsonElement body) {
        return json(200, body);
    }

    static Res bytes(String type, byte[] body) {
        return new Res(200, type, body);
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            r.headers = ex.getRequestHeaders();
            r.body = readAll(ex.getRequestBody());
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            parseBody(r);
            res = dispatch(r);
        } catch (Fail f) {
            res = json(f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            res = json(500, obj("code", "500", "error", String.valueOf(e), "msg", "server error"));
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (res.type != null) {
            ex.getResponseHeaders().set("Content-Type", res.type);
        }
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    /**
     * Route keys are "METHOD /path" with {name} segments for path parameters. The backend's paths
     * are registered under /1/; the chatbot's under /chatbot/ plus any base path the caller keeps.
     */
    private Res dispatch(Req r) throws Exception {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        if (path.startsWith("/socket.io")) {
            return socket.handle(r);
        }
        if (path.startsWith("/chatbot/")) {
            path = "/chatbot" + path.substring(path.lastIndexOf('/'));
        }
        Handler h = routes.get(r.method + " " + path);
        if (h == null) {
            String[] parts = path.split("/");
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                String[] key = e.getKey().split(" ", 2);
                if (!key[0].equals(r.method)) {
                    continue;
                }
                String[] pat = key[1].split("/");
                if (pat.length != parts.length) {
                    continue;
                }
                List<String> vars = new ArrayList<>();
                boolean match = true;
                for (int i = 0; i < pat.length && match; i++) {
                    if (pat[i].startsWith("{")) {
                        vars.add(URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                    } else {
                        match = pat[i].equals(parts[i]);
                    }
                }
                if (match) {
                    r.segments.addAll(vars);
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h == null) {
            throw new Fail(404, "no such endpoint: " + r.method + " " + path);
        }
        String bearer = r.header("Authorization").startsWith("Bearer ") ? r.header("Authorization").substring(7).trim() : "";
        if (path.startsWith("/1/") && !OPEN.contains(path) && !bearer.isEmpty() && !bearer.equals("null")) {
            // The app's refresh-token interceptor sends the access token; an unknown or expired
            // one answers 401 so that it asks auth/token for a new one.
            if (store.accessUser(bearer) == null) {
                throw new Fail(401, "invalid or expired access token");
            }
        }
        return h.handle(r);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(Req r) {
        String type = r.header("Content-Type").toLowerCase();
        if (r.body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(r.body, StandardCharsets.UTF_8), r.p);
        } else if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : r.json.entrySet()) {
                    JsonElement v = f.getValue();
                    r.p.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            String boundary = r.header("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(r, boundary);
        }
    }

    /** A plain multipart/form-data reader: text parts go to p, parts with a filename to files. */
    private static void parseMultipart(Req r, String boundary) {
        byte[] b = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            String head = new String(b, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(b, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(b, headerEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, filename);
                } else {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- small helpers shared by the handlers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], elem(kv[i + 1]));
        }
        return o;
    }

    static JsonElement elem(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    /**
     * What the app sends are form fields, each a string (nested objects as JSON text). Answers
     * give numbers as numbers and JSON text as JSON, so that Gson can read them into the app's
     * typed models.
     */
    static JsonObject typed(JsonObject stored) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
            out.add(e.getKey(), typed(e.getValue()));
        }
        return out;
    }

    static JsonElement typed(JsonElement v) {
        if (v == null || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) {
            return v;
        }
        String s = v.getAsString();
        if (NUMBER.matcher(s).matches()) {
            return new JsonPrimitive(new java.math.BigDecimal(s));
        }
        if ((s.startsWith("{") && s.endsWith("}")) || (s.startsWith("[") && s.endsWith("]"))) {
            try {
                return JsonParser.parseString(s);
            } catch (RuntimeException notJson) {
                return v;
            }
        }
        if (s.equals("true") || s.equals("false")) {
            return new JsonPrimitive(Boolean.parseBoolean(s));
        }
        return v;
    }

    /** The form fields of a request as a stored entity, without the signature. */
    static JsonObject fields(Req r, String... drop) {
        JsonObject o = new JsonObject();
        outer:
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (e.getKey().equals("HTTP_OAUTH")) {
                continue;
            }
            for (String d : drop) {
                if (d.equals(e.getKey())) {
                    continue outer;
                }
            }
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Where a stored upload is served: base/1/files/{id}. */
    String fileUrl(String id) {
        return base + "/1/files/" + id;
    }
}
