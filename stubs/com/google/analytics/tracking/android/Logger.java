/*
 * Stand-in for Google Analytics v3's Logger: hits are written to android.util.Log under the tag
 * GAv3 when the level lets INFO through.
 */
package com.google.analytics.tracking.android;

public class Logger {

	public enum LogLevel {
		VERBOSE, INFO, WARNING, ERROR
	}

	public static final String TAG = "GAv3";

	private LogLevel level = LogLevel.WARNING;

	public void setLogLevel(LogLevel level) {
		this.level = level;
	}

	void info(String msg) {
		if (level.compareTo(LogLevel.INFO) <= 0) {
			android.util.Log.i(TAG, msg);
		}
	}
}
