/*
 * Stand-in for the old Facebook Android SDK's FacebookError: an error answered by the Graph API.
 */
package com.dalrivex.fiftyrabbanas.facebook;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
