// Stand-in for com.android.dataframework.DataFramework (DataFramework ORM, not on any registry)
// under the one-letter names the oldest callers use: b() is the instance, a(Context, String) opens,
// a() closes, a(sql, args) runs SQL, a(table, where) counts, a(table, where, order) and
// a(table, where, args, group, having, order, limit) list records, a(table, columns, where, args,
// order, group, having, limit) and c(table, where, order) give cursors, b(table, where, order) the
// first record or null. The field a is the open database.
package com.android.dataframework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class a_2 extends DataFramework {
    private static final a_2 sInstance = new a_2();

    public static SQLiteDatabase a;

    private a_2() {
    }

    public static a_2 b() {
        return sInstance;
    }

    public void a() {
        close();
    }

    public Cursor a(String sql, String[] args) {
        return rawSql(sql, args);
    }

    public long a(String table, String where) {
        return count(table, where);
    }

    public List<b> a(String table, String where, String orderBy) {
        return entities(table, where, null, null, orderBy, null);
    }

    public List<b> a(String table, String where, String[] whereArgs, String groupBy, String having, String orderBy,
            String limit) {
        List<b> result = new java.util.ArrayList<>();
        Cursor cursor = query(table, null, where, whereArgs, groupBy, having, orderBy, limit);
        try {
            for (boolean has = cursor.moveToFirst(); has; has = cursor.moveToNext()) {
                result.add(new b(table, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public Cursor a(String table, String[] columns, String where, String[] whereArgs, String orderBy, String groupBy,
            String having, String limit) {
        return query(table, columns, where, whereArgs, groupBy, having, orderBy, limit);
    }

    public Cursor c(String table, String where, String orderBy) {
        return query(table, null, where, null, null, null, orderBy, null);
    }

    public b b(String table, String where, String orderBy) {
        return (b) getTopEntity(table, where, orderBy);
    }
}
