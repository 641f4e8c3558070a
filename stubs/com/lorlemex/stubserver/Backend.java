/*
 * The replacement for the app's backend (repository/AppRestInterface, base path /1/), part of the
 * replacement server (Server.java). Each endpoint takes the fields and signature that the app's
 * repositories send: HTTP_OAUTH = sha1(username + endpoint + method + values + apikey), checked
 * wherever the signed values travel with the request; a wrong one answers 401.
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.lorlemex.stubserver.Server.Fail;
import static com.lorlemex.stubserver.Server.Handler;
import static com.lorlemex.stubserver.Server.Req;
import static com.lorlemex.stubserver.Server.fields;
import static com.lorlemex.stubserver.Server.json;
import static com.lorlemex.stubserver.Server.num;
import static com.lorlemex.stubserver.Server.obj;
import static com.lorlemex.stubserver.Server.ok;
import static com.lorlemex.stubserver.Server.sha1;
import static com.lorlemex.stubserver.Server.str;
import static com.lorlemex.stubserver.Server.typed;

final class Backend {

    private final Server s;
    private final Store st;

    Backend(Server s) {
        this.s = s;
        this.st = s.store;
    }

    private void on(String method, String path, Handler h) {
        s.routes.put(method + " /1/" + path, r -> {
            synchronized (st) {
                return h.handle(r);
            }
        });
    }

    // ---- who is asking ----

    /** The user named by username/user, else the owner of device_id, else of the access token. */
    private Store.Account who(Req r) {
        String name = !r.p("username").isEmpty() ? r.p("username") : r.p("user");
        Store.Account a = null;
        if (!name.isEmpty()) {
            a = st.byUsername(name);
        } else if (!r.p("device_id").isEmpty()) {
            a = st.byDevice(r.p("device_id"));
        } else if (r.header("Authorization").startsWith("Bearer ")) {
            String u = st.accessUser(r.header("Authorization").substring(7));
            a = u == null ? null : st.byUsername(u);
        }
        if (a == null) {
            throw new Fail(401, "unknown user");
        }
        return a;
    }

    /** Checks HTTP_OAUTH = sha1(username + signed + apikey). */
    private Store.Account signed(Req r, String signed) {
        Store.Account a = who(r);
        check(r, sha1(a.username + signed + a.apikey));
        return a;
    }

    /** A field as the app's string concatenation saw it: a value it did not send was null. */
    private static String orNull(Req r, String k) {
        return r.p.containsKey(k) ? r.p(k) : "null";
    }

    private static void check(Req r, String expected) {
        if (!expected.equals(r.p("HTTP_OAUTH"))) {
            throw new Fail(401, "wrong signature or API key");
        }
    }

    private static JsonObject general(String msg) {
        return obj("error", "", "msg", msg);
    }

    private static JsonObject done(String msg) {
        return obj("code", "200", "msg", msg);
    }

    private void put(Store.Account a, String kind, String id, JsonObject e) {
        e.addProperty("_stamp", Server.now());
        a.of(kind).put(id, e);
    }

    /** A stored entity as the app reads it: typed values, without the server's own stamp. */
    private static JsonObject out(JsonObject e) {
        JsonObject o = typed(e);
        o.remove("_stamp");
        return o;
    }

    private static JsonArray outAll(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject e : list) {
            arr.add(out(e));
        }
        return arr;
    }

    private JsonObject login(Store.Account a, String deviceId, int code, boolean isNew) {
        String wrench = Server.randomHex(16);
        st.wrenches.put(wrench, a.username);
        if (!deviceId.isEmpty()) {
            st.devices.put(deviceId, a.username);
        }
        return obj("apikey", a.apikey, "code", String.valueOf(code), "device_id", deviceId, "domain", s.base + "/1/",
                "email", a.email, "first_name", a.first, "gcm", "", "last_name", a.last, "logo", "", "msg", "ok",
                "new", isNew ? "Y" : "N", "on_boarding_params", new JsonArray(), "on_boarding", false,
                "partner", a.partner, "picture", a.picture, "pushkit", "", "token", "", "username", a.username,
                "wrench", wrench, "uuid", a.uuidLink, "env_db", "");
    }

    private JsonObject userPref(Store.Account a) {
        return obj("cp", a.cp, "email", a.email, "first_name", a.first, "id", a.username, "identity_card", a.identityCard,
                "last_name", a.last, "second_last_name", a.last2, "pais", a.pais, "partner", a.partner, "phone", a.phone,
                "picture", a.picture, "username", a.username, "verified", a.verified);
    }

    void register() {
        registerAccount();
        registerPreferences();
        registerControls();
        registerCgm();
        registerFood();
        registerCare();
        registerActivity();
        registerPrograms();
        registerOther();
        Admin.register(s);
    }

    // ---- register, login, tokens ----

    private void registerAccount() {
        on("POST", "register", r -> {
            String email = r.p("email").trim();
            check(r, sha1("newuserregisterpost" + email + r.p("pass") + r.p("token") + r.p("mobile") + "register"));
            if (email.isEmpty() || r.p("pass").isEmpty()) {
                throw new Fail(400, "email and pass are required");
            }
            if (st.byEmail(email) != null) {
                throw new Fail(400, obj("code", "400", "msg", "already registered", "username", st.byEmail(email).username));
            }
            Store.Account a = st.create(email, r.p("pass"));
            a.first = r.p("firstname");
            a.last = r.p("lastname");
            a.phone = r.p("phone");
            a.partner = r.p("tarjeta");
            a.identityCard = r.p("cedula");
            return json(201, login(a, r.p("device_id"), 201, true));
        });
        on("POST", "register/login", r -> {
            Store.Account a = st.byEmail(r.p("email").trim());
            if (!r.p("HTTP_OAUTH").isEmpty()) {
                check(r, sha1("newuserregister/loginpost" + r.p("email") + r.p("pass") + r.p("mobile") + "register"));
            }
            if (a == null) {
                throw new Fail(404, "no such user");
            }
            if (!a.pass.equals(r.p("pass"))) {
                throw new Fail(401, "wrong password");
            }
            return json(201, login(a, r.p("device_id"), 200, false)); // 201: V2 signs in on 201 only; main takes any 2xx
        });
        on("POST", "smd/login", r -> {
            check(r, sha1("newuserregister/loginpost" + r.p("uuid") + r.p("token") + r.p("mobile") + "register"));
            for (Store.Account a : st.users.values()) {
                if (a.uuidLink.equals(r.p("uuid"))) {
                    return ok(login(a, r.p("device_id"), 200, false));
                }
            }
            throw new Fail(404, "no such link");
        });
        on("POST", "register/checkuser", r -> {
            Store.Account a = st.byEmail(r.p("email").trim());
            if (a == null) {
                throw new Fail(404, "no such user");
            }
            return ok(obj("code", "200", "msg", "ok", "email", a.email, "first_name", a.first, "last_name", a.last,
                    "verified", true, "token_pass", ""));
        });
        on("POST", "auth/token", r -> {
            String grant = r.p("grant_type");
            String bearer = r.header("Authorization").startsWith("Bearer ") ? r.header("Authorization").substring(7) : "";
            if (grant.equals("authorization_code")) {
                String user = st.wrenches.remove(bearer);
                if (user == null) {
                    throw new Fail(401, "invalid wrench");
                }
                String code = Server.randomHex(16);
                st.authCodes.put(code, user);
                return ok(obj("error", "", "msg", "ok", "auth_code", code));
            }
            if (grant.equals("access_token")) {
                String user = st.authCodes.get(r.p("auth_code"));
                if (user == null || !user.equals(r.p("username"))) {
                    throw new Fail(401, "invalid auth_code");
                }
                st.authCodes.remove(r.p("auth_code"));
                String[] t = st.issueTokens(user);
                return ok(obj("access_token", t[0], "code", "200", "msg", "ok", "refresh_token", t[1]));
            }
            if (grant.equals("refresh_token")) {
                String token = !r.p("refresh_token").isEmpty() ? r.p("refresh_token") : bearer;
                String user = st.refreshTokens.remove(token);
                if (user == null) {
                    throw new Fail(401, "invalid refresh_token");
                }
                String[] t = st.issueTokens(user);
                return ok(obj("access_token", t[0], "code", "200", "msg", "ok", "refresh_token", t[1]));
            }
            throw new Fail(400, "unknown grant_type");
        });
        on("POST", "auth/debug", r -> {
            Store.Account a = who(r);
            return ok(general("authenticated as " + a.username));
        });
        on("POST", "register/unlink", r -> {
            Store.Account a = signed(r, "register/unlinkpost" + r.p("device_id"));
            st.devices.remove(r.p("device_id"));
            return ok(obj("code", "200", "guid", "", "msg", "unlinked " + a.username));
        });
        on("POST", "register/delete", r -> {
            Store.Account a = who(r);
            check(r, sha1(a.username + "register/deletepost" + a.email + a.apikey));
            st.delete(a);
            return ok(general("deleted"));
        });
        on("POST", "register/change_password", r -> {
            Store.Account a = !r.p("email").isEmpty() ? st.byEmail(r.p("email")) : who(r);
            if (a == null || !a.pass.equals(r.p("pass"))) {
                throw new Fail(401, "wrong password");
            }
            String next = !r.p("new_pass").isEmpty() ? r.p("new_pass") : r.p("newpass");
            if (next.isEmpty()) {
                throw new Fail(400, "new_pass is required");
            }
            a.pass = next;
            return ok(general("password changed"));
        });
        on("POST", "register/picture", r -> {
            Store.Account a = who(r);
            byte[] file = r.files.getOrDefault("file", r.files.values().stream().findFirst().orElse(null));
            if (file == null) {
                throw new Fail(400, "no picture");
            }
            check(r, sha1(a.username + "register/picturepost" + r.p("device_id") + r.p("data") + a.apikey));
            a.picture = s.fileUrl(st.saveFile(file, "image/png"));
            return ok(obj("code", "200", "msg", a.picture));
        });
        on("POST", "meta/recoverPassword", r -> {
            check(r, sha1(r.p("email") + "meta/recover" + r.p("time")));
            Store.Account a = st.byEmail(r.p("email"));
            if (a == null) {
                throw new Fail(404, "no such user");
            }
            a.of("password_reset").put(r.p("time"), obj("email", a.email, "time", r.p("time")));
            return ok(done("password reset requested for " + a.email));
        });
        on("POST", "preferences/apiuser", r -> {
            Store.Account a = keyOwner(r);
            return ok(obj("code", "200", "info", obj("api_key", a.apikey, "username", a.username)));
        });
        on("POST", "preferences/validateApiKey", r -> {
            Store.Account a = keyOwner(r);
            return ok(obj("apikey", a.apikey, "code", "200", "msg", "ok"));
        });
        on("GET", "files/{id}", r -> {
            byte[] b = st.files.get(r.segments.get(0));
            if (b == null) {
                throw new Fail(404, "no such file");
            }
            return Server.bytes(st.fileTypes.get(r.segments.get(0)), b);
        });
    }

    /**
     * The app asks for its API key again when the one it holds stops working, so these two take
     * no key: the email must belong to the user that logged in on that device_id.
     */
    private Store.Account keyOwner(Req r) {
        Store.Account a = st.byEmail(r.p("email"));
        if (a == null || !a.username.equals(st.devices.get(r.p("device_id")))) {
            throw new Fail(403, "device not linked to this user");
        }
        return a;
    }

    // ---- preferences and sync ----

    private JsonObject configOut(Store.Account a, boolean dobSeconds) {
        JsonObject c = typed(a.config);
        c.addProperty("username", a.username);
        if (dobSeconds && c.has("dob")) {
            c.addProperty("dob", (long) num(a.config, "dob") / 1000);
        }
        return c;
    }

    private void registerPreferences() {
        on("GET", "preferences", r -> {
            Store.Account a = signed(r, "preferencesget");
            if (!r.p("firebase").isEmpty()) {
                a.of("firebase").put(r.p("device_id"), obj("firebase", r.p("firebase")));
            }
            return ok(obj("code", "200", "config", configOut(a, true), "msg", "ok", "user", userPref(a)));
        });
        on("PUT", "preferences", r -> {
            Store.Account a = who(r);
            String checksum = r.p("debut") + r.p("dob") + r.p("peso") + r.p("altura");
            String sig = r.p("HTTP_OAUTH");
            // The app signs with the username its config held before it set it: the user's, or none.
            if (!sig.equals(sha1(a.username + "preferencesput" + checksum + a.apikey))
                    && !sig.equals(sha1("preferencesput" + checksum + a.apikey))
                    && !sig.equals(sha1("null" + "preferencesput" + checksum + a.apikey))) {
                throw new Fail(401, "wrong signature or API key");
            }
            JsonObject c = fields(r, "user", "eventostramos", "device_id", "username", "_id");
            for (Map.Entry<String, JsonElement> e : c.entrySet()) {
                a.config.add(e.getKey(), e.getValue());
            }
            a.configUpdated = Server.now();
            if (!r.p("pais").isEmpty()) {
                a.pais = r.p("pais");
            }
            if (!r.p("user").isEmpty()) {
                JsonObject u = JsonParser.parseString(r.p("user")).getAsJsonObject();
                a.first = str(u, "first_name");
                a.last = str(u, "last_name");
                a.last2 = str(u, "second_last_name");
                a.phone = str(u, "phone");
                a.cp = str(u, "cp");
                a.identityCard = str(u, "identity_card");
            }
            if (!r.p("eventostramos").isEmpty()) {
                JsonParser.parseString(r.p("eventostramos")).getAsJsonObject().getAsJsonArray("tramos");
                a.tramos = r.p("eventostramos");
                a.tramosUpdated = Server.now();
            }
            return ok(done("saved"));
        });
        on("POST", "preferences/country", r -> {
            Store.Account a = signed(r, "preferences/countrypost" + r.p("pais"));
            a.pais = r.p("pais");
            a.config.addProperty("pais", a.pais);
            a.configUpdated = Server.now();
            return ok(general("saved"));
        });
        on("PUT", "preferences/firebase", r -> {
            Store.Account a = who(r);
            check(r, sha1(a.username + "preferences/firebaseput" + r.p("firebase") + r.p("device_id") + r.p("device")
                    + r.p("device_manufacturer") + r.p("device_product") + "firebase"));
            a.of("firebase").put(r.p("device_id"), fields(r));
            return ok(general("saved"));
        });
        on("GET", "preferences/syncAll", r -> {
            Store.Account a = signed(r, "preferences/syncAllget" + r.p("device_id") + r.p("sync_f") + r.p("sync_c") + r.p("sync_p"));
            return Server.bytes("application/zip", syncZip(a, r));
        });
        on("GET", "preferences/medicacion", r -> {
            Store.Account a = signed(r, "preferences/medicacion");
            JsonArray data = new JsonArray();
            for (JsonObject med : st.medications.values()) {
                JsonObject mine = a.of("medication").get(str(med, "code"));
                JsonObject m = med.deepCopy();
                m.addProperty("favorite", mine == null || str(mine, "favorite").isEmpty() ? 0 : (int) num(mine, "favorite"));
                if (mine != null && !str(mine, "reminder").isEmpty()) {
                    m.addProperty("reminder", (int) num(mine, "reminder"));
                }
                data.add(m);
            }
            return ok(obj("code", "200", "data", data));
        });
        on("GET", "preferences/getCarrousel", r -> {
            Store.Account a = who(r);
            boolean quiz = false;
            for (JsonObject q : a.list("quiz")) {
                quiz |= num(q, "done") == 0;
            }
            String cita = "";
            long nowMs = System.currentTimeMillis();
            for (JsonObject e : a.list("calendar")) {
                String when = str(e, "date").isEmpty() ? str(e, "fecha") : str(e, "date");
                if (num(e, "date") * (num(e, "date") < 1e11 ? 1000 : 1) > nowMs && (cita.isEmpty() || when.compareTo(cita) < 0)) {
                    cita = when;
                }
            }
            return ok(obj("carrousel", obj("program", !a.of("program").isEmpty(), "quiz", quiz, "cita", cita), "code", "200"));
        });
    }

    /**
     * preferences/syncAll answers a zip the app unpacks: config.dat (its Config), tramos.dat
     * ({"tramos":[...]}) and control_0.dat ({"total":n,"result":[controls]}), each only with what
     * changed after the sync marks (unix seconds) the app sends.
     */
    private byte[] syncZip(Store.Account a, Req r) throws java.io.IOException {
        long syncC = parseLong(r.p("sync_c"));
        long syncP = parseLong(r.p("sync_p"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            if (a.config.size() > 0 && a.configUpdated >= syncP) {
                entry(zip, "config.dat", configOut(a, false).toString());
            }
            if (a.tramos != null && a.tramosUpdated >= syncP) {
                entry(zip, "tramos.dat", a.tramos);
            }
            JsonArray controls = new JsonArray();
            for (JsonObject c : a.list("control")) {
                if (num(c, "_stamp") >= syncC) {
                    controls.add(out(c));
                }
            }
            if (controls.size() > 0) {
                entry(zip, "control_0.dat", obj("total", controls.size(), "result", controls).toString());
            }
        }
        return bytes.toByteArray();
    }

    static void entry(ZipOutputStream zip, String name, String content) throws java.io.IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- controls ----

    private JsonObject storeControl(Store.Account a, JsonObject c, String guid) {
        JsonObject old = a.of("control").get(guid);
        if (old != null && !c.has("created")) {
            c.add("created", old.get("created"));
        }
        c.addProperty("guid", guid);
        c.addProperty("user", a.username);
        c.remove("_id");
        c.remove("device_id");
        put(a, "control", guid, c);
        return c;
    }

    private void registerControls() {
        on("GET", "control", r -> {
            Store.Account a = who(r);
            check(r, sha1(a.username + "controlget" + a.username + a.apikey));
            JsonObject c = a.of("control").get(r.p("guid"));
            if (c == null) {
                throw new Fail(404, "no such control");
            }
            return ok(out(c));
        });
        on("POST", "control", r -> {
            Store.Account a = who(r);
            check(r, sha1(a.username + "controlpost" + r.p("glucosa") + r.p("ingesta") + r.p("fecha") + r.p("hora") + a.apikey));
            JsonObject c = storeControl(a, fields(r), UUID.randomUUID().toString());
            return json(201, controlResponse(c, 201, "new"));
        });
        on("PUT", "control", r -> {
            Store.Account a = who(r);
            String guid = r.p("guid");
            check(r, sha1(a.username + "controlput" + guid + r.p("glucosa") + r.p("ingesta") + r.p("fecha") + r.p("hora") + a.apikey));
            if (!a.of("control").containsKey(guid)) {
                throw new Fail(404, "no such control");
            }
            JsonObject c = storeControl(a, fields(r), guid);
            return ok(controlResponse(c, 200, "update"));
        });
        on("PUT", "control/delete", r -> {
            Store.Account a = who(r);
            check(r, sha1(a.username + "control/deleteput" + r.p("guid") + r.p("updated") + a.apikey));
            if (a.of("control").remove(r.p("guid")) == null) {
                throw new Fail(404, "no such control");
            }
            return ok(done("deleted"));
        });
        on("POST", "control/a1c", r -> {
            Store.Account a = signed(r, "control/a1cpost" + r.p("a1c") + r.p("fecha"));
            JsonObject e = fields(r);
            String id = UUID.randomUUID().toString();
            e.addProperty("guid", id);
            put(a, "a1c", id, e);
            return ok(general("saved"));
        });
        on("POST", "control/picture", r -> {
            Store.Account a = signed(r, "picturepost" + r.p("device_id") + r.p("data"));
            JsonObject c = a.of("control").get(r.p("guid"));
            if (c == null) {
                throw new Fail(404, "no such control");
            }
            JsonObject img = obj("guid", r.p("guid"));
            int i = 1;
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                if (i > 4) {
                    break;
                }
                String url = s.fileUrl(st.saveFile(f.getValue(), "image/" + (r.fileNames.get(f.getKey()).endsWith(".png") ? "png" : "jpeg")));
                img.addProperty("img" + i, url);
                c.addProperty("img" + i, url);
                i++;
            }
            put(a, "control", r.p("guid"), c);
            return ok(obj("code", "200", "img", img, "msg", "saved"));
        });
        on("POST", "import/control_batch", r -> {
            Store.Account a = signed(r, "import/control_batchpost" + r.p("device_id"));
            JsonArray in = JsonParser.parseString(r.p("control_list")).getAsJsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : in) {
                JsonObject c = new JsonObject();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getValue().isJsonNull()) {
                        c.addProperty(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
                    }
                }
                String localId = str(c, "_id");
                String guid = str(c, "guid").isEmpty() ? UUID.randomUUID().toString() : str(c, "guid");
                storeControl(a, c, guid);
                list.add(obj("error", "", "guid", guid, "id", localId.isEmpty() ? 0 : Long.parseLong(localId), "msg", "saved"));
            }
            return ok(obj("code", "200", "list", list, "titration", 0, "titration_dose", 0));
        });
        on("POST", "logmeal", r -> {
            Store.Account a = signed(r, "logmealpost" + r.p("guid"));
            put(a, "logmeal", r.p("guid"), fields(r, "username"));
            return ok(general("saved"));
        });
        on("GET", "logmeal", r -> {
            Store.Account a = signed(r, "logmealget" + r.p("lang") + r.p("time"));
            String token = Server.randomHex(16);
            st.serviceTokens.put(token, a.username);
            return ok(obj("msg", "ok", "user", obj("access_token", token, "client", "lorlemex", "created", String.valueOf(Server.now()),
                    "expires_in", "3600", "grant_types", "client_credentials", "id", a.username, "refresh_token", null,
                    "scope", null, "user_id", a.username, "username", a.username)));
        });
    }

    /** No titration plan is kept here, so titration stays 0 (no change) and the dose 0 (keep). */
    private static JsonObject controlResponse(JsonObject c, int code, String action) {
        JsonObject data = out(c);
        return obj("action", action, "code", code, "data", data, "guid", str(c, "guid"), "msg", "saved",
                "titration", 0, "titration_dose", 0);
    }

    // ---- CGM and third-party links ----

    private List<JsonObject> cgmSince(Store.Account a, String source, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : a.list("cgm")) {
            if ((source == null || source.equalsIgnoreCase(str(c, "source"))) && num(c, "time") > since) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonArray cgmApi(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject c : list) {
            arr.add(obj("cfecha", str(c, "date"), "chora", str(c, "hour"), "guid", str(c, "guid"), "trend", str(c, "trend"),
                    "trendrate", str(c, "trendrate"), "value", Math.round(num(c, "glucose")), "sequence", (long) num(c, "sequence"),
                    "timestamp", (long) num(c, "time") / 1000));
        }
        return arr;
    }

    private void registerCgm() {
        on("POST", "cgm", r -> {
            Store.Account a = signed(r, "cgmpost" + r.p("cgm"));
            JsonElement values = JsonParser.parseString(r.p("glucose_values"));
            JsonArray arr = values.isJsonArray() ? values.getAsJsonArray() : new JsonArray();
            if (values.isJsonObject()) {
                arr.add(values);
            }
            for (JsonElement e : arr) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                String guid = str(c, "guid").isEmpty() ? UUID.randomUUID().toString() : str(c, "guid");
                c.addProperty("guid", guid);
                c.remove("_id");
                put(a, "cgm", guid, c);
            }
            return ok(done(arr.size() + " values saved"));
        });
        Handler download = r -> {
            Store.Account a = signed(r, "cgm/downloadget" + r.p("time"));
            JsonArray data = new JsonArray();
            for (JsonObject c : cgmSince(a, null, parseLong(r.p("time")))) {
                data.add(out(c));
            }
            return ok(obj("code", "200", "data", data));
        };
        on("GET", "cgm/download", download);
        on("GET", "cgm/downloadjson", download);
        Handler nightscout = r -> {
            Store.Account a = who(r);
            put(a, "link", "nightscout", fields(r));
            return ok(obj("calendar", new JsonArray(), "code", "200", "level", "", "steps", "", "week", "", "error", "", "msg", "saved"));
        };
        on("POST", "cgm/nightscout", nightscout);
        on("POST", "cgm/librelinkup", r -> {
            Store.Account a = who(r);
            put(a, "link", "librelinkup", fields(r));
            return ok(obj("code", "200", "msg", "linked", "username", a.username, "apikey", a.apikey));
        });
        on("POST", "cgm/revoke", r -> {
            // The app signs the device's name and sends GlucoMen Day ones under another client name.
            String client = r.p("client");
            String signedName = client.equals("GlucoLog_CGM") ? "GlucoMenDay CGM" : client.equals("GlucoLog_PUMP") ? "GlucoMenDay PUMP" : client;
            Store.Account a = signed(r, "cgm/revokepost" + signedName + r.p("time"));
            String c = client.toLowerCase();
            boolean removed = a.of("link").keySet().removeIf(k -> c.equals(k.toLowerCase()) || c.contains(k.toLowerCase())
                    || (c.contains("freestyle") && k.equals("librelinkup")));
            if (!removed) {
                throw new Fail(404, "no such link");
            }
            return ok(general("revoked"));
        });
        on("POST", "freestyle", r -> {
            Store.Account a = who(r);
            put(a, "link", "freestyle", fields(r));
            return ok(general("saved"));
        });
        on("POST", "glucolog/enrollment", r -> {
            Store.Account a = signed(r, "glucolog/enrollmentpost" + r.p("code"));
            put(a, "link", "glucolog_" + r.p("type"), fields(r));
            return ok(general("enrolled"));
        });
        on("GET", "glucolog/check", r -> {
            Store.Account a = signed(r, "glucolog/checkget" + r.p("type"));
            if (!a.of("link").containsKey("glucolog_" + r.p("type"))) {
                throw new Fail(404, "not enrolled");
            }
            return ok(general("enrolled"));
        });
        on("GET", "glucolog/getcgm", r -> {
            Store.Account a = signed(r, "glucolog/getcgmget" + r.p("sequence"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : a.list("cgm")) {
                if (str(c, "source").toLowerCase().contains("gluco") && num(c, "sequence") > parseLong(r.p("sequence"))) {
                    list.add(c);
                }
            }
            return ok(obj("code", "200", "data", cgmApi(list), "status", "ok"));
        });
        on("GET", "dexcom/authorize", r -> {
            // The sensor cloud's sign-in page, already granted: the account is linked and the page tells the app.
            put(who(r), "link", "dexcom", fields(r));
            return Server.bytes("text/html; charset=utf-8", "<html><body>Dexcom linked<script>app.linked()</script></body></html>".getBytes(StandardCharsets.UTF_8));
        });
        on("GET", "dexcom/getcgm", r -> {
            Store.Account a = signed(r, "dexcom/getcgmget" + r.p("time"));
            return ok(obj("code", "200", "data", cgmApi(cgmSince(a, "dexcom", parseLong(r.p("time")))), "status", "ok"));
        });
    }

    // ---- food ----

    private void registerFood() {
        on("GET", "food", r -> {
            who(r);
            for (Store.Account any : st.users.values()) {
                JsonObject f = any.of("food").get(r.p("guid"));
                for (JsonObject x : any.list("food")) {
                    f = f == null && r.p("guid").equals(str(x, "ean")) ? x : f;
                }
                if (f != null) {
                    return ok(obj("guid", str(f, "guid"), "title", str(f, "title").isEmpty() ? str(f, "nombre") : str(f, "title"),
                            "producer", str(f, "producer").isEmpty() ? str(f, "marca") : str(f, "producer"),
                            "peso", str(f, "peso"), "hidratos", str(f, "hidratos"), "unidades", str(f, "unidades")));
                }
            }
            throw new Fail(404, "no such food");
        });
        on("POST", "food", r -> {
            Store.Account a = signed(r, "foodpost" + orNull(r, "ean") + orNull(r, "title") + r.p("peso") + r.p("hidratos"));
            String guid = UUID.randomUUID().toString();
            JsonObject f = fields(r, "user");
            f.addProperty("guid", guid);
            put(a, "food", guid, f);
            return ok(obj("code", "201", "guid", guid, "msg", "saved"));
        });
        on("PUT", "food", r -> {
            Store.Account a = signed(r, "foodput" + orNull(r, "guid") + orNull(r, "ean") + orNull(r, "title") + r.p("peso") + r.p("hidratos"));
            String guid = r.p("guid");
            if (!a.of("food").containsKey(guid)) {
                throw new Fail(404, "no such food");
            }
            put(a, "food", guid, fields(r, "user"));
            return ok(obj("code", "200", "guid", guid, "msg", "saved"));
        });
        on("PUT", "food/delete", r -> {
            Store.Account a = who(r);
            if (a.of("food").remove(r.p("guid")) == null) {
                throw new Fail(404, "no such food");
            }
            return ok(general("deleted"));
        });
        on("GET", "food/download", r -> {
            check(r, sha1("food/download" + "get"));
            who(r);
            JsonArray foods = new JsonArray();
            for (Store.Account any : st.users.values()) {
                for (JsonObject f : any.list("food")) {
                    if (r.p("src").isEmpty() || str(f, "src").isEmpty() || str(f, "src").equals(r.p("src"))) {
                        foods.add(out(f));
                    }
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                entry(zip, "food_0.dat", obj("total", foods.size(), "result", foods).toString());
            }
            return Server.bytes("application/zip", bytes.toByteArray());
        });
    }

    // ---- care: alarms, medication, professionals, chat, documents, support ----

    JsonObject professionalAnswer(JsonObject p) {
        JsonObject centro = p.has("centro") ? p.getAsJsonObject("centro").deepCopy() : new JsonObject();
        return obj("centro", centro, "code", "200", "doctor", str(p, "doctor"), "msg", "ok", "name", str(p, "name"),
                "program", p.has("program") && !p.get("program").isJsonNull() ? str(p, "program") : null);
    }

    private void registerCare() {
        on("GET", "alarm", r -> {
            Store.Account a = signed(r, "alarmget");
            return ok(obj("code", "200", "data", outAll(a.list("alarm"))));
        });
        on("POST", "alarm", r -> {
            Store.Account a = signed(r, "alarmpost" + r.p("code") + r.p("type"));
            String guid = r.p("guid").isEmpty() ? UUID.randomUUID().toString() : r.p("guid");
            JsonObject e = fields(r, "username", "_id");
            e.addProperty("guid", guid);
            put(a, "alarm", guid, e);
            return ok(obj("code", "200", "guid", guid, "msg", "saved"));
        });
        on("DELETE", "alarm", r -> {
            Store.Account a = signed(r, "alarmdelete" + r.p("guid"));
            if (a.of("alarm").remove(r.p("guid")) == null) {
                throw new Fail(404, "no such alarm");
            }
            return ok(done("deleted"));
        });
        on("POST", "medication", r -> {
            Store.Account a = signed(r, "medicationpost" + r.p("id_medication"));
            JsonObject m = a.of("medication").computeIfAbsent(r.p("id_medication"), k -> new JsonObject());
            m.addProperty("type", r.p("type"));
            if (r.p.containsKey("reminder")) {
                m.addProperty("reminder", r.p("reminder"));
            } else {
                m.addProperty("favorite", "1");
            }
            put(a, "medication", r.p("id_medication"), m);
            return ok(done("saved"));
        });
        on("DELETE", "medication", r -> {
            Store.Account a = signed(r, "medicationdelete" + r.p("id_medication"));
            JsonObject m = a.of("medication").get(r.p("id_medication"));
            if (m == null) {
                throw new Fail(404, "no such medication");
            }
            m.addProperty("favorite", "0");
            return ok(done("deleted"));
        });
        on("GET", "professional", r -> {
            Store.Account a = signed(r, "professionalget");
            JsonObject p = st.professionals.get(a.professional);
            if (p == null) {
                throw new Fail(404, "no professional linked");
            }
            return ok(professionalAnswer(p));
        });
        on("POST", "professional", r -> {
            Store.Account a = signed(r, "professionalpost" + r.p("invite"));
            JsonObject p = st.professionals.get(r.p("invite"));
            if (p == null) {
                throw new Fail(404, "no professional with this code");
            }
            a.professional = r.p("invite");
            return json(201, professionalAnswer(p)); // HealthProfessionalActivity takes 201 as linked
        });
        on("POST", "professional/delete", r -> {
            Store.Account a = signed(r, "professional/deletepost" + r.p("invite"));
            if (a.professional.isEmpty() || !a.professional.equals(r.p("invite"))) {
                throw new Fail(404, "not linked to this professional");
            }
            a.professional = "";
            return ok(general("unlinked"));
        });
        on("GET", "professional/teams", r -> {
            Store.Account a = signed(r, "professional/teamsget");
            return ok(obj("code", "200", "teams", teams(a)));
        });
        on("POST", "professional/invitation", r -> {
            Store.Account a = who(r);
            put(a, "invitation", st.newId(), fields(r));
            return ok(general("invitation saved"));
        });
        on("GET", "chat/history", r -> {
            Store.Account a = signed(r, "chat/historyget" + r.p("time"));
            long since = parseLong(r.p("time"));
            JsonArray chat = new JsonArray();
            for (JsonObject m : a.list("chat")) {
                if ((r.p("equipo_id").isEmpty() || r.p("equipo_id").equals(str(m, "equipo_id"))) && num(m, "milliseconds") > since) {
                    JsonObject o = out(m);
                    o.addProperty("message", str(m, "message")); // text as sent, a document's JSON included
                    chat.add(o);
                }
            }
            return ok(obj("chat", chat, "msg", "ok"));
        });
        on("POST", "chat/message", r -> {
            Store.Account a = signed(r, "chat/messagepost" + "import/message" + r.p("username") + r.p("doctor") + r.p("time"));
            chatMessage(a, r.p("equipo_id").isEmpty() ? r.p("doctor") : r.p("equipo_id"), r.p("msgid"), // importMessage sends the team as "doctor"
                    r.p("message"), r.p("source"), parseLong(r.p("time")), r.p("doctor"), "");
            JsonObject m = a.of("chat").get(r.p("msgid"));
            m.addProperty("doctorseen", r.p("doctorseen"));
            m.addProperty("patientseen", r.p("patientseen"));
            return ok(general("saved"));
        });
        on("POST", "chat/ack", r -> {
            Store.Account a = signed(r, "chat/ackpost" + r.p("msgid"));
            JsonObject m = a.of("chat").get(r.p("msgid"));
            if (m == null) {
                throw new Fail(404, "no such message");
            }
            m.addProperty("patientseen", "Y");
            return ok(general("ok"));
        });
        on("POST", "messaging/createStream", r -> {
            Store.Account a = signed(r, "messaging/createStreampost" + r.p("equipo"));
            String id = st.newId();
            JsonObject room = obj("archive_id", null, "created", String.valueOf(Server.now()), "equipo_id", r.p("equipo"),
                    "id", id, "patient", a.username, "session", Server.randomHex(16), "token", Server.randomHex(24));
            put(a, "stream", id, room);
            return ok(obj("chatroom", room, "code", "200"));
        });
        Handler docs = r -> {
            Store.Account a = signed(r, "docsget" + r.p("time"));
            JsonArray list = new JsonArray();
            for (JsonObject d : a.list("doc")) {
                if (r.p("uuid").isEmpty() || r.p("uuid").equals(str(d, "guid"))) {
                    list.add(out(d));
                }
            }
            return ok(obj("code", "200", "msg", "ok", "documents", list));
        };
        on("GET", "docs", docs);
        on("POST", "docs", r -> {
            Store.Account a = who(r);
            check(r, sha1(a.username + "docspost" + r.p("description") + a.apikey)); // DocumentsViewModel signs its description; the repository sends "description"
            byte[] file = r.files.get("document");
            if (file == null) {
                throw new Fail(400, "no document");
            }
            String name = r.fileNames.get("document");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            String type = ext.equals("pdf") ? "application/pdf" : ext.equals("png") ? "image/png"
                    : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream";
            String guid = UUID.randomUUID().toString();
            JsonObject d = obj("id", Long.parseLong(st.newId()), "guid", guid, "username", a.username, "doctor", "", "private", "N",
                    "title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, "description", r.p("description"),
                    "url", s.fileUrl(st.saveFile(file, type)), "filename", name, "filename_original", name, "filename_type", type,
                    "filename_size", file.length, "created", System.currentTimeMillis(), "uploaded", "P", "doctor_name", "");
            put(a, "doc", guid, d);
            JsonObject detail = out(d);
            detail.remove("doctor_name");
            return ok(obj("code", "200", "msg", "saved", "document", detail));
        });
        on("POST", "docs/update", r -> {
            Store.Account a = who(r);
            String id = !r.p("document_id").isEmpty() ? r.p("document_id") : r.p("uuid");
            JsonObject d = a.of("doc").get(id);
            if (d == null) {
                throw new Fail(404, "no such document");
            }
            for (String k : new String[]{"title", "description", "private"}) {
                if (!r.p(k).isEmpty()) {
                    d.addProperty(k, r.p(k));
                }
            }
            put(a, "doc", id, d);
            return ok(general("updated"));
        });
        on("POST", "docs/delete", r -> {
            Store.Account a = signed(r, "docs/delete" + r.p("document_id"));
            if (a.of("doc").remove(r.p("document_id")) == null) {
                throw new Fail(404, "no such document");
            }
            return ok(general("deleted"));
        });
        on("POST", "support", r -> {
            Store.Account a = signed(r, "supportpost");
            JsonObject t = fields(r);
            JsonArray images = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                images.add(s.fileUrl(st.saveFile(f.getValue(), "image/jpeg")));
            }
            t.add("images", images);
            String id = st.newId();
            put(a, "support", id, t);
            return ok(obj("code", "200", "msg", "ticket " + id + " saved", "ticket", id));
        });
    }

    JsonArray teams(Store.Account a) {
        JsonObject p = st.professionals.get(a.professional);
        JsonArray out = new JsonArray();
        if (p != null && p.has("teams")) {
            for (JsonElement t : p.getAsJsonArray("teams")) {
                JsonObject team = t.getAsJsonObject();
                out.add(obj("centro_id", p.has("centro") ? (int) num(p.getAsJsonObject("centro"), "id") : 0,
                        "created", str(team, "created"), "equipo_id", str(team, "equipo_id"), "id", str(team, "equipo_id"),
                        "nombre", str(team, "nombre"), "status", str(team, "status").isEmpty() ? "A" : str(team, "status")));
            }
        }
        return out;
    }

    /** Stores one chat message of a user's team; the chat socket and the admin side call it too. */
    void chatMessage(Store.Account a, String team, String msgid, String message, String source, long time, String doctor, String doctorName) {
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        Date d = new Date(time);
        JsonObject m = obj("date", new SimpleDateFormat("yyyy-MM-dd").format(d), "doctor", doctor, "doctor_img", "",
                "doctor_name", doctorName, "doctorseen", "P".equals(source) ? "N" : "Y", "equipo_id", team,
                "hour", new SimpleDateFormat("HH:mm").format(d), "id", msgid, "message", message,
                "milliseconds", String.valueOf(time), "msg_id", msgid, "patient", a.username,
                "patientseen", "P".equals(source) ? "Y" : "N", "sender", "P".equals(source) ? a.username : doctor,
                "status", "A");
        put(a, "chat", msgid, m);
    }

    // ---- exercise, activity, fitbit ----

    private void registerActivity() {
        on("POST", "exercise", r -> {
            Store.Account a = signed(r, "exercisepost" + r.p("device_id"));
            JsonElement list = JsonParser.parseString(r.p("exercise").isEmpty() ? "[]" : r.p("exercise"));
            if (list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject x = e.getAsJsonObject();
                    String id = str(x, "fecha").isEmpty() ? st.newId() : str(x, "fecha");
                    put(a, "exercise", id, x);
                }
            }
            return ok(general("saved"));
        });
        on("PUT", "activity", r -> {
            Store.Account a = signed(r, "activityput" + r.p("actividad") + r.p("realizado") + r.p("id_calendario"));
            JsonObject day = a.of("exercise_plan").get(r.p("id_calendario"));
            if (day == null) {
                throw new Fail(404, "no such session");
            }
            day.addProperty("realizado", r.p("realizado"));
            day.addProperty("realizado_aerobico", r.p("realizado"));
            put(a, "activity", r.p("id_calendario"), fields(r));
            return ok(general("saved"));
        });
        Handler ipaqWrite = r -> {
            Store.Account a = signed(r, "ipaq" + r.method.toLowerCase() + r.p("altura") + r.p("week") + r.p("peso"));
            JsonObject e = fields(r);
            put(a, "ipaq", "current", e);
            plan(a, e);
            return ok(ipaq(a));
        };
        on("POST", "ipaq", ipaqWrite);
        on("PUT", "ipaq", ipaqWrite);
        on("GET", "ipaq", r -> {
            Store.Account a = who(r);
            if (!a.of("ipaq").containsKey("current")) {
                throw new Fail(404, "no questionnaire yet");
            }
            return ok(ipaq(a));
        });
        on("GET", "fitbit/check", r -> {
            Store.Account a = signed(r, "fitbit/checkget" + r.p("time"));
            if (!a.of("link").containsKey("fitbit")) {
                throw new Fail(404, "fitbit not connected");
            }
            return ok(general("connected"));
        });
        on("GET", "fitbit", r -> {
            Store.Account a = signed(r, "fitbitget" + r.p("time"));
            if (!a.of("link").containsKey("fitbit")) {
                throw new Fail(404, "fitbit not connected");
            }
            JsonArray list = new JsonArray();
            for (JsonObject e : a.list("fitbit")) {
                if (r.p("from").isEmpty() || str(e, "day").compareTo(r.p("from")) >= 0) {
                    list.add(out(e));
                }
            }
            return ok(obj("msg", "ok", "exercise", list));
        });
        on("GET", "fitbit/connect", r -> {
            Store.Account a = who(r);
            put(a, "link", "fitbit", fields(r));
            return Server.bytes("text/html; charset=utf-8", "<html><body>Fitbit linked<script>app.linked()</script></body></html>".getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * The IPAQ short form's MET-minutes a week: vigorous 8 x days x minutes (ipaq_1, ipaq_2),
     * moderate 4 x (ipaq_3, ipaq_4), walking 3.3 x (ipaq_5, ipaq_6); level high from 3000,
     * moderate from 600, else low.
     */
    private static double met(JsonObject e) {
        JsonObject q = new JsonObject();
        try {
            JsonElement parsed = JsonParser.parseString(str(e, "ipaq"));
            q = parsed.getAsJsonObject().has("ipaq") ? parsed.getAsJsonObject().getAsJsonObject("ipaq") : parsed.getAsJsonObject();
        } catch (RuntimeException notJson) {
            // no answers: level low
        }
        return 8 * num(q, "ipaq_1") * num(q, "ipaq_2") + 4 * num(q, "ipaq_3") * num(q, "ipaq_4")
                + 3.3 * num(q, "ipaq_5") * num(q, "ipaq_6");
    }

    private static String level(JsonObject e) {
        double met = met(e);
        return met >= 3000 ? "high" : met >= 600 ? "moderate" : "low";
    }

    /**
     * The exercise plan: for the next four weeks, one session on each day marked X in "week"
     * (Monday first), walking 20, 30 or 45 minutes for a low, moderate or high level, strength
     * work from the moderate level on. Sessions already done are kept.
     */
    private void plan(Store.Account a, JsonObject e) {
        String week = str(e, "week");
        String level = level(e);
        int minutes = level.equals("high") ? 45 : level.equals("moderate") ? 30 : 20;
        a.of("exercise_plan").values().removeIf(x -> num(x, "realizado") == 0);
        java.time.LocalDate day = java.time.LocalDate.now();
        for (int i = 0; i < 28; i++, day = day.plusDays(1)) {
            int dow = day.getDayOfWeek().getValue() - 1;
            if (dow >= week.length() || week.charAt(dow) != 'X') {
                continue;
            }
            String id = st.newId();
            a.of("exercise_plan").put(id, obj("aerobico", "Y", "aerobico_descripcion", minutes + " min", "aerobico_duracion", minutes,
                    "descripcion", level, "ejercicio_aerobico", "WALK", "fecha", day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), "hora", "18:00",
                    "fuerza", level.equals("low") ? 0 : 1, "id", Long.parseLong(id), "realizado", 0, "realizado_aerobico", 0,
                    "user", a.username, "video_aerobico", ""));
        }
    }

    private JsonObject ipaq(Store.Account a) {
        JsonObject e = a.of("ipaq").get("current");
        JsonArray calendar = new JsonArray();
        for (JsonObject x : a.list("exercise_plan")) {
            calendar.add(typed(x));
        }
        return obj("calendar", calendar, "code", "200", "level", level(e), "steps", str(e, "steps"), "week", str(e, "week"));
    }

    // ---- programs, quizzes, goals ----

    private void registerPrograms() {
        on("GET", "quiz", r -> {
            Store.Account a = who(r);
            JsonObject q = null;
            for (JsonObject x : a.list("quiz")) {
                if (r.p("quiz_id").isEmpty() ? num(x, "done") == 0 : r.p("quiz_id").equals(str(x, "quiz_id"))) {
                    q = x;
                    break;
                }
            }
            if (q == null) {
                throw new Fail(404, "no quiz");
            }
            JsonObject quiz = q.deepCopy();
            quiz.remove("feedback_detail");
            quiz.remove("_stamp");
            return ok(obj("code", "200", "quiz", quiz));
        });
        on("POST", "quiz", r -> {
            Store.Account a = who(r);
            JsonObject q = a.of("quiz").get(r.p("quiz_id"));
            if (q == null) {
                throw new Fail(404, "no such quiz");
            }
            q.addProperty("done", 1);
            q.add("answers", fields(r, "username", "device_id", "quiz_id"));
            return ok(obj("code", "200", "quiz_id", r.p("quiz_id")));
        });
        on("GET", "quiz/history", r -> {
            Store.Account a = who(r);
            JsonArray list = new JsonArray();
            for (JsonObject x : a.list("quiz")) {
                if (num(x, "done") == 1) {
                    JsonObject q = x.deepCopy();
                    q.remove("_stamp");
                    q.remove("feedback_detail");
                    list.add(q);
                }
            }
            return ok(obj("code", "200", "msg", "ok", "quizzes", list));
        });
        on("GET", "quiz/feedback", r -> {
            Store.Account a = who(r);
            JsonObject q = a.of("quiz").get(r.p("quiz_id"));
            if (q == null || !q.has("feedback_detail")) {
                throw new Fail(404, "no feedback");
            }
            return ok(obj("code", "200", "feedback", q.get("feedback_detail")));
        });
        on("GET", "program", r -> {
            Store.Account a = who(r);
            JsonObject p = a.of("program").get("current");
            if (p == null) {
                throw new Fail(404, "no program");
            }
            JsonArray tasks = new JsonArray();
            for (JsonObject t : a.list("task")) {
                tasks.add(out(t));
            }
            JsonObject program = out(p);
            return ok(obj("code", "200", "program", program, "task", tasks));
        });
        on("PUT", "program", r -> {
            Store.Account a = who(r);
            String id = !r.p("task_id").isEmpty() ? r.p("task_id") : r.p("id");
            JsonObject t = a.of("task").get(id);
            if (t == null) {
                throw new Fail(404, "no such task");
            }
            for (Map.Entry<String, JsonElement> f : fields(r, "username", "device_id", "task_id").entrySet()) {
                t.add(f.getKey(), f.getValue());
            }
            return ok(general("updated"));
        });
        on("GET", "program/history", r -> {
            Store.Account a = who(r);
            return ok(obj("code", "200", "programs", outAll(a.list("program_history"))));
        });
        on("GET", "metas", r -> ok(obj("code", "200", "metas", metas(who(r), false))));
        on("GET", "metas/history", r -> ok(obj("code", "200", "metas", metas(who(r), true))));
        on("POST", "metas", r -> {
            Store.Account a = who(r);
            String id = UUID.randomUUID().toString();
            JsonObject m = obj("created", Server.now(), "id", Long.parseLong(st.newId()), "meta_id", id, "status", 0,
                    "title", r.p("title"), "updated", null, "username", a.username);
            put(a, "meta", id, m);
            JsonObject answer = out(m);
            answer.add("targets", new JsonArray());
            return ok(obj("code", "200", "meta", answer));
        });
        on("POST", "metas/delete", r -> {
            Store.Account a = who(r);
            if (a.of("meta").remove(r.p("meta_id")) == null) {
                throw new Fail(404, "no such goal");
            }
            a.of("target").values().removeIf(t -> str(t, "meta_id").equals(r.p("meta_id")));
            return ok(general("deleted"));
        });
        on("POST", "targets", r -> {
            Store.Account a = who(r);
            if (!a.of("meta").containsKey(r.p("meta_id"))) {
                throw new Fail(404, "no such goal");
            }
            String id = UUID.randomUUID().toString();
            JsonObject t = obj("created", Server.now(), "deadline", (long) num(fields(r), "deadline"), "id", Long.parseLong(st.newId()),
                    "meta_id", r.p("meta_id"), "status", (int) num(fields(r), "status"), "target_id", id, "title", r.p("title"), "updated", null);
            put(a, "target", id, t);
            return ok(obj("code", "200", "target", out(t)));
        });
        on("POST", "targets/delete", r -> {
            Store.Account a = who(r);
            if (a.of("target").remove(r.p("target_id")) == null) {
                throw new Fail(404, "no such target");
            }
            return ok(general("deleted"));
        });
        on("POST", "meta", r -> {
            Store.Account a = signed(r, "metapost" + r.p("device_id"));
            put(a, "metadata", r.p("device_id"), fields(r));
            return ok(done("saved"));
        });
        on("GET", "meta/outcomes", r -> ok(obj("code", "200", "outcomes", outcomes(who(r)))));
    }

    /** Goals with their targets; open ones (status 0) or, for the history, closed ones. */
    private JsonArray metas(Store.Account a, boolean closed) {
        JsonArray out = new JsonArray();
        for (JsonObject m : a.list("meta")) {
            if ((num(m, "status") != 0) != closed) {
                continue;
            }
            JsonObject meta = out(m);
            JsonArray targets = new JsonArray();
            for (JsonObject t : a.list("target")) {
                if (str(t, "meta_id").equals(str(m, "meta_id"))) {
                    targets.add(out(t));
                }
            }
            meta.add("targets", targets);
            out.add(meta);
        }
        return out;
    }

    /**
     * Outcomes of the user's stored glucose (controls and CGM values in mg/dL): time in range
     * 70-180 (%), readings below 70 and above 180, extremes (<54 or >250), the coefficient of
     * variation (%), GMI = 3.31 + 0.02392 x mean, and the last HbA1c the user sent.
     */
    JsonObject outcomes(Store.Account a) {
        List<Double> values = new ArrayList<>();
        for (JsonObject c : a.list("control")) {
            if (num(c, "glucosa") > 0) {
                values.add(num(c, "glucosa"));
            }
        }
        for (JsonObject c : a.list("cgm")) {
            if (num(c, "glucose") > 0) {
                values.add(num(c, "glucose"));
            }
        }
        int in = 0, hypo = 0, hyper = 0, extremes = 0;
        double sum = 0, sq = 0;
        for (double v : values) {
            sum += v;
            sq += v * v;
            if (v < 70) {
                hypo++;
            } else if (v > 180) {
                hyper++;
            } else {
                in++;
            }
            if (v < 54 || v > 250) {
                extremes++;
            }
        }
        int n = values.size();
        double mean = n == 0 ? 0 : sum / n;
        double sd = n == 0 ? 0 : Math.sqrt(Math.max(0, sq / n - mean * mean));
        String a1c = "";
        for (JsonObject x : a.list("a1c")) {
            a1c = str(x, "a1c");
        }
        int cgmDays = 0;
        java.util.Set<String> days = new java.util.HashSet<>();
        for (JsonObject c : a.list("cgm")) {
            days.add(str(c, "date"));
        }
        cgmDays = days.size();
        return obj("a1c", a1c, "created", Server.now(), "extremes", extremes,
                "gmi", n == 0 ? "" : String.format(java.util.Locale.ROOT, "%.1f", 3.31 + 0.02392 * mean),
                "hyper", hyper, "hypo", hypo, "id", 1, "sensor_adherence", String.valueOf(cgmDays),
                "tir", n == 0 ? 0 : Math.round(100f * in / n), "username", a.username,
                "variability", mean == 0 ? 0 : Math.round(100 * sd / mean));
    }

    // ---- calendar, retina risk, udg, community, onboarding analytics ----

    private void registerOther() {
        on("GET", "calendar", r -> {
            Store.Account a = who(r);
            return ok(obj("events", outAll(a.list("calendar"))));
        });
        on("POST", "calendar", r -> {
            Store.Account a = who(r);
            String id = !r.p("guid").isEmpty() ? r.p("guid") : !r.p("id").isEmpty() ? r.p("id") : UUID.randomUUID().toString();
            put(a, "calendar", id, fields(r, "device_id", "_id"));
            return ok(general("saved"));
        });
        on("GET", "retinaRisk", r -> {
            Store.Account a = signed(r, "getHistoryget" + r.p("time"));
            JsonObject purchase = a.of("retina_purchase").get("current");
            return ok(obj("code", "200", "history", a.list("retina").isEmpty() ? null : outAll(a.list("retina")), "msg", "ok", // none yet: no list
                    "purchases", purchase == null ? null : out(purchase)));
        });
        on("POST", "retinaRisk", r -> {
            Store.Account a = signed(r, "retinaRiskpost" + r.p("debut"));
            JsonObject purchase = a.of("retina_purchase").get("current");
            if (purchase == null || num(purchase, "current") <= 0) {
                throw new Fail(402, "no retina risk tests left; buy a plan");
            }
            purchase.addProperty("current", String.valueOf((int) num(purchase, "current") - 1));
            int points = retinaRisk(r);
            String risk = points >= 3 ? "high" : points == 2 ? "medium" : "low";
            String id = st.newId();
            String url = s.fileUrl(st.saveFile(Report.retinaPdf(a, r.p, risk), "application/pdf"));
            JsonObject h = fields(r, "username", "lang");
            h.addProperty("id", id);
            h.addProperty("created", String.valueOf(Server.now()));
            h.addProperty("risk", String.valueOf(points)); // RetinaRiskMapper reads a number (3+ high, 1.5-3 medium)
            h.addProperty("response", risk);
            h.addProperty("screening", risk.equals("high") ? "6" : risk.equals("medium") ? "12" : "24");
            h.addProperty("document_id", id);
            h.addProperty("document_url", url);
            h.addProperty("username", a.username);
            put(a, "retina", id, h);
            return ok(obj("code", "200", "msg", risk, "document_url", url));
        });
        on("POST", "retinaRisk/purchase", r -> {
            Store.Account a = signed(r, "purchase/post" + r.p("purchase_id"));
            JsonObject p = a.of("retina_purchase").get("current");
            int left = p == null ? 0 : (int) num(p, "current");
            int total = p == null ? 0 : (int) num(p, "total");
            JsonObject np = obj("current", String.valueOf(left + 5), "id", st.newId(), "purchase_id", r.p("purchase_id"),
                    "total", String.valueOf(total + 5), "username", a.username);
            put(a, "retina_purchase", "current", np);
            return ok(done("purchase saved"));
        });
        on("GET", "udg", r -> {
            Store.Account a = signed(r, "udgget" + r.p("time"));
            JsonObject m = a.of("udg").get("current");
            // none yet: no data, which MPCViewModel takes as "show the settings form"
            return ok(obj("code", "200", "mpc_data", m == null ? null : out(m)));
        });
        on("POST", "udg", r -> {
            Store.Account a = signed(r, "udgpost" + r.p("ch_minutes") + r.p("bolus_minutes"));
            JsonObject m = fields(r, "username", "device_id", "created");
            put(a, "udg", "current", m); // the recommendations (history) come from the MPC side: Admin "mpc"
            return ok(general("saved"));
        });
        on("GET", "udg/getHistory", r -> {
            Store.Account a = signed(r, "getHistoryget" + r.p("time"));
            return ok(obj("code", "200", "history", outAll(a.list("udg_history")), "msg", "ok"));
        });
        on("GET", "community", r -> {
            Store.Account a = signed(r, "communityget" + r.p("time"));
            JsonObject c = a.of("community").get("current");
            if (c == null) {
                throw new Fail(404, "no consent yet");
            }
            return ok(obj("msg", "ok", "community_data", obj("identity_card", str(c, "identity_card"), "health_card", str(c, "health_card"))));
        });
        on("POST", "community", r -> {
            Store.Account a = signed(r, "communitypost" + r.p("time"));
            put(a, "community", "current", fields(r, "username", "device_id", "time"));
            return ok(general("saved"));
        });
        on("POST", "analytic/onBoarding", r -> {
            Store.Account a = who(r);
            put(a, "onboarding", st.newId(), fields(r));
            return ok(general("saved"));
        });
    }

    /**
     * This server's own plain rule (not a clinical model): points for years since diagnosis (>10),
     * HbA1c (>8 %), systolic pressure (>140) and known retinopathy; 0-1 low, 2 medium, 3+ high.
     */
    private static int retinaRisk(Req r) {
        int points = 0;
        int debut = (int) num(fields(r), "debut");
        int year = java.time.Year.now().getValue();
        if (debut > 1900 && year - debut > 10) {
            points++;
        }
        if (num(fields(r), "a1c") > 8) {
            points++;
        }
        if (num(fields(r), "systolic") > 140) {
            points++;
        }
        if (num(fields(r), "has_retino") > 0) {
            points += 2;
        }
        return points;
    }
}
