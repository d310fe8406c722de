/*
 * Stand-in for Google Analytics v3's MapBuilder: builds the field map of one hit.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects one hit's fields, with the hit type under &t; build returns a copy.
 */
public class MapBuilder {

	private final Map<String, String> map = new HashMap<String, String>();

	private MapBuilder(String hitType) {
		map.put("&t", hitType);
	}

	public static MapBuilder createAppView() {
		return new MapBuilder("appview");
	}

	public static MapBuilder createException(String exceptionDescription, Boolean fatal) {
		MapBuilder builder = new MapBuilder("exception");
		builder.map.put("&exd", exceptionDescription);
		builder.map.put("&exf", Boolean.TRUE.equals(fatal) ? "1" : "0");
		return builder;
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(map);
	}
}
