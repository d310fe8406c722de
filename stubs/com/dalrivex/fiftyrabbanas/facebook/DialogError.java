/*
 * Stand-in for the old Facebook Android SDK's DialogError: a sign-in dialog that failed.
 */
package com.dalrivex.fiftyrabbanas.facebook;

public class DialogError extends Throwable {

	public DialogError(String message) {
		super(message);
	}
}
