/*
 * Drives Detail's share dialog under Robolectric. share() loads the app, opens Detail on page 0,
 * selects Share from its options menu and clicks one dialog button. Each test then checks the next
 * started intent, the latest toast, saved preferences or log lines. The static detail and item
 * fields carry the activity and menu item from share() to started() and the test bodies, so
 * share() must run first. Network state, resolvable apps and the screenshot folder are arranged
 * before share() is called.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.util.Const;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Detail's "Share" menu and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private static Detail detail;
	/**
	 * Kept so the offline test can select Share again on the same Detail.
	 */
	private static MenuItem item;

	/** Opens Detail, picks "Share" from its options menu and taps the dialog's button. */
	private static void share(int button) {
		App.load();
		detail = ReadTest.open(0);
		assertNotNull(detail.getActionBar());
		// A PopupMenu supplies a Menu to inflate into; its null anchor is never used because the
		// popup is never shown.
		Menu menu = new PopupMenu(detail, null).getMenu();
		assertTrue(detail.onCreateOptionsMenu(menu));
		item = menu.findItem(R.id.item_share);
		assertEquals("Share", item.getTitle());
		assertTrue(detail.onOptionsItemSelected(item));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
	}

	/**
	 * getNextStartedActivity removes and returns the oldest intent Detail started, or null if it
	 * started none, which the last test relies on.
	 */
	private static Intent started() {
		return shadowOf(detail).getNextStartedActivity();
	}

	/**
	 * With no active network info, getActiveNetworkInfo returns null, which reads as no
	 * connection.
	 */
	private static void offline() {
		ConnectivityManager cm = (ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void whatsAppSharesAPngScreenshot() throws Exception {
		share(R.id.txtWhatsApp);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", send.getPackage());
		File png = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(Const.LOG_DATA), png.getParentFile());
		assertTrue(png.getName().endsWith(".png"));
		// A PNG file starts with one non-letter byte and then the ASCII letters PNG, so four bytes
		// are read and bytes 1 to 3 are decoded.
		byte[] head = new byte[4];
		try (FileInputStream in = new FileInputStream(png)) {
			assertEquals(4, in.read(head));
		}
		assertEquals("PNG", new String(head, 1, 3, StandardCharsets.US_ASCII));
	}

	@Test
	public void gmailSendsToTheInstalledGmailApp() {
		ResolveInfo gmail = new ResolveInfo();
		gmail.activityInfo = new ActivityInfo();
		gmail.activityInfo.packageName = "com.google.android.gm";
		gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
		shadowOf(App.context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("*/*"), gmail);
		share(R.id.txtGmail);
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.gm", send.getPackage());
		assertEquals("50 Rabbanas", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void twitterNotInstalledOpensTheStorePage() {
		share(R.id.txtTwitter);
		Intent store = started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.twitter.android", store.getDataString());
	}

	@Test
	public void offlineFacebookAndTwitterAskForAConnection() {
		offline();
		share(R.id.txtFB);
		assertEquals("Check your Internet Connection..", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// Selects Share again on the same Detail, since calling share() would load the app again
		// and open a new Detail.
		detail.onOptionsItemSelected(item);
		ShadowDialog.getLatestDialog().findViewById(R.id.txtTwitter).performClick();
		assertEquals("Check your Internet Connection..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookLogsInSavesTheTokenAndPostsThePhoto() throws Exception {
		share(R.id.txtFB);
		assertTrue(Const.IS_FB_LOGIN);
		String token = detail.getSharedPreferences(Const.KEY, Context.MODE_PRIVATE).getString(Const.TOKEN, null);
		assertEquals(Const.facebook.getAccessToken(), token);
		// The post runs on its own thread, so this polls up to 50 times at 100 ms, about five
		// seconds, calling App.idle between sleeps until a toast shows.
		for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(100);
			App.idle();
		}
		assertEquals("Post has been sent successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("Facebook").stream().anyMatch(l -> l.msg.contains("me/photos") && l.msg.contains("\"photo\":")));
	}

	@Test
	public void aScreenshotThatCannotBeSavedIsNotShared() throws Exception {
		String data = Const.LOG_DATA;
		// createTempFile makes a regular file, so a folder beneath it can never be created and
		// saving the screenshot must fail.
		File blocker = File.createTempFile("blocker", null);
		Const.LOG_DATA = blocker.getPath() + "/Data";
		try {
			share(R.id.txtWhatsApp);
		} finally {
			Const.LOG_DATA = data;
		}
		assertNull(started());
		assertEquals("Could not save the screenshot..", ShadowToast.getTextOfLatestToast());
	}
}
