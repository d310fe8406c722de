/*
 * Shows a themed splash screen, prepares the app's shared data and schedules the daily
 * notification alarm, then opens RabanaList after three seconds. onCreate applies the theme, sets
 * the analytics screen name, starts the getData task and schedules the alarm, then starts a timer
 * thread that calls chooseAction. getData sets the locale from the saved language and builds the
 * list of 50 ListBean entries from string-array resources and the favorite flags from FavoriteBLL.
 * The timer and the task run independently, so nothing makes navigation wait for the data to
 * finish loading.
 */
package com.dalrivex.fiftyrabbanas;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.dalrivex.fiftyrabbanas.bean.ListBean;
import com.dalrivex.fiftyrabbanas.bll.FavoriteBLL;
import com.dalrivex.fiftyrabbanas.uc.AlarmAlert;
import com.dalrivex.fiftyrabbanas.ui.BaseActivity;
import com.dalrivex.fiftyrabbanas.ui.RabanaList;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Splash extends BaseActivity{

	private FavoriteBLL favoriteBLL=null;
	private View rlMain;
	
	@Override
    public void onStart()
    {
        super.onStart();
        try
        {
        	// Runs on every start, so each return to this screen sends a new app-view hit.
        	UILApplication.getGaTracker().send(MapBuilder.createAppView().build());
        	
        	UILApplication.getEasyTracker().activityStart(this);  
        }
        catch(Exception e) 
        {
        	e.printStackTrace();
        	// Failures are reported to analytics as non-fatal exceptions (the false flag) and are
        	// not rethrown.
        	UILApplication.getEasyTracker().send(MapBuilder.createException(new StandardExceptionParser(this, null).getDescription(Thread.currentThread().getName(),e), false).build());
        }
    }
    
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try 
		{
        	setContentView(R.layout.splash);
        	rlMain = findViewById(R.id.rlMain);
           
        	//Initialize Default variables Starts
        	Utils.systemUpgrade(this);
        	Utils.setTheam(this,rlMain);
        	
        	
       		// Only THM_GREEN selects the green background; the default THM_Blue and any other
       		// saved value fall back to the blue one.
       		if (Pref.getValue(this, Const.THEAM, Const.THM_Blue).equals(Const.THM_GREEN)) {
       			Log.print("====Splash==","Green");
	            	
				rlMain.setBackgroundResource(R.drawable.bg_splash_green);
			}else{
				Log.print("====Splash==","Blue");
				rlMain.setBackgroundResource(R.drawable.bg_splash);
			}    
       		
       		// onStart runs after onCreate, so this screen name is already set when onStart sends
       		// the app-view hit.
       		UILApplication.getGaTracker().set("&cd",this.getClass().getSimpleName());
			
        	// Must be assigned before getData is executed, because doInBackground reads
        	// favoriteBLL.
        	favoriteBLL = new FavoriteBLL(this);
			
			//Prepare all data of app
        	new getData(getApplicationContext()).execute();
		       
			// The font size is kept as a string, with "16" when no size has been saved.
			Const.textSize=Pref.getValue(this, Const.FONT_SIZE,"16");
			
			//Scheduling alaram
	        scheduleAlarm(this);
	        
	        //Starting next activity after Splash
	        Thread timer = new Thread() {

				public void run() {
					try {
						// This is a fixed 3000 ms delay. It does not wait for getData to finish.
						sleep(3000);
						chooseAction();
					}
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
				}

			};
			timer.start();
        	}
        	
        catch (Exception e) {
			e.printStackTrace();
			UILApplication.getEasyTracker().send(MapBuilder.createException(new StandardExceptionParser(this, null).getDescription(Thread.currentThread().getName(),e), false).build());
			}
    }
    
    @Override
    protected void onStop()
    {
    	UILApplication.getEasyTracker().activityStop(this);
        super.onStop();
    }

    private void chooseAction() {
    	Intent in = new Intent(this, RabanaList.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		startActivity(in);
		// Finishing removes the splash from the back stack, so pressing back in RabanaList does
		// not return here.
		finish();
	}
    
	
    //Task to get data and initalize global variables
	private class getData extends AsyncTask<Void, Void, Void>
	{
		private Context con;
		
		
		
		public getData(Context cxt) {
			super();
			con = cxt;
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			// Setting Language
			Language_code = con.getResources().getStringArray(R.array.LanguageCode);
			// The saved value indexes LanguageCode. The default "1" picks the second code, and a
			// saved index outside the array throws.
			int lang = Integer.parseInt(Pref.getValue(con, Const.LANGUAGE, "1"));
			Locale locale = new Locale(Language_code[lang]); 
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			// Pushes the new locale into this activity's resources so that later lookups use the
			// chosen language.
			getResources().updateConfiguration(config,getResources().getDisplayMetrics());
			
			
			/*Prepare Static content for Details
			 * 
			 */
			
			arrRabList = new ArrayList<ListBean>();
			arrDetail = new ArrayList<>();
			arrImages=con.getResources().getStringArray(R.array.arrImages);
			arrTranscription=con.getResources().getStringArray(R.array.arrTransciption);
			arrTranslation=con.getResources().getStringArray(R.array.arrTransalation);
			arrTitle=con.getResources().getStringArray(R.array.arrTitle);
			arrNotification=con.getResources().getStringArray(R.array.arrNotification);
			Language_code = con.getResources().getStringArray(R.array.LanguageCode);
			arrVerset=con.getResources().getStringArray(R.array.arrVerset);
			
			Const.FAV_MODE=0; //Just for fetching All
			// The favorite flags are read as strings and parsed per item below, so arrFav needs at
			// least 50 numeric entries.
			arrFav = favoriteBLL.select(0);
			
			
			
			
			// The bound is fixed at 50, so every resource array read above needs at least 50
			// entries in matching order. Index i links a title, image, transcription, translation,
			// verse and favorite flag into one bean.
			for(int i=0;i<50;i++)
			{
				ListBean objBean = new ListBean();
				// The id is the zero-based position, for example "0" for the first entry.
				objBean.rabId = String.valueOf(i);
				objBean.name = arrNotification[i];
				objBean.isFav = Integer.parseInt(arrFav[i]);
				objBean.imageName = arrImages[i];
				objBean.transcription = arrTranscription[i];
				objBean.transaltion = arrTranslation[i];
				objBean.title = arrTitle[i];
				objBean.Notification_txt = arrNotification[i];
				objBean.versetNo = arrVerset[i];
				
				Log.print("---------- Name :" +objBean.name);
				Log.print("---------- ImageName :" +objBean.imageName);
				arrRabList.add(objBean);
				
				
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
		super.onPostExecute(result);
		
		
		
		}
	}
	
	// Scheduling alarm
	public void scheduleAlarm(Context context) 
	{
		try
		{
		
			// get the AlarmManager instance
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			
			Calendar calendar = Calendar.getInstance();
			Log.print("------------- Calendar 1 "+calendar.get(Calendar.HOUR_OF_DAY));
			
			
			
			// Defaults to 13:00. Example: saved 7 and 30 set today at 07:30:00, or tomorrow's when
			// that time has already passed.
			int hr= Pref.getValue(context, Const.NOTIFICATION_HOUR,13);
			int mn = Pref.getValue(context, Const.NOTIFICATION_MINUTE,00);
			
			calendar.set(Calendar.HOUR_OF_DAY, hr);
			calendar.set(Calendar.MINUTE, mn);
			calendar.set(Calendar.SECOND, 0);
			if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DATE, 1);
			
			// Writes the resolved values back, so the defaults of 13 and 0 are stored once no time
			// has been saved.
			Pref.setValue(this, Const.NOTIFICATION_HOUR,   hr);
			Pref.setValue(this, Const.NOTIFICATION_MINUTE, mn);
			// create a PendingIntent that will perform a broadcast. On Alarm manager it will set the notification
			Intent intent = new Intent(this, AlarmAlert.class);
			// The same request code as Setting's, with FLAG_UPDATE_CURRENT, matches the earlier
			// PendingIntent, so each launch replaces the repeating alarm instead of adding another.
			PendingIntent pi = PendingIntent.getBroadcast(this, 0,intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pi);
		
			Log.print("-------------- Splash :::::"+Const.SET_ALARM);
		}
		catch (Exception e) {
			// Marks the alarm as not set, so other code reading SET_ALARM can see that this
			// scheduling attempt failed.
			Const.SET_ALARM = false;
			e.printStackTrace();
			Log.print(context.getClass().getSimpleName(), e);
			Log.error(context.getClass().getSimpleName(),e);
			UILApplication.getEasyTracker().send(MapBuilder.createException(new StandardExceptionParser(this, null).getDescription(Thread.currentThread().getName(),e), false).build());
		}
	}
}
