/*
 * Stand-in for the old AdMob SDK's AdListener (com.google.ads): the callbacks the app implements.
 * Nothing calls them, as no ads are loaded.
 */
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
