/*
 * Holds one medicine as a plain bean whose getters and setters store values without checks or
 * conversion.
 */
package com.lorlemex.android.database.model;

import java.io.Serializable;

/**
 * A medicine of the medicacion table (see MedicacionDao_Impl). type tells insulins and pills
 * apart; favorite and reminder are 1 when set.
 */
public class Medicacion implements Serializable {
    private long _id;
    private int code;
    private String name;
    private int type;
    /**
     * A primitive int, so a new object reads 0 until it is set; the setter stores any int as
     * given.
     */
    private int favorite;
    private String manufacturer;
    /**
     * Boxed, unlike favorite, so besides any int value it can also be null.
     */
    private Integer reminder;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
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

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Integer getReminder() {
        return reminder;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
    }
}
