/*
 * Stand-in for Google Analytics v3's StandardExceptionParser: describes an exception as
 * "Type (@Class:method:line) {thread}", from the innermost cause and its first frame in this app.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

	private final String appPackage;

	public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
		// additionalPackages is ignored here, so only the context's package marks app frames; GA
		// v3's parser also counts the packages given.
		appPackage = context.getPackageName();
	}

	public String getDescription(String threadName, Throwable t) {
		Throwable cause = t;
		while (cause.getCause() != null) {
			cause = cause.getCause();
		}
		StackTraceElement[] trace = cause.getStackTrace();
		StackTraceElement frame = trace.length > 0 ? trace[0] : null;
		for (StackTraceElement e : trace) {
			if (e.getClassName().startsWith(appPackage)) {
				frame = e;
				break;
			}
		}
		StringBuilder sb = new StringBuilder(cause.getClass().getSimpleName());
		if (frame != null) {
			String cls = frame.getClassName();
			sb.append(" (@").append(cls.substring(cls.lastIndexOf('.') + 1)).append(':')
					.append(frame.getMethodName()).append(':').append(frame.getLineNumber()).append(')');
		}
		if (threadName != null) {
			sb.append(" {").append(threadName).append('}');
		}
		return sb.toString();
	}
}
