/*
 * Main list of every entry, backed by the shared static arrRabList; tapping a row opens Detail at
 * that row's position. When launched with the Notification extra set to 1, it opens Detail a
 * second later at the position AlarmAlert saved under NOTIFICATION_FLAG. The header's left button
 * sets FAV_MODE to 1 and opens FavList, and the right button opens Setting. On each resume it
 * rebuilds the adapter when the list has data and reapplies the theme drawables.
 */
package com.dalrivex.fiftyrabbanas.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.UILApplication;
import com.dalrivex.fiftyrabbanas.adaptor.RabAdapter;
import com.dalrivex.fiftyrabbanas.uc.Header;
import com.dalrivex.fiftyrabbanas.uc.Utilities;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

public class RabanaList extends BaseActivity {

	/**
	 * On this screen, a set flag only triggers notifyDataSetChanged on resume; nothing here clears
	 * it except restartActivity.
	 */
	public static boolean RELOAD = false;

	private RabAdapter adapter = null;
	private ListView listView;
	private Header header;
	/**
	 * The root of this RabanaList's layout.
	 */
	private View rlMain;

	@Override
	public void onStart() {
		super.onStart();

		try {
			UILApplication.getGaTracker().send(MapBuilder.createAppView().build());
			UILApplication.getEasyTracker().activityStart(this);
		} catch (Exception e) {
			e.printStackTrace();
			UILApplication.getEasyTracker().send(
					MapBuilder.createException(new StandardExceptionParser(this, null) // Context and optional
																						// custom dimensions
																						// and metrics.
							.getDescription(Thread.currentThread().getName(), e), // The name of the thread on which the
																					// exception occurred.
							false) // True indicates the exception was fatal.
							.build());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.rabana_list);

			overridePendingTransition(0, 0);
			rlMain = findViewById(R.id.rlMain);
			header = (Header) findViewById(R.id.header);
			setHeader();

			UILApplication.getGaTracker().set("&cd", getClass().getSimpleName());

			listView = (ListView) findViewById(R.id.listView);
			// This replaces the shared static helper for every screen.
			utils = new Utilities();

			// Opened from the daily notification: show the notified entry after a short delay
			if (getIntent().getIntExtra("Notification", 0) == 1) {

				// Settings are applied before the delayed launch of Detail.
				Utils.updateConfig(this);
				// The Handler is made on the main thread, so the runnable runs there after 1000
				// ms.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {

						Intent in = new Intent(RabanaList.this, Detail.class);
						in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
						// The position is read when the runnable runs; if AlarmAlert last saved 7,
						// Detail opens at 7, the same index it used for the notification text.
						in.putExtra("Position", Pref.getValue(RabanaList.this, Const.NOTIFICATION_FLAG, 0));
						startActivity(in);
					}
				}, 1000);
			}

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent in = new Intent(RabanaList.this, Detail.class);
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					// The row position indexes arrRabList directly, because the adapter is built
					// from that list.
					in.putExtra("Position", position);
					startActivity(in);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			Log.debug(getClass().getSimpleName(), e + "");
			Log.error(getClass().getSimpleName(), e + "");
			// Unlike FavList, this screen also reports creation failures to the tracker as
			// non-fatal.
			UILApplication.getEasyTracker().send(MapBuilder.createException(

			new StandardExceptionParser(this, null) // Context and optional custom dimensions and
													// metrics.
					.getDescription(Thread.currentThread().getName(), e), // The name of the thread
																			// on which the exception
																			// occurred.
					false) // True indicates the exception was fatal.
					.build());
		}
	}

	/**
	 * RELOAD is cleared before relaunching with the same intent, so the new instance does not
	 * repeat the reload.
	 */
	private void restartActivity() {
		RELOAD = false;
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		try {
			overridePendingTransition(0, 0);

			// The adapter is rebuilt on every resume, but only when the shared list is non-null
			// and has entries.
			if (arrRabList != null && arrRabList.size() > 0) {
				adapter = new RabAdapter(this, arrRabList);
				listView.setAdapter(adapter);
			}

			if (RELOAD) {
				// RELOAD is not cleared on this path, so it stays set on later resumes.
				adapter.notifyDataSetChanged();
			}

			if (Pref.getValue(this, Const.THEAM, Const.THM_Blue).equals(Const.THM_GREEN)) {
				header.rlMain.setBackgroundResource(R.drawable.bg_header);
				// In the green theme the left button shows the green favourites icon, where
				// FavList shows a back button instead.
				header.imgLeft.setImageResource(R.drawable.img_fav_green);
				rlMain.setBackgroundResource(R.drawable.bg_app_green);
				header.imgRight.setImageResource(R.drawable.img_menu);
			} else {
				header.rlMain.setBackgroundResource(R.drawable.bg_header_blue);
				header.imgLeft.setImageResource(R.drawable.img_fav);
				rlMain.setBackgroundResource(R.drawable.bg_app);
				header.imgRight.setImageResource(R.drawable.img_menu_blue);
			}
		} catch (Exception e) {
			e.printStackTrace();
			UILApplication.getEasyTracker().send(
					MapBuilder.createException(new StandardExceptionParser(this, null) // Context and optional custom
																						// dimensions and metrics.
							.getDescription(Thread.currentThread().getName(), e), // The name of the thread on which the
																					// exception occurred.
							false) // True indicates the exception was fatal.
							.build());
		}
		// super.onResume runs after the try, even when the body throws.
		super.onResume();
	}

	@Override
	protected void onStop() {
		UILApplication.getEasyTracker().activityStop(this);
		super.onStop();
	}

	private void setHeader() {
		header.txtTitle.setText(getResources().getString(R.string.app_name));
		// The blue icon set here is replaced on resume with whichever favourites icon matches the
		// stored theme.
		header.imgLeft.setImageResource(R.drawable.img_fav);
		header.imgLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FAV_MODE is set to 1 before FavList opens; FavList's back button resets it to 0.
				Const.FAV_MODE = 1;
				Intent in = new Intent(RabanaList.this, FavList.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});

		header.imgRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(RabanaList.this, Setting.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Settings are reapplied on each configuration change, as in BaseActivity.
		Utils.updateConfig(this);
	}

}
