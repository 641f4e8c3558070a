/*
 * Part of the replacement server (Server.java): the other side of what the app talks to, which has
 * no client here (the professionals' portal and the sensor clouds). JSON bodies, under /admin/:
 *  POST /admin/professional {invite, doctor, name, program, centro{...Centro}, teams[{equipo_id, nombre}]}
 *  POST /admin/quiz         {username, quiz{quiz_id, name, welcome, questions[...QuestionApi], ...}, feedback{feedback, img, title}}
 *  POST /admin/program      {username, program{...Program}, task[{id, ...Task}]}
 *  POST /admin/message      {username, equipo_id, message, doctor, doctor_name}  (stored and sent to the chat room)
 *  POST /admin/cgm          {username, values[{glucose, time (ms), source, trendarrow}]}
 *  POST /admin/fitbit       {username, exercise[{day, activity, steps, ...FitbitExercise}]}
 *  POST /admin/medication   {code, name, type (1 insulin, 2 tablet), manufacturer}
 *  POST /admin/retina       {username, tests}  (a retina-risk plan bought outside the app: tests credited)
 *  POST /admin/mpc          {username, cgm_prediction, cgm_interval, cho_value, cho_units, insulin}  (an MPC recommendation)
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import static com.lorlemex.stubserver.Server.Fail;
import static com.lorlemex.stubserver.Server.Handler;
import static com.lorlemex.stubserver.Server.Req;
import static com.lorlemex.stubserver.Server.num;
import static com.lorlemex.stubserver.Server.obj;
import static com.lorlemex.stubserver.Server.ok;
import static com.lorlemex.stubserver.Server.str;

final class Admin {

    private Admin() {
    }

    static void register(Server s) {
        Store st = s.store;
        on(s, "professional", r -> {
            JsonObject p = body(r);
            String invite = str(p, "invite");
            if (invite.isEmpty()) {
                throw new Fail(400, "invite is required");
            }
            JsonObject centro = p.has("centro") ? p.getAsJsonObject("centro") : new JsonObject();
            if (!centro.has("id")) {
                centro.addProperty("id", st.professionals.size() + 1);
            }
            if (!centro.has("codigo")) {
                centro.addProperty("codigo", centro.get("id").getAsString()); // the app keeps it in an INTEGER column
            }
            p.add("centro", centro);
            if (!p.has("teams")) {
                p.add("teams", new JsonArray());
            }
            st.professionals.put(invite, p);
            return ok(obj("code", "200", "msg", "professional " + invite + " saved"));
        });
        on(s, "quiz", r -> {
            JsonObject b = body(r);
            Store.Account a = user(st, b);
            JsonObject quiz = b.getAsJsonObject("quiz").deepCopy();
            String id = str(quiz, "quiz_id").isEmpty() ? UUID.randomUUID().toString() : str(quiz, "quiz_id");
            quiz.addProperty("quiz_id", id);
            quiz.addProperty("username", a.username);
            quiz.addProperty("done", 0);
            if (!quiz.has("created")) {
                quiz.addProperty("created", (int) Server.now());
            }
            if (b.has("feedback")) {
                quiz.add("feedback_detail", b.get("feedback"));
                quiz.addProperty("feedback", 1);
            }
            a.of("quiz").put(id, quiz);
            return ok(obj("code", "200", "quiz_id", id));
        });
        on(s, "program", r -> {
            JsonObject b = body(r);
            Store.Account a = user(st, b);
            JsonObject old = a.of("program").get("current");
            if (old != null) {
                a.of("program_history").put(st.newId(), old);
            }
            a.of("program").put("current", b.getAsJsonObject("program"));
            a.of("task").clear();
            if (b.has("task")) {
                for (JsonElement t : b.getAsJsonArray("task")) {
                    JsonObject task = t.getAsJsonObject();
                    a.of("task").put(str(task, "id").isEmpty() ? st.newId() : str(task, "id"), task);
                }
            }
            return ok(obj("code", "200", "msg", "program saved"));
        });
        on(s, "message", r -> {
            JsonObject b = body(r);
            Store.Account a = user(st, b);
            String team = str(b, "equipo_id");
            String msgid = UUID.randomUUID().toString();
            long time = System.currentTimeMillis();
            s.backend.chatMessage(a, team, msgid, str(b, "message"), "D", time, str(b, "doctor"), str(b, "doctor_name"));
            s.socket.toRoom(a.username + team + "lorlemex", obj("action", "message", "message", str(b, "message"), "msgid", msgid,
                    "time", time, "source", "D", "doctor", str(b, "doctor"), "doctor_name", str(b, "doctor_name"), "doctor_img", ""));
            return ok(obj("code", "200", "msgid", msgid));
        });
        on(s, "cgm", r -> {
            JsonObject b = body(r);
            Store.Account a = user(st, b);
            int n = 0;
            for (JsonElement e : b.getAsJsonArray("values")) {
                JsonObject v = e.getAsJsonObject();
                long time = (long) num(v, "time");
                Date d = new Date(time);
                String guid = UUID.randomUUID().toString();
                JsonObject c = obj("guid", guid, "time", time, "sequence", time / 1000, "date", new SimpleDateFormat("yyyyMMdd").format(d),
                        "hour", new SimpleDateFormat("HH:mm").format(d), "glucose", num(v, "glucose"),
                        "source", str(v, "source").isEmpty() ? "FreeStyleLibre" : str(v, "source"), "cgm", str(v, "source"),
                        "trendarrow", str(v, "trendarrow"), "_stamp", Server.now());
                a.of("cgm").put(guid, c);
                n++;
            }
            return ok(obj("code", "200", "msg", n + " values saved"));
        });
        on(s, "medication", r -> {
            JsonObject m = body(r);
            if (str(m, "code").isEmpty() || str(m, "name").isEmpty()) {
                throw new Fail(400, "code and name are required");
            }
            m.addProperty("favorite", 0);
            st.medications.put(str(m, "code"), m);
            return ok(obj("code", "200", "msg", "medication saved"));
        });
        on(s, "mpc", r -> {
            JsonObject b = body(r);
            Store.Account a = user(st, b);
            JsonObject h = obj("cgm_interval", (int) num(b, "cgm_interval"), "cgm_interval_units", "min",
                    "cgm_prediction", (int) num(b, "cgm_prediction"), "cho_type", null, "cho_units", str(b, "cho_units"),
                    "cho_value", (int) num(b, "cho_value"), "date", (int) Server.now(), "insulin", (int) num(b, "insulin"),
                    "insulin_type", null, "insulin_units", "U");
            a.of("udg_history").put(st.newId(), h);
            return ok(obj("code", "200", "msg", "recommendation saved"));
        });
        on(s, "retina", r -> {
            JsonObject b = body(r);
            Store.Account a = user(st, b);
            JsonObject p = a.of("retina_purchase").get("current");
            int tests = (int) num(b, "tests");
            a.of("retina_purchase").put("current", obj("current", String.valueOf((p == null ? 0 : (int) num(p, "current")) + tests),
                    "id", st.newId(), "purchase_id", "admin", "total", String.valueOf((p == null ? 0 : (int) num(p, "total")) + tests),
                    "username", a.username));
            return ok(obj("code", "200", "msg", tests + " tests credited"));
        });
        on(s, "fitbit", r -> {
            JsonObject b = body(r);
            Store.Account a = user(st, b);
            a.of("link").put("fitbit", obj("time", Server.now()));
            for (JsonElement e : b.getAsJsonArray("exercise")) {
                JsonObject x = e.getAsJsonObject();
                String id = st.newId();
                x.addProperty("id", Long.parseLong(id));
                x.addProperty("username", a.username);
                a.of("fitbit").put(id, x);
            }
            return ok(obj("code", "200", "msg", "saved"));
        });
    }

    private static void on(Server s, String name, Handler h) {
        s.routes.put("POST /admin/" + name, r -> {
            synchronized (s.store) {
                return h.handle(r);
            }
        });
    }

    private static JsonObject body(Req r) {
        if (r.json == null) {
            throw new Fail(400, "a JSON body is required");
        }
        return r.json;
    }

    private static Store.Account user(Store st, JsonObject b) {
        Store.Account a = st.byUsername(str(b, "username"));
        if (a == null) {
            a = st.byEmail(str(b, "username"));
        }
        if (a == null) {
            throw new Fail(404, "no such user");
        }
        return a;
    }
}
