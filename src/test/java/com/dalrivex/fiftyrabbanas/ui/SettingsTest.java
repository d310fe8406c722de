/*
 * Opens Setting from the list header before each test and drives its rows: language, font, text
 * size, the hide switches, audio, screen rotation and theme. Each change is checked in the stored
 * preference and in the row's icon or text. Where a change reaches other screens, it is also
 * checked in the restarted Setting, in Detail's page, or in the list and Detail after they return
 * to the front. switchOf and find locate a row's image by the row's visible label, so they need no
 * view ids for the switches.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.uc.Header;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Settings screen, opened from the list's header. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Kept as a controller so the theme test can take the list through stop and restart.
	 */
	private ActivityController<RabanaList> list;
	private Setting setting;

	@Before
	public void openSettings() {
		App.load();
		list = Robolectric.buildActivity(RabanaList.class).setup();
		((Header) list.get().findViewById(R.id.header)).imgRight.performClick();
		setting = App.next(list.get(), Setting.class);
	}

	/** The switch or check image on the row labelled with the given string. */
	private static ImageView switchOf(Activity activity, int label) {
		String text = activity.getString(label);
		// The label's parent is taken as the row, and its first ImageView child is the switch, so
		// the label has to be a direct child of the row.
		ViewGroup row = (ViewGroup) find(activity.getWindow().getDecorView(), text).getParent();
		for (int i = 0; i < row.getChildCount(); i++) {
			if (row.getChildAt(i) instanceof ImageView) {
				return (ImageView) row.getChildAt(i);
			}
		}
		throw new AssertionError("no switch beside " + text);
	}

	private static View find(View view, String text) {
		// Walks the view tree depth first and returns the first TextView whose whole text equals
		// the label, or null when none does.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static int background(View view) {
		// The resource id the background was loaded from, compared with R.drawable ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private String text(int id) {
		return ((TextView) setting.findViewById(id)).getText().toString();
	}

	@Test
	public void languageFrenchRestartsWithFrenchLabelsAndTranslations() {
		setting.findViewById(R.id.txtLanguage).performClick();
		// Item 0 is French. The choice is stored as "0" under LANGUAGE, Setting finishes and
		// starts itself again, and the entries are reloaded with French translations.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("0", Pref.getValue(setting, Const.LANGUAGE, "1"));
		assertTrue(setting.isFinishing());
		Setting french = App.next(setting, Setting.class);
		assertEquals("Français", ((TextView) french.findViewById(R.id.txtLanguage)).getText().toString());
		assertTrue(find(french.getWindow().getDecorView(), "Masquer les traductions") != null);
		assertTrue(BaseActivity.arrRabList.get(0).transaltion.startsWith("Et quand Abraham"));
		// A new Detail is opened from a fresh list to check that the French translation and its
		// French title reach a page.
		View page = ReadTest.page(ReadTest.open(0), 0);
		assertEquals("Traduction", ((TextView) page.findViewById(R.id.txt_TrasTitle)).getText().toString());
		assertTrue(((TextView) page.findViewById(R.id.txtTraslation)).getText().toString().startsWith("Et quand Abraham"));
	}

	@Test
	public void fontTextSizeAndSwitchesAreStored() {
		setting.findViewById(R.id.txtFont).performClick();
		// Tahoma is stored as 1 under FONT, and the row shows its name.
		ShadowDialog.getLatestDialog().findViewById(R.id.txtTahoma).performClick();
		assertEquals(1, Pref.getValue(setting, Const.FONT, 0));
		assertEquals("Tahoma", text(R.id.txtFont));

		((SeekBar) setting.findViewById(R.id.sb_txt_size)).setProgress(8);
		// Progress 8 on the size bar is stored and shown as 18.
		assertEquals("18", Pref.getValue(setting, Const.FONT_SIZE, "16"));
		assertEquals("Text Size: 18", text(R.id.txtTextSize));

		ImageView trans = switchOf(setting, R.string.Hide_translations);
		trans.performClick();
		// Each tap flips between HIDE_TRANS and SHOW_TRANS. Each read's default is the opposite
		// value, so the check fails if nothing was stored.
		assertEquals(Const.HIDE_TRANS, Pref.getValue(setting, Const.HIDE_TRANSLATION, Const.SHOW_TRANS));
		assertEquals(R.drawable.img_checked, App.drawable(trans));
		trans.performClick();
		assertEquals(Const.SHOW_TRANS, Pref.getValue(setting, Const.HIDE_TRANSLATION, Const.HIDE_TRANS));
		assertEquals(R.drawable.img_uncheck, App.drawable(trans));

		ImageView transcription = switchOf(setting, R.string.Hide_transcription);
		transcription.performClick();
		assertEquals(Const.HIDE_TRANSCRPT, Pref.getValue(setting, Const.HIDE_TRANSCRIPTION, Const.SHOW_TRANSCRPT));
		assertEquals(R.drawable.img_checked, App.drawable(transcription));

		ImageView audio = switchOf(setting, R.string.Play_Audio);
		audio.performClick();
		assertEquals("1", Pref.getValue(setting, Const.AUDIO_ON_OFF, "0"));
		assertEquals(R.drawable.img_swt_on, App.drawable(audio));
	}

	@Test
	public void screenRotationUnlocksAndLocks() {
		// Screen rotation starts off, which holds the screen with NOSENSOR. Turning it on unlocks
		// to UNSPECIFIED, and turning it off again gives PORTRAIT rather than NOSENSOR.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, setting.getRequestedOrientation());
		ImageView rotation = switchOf(setting, R.string.Screen_Rotation);
		rotation.performClick();
		assertEquals(Const.SCREEN_YES, Pref.getValue(setting, Const.SCREEN_ROTATION, Const.SCREEN_NO));
		assertEquals(R.drawable.img_swt_on, App.drawable(rotation));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, setting.getRequestedOrientation());
		rotation.performClick();
		assertEquals(Const.SCREEN_NO, Pref.getValue(setting, Const.SCREEN_ROTATION, Const.SCREEN_YES));
		assertEquals(R.drawable.img_swt_off, App.drawable(rotation));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, setting.getRequestedOrientation());
	}

	@Test
	public void greenThemeAndBackReloadTheListAndDetail() {
		// Detail is built before the theme change so that there is an open Detail to reload
		// afterwards.
		ActivityController<Detail> detail = Robolectric.buildActivity(Detail.class, new Intent(setting, Detail.class)).setup();
		setting.findViewById(R.id.txtTheam).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(Const.THM_GREEN, Pref.getValue(setting, Const.THEAM, Const.THM_Blue));
		assertEquals("Green", text(R.id.txtTheam));
		assertEquals(R.drawable.bg_app_green, background(setting.findViewById(R.id.rlMain)));
		// The header keeps bg_header while the main background turns green.
		assertEquals(R.drawable.bg_header, background(setting.findViewById(R.id.rlHeaderBG)));

		((Header) setting.findViewById(R.id.headerSettings)).imgLeft.performClick();
		// The back tap on the header finishes Setting and sets the RELOAD flags that the list and
		// Detail read when they return.
		assertTrue(setting.isFinishing());
		assertTrue(RabanaList.RELOAD);
		assertTrue(Detail.RELOAD);

		// This is the lifecycle an activity goes through when it comes back to the front, which is
		// where the list applies the new theme.
		list.pause().stop().restart().start().resume();
		RabanaList screen = list.get();
		assertEquals(R.drawable.bg_app_green, background(screen.findViewById(R.id.rlMain)));
		assertEquals(R.drawable.img_fav_green, App.drawable(((Header) screen.findViewById(R.id.header)).imgLeft));
		ListView listView = screen.findViewById(R.id.listView);
		assertEquals(R.drawable.bg_row_green, background(listView.getAdapter().getView(0, null, listView)));

		detail.pause().stop().restart().start().resume();
		// idle lets Detail's pager rebuild its pages before the page arrow is checked.
		App.idle();
		assertEquals(R.drawable.bg_row_green, background(detail.get().findViewById(R.id.llPlayer)));
		assertEquals(R.drawable.btn_next_gr, App.drawable((ImageView) detail.get().findViewById(R.id.btnNext)));
		assertEquals(R.drawable.detail_arrow_green,
				App.drawable((ImageView) ReadTest.page(detail.get(), 0).findViewById(R.id.imgArebicArrow)));
	}
}
