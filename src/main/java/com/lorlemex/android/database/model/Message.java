/*
 * Serializable holder for one chat row, read and written only through plain getters and setters.
 * Besides full messages it can hold a row that carries just a date and a sender.
 */
package com.lorlemex.android.database.model;

import java.io.Serializable;

/**
 * A message of the care team, stored in the message table (see MessageDao_Impl).
 */
public class Message implements Serializable {
    /**
     * Numeric key; it stays 0 until setId is called.
     */
    private long id;
    private String doctor;
    private String patient;
    private String sender;
    private String message;
    /**
     * Text identifier kept apart from the numeric id; nothing here ties the two together.
     */
    private String msg_id;
    /**
     * Date and hour are separate strings, and nothing in this class parses or checks their format.
     */
    private String date;
    private String hour;

    public Message() {
    }

    /**
     * A row that only carries a date, put between the messages of two days. sender marks it.
     */
    public Message(String date, String sender) {
        // Only date and sender are set; doctor, patient, message, msg_id and hour stay null and id
        // stays 0, so code reading these rows must allow for null.
        this.date = date;
        this.sender = sender;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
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

}
