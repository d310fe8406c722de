/*
 * Shared setup for the Robolectric tests: load prepares the database, preferences and statics the
 * way the app's start would, and launch runs the real start. next and started turn the intent an
 * activity just fired into a running activity. Tests call load or launch first; the other helpers
 * read state from Robolectric's shadows of the main looper, drawables and started intents.
 */
package com.dalrivex.fiftyrabbanas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.dalrivex.fiftyrabbanas.ui.BaseActivity;
import com.dalrivex.fiftyrabbanas.ui.Detail;
import com.dalrivex.fiftyrabbanas.ui.FavList;
import com.dalrivex.fiftyrabbanas.ui.RabanaList;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helper: the state the app's start leaves, and what the host must be told. */
public final class App {

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Seeds and loads the entries through the app's own code as Splash leaves them, clears the static
	 * screen state an earlier test left, and tells the host of the raw audio.
	 */
	public static void load() {
		Context c = context();
		Utils.systemUpgrade(c);
		Utils.updateConfig(c);
		// Const.textSize is read from FONT_SIZE at this point, so a test that stores FONT_SIZE
		// must do so before calling load, as ReadTest does.
		Const.textSize = Pref.getValue(c, Const.FONT_SIZE, "16");
		Const.FAV_MODE = 0;
		Const.IS_FB_LOGIN = false;
		RabanaList.RELOAD = false;
		FavList.RELOAD = false;
		Detail.RELOAD = false;
		BaseActivity.mp = null;
		for (int i = 1; i <= 50; i++) {
			// Each of the fifty recordings is registered as 4000 ms long with no preparation
			// delay; RecitationTest's 50 percent after 2100 ms rests on that length.
			ShadowMediaPlayer.addMediaInfo(audio(i), new ShadowMediaPlayer.MediaInfo(4000, 0));
		}
	}

	/** The raw resource audio<n> as the player that MediaPlayer.create makes for it sees it. */
	public static DataSource audio(int n) {
		Context c = context();
		// getIdentifier looks the resource up by name, so audio1 through audio50 need no R
		// constants here.
		int id = c.getResources().getIdentifier("audio" + n, "raw", c.getPackageName());
		return DataSource.toDataSource("android.resource://" + c.getPackageName() + "/" + id);
	}

	/** Launches Splash as Android does and lets its three-second timer open the list. */
	public static Splash launch() throws InterruptedException {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The wait is real time, half a second past the timer. idle then runs whatever has reached
		// the main looper, which includes starting the list.
		Thread.sleep(3500);
		idle();
		return splash;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static int drawable(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Opens the activity that from started last, as Android would, after checking its class. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		return started(from, type).get();
	}

	/** As next, but hands back the controller, so a test can pause and resume that activity. */
	public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
		// The intent is taken off the shadow's record, so a second call does not return it again.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume with that intent, so the new activity sees the
		// extras the old one put in.
		return Robolectric.buildActivity(type, intent).setup();
	}
}
