/*
 * Holds one reminder as a plain bean: every getter returns exactly what its setter last stored,
 * and nothing is checked or derived. It is Serializable, so a whole reminder can travel as one
 * object. Java serialization skips the two transient flags, so they come back false after a round
 * trip, and a receiver must set them again if it needs them.
 */
package com.lorlemex.android.database.model;

import java.io.Serializable;

/**
 * A reminder stored in the alarmas table (see AlarmaDao_Impl). chora is the time as "HH:mm";
 * type tells insulin, pill or other reminders apart. tomorrow and controlDone are not columns:
 * the repository sets them when it looks up the next alarm.
 */
public class Alarma implements Serializable {
    /**
     * Boxed, so it can be null, whereas the primitive dose, code and type default to 0 on a new
     * object.
     */
    private Long _id;
    private String chora;
    private float dose;
    private int code;
    private String name;
    private int type;
    private String guid;
    private String username;
    /**
     * Also boxed and may be null; nothing here ties it to the value of type.
     */
    private Integer insulineType;

    private transient boolean tomorrow;
    private transient boolean controlDone;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getChora() {
        return chora;
    }

    public void setChora(String chora) {
        this.chora = chora;
    }

    public float getDose() {
        return dose;
    }

    public void setDose(float dose) {
        this.dose = dose;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getInsulineType() {
        return insulineType;
    }

    public void setInsulineType(Integer insulineType) {
        this.insulineType = insulineType;
    }

    public boolean getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(boolean tomorrow) {
        this.tomorrow = tomorrow;
    }

    public boolean getControlDone() {
        return controlDone;
    }

    public void setControlDone(boolean controlDone) {
        this.controlDone = controlDone;
    }
}
