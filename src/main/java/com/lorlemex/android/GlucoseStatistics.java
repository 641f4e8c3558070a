package com.lorlemex.android;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Glucose figures of the stored controls (table controles: fecha is the day in milliseconds, hora
 * the time, ingesta the meal 0-5, cuando 0 before and 1 after it, status 'O' for a live record).
 * An ingesta of -1 means every meal. The three trailing Integer arguments of the counts are passed
 * as 0 by every caller and narrow nothing.
 */
public class GlucoseStatistics {

	private static final String LIVE = "status = 'O' AND glucosa > 0";

	private static float number(SQLiteDatabase db, String sql, String... args) {
		Cursor cursor = db.rawQuery(sql, args);
		try {
			return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
		} finally {
			cursor.close();
		}
	}

	private static String[] rows(SQLiteDatabase db, String sql, String... args) {
		List<String> rows = new ArrayList<String>();
		Cursor cursor = db.rawQuery(sql, args);
		try {
			for (boolean has = cursor.moveToFirst(); has; has = cursor.moveToNext()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					row.append(i == 0 ? "" : ",").append(cursor.isNull(i) ? "" : cursor.getString(i));
				}
				rows.add(row.toString());
			}
		} finally {
			cursor.close();
		}
		return rows.toArray(new String[rows.size()]);
	}

	/** The meal condition; its two parameters are the meal twice. */
	private static final String MEAL = " AND (CAST(? AS INTEGER) < 0 OR ingesta = CAST(? AS INTEGER))";

	/** The mean glucose since a day (milliseconds), 0 without readings. */
	public static float averageSince(SQLiteDatabase db, long since) {
		return number(db, "SELECT AVG(glucosa) FROM controles WHERE " + LIVE + " AND fecha >= CAST(? AS INTEGER)", String.valueOf(since));
	}

	public static float averageForIntakeSince(SQLiteDatabase db, int ingesta, long since) {
		return number(db, "SELECT AVG(glucosa) FROM controles WHERE " + LIVE + MEAL + " AND fecha >= CAST(? AS INTEGER)",
				String.valueOf(ingesta), String.valueOf(ingesta), String.valueOf(since));
	}

	public static int countSince(SQLiteDatabase db, int ingesta, long since, Integer a, Integer b, Integer c) {
		return (int) number(db, "SELECT COUNT(*) FROM controles WHERE " + LIVE + MEAL + " AND fecha >= CAST(? AS INTEGER)",
				String.valueOf(ingesta), String.valueOf(ingesta), String.valueOf(since));
	}

	/** Readings under the limit. */
	public static int countBelowSince(SQLiteDatabase db, Float limit, int ingesta, long since, Integer a, Integer b,
			Integer c) {
		return (int) number(db, "SELECT COUNT(*) FROM controles WHERE " + LIVE + MEAL
				+ " AND glucosa < CAST(? AS REAL) AND fecha >= CAST(? AS INTEGER)", String.valueOf(ingesta),
				String.valueOf(ingesta), String.valueOf(limit == null ? 0f : limit), String.valueOf(since));
	}

	/** Readings from the lower bound (included) to the upper one (excluded), between two days. */
	public static int countInRange(SQLiteDatabase db, float from, float to, int ingesta, long fromDate, long toDate) {
		return (int) number(db, "SELECT COUNT(*) FROM controles WHERE " + LIVE + MEAL
				+ " AND glucosa >= CAST(? AS REAL) AND glucosa < CAST(? AS REAL)"
				+ " AND fecha >= CAST(? AS INTEGER) AND fecha <= CAST(? AS INTEGER)", String.valueOf(ingesta),
				String.valueOf(ingesta), String.valueOf(from), String.valueOf(to), String.valueOf(fromDate),
				String.valueOf(toDate));
	}

	/**
	 * Twelve rows "sd,mean": meals 0 to 5, each before and then after it. A till of 0 means up to
	 * now.
	 */
	public static String[] getCategoryAverages(SQLiteDatabase db, long since, long till) {
		String[] result = new String[12];
		for (int i = 0; i < 12; i++) {
			String[] row = rows(db, "SELECT AVG(glucosa), AVG(glucosa * glucosa) FROM controles WHERE " + LIVE
					+ " AND ingesta = CAST(? AS INTEGER) AND cuando = CAST(? AS INTEGER) AND fecha >= CAST(? AS INTEGER)" + " AND (CAST(? AS INTEGER) = 0 OR fecha <= CAST(? AS INTEGER))",
					String.valueOf(i / 2), String.valueOf(i % 2), String.valueOf(since), String.valueOf(till), String.valueOf(till));
			float mean = 0f;
			float sd = 0f;
			if (row.length > 0 && row[0].split(",", -1)[0].length() > 0) {
				String[] values = row[0].split(",", -1);
				mean = Float.parseFloat(values[0]);
				sd = (float) Math.sqrt(Math.max(0, Float.parseFloat(values[1]) - mean * mean));
			}
			result[i] = sd + "," + mean;
		}
		return result;
	}

	/** One row a day "day,mean,count", oldest first. A till of 0 means up to now. */
	public static String[] getDailyAverages(SQLiteDatabase db, long since, long till) {
		return rows(db, "SELECT fecha, AVG(glucosa), COUNT(*) FROM controles WHERE " + LIVE + " AND fecha >= CAST(? AS INTEGER)"
				+ " AND (CAST(? AS INTEGER) = 0 OR fecha <= CAST(? AS INTEGER)) GROUP BY fecha ORDER BY fecha", String.valueOf(since),
				String.valueOf(till), String.valueOf(till));
	}

	/** Every reading "day,time,glucose", oldest first. A till of 0 means up to now. */
	public static String[] getReadings(SQLiteDatabase db, long since, long till) {
		return rows(db, "SELECT fecha, hora, glucosa FROM controles WHERE " + LIVE + " AND fecha >= CAST(? AS INTEGER)"
				+ " AND (CAST(? AS INTEGER) = 0 OR fecha <= CAST(? AS INTEGER)) ORDER BY fecha, hora", String.valueOf(since),
				String.valueOf(till), String.valueOf(till));
	}
}
