// Stand-in for com.android.dataframework.Entity (DataFramework ORM, not on any registry) under the
// one-letter names the oldest callers use: a(col) int value, b(col) text, c(col) long, e(col)
// float, b() the _id, a(col, value) sets, h() saves, i() deletes, j() the values as JSON text and
// j(text) takes values back from it.
package com.android.dataframework;

import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class b extends Entity {
    public b(String table) {
        super(table);
    }

    public b(String table, long id) {
        super(table, id);
    }

    b(String table, Cursor cursor) {
        super(table, cursor);
    }

    public Integer a(String column) {
        return getInt(column);
    }

    public String b(String column) {
        return getString(column);
    }

    public long c(String column) {
        return getLong(column);
    }

    public Float e(String column) {
        return getFloat(column);
    }

    public long b() {
        return getId();
    }

    public void a(String column, Object value) {
        setValue(column, value);
    }

    public boolean h() {
        return save();
    }

    public boolean i() {
        return delete();
    }

    public String j() {
        JSONObject json = new JSONObject();
        try {
            json.put("_id", mId);
            for (java.util.Map.Entry<String, Object> entry : mValues.entrySet()) {
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public void j(String text) {
        if (text == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.isNull(key) ? null : json.get(key);
                if ("_id".equals(key)) {
                    mId = json.getLong(key);
                } else {
                    mValues.put(key, value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
