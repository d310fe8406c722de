/*
 * Opens Detail through ReadTest.open and follows BaseActivity.mp, the one shared player, through
 * play, pause, repeat and a page change, using the 4000 ms recordings App.load registers. A second
 * test checks that the audio setting starts playback on opening.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Pref;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Detail's player for raw audio<N> of page N-1. */
@RunWith(RobolectricTestRunner.class)
public class RecitationTest {

	@Test
	public void playPauseRepeatProgressAndPageChange() {
		App.load();
		Detail detail = ReadTest.open(2);
		assertEquals(App.audio(3), shadowOf(BaseActivity.mp).getDataSource());
		// The player is made for the page on opening but does not start while the audio setting is
		// off.
		assertFalse(BaseActivity.mp.isPlaying());

		ImageView play = detail.findViewById(R.id.btnPlay);
		play.performClick();
		assertTrue(BaseActivity.mp.isPlaying());
		assertEquals(R.drawable.btn_pause, App.drawable(play));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		// 2100 ms of a 4000 ms recording counts as 2 whole seconds of 4, which is 50.
		assertEquals(50, ((SeekBar) detail.findViewById(R.id.songProgressBar)).getProgress());
		play.performClick();
		assertFalse(BaseActivity.mp.isPlaying());
		assertEquals(R.drawable.btn_play, App.drawable(play));

		ImageView repeat = detail.findViewById(R.id.btnRepeat);
		repeat.performClick();
		assertTrue(BaseActivity.mp.isLooping());
		// Repeat is stored as "1" under REPEAT, so it outlives the player it was set on.
		assertEquals("1", Pref.getValue(detail, BaseActivity.REPEAT, "0"));
		assertEquals(R.drawable.btn_repeat, App.drawable(repeat));

		MediaPlayer third = BaseActivity.mp;
		detail.findViewById(R.id.btnNext).performClick();
		App.idle();
		// Moving to the next page releases the old player, leaving it in the END state, and makes
		// a new one for audio4 that picks up the stored repeat.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(third).getState());
		assertEquals(App.audio(4), shadowOf(BaseActivity.mp).getDataSource());
		assertTrue(BaseActivity.mp.isLooping());
		repeat.performClick();
		assertFalse(BaseActivity.mp.isLooping());
		assertEquals("0", Pref.getValue(detail, BaseActivity.REPEAT, "1"));
	}

	@Test
	public void audioSettingOnPlaysWhenDetailOpens() {
		// Stored before Detail opens, which is when it takes effect.
		Pref.setValue(App.context(), Const.AUDIO_ON_OFF, "1");
		App.load();
		Detail detail = ReadTest.open(0);
		assertEquals(App.audio(1), shadowOf(BaseActivity.mp).getDataSource());
		assertTrue(BaseActivity.mp.isPlaying());
		assertEquals(R.drawable.btn_pause, App.drawable((ImageView) detail.findViewById(R.id.btnPlay)));
	}
}
