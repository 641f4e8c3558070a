// Stand-in for com.android.dataframework.DataFramework (DataFramework ORM, not on any registry).
// Keeps records in the app's SQLite database (insulina.db, whose tables the later versions keep),
// each table keyed by _id. A table or column that is not there yet is added when a record is
// saved into it; reading a table that does not exist gives no records.
package com.android.dataframework;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

public class DataFramework {
    static final String DATABASE_NAME = "insulina.db";

    SQLiteDatabase mDatabase;
    private int mOpenCount;

    DataFramework() {
    }

    public static DataFramework getInstance() {
        return a_2.b();
    }

    /**
     * The package name is unused here. DataFramework itself uses it to find the app's table
     * definitions.
     */
    public synchronized void open(Context context, String packageName) {
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DATABASE_NAME), null);
            a_2.a = mDatabase;
        }
        mOpenCount++;
    }

    public synchronized void close() {
        if (mOpenCount > 0 && --mOpenCount == 0 && mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
            a_2.a = null;
        }
    }

    SQLiteDatabase db() {
        if (mDatabase == null || !mDatabase.isOpen()) {
            throw new IllegalStateException("DataFramework is not open");
        }
        return mDatabase;
    }

    public List<Entity> getEntityList(String table, String where, String orderBy) {
        return new ArrayList<Entity>(entities(table, where, null, null, orderBy, null));
    }

    /** The first record matching, or null. */
    public Entity getTopEntity(String table, String where, String orderBy) {
        List<b> list = entities(table, where, null, null, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    List<b> entities(String table, String where, String groupBy, String having, String orderBy, String limit) {
        List<b> result = new ArrayList<>();
        Cursor cursor = query(table, null, where, null, groupBy, having, orderBy, limit);
        try {
            for (boolean has = cursor.moveToFirst(); has; has = cursor.moveToNext()) {
                result.add(new b(table, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    Cursor query(String table, String[] columns, String where, String[] whereArgs, String groupBy, String having,
            String orderBy, String limit) {
        try {
            return db().query(table, columns, empty(where), whereArgs, empty(groupBy), empty(having),
                    empty(orderBy), empty(limit));
        } catch (SQLiteException e) {
            if (isMissingTable(e)) {
                return new MatrixCursor(columns != null ? columns : new String[] {"_id"});
            }
            throw e;
        }
    }

    /** Runs the SQL: a query comes back positioned on its first row; any other statement returns null. */
    Cursor rawSql(String sql, String[] args) {
        String head = sql.trim().toUpperCase();
        if (head.startsWith("SELECT") || head.startsWith("WITH") || head.startsWith("PRAGMA")) {
            Cursor cursor = db().rawQuery(sql, args);
            cursor.moveToFirst();
            return cursor;
        }
        if (args == null) {
            db().execSQL(sql);
        } else {
            db().execSQL(sql, args);
        }
        return null;
    }

    long count(String table, String where) {
        try {
            Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM " + table
                    + (empty(where) == null ? "" : " WHERE " + where), null);
            try {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0;
            } finally {
                cursor.close();
            }
        } catch (SQLiteException e) {
            if (isMissingTable(e)) {
                return 0;
            }
            throw e;
        }
    }

    static boolean isMissingTable(SQLiteException e) {
        return e.getMessage() != null && e.getMessage().contains("no such table");
    }

    private static String empty(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }

    public static DataFramework b() {
        return getInstance();
    }

    public void a(Context context, String packageName) {
        open(context, packageName);
    }
}
