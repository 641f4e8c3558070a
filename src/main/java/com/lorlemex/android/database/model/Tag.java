package com.lorlemex.android.database.model;

import java.io.Serializable;

/**
 * A tag that controls can carry, stored in the tags table (see TagDao_Impl). name is unique.
 */
public class Tag implements Serializable {
    private long _id;
    private String name;

    public Tag() {
    }

    public Tag(String name) {
        this.name = name;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
