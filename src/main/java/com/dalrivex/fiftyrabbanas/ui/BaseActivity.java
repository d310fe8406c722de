/*
 * Base class for the screens, holding static lists, arrays, a MediaPlayer and a Utilities helper
 * that all subclasses share for the life of the process. It turns off transition animations on
 * create and resume and reapplies settings through Utils.updateConfig on configuration changes.
 */
package com.dalrivex.fiftyrabbanas.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.dalrivex.fiftyrabbanas.bean.DetailBean;
import com.dalrivex.fiftyrabbanas.bean.ListBean;
import com.dalrivex.fiftyrabbanas.uc.Utilities;
import com.dalrivex.fiftyrabbanas.util.Utils;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

import java.util.ArrayList;

public class BaseActivity extends Activity implements AdListener {

	/**
	 * Static and shared, so each subclass that assigns a new instance in onCreate replaces it for
	 * every screen.
	 */
	public static Utilities utils;

	/**
	 * Both start null; RabanaList sets an adapter only when arrRabList is non-null and non-empty,
	 * and FavList reloads arrFavList on every resume.
	 */
	public static ArrayList<ListBean> arrRabList = null;
	public static ArrayList<ListBean> arrFavList = null;

	public static String[] arrFav = null;
	public static String[] arrImages = null;
	public static String[] arrTranscription = null;
	public static String[] arrTranslation = null;
	public static String[] arrTitle = null;
	public static String[] arrNotification = null;
	public static String[] Language_code = null;
	public static String[] arrVerset = null;
	public static ArrayList<DetailBean> arrDetail = null;

	public static MediaPlayer mp = null;

	public static String REPEAT = "repeat";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing 0 for both animations turns off the transition into this screen.
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Utils.updateConfig(this);
	}

	/**
	 * The ad callbacks have empty bodies, so ad events cause no action here.
	 */
	@Override
	public void onReceiveAd(Ad ad) {

	}

	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

}
