/*
 * Part of the replacement server (Server.java): replaces the chat socket server that
 * ui/activities/NewChatActivity connects to with io.socket:socket.io-client 2.1.0. It speaks the
 * Engine.IO 4 / Socket.IO 5 protocol over HTTP long-polling only (the handshake offers no
 * websocket upgrade, and the app lists polling first), on the default path /socket.io/.
 * A room is the patient's username + team id + "lorlemex"; what one member of a room sends is
 * stored in the patient's team chat (chat/history answers it) and relayed to the other members as
 * the "info" events the app listens to.
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.lorlemex.stubserver.Server.Req;
import static com.lorlemex.stubserver.Server.Res;
import static com.lorlemex.stubserver.Server.obj;
import static com.lorlemex.stubserver.Server.str;

final class ChatSocket {

    static final int PING_INTERVAL = 25000;
    static final int PING_TIMEOUT = 20000;
    private static final char SEPARATOR = 0x1e;

    /** One Engine.IO connection. */
    static final class Session {
        final String sid = Server.randomHex(10);
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile long seen = System.currentTimeMillis();
        volatile boolean connected;
        volatile String room;
    }

    private final Server server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    ChatSocket(Server server) {
        this.server = server;
    }

    void closeAll() {
        for (Session s : sessions.values()) {
            s.out.add("1");
        }
        sessions.clear();
    }

    Res handle(Req r) {
        // Both refusals get code 3 and one message. An Engine.IO 4 server answers an unknown
        // transport with code 0 ("Transport unknown") and an unsupported EIO version with code 5.
        if (!"4".equals(r.p("EIO")) || !"polling".equals(r.p("transport"))) {
            return text(400, "{\"code\":3,\"message\":\"Bad request: only EIO=4 polling is served\"}");
        }
        // Idle sessions are dropped only when some request arrives, and only after pingInterval +
        // pingTimeout + 10 s with no request from them (25000 + 20000 + 10000 = 55000 ms). An
        // Engine.IO server closes a session as soon as a pong is more than pingTimeout late.
        dropIdle();
        String sid = r.p("sid");
        if (sid.isEmpty()) {
            Session s = new Session();
            sessions.put(s.sid, s);
            // maxPayload is announced, but no POST body is ever measured against it. An Engine.IO
            // server refuses a payload larger than its limit.
            return text(200, "0" + obj("sid", s.sid, "upgrades", new JsonArray(), "pingInterval", PING_INTERVAL,
                    "pingTimeout", PING_TIMEOUT, "maxPayload", 1000000));
        }
        Session s = sessions.get(sid);
        if (s == null) {
            return text(400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
        }
        s.seen = System.currentTimeMillis();
        if (r.method.equals("POST")) {
            for (String packet : new String(r.body, StandardCharsets.UTF_8).split(String.valueOf(SEPARATOR))) {
                if (!packet.isEmpty()) {
                    engine(s, packet);
                }
            }
            return text(200, "ok");
        }
        try {
            String first = s.out.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
            if (first == null) {
                first = "2"; // ping; the client answers with a pong
            }
            StringBuilder sb = new StringBuilder(first);
            List<String> more = new ArrayList<>();
            s.out.drainTo(more);
            for (String p : more) {
                sb.append(SEPARATOR).append(p);
            }
            if (first.equals("1") || more.contains("1")) {
                sessions.remove(s.sid);
            }
            s.seen = System.currentTimeMillis();
            return text(200, sb.toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return text(200, "6");
        }
    }

    private static Res text(int status, String body) {
        return new Res(status, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private void dropIdle() {
        long limit = System.currentTimeMillis() - PING_INTERVAL - PING_TIMEOUT - 10000;
        sessions.values().removeIf(s -> s.seen < limit);
    }

    /** Engine.IO packets: 1 close, 2 ping, 3 pong, 4 message (a Socket.IO packet), 6 noop. */
    private void engine(Session s, String packet) {
        switch (packet.charAt(0)) {
            case '1':
                leave(s);
                sessions.remove(s.sid);
                break;
            case '2':
                s.out.add("3" + packet.substring(1));
                break;
            case '4':
                socketIo(s, packet.substring(1));
                break;
            default:
                break;
        }
    }

    /** Socket.IO packets on the main namespace: 0 connect, 1 disconnect, 2 event. */
    private void socketIo(Session s, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        char type = packet.charAt(0);
        // A connect to any namespace, such as "0/admin,", is taken as a connect to the main
        // namespace and answered with "40". A Socket.IO 5 server answers a namespace it does not
        // have with a connect_error packet.
        if (type == '0') {
            s.connected = true;
            s.out.add("40" + obj("sid", s.sid));
        } else if (type == '1') {
            leave(s);
            s.connected = false;
        } else if (type == '2') {
            int start = packet.indexOf('[');
            if (start < 0) {
                return;
            }
            JsonArray args = JsonParser.parseString(packet.substring(start)).getAsJsonArray();
            String event = args.get(0).getAsString();
            JsonElement arg = args.size() > 1 ? args.get(1) : null;
            event(s, event, arg);
        }
    }

    private static JsonObject asObject(JsonElement arg) {
        if (arg == null || arg.isJsonNull()) {
            return new JsonObject();
        }
        if (arg.isJsonObject()) {
            return arg.getAsJsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(arg.getAsString());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private void event(Session s, String event, JsonElement arg) {
        JsonObject data = asObject(arg);
        switch (event) {
            case "room": {
                leave(s);
                String room = arg == null ? "" : arg.getAsString();
                if (patientOf(room) == null) {
                    emit(s, obj("action", "error", "msg", "unknown room"));
                    return;
                }
                s.room = room;
                emit(s, obj("action", "inroom"));
                toOthers(s, obj("action", "online"));
                break;
            }
            case "leave":
                if (s.room != null) {
                    emit(s, obj("action", "outroom"));
                    leave(s);
                }
                break;
            case "send-nickname":
                toRoom(s.room, obj("action", "nickname", "nickname", str(data, "nickname"), "users", members(s.room)));
                break;
            case "typing":
                toOthers(s, obj("action", "typing"));
                break;
            case "message":
            case "document": {
                if (s.room == null) {
                    return;
                }
                String msgid = str(data, "msgid");
                long time = Server.num(data, "time") > 0 ? (long) Server.num(data, "time") : System.currentTimeMillis();
                String text = event.equals("message") ? str(data, "message")
                        : obj("type", "document", "title", str(data, "filename"), "url", str(data, "url"), "uuid", str(data, "id")).toString();
                store(s.room, msgid, text, str(data, "source"), time, str(data, "doctor"), str(data, "doctor_name"));
                emit(s, obj("action", "received", "msgid", msgid));
                JsonObject relay = obj("action", event, "msgid", msgid, "time", time, "source", str(data, "source"),
                        "doctor", str(data, "doctor"), "doctor_name", str(data, "doctor_name"), "doctor_img", str(data, "doctor_img"));
                if (event.equals("message")) {
                    relay.addProperty("message", text);
                } else {
                    relay.addProperty("filename", str(data, "filename"));
                    relay.addProperty("url", str(data, "url"));
                }
                toOthers(s, relay);
                break;
            }
            case "markread": {
                Object[] who = patientOf(s.room);
                if (who != null) {
                    synchronized (server.store) {
                        JsonObject m = ((Store.Account) who[0]).of("chat").get(str(data, "msgid"));
                        if (m != null) {
                            m.addProperty("P".equals(str(data, "source")) ? "doctorseen" : "patientseen", "Y");
                        }
                    }
                }
                toOthers(s, obj("action", "read", "msgid", str(data, "msgid")));
                break;
            }
            case "delete_msg": {
                Object[] who = patientOf(s.room);
                if (who != null) {
                    synchronized (server.store) {
                        ((Store.Account) who[0]).of("chat").remove(str(data, "msgid"));
                    }
                }
                toRoom(s.room, obj("action", "delete", "msgid", str(data, "msgid")));
                break;
            }
            default:
                break;
        }
    }

    /** The patient account and team id of a room "username + team + lorlemex", or null. */
    Object[] patientOf(String room) {
        if (room == null || !room.endsWith("lorlemex")) {
            return null;
        }
        synchronized (server.store) {
            String rest = room.substring(0, room.length() - "lorlemex".length());
            for (Store.Account a : server.store.users.values()) {
                if (rest.startsWith(a.username)) {
                    return new Object[]{a, rest.substring(a.username.length())};
                }
            }
        }
        return null;
    }

    void store(String room, String msgid, String text, String source, long time, String doctor, String doctorName) {
        Object[] who = patientOf(room);
        if (who == null) {
            return;
        }
        synchronized (server.store) {
            server.backend.chatMessage((Store.Account) who[0], (String) who[1], msgid, text, source, time, doctor, doctorName);
        }
    }

    private void leave(Session s) {
        String room = s.room;
        s.room = null;
        if (room != null) {
            toRoom(room, obj("action", "leave", "users", members(room)));
        }
    }

    private int members(String room) {
        int n = 0;
        for (Session x : sessions.values()) {
            n += room != null && room.equals(x.room) ? 1 : 0;
        }
        return n;
    }

    private static void emit(Session s, JsonObject info) {
        JsonArray packet = new JsonArray();
        packet.add("info");
        packet.add(info);
        s.out.add("42" + packet);
    }

    private void toOthers(Session from, JsonObject info) {
        for (Session x : sessions.values()) {
            if (x != from && from.room != null && from.room.equals(x.room)) {
                emit(x, info);
            }
        }
    }

    /** Sends an "info" event to every member of a room (the admin side uses it for doctors' messages). */
    void toRoom(String room, JsonObject info) {
        if (room == null) {
            return;
        }
        for (Session x : sessions.values()) {
            if (room.equals(x.room)) {
                emit(x, info);
            }
        }
    }
}
