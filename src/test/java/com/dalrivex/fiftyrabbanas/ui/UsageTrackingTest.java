/*
 * Reads analytics hits back from ShadowLog lines under the tag GAv3, which the Logger class writes
 * as "hit" followed by the field map. sent() is true when a single line contains every fragment
 * given. The tests cover an app view on opening RabanaList, an exception hit from Setting, and no
 * hit after opting out.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Screen views and caught exceptions reach the analytics stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UsageTrackingTest {

	private static boolean sent(String... parts) {
		return ShadowLog.getLogsForTag("GAv3").stream().anyMatch(l -> {
			for (String part : parts) {
				if (!l.msg.contains(part)) {
					return false;
				}
			}
			return true;
		});
	}

	@Test
	public void openingAScreenSendsAnAppViewWithItsName() {
		App.load();
		Robolectric.buildActivity(RabanaList.class).setup();
		assertTrue(sent("&t=appview", "&cd=RabanaList"));
	}

	@Test
	public void aCaughtExceptionIsSentAsAnExceptionHit() {
		// A language value that is not a number is expected to make Setting's onCreate catch a
		// NumberFormatException, reported as a non-fatal hit with &exf=0.
		Pref.setValue(App.context(), Const.LANGUAGE, "french");
		Robolectric.buildActivity(Setting.class).setup();
		assertTrue(sent("&t=exception", "&exd=NumberFormatException (@Setting:onCreate:", "&exf=0"));
	}

	@Test
	public void optingOutLaterStopsTheHits() {
		App.load();
		System.gc();
		// The opt-out preference is written only after App.load, so it must take effect when
		// RabanaList starts.
		PreferenceManager.getDefaultSharedPreferences(App.context()).edit().putBoolean("50RabanasPref", true).commit();
		Robolectric.buildActivity(RabanaList.class).setup();
		assertFalse(sent("&t=appview"));
	}
}
