/*
 * Gathers the app's shared constants and mutable static state: preference key names, folder paths
 * under external storage, theme, language, font and notification settings, and Facebook session
 * values. Every field is static and only PREF_FILE is final, so any class that reads or assigns
 * one shares a single copy for the process.
 */
package com.dalrivex.fiftyrabbanas.util;

import android.os.Environment;

import com.dalrivex.fiftyrabbanas.facebook.Facebook;

import java.io.File;

public class Const {
	public final static String PREF_FILE = "Rabannas_PREF";

	// Consted for folder............
	public static String DB_NAME = "Rabannas_DB";

	/**
	 * Evaluated once when the class loads; cacheDir and the three LOG_ paths below are
	 * concatenated from it at that moment, so reassigning APP_HOME later leaves them unchanged.
	 */
	public static String APP_HOME = Environment.getExternalStorageDirectory()
			.getPath() + "/50Rabannas";

	public static File cacheDir = new File(APP_HOME, "/cache");
	public static String LOG_DIR = APP_HOME + "/Log";
	public static String LOG_DATA = APP_HOME + "/Data";
	public static String LOG_ZIP = APP_HOME + "/Rabannas.zip";
	public static int PAGE_POSITION = 0;

	public static int index = 0;
	public static String PREF_INDEX = "notiIndex";

	public static boolean SET_ALARM = false;

	// Font Sustem........
	public static String FONT_SIZE = "";
	public static String textSize = "16";

	// Them for this application
	public static String THEAM = "theam";
	public static String THM_GREEN = "1";
	public static String THM_Blue = "0";

	// Current Language...
	public static String[] Language = null;
	/**
	 * Both arrays start as null, so code reading them must handle null until something assigns
	 * them.
	 */
	public static String[] fontTypeNAme = null;

	public static String LANGUAGE = "language";
	public static int Theam_POS = 0;
	public static int Lang_POS = 0;

	public static String FONT = "font";
	public static String HIDE_TRANSLATION = "Trans_Hide";
	/**
	 * Values paired with the HIDE_TRANSLATION key; HIDE_TRANSCRPT and SHOW_TRANSCRPT below use the
	 * same encoding of 1 to hide and 0 to show.
	 */
	public static int HIDE_TRANS = 1;
	public static int SHOW_TRANS = 0;
	public static String SCREEN_ROTATION = "screen_rotation";
	public static String SCREEN_YES = "1";
	public static String SCREEN_NO = "0";
	public static String NOTI_ACTIVE = "active_notification";

	public static int POSITION = 0;

	// Hide Transcription
	public static String HIDE_TRANSCRIPTION = "Transcription_Hide";
	public static int HIDE_TRANSCRPT = 1;
	public static int SHOW_TRANSCRPT = 0;
	// Favourites mode.....
	public static int FAV_MODE = 0;

	public static String TIME_MODE = "time mode";

	public static String AUDIO_ON_OFF = "audio_on_off";

	public static String NOTIFICATION_FLAG = "notificFlag";

	public static int NOTIFICATION_COUNTER = 0;
	public static String NOTIFICATION_HOUR = "Hour";
	public static String NOTIFICATION_MINUTE = "Minute";
	// Facebook Const

	public static String APP_ID = "YOUR_FACEBOOK_APP_ID";

	public static String APP_SECRET = "YOUR_FACEBOOK_APP_SECRET";

	public static String[] PERMISSIONS = new String[] { "publish_stream",
			"read_stream", "email" };

	/**
	 * Constructed during class loading with the APP_ID value held then; assigning APP_ID
	 * afterwards does not affect this instance.
	 */
	public static Facebook facebook = new Facebook(APP_ID);

	public static String TOKEN = "YOUR_FACEBOOK_TOKEN";
	public static String EXPIRES = "25";
	public static String KEY = "YOUR_FACEBOOK_APP_SECRET";
	public static String Facebook_UserName = "";
	public static boolean IS_FB_LOGIN = false;

}
