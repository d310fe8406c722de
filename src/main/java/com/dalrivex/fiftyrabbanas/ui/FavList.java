/*
 * Shows the favourite entries, reloaded from FavoriteBLL on every resume into the shared static
 * arrFavList, and opens Detail for a tapped entry by its rabId. The header back button resets
 * FAV_MODE and closes the screen, and the menu button opens Setting. When the static RELOAD flag
 * is set before a resume, the screen reapplies settings, theme and font and then relaunches
 * itself. Theme drawables are reapplied on every resume from the stored preference.
 */
package com.dalrivex.fiftyrabbanas.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.UILApplication;
import com.dalrivex.fiftyrabbanas.adaptor.FavAdapter;
import com.dalrivex.fiftyrabbanas.bll.FavoriteBLL;
import com.dalrivex.fiftyrabbanas.uc.Header;
import com.dalrivex.fiftyrabbanas.uc.Utilities;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

public class FavList extends BaseActivity {

	/**
	 * Static so that code outside this instance can set it before the next resume; only
	 * restartActivity clears it.
	 */
	public static boolean RELOAD = false;

	private FavAdapter adapter = null;
	private ListView listView;
	private Header header;
	/**
	 * The root of this FavList's layout.
	 */
	private View rlMain;

	@Override
	public void onStart() {
		super.onStart();

		try {
			// An app view hit is sent and tracking starts here; onStop makes the matching
			// activityStop call.
			UILApplication.getGaTracker().send(MapBuilder.createAppView().build());
			UILApplication.getEasyTracker().activityStart(this);
		} catch (Exception e) {
			e.printStackTrace();
			// A failure is reported to the tracker as a non-fatal exception rather than rethrown.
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
			// This screen uses the same layout as RabanaList.
			setContentView(R.layout.rabana_list);

			overridePendingTransition(0, 0);
			rlMain = findViewById(R.id.rlMain);
			header = (Header) findViewById(R.id.header);
			// The header must be found first, since setHeader uses its fields.
			setHeader();

			// The screen name is set in onCreate, which runs before onStart sends the app view hit
			// that carries it.
			UILApplication.getGaTracker().set("&cd", getClass().getSimpleName());

			listView = (ListView) findViewById(R.id.listView);
			utils = new Utilities();
			// The empty view shows while the adapter has no items, and also when no adapter is set
			// because the favourites came back null.
			listView.setEmptyView(findViewById(android.R.id.empty));

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent in = new Intent(FavList.this, Detail.class);
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					// rabId is text and is parsed here, e.g. "12" opens Detail at position 12.
					in.putExtra("Position", Integer.parseInt(arrFavList.get(position).rabId));
					startActivity(in);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			Log.debug(getClass().getSimpleName(), e + "");
			Log.error(getClass().getSimpleName(), e + "");
		}
	}

	/**
	 * RELOAD is cleared first so that the relaunched instance does not restart again, and it
	 * reuses the intent that opened this one.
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

			// Reloaded on every resume. When the result is null, the list keeps whatever adapter it
			// already had.
			arrFavList = new FavoriteBLL(this).selectNameDate();

			if (arrFavList != null) {
				adapter = new FavAdapter(this, arrFavList);
				listView.setAdapter(adapter);
			}

			// Settings, theme and font are applied to the current views before the restart; after
			// restartActivity returns, the theme block below still runs on this instance.
			if (RELOAD) {
				Utils.updateConfig(this);

				if (arrFavList != null && arrFavList.size() > 0) {
					adapter = new FavAdapter(this, arrFavList);
					adapter.notifyDataSetChanged();
				}

				header = (Header) findViewById(R.id.header);
				Utils.setTheam(this, rlMain);

				Utils.setAppFont(rlMain, this);
				header.txtTitle.setText(getResources().getString(R.string.app_name));

				restartActivity();
			}

			// Reapplied on every resume so that a theme change made in Setting shows on return;
			// blue is used when nothing is stored.
			if (Pref.getValue(this, Const.THEAM, Const.THM_Blue).equals(Const.THM_GREEN)) {
				header.rlMain.setBackgroundResource(R.drawable.bg_header);
				header.imgLeft.setImageResource(R.drawable.btn_back);
				rlMain.setBackgroundResource(R.drawable.bg_app_green);
				header.imgRight.setImageResource(R.drawable.img_menu);
			} else {
				header.rlMain.setBackgroundResource(R.drawable.bg_header_blue);
				header.imgLeft.setImageResource(R.drawable.btn_back_blue);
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
		// super.onResume comes after the try, so it runs even when the body throws.
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Tracking stops before super.onStop, pairing with activityStart in onStart.
		UILApplication.getEasyTracker().activityStop(this);
		super.onStop();
	}

	private void setHeader() {
		header.txtTitle.setText(getResources().getString(R.string.app_name));
		header.imgLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FAV_MODE returns to 0 on leaving, while RabanaList sets it to 1 when opening
				// this screen.
				Const.FAV_MODE = 0;
				FavList.this.finish();
			}
		});

		header.imgRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flags bring an existing Setting instance forward and clear any activities
				// above it instead of stacking a new one.
				Intent in = new Intent(FavList.this, Setting.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Utils.updateConfig(this);
	}

}
