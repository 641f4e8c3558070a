/*
 * Part of the replacement server (Server.java). Replaces the app's other outside services:
 *  - LibreLinkUp (repository/FreeStyleRestInterface) under /llu/: its logins are this server's
 *    accounts (same email and password), and a patient's graph is the CGM values stored for that
 *    user, shared once the pending invitation is accepted;
 *  - the chatbot (repository/ChabotRestInterface) under /chatbot/: it answers from the user's
 *    stored readings;
 *  - LogMeal (logmeal/LogMealRestInterface) at /v2/image/segmentation/complete: it keeps the image
 *    and recognises nothing (no food model here), so it answers an empty segmentation;
 *  - the report export server (repository/ReportsRepository) at /{lang}/1/export (Report.java);
 *  - Withings' OAuth 1.0a sign-in (V2's com/cyroren, unnamed/WithingsApi) under /account/: a request
 *    token, an authorise page that hands back a Withings user id, an access token;
 *  - a Nightscout site's status (/api/v1/status.json), which NSConfigActivity checks before linking.
 *  - the pharmacy partner on the backend's path /1/origis/: the stores near a position and the
 *    purchases of a patient card (repository/RetroFitClient, checked with the app's keys), and
 *    the appointment a card holder asks for (CitaActivity, signed as a new user). A card is the
 *    one a user registered with (its partner) or one the partner added. Its side has no client:
 *      POST /admin/pharmacy {storename, storeaddress, storelatitudepoint, storelongitudepoint, ...Store}
 *      POST /admin/card     {cardnumber, balance[...Balance]}  (the card's purchases, added)
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.lorlemex.stubserver.Server.Fail;
import static com.lorlemex.stubserver.Server.Handler;
import static com.lorlemex.stubserver.Server.Req;
import static com.lorlemex.stubserver.Server.Res;
import static com.lorlemex.stubserver.Server.json;
import static com.lorlemex.stubserver.Server.num;
import static com.lorlemex.stubserver.Server.obj;
import static com.lorlemex.stubserver.Server.ok;
import static com.lorlemex.stubserver.Server.sha1;
import static com.lorlemex.stubserver.Server.str;

final class Services {

    /** The pharmacy partner's keys for the stores and the card records (the app's constants). */
    static final String STORES_KEY = System.getProperty("stubserver.storesKey", "APP_ID_PLACEHOLDER");
    static final String CARD_KEY = System.getProperty("stubserver.cardKey", "YOUR_CARD_API_KEY");

    /** The chatbot's client password; the app sends its constant, the server takes it from here. */
    static final String CHATBOT_PASSWORD = System.getProperty("stubserver.chatbotPassword", "YOUR_CHATBOT_PASSWORD");

    private final Server s;
    private final Store st;
    private final List<JsonObject> pharmacies = new ArrayList<>();
    private final java.util.Map<String, JsonArray> cards = new java.util.HashMap<>();
    private final List<JsonObject> appointments = new ArrayList<>();

    Services(Server s) {
        this.s = s;
        this.st = s.store;
    }

    /** Withings' OAuth 1.0a: tokens are made here; each authorisation is a new Withings user id. */
    private void registerWithings() {
        // Withings verifies the OAuth 1.0a signature and consumer key on a request-token call.
        // This stub reads no parameter at all and hands out random tokens to any caller.
        on("POST", "/account/request_token", r -> form("oauth_token=" + Server.randomHex(16) + "&oauth_token_secret="
                + Server.randomHex(16) + "&oauth_callback_confirmed=true"));
        // Withings' authorise page has the user sign in and approve access. Here the page
        // redirects at once and draws a fresh user id from newId on every call, so authorising
        // twice never gives the same Withings user.
        on("GET", "/account/authorize", r -> {
            String back = s.base + "/account/authorized?oauth_token=" + r.p("oauth_token") + "&oauth_verifier="
                    + Server.randomHex(8) + "&userid=" + st.newId();
            return new Res(200, "text/html; charset=utf-8", ("<meta http-equiv=\"refresh\" content=\"0;url=" + back + "\">")
                    .getBytes(StandardCharsets.UTF_8));
        });
        on("GET", "/account/authorized", r -> new Res(200, "text/html; charset=utf-8", "<p>Authorised</p>".getBytes(StandardCharsets.UTF_8)));
        // Withings exchanges only an authorised request token with a matching verifier. This stub
        // checks neither and answers any caller with a new random token pair.
        on("POST", "/account/access_token", r -> form("oauth_token=" + Server.randomHex(16) + "&oauth_token_secret=" + Server.randomHex(16)));
    }

    private static Res form(String body) {
        return new Res(200, "application/x-www-form-urlencoded", body.getBytes(StandardCharsets.UTF_8));
    }

    private void on(String method, String path, Handler h) {
        s.routes.put(method + " " + path, r -> {
            synchronized (st) {
                return h.handle(r);
            }
        });
    }

    void register() {
        registerLibreLinkUp();
        registerChatbot();
        // The user's own Nightscout site, as NSConfigActivity checks that it answers before linking it.
        on("GET", "/api/v1/status.json", r -> ok(obj("status", "ok", "name", "nightscout", "apiEnabled", true)));
        on("POST", "/v2/image/segmentation/complete", r -> {
            Store.Account a = bearer(r);
            if (r.files.isEmpty()) {
                throw new Fail(400, "no image");
            }
            String id = st.newId();
            byte[] image = r.files.values().iterator().next();
            a.of("logmeal_image").put(id, obj("url", s.fileUrl(st.saveFile(image, "image/jpeg")), "size", image.length));
            return ok(obj("foodFamily", new JsonArray(), "foodType", obj("id", 0, "name", ""), "imageId", Integer.parseInt(id),
                    "model_versions", obj("drinks", "", "foodType", "", "foodgroups", "", "foodrec", "", "ingredients", "",
                            "ontology", "", "segmentation", ""),
                    "segmentation_results", new JsonArray()));
        });
        on("GET", "/{lang}/{id}/export", this::export);
        on("GET", "/assets/{name}", r -> Server.bytes("application/pdf", Report.guide(r.segments.get(0))));
        registerWithings();
        registerPharmacy();
    }

    // ---- the pharmacy partner ----

    private void registerPharmacy() {
        on("POST", "/admin/pharmacy", r -> {
            JsonObject p = r.json;
            if (p == null || str(p, "storename").isEmpty() || !p.has("storelatitudepoint") || !p.has("storelongitudepoint")) {
                throw new Fail(400, "storename, storelatitudepoint and storelongitudepoint are required");
            }
            p.addProperty("id", pharmacies.size() + 1);
            p.addProperty("storeid", pharmacies.size() + 1);
            pharmacies.add(p);
            return ok(obj("code", "200", "msg", "pharmacy saved"));
        });
        on("POST", "/admin/card", r -> {
            JsonObject c = r.json;
            if (c == null || str(c, "cardnumber").isEmpty()) {
                throw new Fail(400, "cardnumber is required");
            }
            JsonArray balance = cards.computeIfAbsent(str(c, "cardnumber"), k -> new JsonArray());
            if (c.has("balance")) {
                balance.addAll(c.getAsJsonArray("balance"));
            }
            return ok(obj("code", "200", "msg", balance.size() + " purchases"));
        });
        on("POST", "/1/origis/cardstores", r -> {
            JsonObject p = card(r, STORES_KEY);
            double lat = num(p, "latitude");
            double lon = num(p, "longitude");
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject ph : pharmacies) {
                JsonObject o = ph.deepCopy();
                o.addProperty("storedistance", km(lat, lon, num(ph, "storelatitudepoint"), num(ph, "storelongitudepoint")));
                o.addProperty("cardnumber", str(p, "cardnumber"));
                o.addProperty("udid", str(p, "udid"));
                near.add(o);
            }
            near.sort(java.util.Comparator.comparingDouble(o -> num(o, "storedistance")));
            JsonArray stores = new JsonArray();
            near.forEach(stores::add);
            return ok(obj("errorid", 0, "message", "ok", "stores", stores));
        });
        on("POST", "/1/origis/cardrecord", r -> {
            JsonObject p = card(r, CARD_KEY);
            JsonArray balance = cards.get(str(p, "cardnumber"));
            return ok(obj("balance", balance == null ? new JsonArray() : balance, "cardnumber", str(p, "cardnumber"),
                    "errorid", 0, "message", "ok", "related", new JsonArray(), "ticketsoffline", new JsonArray()));
        });
        on("POST", "/1/origis/cita", r -> {
            if (!sha1("newuserorigis/citapost" + "register").equals(r.p("HTTP_OAUTH"))) {
                throw new Fail(401, "wrong signature");
            }
            for (String k : new String[]{"email", "name", "phone", "date", "hour"}) {
                if (r.p(k).isEmpty()) {
                    throw new Fail(400, k + " is required");
                }
            }
            if (!knownCard(r.p("card"))) {
                throw new Fail(404, "unknown card");
            }
            appointments.add(Server.fields(r));
            return ok(obj("code", "200", "msg", "appointment " + appointments.size() + " requested for " + r.p("date") + " " + r.p("hour")));
        });
    }

    /** The JSON body of a card request, once its key and its card are checked. */
    private JsonObject card(Req r, String key) {
        JsonObject p = r.json;
        if (p == null || !key.equals(str(p, "key"))) {
            throw new Fail(401, "wrong key");
        }
        if (!knownCard(str(p, "cardnumber"))) {
            throw new Fail(404, "unknown card");
        }
        return p;
    }

    private boolean knownCard(String card) {
        if (card.isEmpty()) {
            return false;
        }
        for (Store.Account a : st.users.values()) {
            if (card.equals(a.partner)) {
                return true;
            }
        }
        return cards.containsKey(card);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371.0 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    /** The user of a bearer token issued by GET /1/logmeal or /chatbot/token. */
    private Store.Account bearer(Req r) {
        String auth = r.header("Authorization");
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        String user = st.serviceTokens.get(token);
        Store.Account a = user == null ? null : st.byUsername(user);
        if (a == null) {
            throw new Fail(401, "invalid token");
        }
        return a;
    }

    // ---- LibreLinkUp ----

    /** The LibreLinkUp id of a user, and back. */
    private static String patientId(Store.Account a) {
        return java.util.UUID.nameUUIDFromBytes(("llu" + a.username).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
    }

    private Store.Account patient(String id) {
        for (Store.Account a : st.users.values()) {
            if (patientId(a).equals(id)) {
                return a;
            }
        }
        throw new Fail(404, "no such patient");
    }

    /** Checks the LibreLinkUp ticket and the Account-Id header (sha256 of the patient id). */
    private Store.Account lluAuth(Req r, String patient) throws Exception {
        Store.Account a = bearer(r);
        byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(patient.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : d) {
            hex.append(String.format("%02x", b));
        }
        if (!hex.toString().equals(r.header("Account-Id")) || !patientId(a).equals(patient)) {
            throw new Fail(401, "account mismatch");
        }
        return a;
    }

    private static JsonObject ticket(String token) {
        return obj("duration", 3600000L, "expires", (int) (Server.now() + 3600), "token", token);
    }

    private static JsonObject graphPoint(JsonObject c) {
        long t = (long) num(c, "time");
        String ts = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).format(new Date(t < 1e11 ? t * 1000 : t));
        int v = (int) Math.round(num(c, "glucose"));
        return obj("FactoryTimestamp", ts, "GlucoseUnits", 1, "MeasurementColor", v < 70 || v > 180 ? 2 : 1, "Timestamp", ts,
                "Value", v, "TrendArrow", (int) num(c, "trendarrow"), "ValueInMgPerDl", v, "isLow", v < 70, "isHigh", v > 180, "type", 0);
    }

    private void registerLibreLinkUp() {
        on("GET", "/llu/config/country", r -> ok(obj("status", 0, "data", obj("MinVersion", "4.7.0", "lslApi", s.base))));
        on("POST", "/llu/auth/login", r -> {
            Store.Account a = st.byEmail(r.p("email"));
            if (a == null || !a.pass.equals(r.p("password"))) {
                return json(401, obj("status", 2, "error", obj("message", "notAuthenticated")));
            }
            String token = Server.randomHex(24);
            st.serviceTokens.put(token, a.username);
            JsonObject user = obj("accountType", "pat", "communicationLanguage", "en-GB", "country", a.pais, "created", 0,
                    "dateFormat", "2", "dateOfBirth", 0, "email", a.email, "emailDay", null, "firstName", a.first, "id", patientId(a),
                    "lastLogin", (int) Server.now(), "lastName", a.last, "timeFormat", "2",
                    "twoFactor", obj("primaryMethod", "", "primaryValue", "", "secondaryMethod", "", "secondaryValue", ""),
                    "uiLanguage", "en-GB", "uom", "1");
            return ok(obj("status", 0, "data", obj("authTicket", ticket(token), "invitations", null, "messages", obj("unread", 0),
                    "notifications", obj("unresolved", 0), "trustedDeviceToken", "", "user", user)));
        });
        on("GET", "/llu/connections/{patient}/{type}", r -> {
            Store.Account a = lluAuth(r, r.segments.get(0));
            String token = r.header("Authorization").substring(7);
            if (!a.of("llu").containsKey("accepted")) {
                // No connection yet: the patient's invitation has to be accepted first.
                return ok(obj("status", 4, "data", null, "ticket", ticket(token)));
            }
            List<JsonObject> values = new ArrayList<>();
            for (JsonObject c : a.list("cgm")) {
                values.add(c);
            }
            values.sort((x, y) -> Double.compare(num(x, "time"), num(y, "time")));
            JsonArray graph = new JsonArray();
            for (JsonObject c : values.subList(0, Math.max(0, values.size() - 1))) {
                graph.add(graphPoint(c)); // the history; the newest value is the connection's current measurement
            }
            JsonObject last = values.isEmpty() ? null : graphPoint(values.get(values.size() - 1));
            return ok(obj("status", 0, "data", obj("activeSensors", new JsonArray(), "connection", obj("glucoseMeasurement", last),
                    "graphData", graph), "ticket", ticket(token)));
        });
        on("GET", "/llu/invitations/receiver/{patient}", r -> {
            Store.Account a = lluAuth(r, r.segments.get(0));
            String token = r.header("Authorization").substring(7);
            JsonArray list = new JsonArray();
            if (!a.of("llu").containsKey("accepted")) {
                JsonObject person = obj("accountId", patientId(a), "country", a.pais, "custom", null, "email", a.email,
                        "firstName", a.first, "lastName", a.last);
                list.add(obj("created", (int) Server.now(), "createdBy", patientId(a), "custom", null, "entityId", patientId(a),
                        "expires", (int) Server.now() + 86400, "id", sha1("invitation" + a.username), "receiver", person, "role", 0,
                        "sender", person, "shard", 0, "status", 0, "type", 0, "updated", (int) Server.now(), "updatedBy", patientId(a)));
            }
            return ok(obj("data", list, "status", 0, "ticket", ticket(token)));
        });
        on("POST", "/llu/invitations/accept/{invitation}", r -> {
            Store.Account a = bearer(r);
            if (!r.segments.get(0).equals(sha1("invitation" + a.username))) {
                throw new Fail(404, "no such invitation");
            }
            a.of("llu").put("accepted", obj("time", Server.now()));
            String token = r.header("Authorization").substring(7);
            return ok(obj("data", obj("country", a.pais, "created", (int) Server.now(), "firstName", a.first, "glucoseAlarm", null,
                    "glucoseItem", null, "glucoseMeasurement", null, "id", r.segments.get(0), "lastName", a.last,
                    "patientDevice", null, "patientId", patientId(a), "sensor", null, "status", 2, "targetHigh", 180,
                    "targetLow", 70, "uom", 1), "status", 0, "ticket", ticket(token)));
        });
    }

    // ---- chatbot ----

    private void registerChatbot() {
        on("POST", "/chatbot/token", r -> {
            Store.Account a = st.byUsername(r.p("username"));
            if (a == null || !CHATBOT_PASSWORD.equals(r.p("password"))) {
                return json(401, obj("access_token", "", "token_type", "", "message", "invalid credentials"));
            }
            String token = Server.randomHex(24);
            st.serviceTokens.put(token, a.username);
            String intro = "Hello, I can tell you about your glucose readings, time in range, hypoglycaemias and GMI.";
            if (a.list("chatbot").isEmpty()) { // a new conversation starts with the intro (ChatbotRepository.getWelcome reads it from history)
                long t = System.currentTimeMillis();
                a.of("chatbot").put(st.newId(), obj("action", "message", "guid", sha1(intro + t), "message", intro, "source", "DIBI",
                        "timestamp", t, "image", null));
            }
            return ok(obj("access_token", token, "token_type", "bearer", "message", intro));
        });
        on("POST", "/chatbot/chat", r -> {
            Store.Account a = bearer(r);
            String message = r.p("message");
            String reply = reply(a, message, r.json);
            long t = System.currentTimeMillis();
            a.of("chatbot").put(st.newId(), obj("action", "message", "guid", sha1(message + t), "message", message, "source", "USER",
                    "timestamp", t, "image", null));
            a.of("chatbot").put(st.newId(), obj("action", "message", "guid", sha1(reply + t), "message", reply, "source", "DIBI",
                    "timestamp", t + 1, "image", null));
            return ok(obj("disclaimer", "Automatic answer from your own records; it is not medical advice.", "response", reply));
        });
        on("POST", "/chatbot/analyze", r -> {
            Store.Account a = bearer(r);
            if (r.files.isEmpty()) {
                throw new Fail(400, "no image");
            }
            byte[] image = r.files.values().iterator().next();
            String url = s.fileUrl(st.saveFile(image, "image/jpeg"));
            String reply = "Image saved (" + image.length / 1024 + " KB). I cannot recognise food in images; "
                    + "tell me its carbohydrates and I will keep them with your meal.";
            long t = System.currentTimeMillis();
            a.of("chatbot").put(st.newId(), obj("action", "image", "guid", sha1(url), "message", r.p("message"), "source", "USER",
                    "timestamp", t, "image", url));
            a.of("chatbot").put(st.newId(), obj("action", "message", "guid", sha1(reply + t), "message", reply, "source", "DIBI",
                    "timestamp", t + 1, "image", null));
            return ok(obj("message", reply, "image", url));
        });
        on("GET", "/chatbot/history", r -> {
            Store.Account a = bearer(r);
            long from = 0;
            try {
                from = new SimpleDateFormat("yyyyMMdd").parse(r.p("fromdate")).getTime(); // as ChatbotRepository sends it
            } catch (java.text.ParseException | RuntimeException e) {
                try {
                    from = Long.parseLong(r.p("fromdate"));
                } catch (NumberFormatException ignored) {
                    from = 0;
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : a.list("chatbot")) {
                if (num(m, "timestamp") >= from) {
                    list.add(m);
                }
            }
            return ok(obj("result", list));
        });
    }

    /** Answers about the user's own readings: last and average glucose, time in range, GMI. */
    private String reply(Store.Account a, String message, JsonObject request) {
        String m = message.toLowerCase();
        List<JsonObject> controls = a.list("control");
        controls.removeIf(c -> num(c, "glucosa") <= 0);
        JsonObject out = s.backend.outcomes(a);
        if (request != null && !str(request, "glucose_level").isEmpty()) {
            double g = num(request, "glucose_level");
            return "Your glucose of " + (int) g + " mg/dL is " + (g < 70 ? "below" : g > 180 ? "above" : "within") + " the 70-180 range.";
        }
        if (m.contains("gluc") || m.contains("sugar") || m.contains("azucar") || m.contains("azúcar")) {
            if (controls.isEmpty()) {
                return "You have no glucose readings saved yet.";
            }
            JsonObject last = controls.get(controls.size() - 1);
            double sum = 0;
            for (JsonObject c : controls) {
                sum += num(c, "glucosa");
            }
            return "Your last glucose was " + (int) num(last, "glucosa") + " mg/dL (" + str(last, "cfecha") + " " + str(last, "chora")
                    + "). Average of " + controls.size() + " readings: " + Math.round(sum / controls.size()) + " mg/dL; "
                    + str(out, "tir") + "% in range.";
        }
        if (m.contains("a1c") || m.contains("gmi") || m.contains("hemoglob")) {
            return str(out, "gmi").isEmpty() ? "There are no readings to estimate your GMI yet."
                    : "Your glucose management indicator (estimated HbA1c) is " + str(out, "gmi") + "%.";
        }
        if (m.contains("hipo") || m.contains("hypo")) {
            return "You have " + str(out, "hypo") + " readings below 70 mg/dL saved.";
        }
        return "I can tell you about your glucose readings, time in range, hypoglycaemias and GMI. Ask me about one of them.";
    }

    // ---- report export ----

    private Server.Res export(Req r) throws Exception {
        synchronized (st) {
            Store.Account a = st.byUsername(r.p("user"));
            if (a == null || !r.p("HTTP_OAUTH").equals(sha1(a.username + "exportget" + r.p("date_min") + r.p("format")
                    + r.p("modules") + r.p("date_max") + a.apikey))) {
                throw new Fail(401, "wrong signature or API key");
            }
            List<JsonObject> controls = new ArrayList<>();
            for (JsonObject c : a.list("control")) {
                String day = str(c, "cfecha");
                if (day.compareTo(r.p("date_min")) >= 0 && day.compareTo(r.p("date_max")) <= 0) {
                    controls.add(c);
                }
            }
            controls.sort((x, y) -> (str(x, "cfecha") + str(x, "chora")).compareTo(str(y, "cfecha") + str(y, "chora")));
            switch (r.p("format")) {
                case "csv":
                    return Server.bytes("text/csv; charset=utf-8", Report.csv(controls));
                case "xls":
                    return Server.bytes("application/vnd.ms-excel", Report.xls(controls));
                case "pdf":
                    return Server.bytes("application/pdf", Report.pdf(a, controls, r.p("date_min"), r.p("date_max"), r.p("modules")));
                default:
                    throw new Fail(400, "format must be pdf, csv or xls");
            }
        }
    }
}
