/*
 * Stand-in for Google Analytics v3's EasyTracker: a Tracker that sends an app view named after each
 * activity that starts. No server, no dispatch queue.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EasyTracker extends Tracker {

	private static EasyTracker instance;

	private final Context context;

	private EasyTracker(Context context) {
		// No tracking id is set here, unlike GA v3's EasyTracker, which reads it from the
		// ga_trackingId resource.
		super(GoogleAnalytics.getInstance(context), null);
		this.context = context;
	}

	public static synchronized EasyTracker getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new EasyTracker(app);
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		Map<String, String> hit = MapBuilder.createAppView().build();
		hit.put(Fields.SCREEN_NAME, activity.getClass().getCanonicalName());
		send(hit);
	}

	/** Hits are not queued here, so there is nothing to dispatch when an activity stops. */
	public void activityStop(Activity activity) {
	}
}
