/*
 * Checks Utils.lockScreenOrientation in eight cases: a device whose natural orientation is
 * portrait and one whose natural orientation is landscape, each at four rotations. locked() sets
 * the resource qualifiers that fix the current orientation, builds a plain Activity, sets the
 * display's rotation, calls the method and returns the orientation it requested.
 */
package com.dalrivex.fiftyrabbanas.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Utils.lockScreenOrientation keeps the screen as the device holds it now. */
@RunWith(RobolectricTestRunner.class)
public class OrientationTest {

	private static int locked(String qualifiers, int rotation) {
		// Qualifiers must be set before the activity is built, so that its configuration takes
		// them.
		RuntimeEnvironment.setQualifiers(qualifiers);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay()).setRotation(rotation);
		Utils.lockScreenOrientation(activity);
		return activity.getRequestedOrientation();
	}

	@Test
	public void portraitNaturalDevice() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, locked("port", Surface.ROTATION_0));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, locked("land", Surface.ROTATION_90));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, locked("port", Surface.ROTATION_180));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, locked("land", Surface.ROTATION_270));
	}

	@Test
	public void landscapeNaturalDevice() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, locked("land", Surface.ROTATION_0));
		// A landscape-natural device turned 90 degrees shows portrait and is expected to lock as
		// REVERSE_PORTRAIT; at 270 degrees it locks as plain portrait.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, locked("port", Surface.ROTATION_90));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, locked("land", Surface.ROTATION_180));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, locked("port", Surface.ROTATION_270));
	}
}
