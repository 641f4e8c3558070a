/*
 * Holds one chat message as a plain bean whose getters return what the setters stored, with no
 * checks. A message carries its time twice, as the date and hour strings and as milis. This class
 * does not derive either form from the other, so code that sets one must also set the other if
 * both are to agree.
 */
package com.lorlemex.android.database.model;

import java.io.Serializable;

/**
 * A message of a team chat, stored in the chatmessage table (see ChatMessageDao_Impl).
 */
public class ChatMessage implements Serializable {
    private String msgId;
    private String message;
    private String doctor;
    private String patient;
    private String sender;
    private String date;
    private String hour;
    private String name;
    private String teamID;
    /**
     * Boxed, so it is null until set, unlike a primitive long that would read 0.
     */
    private Long milis;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public Long getMilis() {
        return milis;
    }

    public void setMilis(Long milis) {
        this.milis = milis;
    }

}
