/*
 * Stand-in for the old Facebook Android SDK's request listener: what AsyncFacebookRunner calls back.
 */
package com.dalrivex.fiftyrabbanas.facebook;

public abstract class BaseRequestListener {

	public abstract void onComplete(String response, Object state);

	public abstract void onFacebookError(FacebookError error);
}
