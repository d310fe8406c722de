/*
 * Wraps android.util.Log so that every message carries the one tag in TAG. The print and debug
 * overloads check BuildConfig.DEBUG on each call, so a release build drops them without the
 * callers changing.
 */
package com.dalrivex.fiftyrabbanas.util;

import com.dalrivex.fiftyrabbanas.BuildConfig;

/**
 * App log on android.util.Log under one tag. print and debug write only in debug builds; error
 * always writes.
 */
public class Log {

	public static final String TAG = "50Rabbanas";

	public static void print(String msg) {
		if (BuildConfig.DEBUG) {
			android.util.Log.i(TAG, msg);
		}
	}

	/**
	 * Joins the two strings as "title : msg", so print("Load", "done") logs "Load : done".
	 */
	public static void print(String title, String msg) {
		if (BuildConfig.DEBUG) {
			android.util.Log.i(TAG, title + " : " + msg);
		}
	}

	public static void print(String title, Throwable e) {
		if (BuildConfig.DEBUG) {
			android.util.Log.i(TAG, title, e);
		}
	}

	public static void debug(String title, String msg) {
		if (BuildConfig.DEBUG) {
			android.util.Log.d(TAG, title + " : " + msg);
		}
	}

	public static void error(String title, String msg) {
		android.util.Log.e(TAG, title + " : " + msg);
	}

	public static void error(String title, Throwable e) {
		android.util.Log.e(TAG, title, e);
	}
}
