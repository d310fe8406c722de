/*
 * Stand-in for the old Facebook Android SDK's Facebook class, which the app names in this package:
 * a sign-in stand-in with no network. authorize makes a session token for this app id at once,
 * and request answers from what it is given.
 */
package com.dalrivex.fiftyrabbanas.facebook;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

public class Facebook {

	/** A made session lasts sixty days. */
	private static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		if (appId == null) {
			listener.onError(new DialogError("No app id"));
			return;
		}
		// Signs in at once with a random token and a sixty-day expiry, whereas the Facebook SDK's
		// authorize first opens single sign-on or a login dialog.
		setAccessToken(appId + "|" + UUID.randomUUID());
		setAccessExpires(System.currentTimeMillis() + SESSION_MILLIS);
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(SESSION_MILLIS / 1000));
		listener.onComplete(values);
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	/**
	 * Answers as JSON with the path, the method and each parameter's name and size (characters of
	 * a string, bytes of a byte array), and logs the answer under the tag Facebook. Throws
	 * FacebookError without a valid session.
	 */
	String request(String graphPath, Bundle parameters, String httpMethod) {
		if (!isSessionValid()) {
			throw new FacebookError("An active access token must be used");
		}
		StringBuilder sb = new StringBuilder("{\"path\":\"").append(graphPath)
				.append("\",\"method\":\"").append(httpMethod).append("\",\"params\":{");
		String sep = "";
		for (String key : parameters.keySet()) {
			Object value = parameters.get(key);
			int size = value instanceof byte[] ? ((byte[]) value).length : String.valueOf(value).length();
			sb.append(sep).append('"').append(key).append("\":").append(size);
			sep = ",";
		}
		String answer = sb.append("}}").toString();
		android.util.Log.i("Facebook", answer);
		return answer;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	/** A token is valid until its expiry; an expiry of 0 never ends. */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}
}
