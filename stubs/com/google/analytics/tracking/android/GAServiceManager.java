/*
 * Stand-in for Google Analytics v3's GAServiceManager: hits are logged at once, so there is no
 * dispatch period to keep.
 */
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static final GAServiceManager instance = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return instance;
	}

	public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
	}
}
