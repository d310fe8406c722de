/*
 * Stand-in for the old AdMob SDK's AdRequest (com.google.ads): a type only, no ads are requested.
 */
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
