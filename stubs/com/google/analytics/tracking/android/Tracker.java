/*
 * Stand-in for Google Analytics v3's Tracker: keeps the fields set on it and merges them into each
 * hit, which goes to the Logger (android.util.Log) instead of a server.
 */
package com.google.analytics.tracking.android;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

	private final GoogleAnalytics analytics;
	private final Map<String, String> fields = new TreeMap<String, String>();

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		if (trackingId != null) {
			fields.put("&tid", trackingId);
		}
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> params) {
		if (!analytics.sends()) {
			return;
		}
		Map<String, String> hit = new TreeMap<String, String>(fields);
		hit.putAll(params);
		analytics.getLogger().info("hit " + hit);
	}
}
