/*
 * The replacement server's memory (see Server.java): registered users with their passwords, API
 * keys, devices and tokens, what each user sends, the professionals that patients can link to, and
 * uploaded files. All access goes through the Store's lock.
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final long ACCESS_SECONDS = 3600;

    static final class Account {
        String username, email, pass, apikey, uuidLink;
        String first = "", last = "", last2 = "", phone = "", cp = "", identityCard = "", partner = "", picture = "";
        String pais = "", verified = "Y", created;
        /** The invite code of the professional this patient is linked to, or "". */
        String professional = "";
        /** The stored config (the Config fields the app sends with PUT preferences). */
        JsonObject config = new JsonObject();
        long configUpdated;
        /** The bolus time bands as the app sends them: {"tramos":[...]}. */
        String tramos;
        long tramosUpdated;
        /** Everything else the user sends, by kind ("control", "alarm", ...), then by id. */
        final Map<String, LinkedHashMap<String, JsonObject>> data = new HashMap<>();

        LinkedHashMap<String, JsonObject> of(String kind) {
            return data.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        }

        List<JsonObject> list(String kind) {
            return new ArrayList<>(of(kind).values());
        }
    }

    final Map<String, Account> users = new LinkedHashMap<>();
    final Map<String, String> emails = new HashMap<>();
    /** device_id → username, one entry for each device a user logged in on. */
    final Map<String, String> devices = new HashMap<>();
    final Map<String, String> wrenches = new HashMap<>();
    final Map<String, String> authCodes = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, Long> accessExpiry = new HashMap<>();
    /** invite code → professional: {doctor, name, program, centro{...}, teams[{equipo_id, nombre}]}. */
    final Map<String, JsonObject> professionals = new LinkedHashMap<>();
    /** The medication list, by code: the reference list, then what /admin/medication adds. */
    final Map<String, JsonObject> medications = Medications.reference();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    /** LogMeal and chatbot bearer tokens → username. */
    final Map<String, String> serviceTokens = new HashMap<>();
    private int nextUser = 1;
    private long nextId = 1;

    synchronized Account create(String email, String pass) {
        Account a = new Account();
        a.email = email;
        a.pass = pass;
        a.username = "u" + (1000 + nextUser++);
        a.apikey = Server.randomHex(20);
        a.uuidLink = java.util.UUID.randomUUID().toString();
        a.created = String.valueOf(Server.now());
        users.put(a.username, a);
        emails.put(email.toLowerCase(), a.username);
        return a;
    }

    synchronized Account byEmail(String email) {
        String u = emails.get(email == null ? "" : email.toLowerCase());
        return u == null ? null : users.get(u);
    }

    synchronized Account byUsername(String username) {
        return users.get(username);
    }

    synchronized Account byDevice(String deviceId) {
        String u = devices.get(deviceId);
        return u == null ? null : users.get(u);
    }

    synchronized void delete(Account a) {
        users.remove(a.username);
        emails.remove(a.email.toLowerCase());
        devices.values().removeIf(a.username::equals);
        wrenches.values().removeIf(a.username::equals);
        refreshTokens.values().removeIf(a.username::equals);
        accessTokens.values().removeIf(a.username::equals);
    }

    /** Issues a new access and refresh token pair: [access, refresh]. */
    synchronized String[] issueTokens(String username) {
        String access = Server.randomHex(24);
        String refresh = Server.randomHex(24);
        accessTokens.put(access, username);
        accessExpiry.put(access, Server.now() + ACCESS_SECONDS);
        refreshTokens.put(refresh, username);
        return new String[]{access, refresh};
    }

    /** The user of a valid, unexpired access token, or null. */
    synchronized String accessUser(String token) {
        Long exp = accessExpiry.get(token);
        if (exp == null || exp < Server.now()) {
            return null;
        }
        return accessTokens.get(token);
    }

    synchronized String newId() {
        return Long.toString(nextId++);
    }

    synchronized String saveFile(byte[] content, String type) {
        String id = Server.randomHex(12);
        files.put(id, content);
        fileTypes.put(id, type == null || type.isEmpty() ? "application/octet-stream" : type);
        return id;
    }
}
