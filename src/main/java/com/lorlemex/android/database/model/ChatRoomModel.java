/*
 * Holds one room as seven strings with plain getters and setters; nothing is derived or checked,
 * so every value, null included, is returned exactly as stored.
 */
package com.lorlemex.android.database.model;

import java.io.Serializable;

/**
 * A video chat room of a team, stored in the chatroom table (see ChatRoomDao_Impl).
 */
public class ChatRoomModel implements Serializable {
    /**
     * Named like java.util.UUID but it is a plain String, and this class does not generate it; it
     * stays null until setUUID is called.
     */
    private String UUID;
    private String name;
    private String doctor;
    private String patient;
    private String session;
    private String token;
    private String teamID;

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

}
