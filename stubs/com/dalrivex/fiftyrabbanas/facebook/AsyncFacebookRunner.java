/*
 * Stand-in for the old Facebook Android SDK's AsyncFacebookRunner: runs a Facebook stand-in request
 * on its own thread and completes the listener there.
 */
package com.dalrivex.fiftyrabbanas.facebook;

import android.os.Bundle;

public class AsyncFacebookRunner {

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final Bundle parameters, final String httpMethod,
			final BaseRequestListener listener, final Object state) {
		new Thread() {
			@Override
			public void run() {
				try {
					listener.onComplete(facebook.request(graphPath, parameters, httpMethod), state);
				} catch (FacebookError e) {
					listener.onFacebookError(e);
				}
			}
		}.start();
	}
}
