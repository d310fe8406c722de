/*
 * Reads and writes single values in one app-private preferences file. Every call looks the file up
 * again through the given Context, so any Context of the app reaches the same values.
 */
package com.dalrivex.fiftyrabbanas.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String and int settings in the private SharedPreferences named Const.PREF_FILE.
 */
public class Pref {

	private static SharedPreferences get(Context context) {
		return context.getSharedPreferences(Const.PREF_FILE, Context.MODE_PRIVATE);
	}

	public static String getValue(Context context, String key, String defaultValue) {
		return get(context).getString(key, defaultValue);
	}

	public static int getValue(Context context, String key, int defaultValue) {
		return get(context).getInt(key, defaultValue);
	}

	/**
	 * commit writes the file before returning.
	 */
	public static void setValue(Context context, String key, String value) {
		get(context).edit().putString(key, value).commit();
	}

	public static void setValue(Context context, String key, int value) {
		get(context).edit().putInt(key, value).commit();
	}
}
