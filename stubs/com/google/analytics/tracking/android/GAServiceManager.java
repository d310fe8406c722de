/*
 * Stand-in for Google Analytics v3's GAServiceManager: hits are logged at once, so the dispatch
 * period is only kept.
 */
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static final GAServiceManager instance = new GAServiceManager();

	private int dispatchPeriod;

	public static GAServiceManager getInstance() {
		return instance;
	}

	public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
		this.dispatchPeriod = dispatchPeriodInSeconds;
	}
}
