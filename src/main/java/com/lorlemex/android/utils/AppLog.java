package com.lorlemex.android.utils;

import android.util.Log;

/**
 * The oldest version's debug log: one line a call, under the app's tag.
 */
public class AppLog {

	public static void log(String message) {
		Log.d("LorleMex", String.valueOf(message));
	}
}
