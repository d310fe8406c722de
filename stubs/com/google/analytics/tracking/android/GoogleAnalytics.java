/*
 * Stand-in for Google Analytics v3 (com.google.analytics.tracking.android.GoogleAnalytics): there is
 * no analytics server here. Its trackers hand each hit's fields to android.util.Log instead.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Context context;
	private final Logger logger = new Logger();
	private boolean dryRun;
	private boolean appOptOut;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	/** One instance per application. */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new GoogleAnalytics(app);
		}
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(this, trackingId);
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	public void setAppOptOut(boolean optOut) {
		this.appOptOut = optOut;
	}

	public Logger getLogger() {
		return logger;
	}

	/** A hit goes out unless this is a dry run or the user opted out. */
	boolean sends() {
		return !dryRun && !appOptOut;
	}
}
