// Stand-in for com.android.dataframework.Entity (DataFramework ORM, not on any registry).
// One record of a table: its values by column, read from and saved to the database by _id.
package com.android.dataframework;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Entity {
    protected final String mTable;
    protected long mId;
    protected final Map<String, Object> mValues = new LinkedHashMap<>();

    public Entity(String table) {
        mTable = table;
        mId = -1;
    }

    /** Loads the record with this _id; it stays new if there is none. */
    public Entity(String table, long id) {
        this(table);
        Cursor cursor = DataFramework.getInstance().query(table, null, "_id = ?", new String[] {String.valueOf(id)},
                null, null, null, "1");
        try {
            if (cursor.moveToFirst()) {
                read(cursor);
            }
        } finally {
            cursor.close();
        }
    }

    Entity(String table, Cursor cursor) {
        this(table);
        read(cursor);
    }

    private void read(Cursor cursor) {
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Object value;
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    value = cursor.getLong(i);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    value = cursor.getDouble(i);
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    value = cursor.getBlob(i);
                    break;
                case Cursor.FIELD_TYPE_NULL:
                    value = null;
                    break;
                default:
                    value = cursor.getString(i);
            }
            String column = cursor.getColumnName(i);
            if ("_id".equals(column)) {
                mId = toNumber(value).longValue();
            } else {
                mValues.put(column, value);
            }
        }
    }

    public long getId() {
        return mId;
    }

    public void setValue(String column, Object value) {
        mValues.put(column, value);
    }

    public String getString(String column) {
        Object value = mValues.get(column);
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)
                && !Double.isInfinite((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    public Integer getInt(String column) {
        return toNumber(mValues.get(column)).intValue();
    }

    public long getLong(String column) {
        return toNumber(mValues.get(column)).longValue();
    }

    public Float getFloat(String column) {
        return toNumber(mValues.get(column)).floatValue();
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** Inserts the record if it is new, else updates it; adds the table or columns it needs. */
    public boolean save() {
        SQLiteDatabase db = DataFramework.getInstance().db();
        Map<String, Object> values = new LinkedHashMap<>(mValues);
        boolean integerKey = ensureTable(db, values.keySet());
        if (mId > 0) {
            return db.update(mTable, toContentValues(values), "_id = ?", new String[] {String.valueOf(mId)}) > 0;
        }
        ContentValues content = toContentValues(values);
        fillRequired(db, content);
        if (!integerKey) {
            mId = nextId(db);
            content.put("_id", mId);
            return db.insert(mTable, null, content) != -1;
        }
        mId = db.insert(mTable, null, content);
        return mId != -1;
    }

    public boolean delete() {
        if (mId <= 0) {
            return false;
        }
        return DataFramework.getInstance().db().delete(mTable, "_id = ?", new String[] {String.valueOf(mId)}) > 0;
    }

    private long nextId(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT IFNULL(MAX(CAST(_id AS INTEGER)), 0) + 1 FROM " + mTable, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 1;
        } finally {
            cursor.close();
        }
    }

    /** Creates the table or adds missing columns. True when _id is an integer primary key. */
    private boolean ensureTable(SQLiteDatabase db, Iterable<String> columns) {
        List<String> existing = new ArrayList<>();
        boolean integerKey = true;
        Cursor info = db.rawQuery("PRAGMA table_info(" + mTable + ")", null);
        try {
            while (info.moveToNext()) {
                String name = info.getString(info.getColumnIndexOrThrow("name"));
                existing.add(name);
                if ("_id".equals(name)) {
                    integerKey = "INTEGER".equalsIgnoreCase(info.getString(info.getColumnIndexOrThrow("type")))
                            && info.getInt(info.getColumnIndexOrThrow("pk")) > 0;
                }
            }
        } finally {
            info.close();
        }
        if (existing.isEmpty()) {
            db.execSQL("CREATE TABLE " + mTable + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            existing.add("_id");
        }
        for (String column : columns) {
            if (!existing.contains(column)) {
                db.execSQL("ALTER TABLE " + mTable + " ADD COLUMN " + column);
                existing.add(column);
            }
        }
        return integerKey;
    }

    /** Columns declared NOT NULL without a default get 0, or "" for text, when the record has none. */
    private void fillRequired(SQLiteDatabase db, ContentValues content) {
        Cursor info = db.rawQuery("PRAGMA table_info(" + mTable + ")", null);
        try {
            while (info.moveToNext()) {
                String name = info.getString(info.getColumnIndexOrThrow("name"));
                boolean notNull = info.getInt(info.getColumnIndexOrThrow("notnull")) != 0;
                boolean hasDefault = !info.isNull(info.getColumnIndexOrThrow("dflt_value"));
                if (notNull && !hasDefault && !"_id".equals(name) && content.get(name) == null) {
                    String type = info.getString(info.getColumnIndexOrThrow("type"));
                    if (type != null && type.toUpperCase().contains("TEXT")) {
                        content.put(name, "");
                    } else {
                        content.put(name, 0);
                    }
                }
            }
        } finally {
            info.close();
        }
    }

    private static ContentValues toContentValues(Map<String, Object> values) {
        ContentValues content = new ContentValues();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                content.putNull(entry.getKey());
            } else if (value instanceof Long || value instanceof Integer) {
                content.put(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Double || value instanceof Float) {
                content.put(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof byte[]) {
                content.put(entry.getKey(), (byte[]) value);
            } else if (value instanceof Boolean) {
                content.put(entry.getKey(), ((Boolean) value) ? 1 : 0);
            } else {
                content.put(entry.getKey(), String.valueOf(value));
            }
        }
        return content;
    }
}
