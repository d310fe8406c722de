package com.dalrivex.fiftyrabbanas;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalrivex.fiftyrabbanas.util.Log;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;

/**
 * The application's container for Google Analytics trackers.
 * To use, simply place the following line in the beginning of an Activity's
 * onStart() method, or in a Fragment's onActivityCreated method:
 * UILApplication.getGaTracker().set("&cd", this.getClass().getSimpleName());
 * In this example the screen name of the activity placing this code will appear in reports.
 *
 */
public class UILApplication extends Application {


    /* The log verbosity */
    private static final Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.INFO;

    /**
     * Filled once in onCreate; the static getters return null before that.
     */
    private static GoogleAnalytics mGa;
    private static Tracker mTracker;

    private static EasyTracker easyTracker;
    private static final String GA_PROPERTY_ID = "UA-00000000-0";

    
    /**
     * Queued hits are sent every 180 seconds.
     */
    private static final int GA_DISPATCH_PERIOD = 180;
    /**
     * False means hits are really sent, not just logged.
     */
    private static final boolean GA_IS_DRY_RUN = false;

    /* Key used to store a user's tracking preferences in SharedPreferences.*/
    private static final String TRACKING_PREF_KEY = "50RabanasPref";

    /* Kept here because SharedPreferences holds its listeners only weakly. */
    private SharedPreferences.OnSharedPreferenceChangeListener optOutListener;


	private void initializeGa()
	{
	 mGa = GoogleAnalytics.getInstance(UILApplication.this);
	 mTracker = mGa.getTracker(GA_PROPERTY_ID);
	 Log.print("--------- Analitics Id = "+GA_PROPERTY_ID);
	 
	 easyTracker = EasyTracker.getInstance(UILApplication.this);
	 
		 // Set dispatch period.
		 GAServiceManager.getInstance()
		         .setLocalDispatchPeriod(GA_DISPATCH_PERIOD);
	
	
		 // Set dryRun flag.
		 mGa.setDryRun(GA_IS_DRY_RUN);
		
		 // Set Logger verbosity.
		 mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);


	 // Get the app's shared preferences
	 SharedPreferences userPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	 // Listen for and react to opt-out changes.
	 userPrefs.registerOnSharedPreferenceChangeListener(optOutListener = new SharedPreferences.OnSharedPreferenceChangeListener()
	 {
	     // Reacts only to TRACKING_PREF_KEY in the default shared preferences; true opts the app
	     // out of analytics, and a missing value counts as not opted out.
	     @Override
	     public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
	     {
	         // Verify the preference changed was the analytics opt out checkbox,
	         // and update accordingly.
	         if (key.equals(TRACKING_PREF_KEY)) 
	         {
	             GoogleAnalytics.getInstance(getApplicationContext()).
	                     setAppOptOut(sharedPreferences.getBoolean(key, false));
	         }  
	     }
	 });
	}
    public static String InitiateAddID ="ca-app-pub-0000000000000000/0000000000";

    /**
     * Called when the application is created. Here we initialize Google Analytics.
     */
    @Override
    public void onCreate() 
    {
    	super.onCreate();
    	// Runs before any activity starts, so the trackers exist when onStart uses them.
    	initializeGa();
    	Log.print("----------- Analitics Initialised -----------------");
    }

    
    /**
     * Tracker bound to GA_PROPERTY_ID.
     */
    public static Tracker getGaTracker()
    {
    	return mTracker;
    }
    
    
    public static GoogleAnalytics getGaInstance()
    {
    	return mGa;
    }
    
    public static EasyTracker getEasyTracker()
    {
    	return easyTracker;
    }
    
}
