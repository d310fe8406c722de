/*
 * Drives the daily reminder end to end. Settings stores the chosen time and schedules one
 * repeating alarm, and a broadcast to AlarmAlert posts a notification only when the stored hour
 * and minute match the current time. Tapping the notification reopens the list, which goes on to
 * Detail. The clock is controlled by moving the default time zone, which is put back after every
 * test.
 */
package com.dalrivex.fiftyrabbanas.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.ui.BaseActivity;
import com.dalrivex.fiftyrabbanas.ui.Detail;
import com.dalrivex.fiftyrabbanas.ui.RabanaList;
import com.dalrivex.fiftyrabbanas.ui.Setting;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Pref;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The daily reminder, from the time chosen in Settings to the notification and its tap. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	private static final long DAY = 24 * 60 * 60 * 1000L;
	/**
	 * Captured when the test instance is made, before any nowIs call, so restoreZone can undo the
	 * change to the JVM-wide default.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Makes "now" hh:mm:20 by moving the default time zone. */
	private static void nowIs(int hour, int minute) {
		long wanted = ((hour * 60L + minute) * 60 + 20) * 1000;
		// Example: at 10:00:00 UTC, asking for 07:30 wants 07:30:20, a difference of minus 2 h 29
		// min 40 s. floorMod turns that into 21 h 30 min 20 s, and since that is over half a day
		// the zone gets minus 2 h 29 min 40 s. The 20 seconds keep the test clear of a minute
		// change while it runs.
		long offset = Math.floorMod(wanted - System.currentTimeMillis(), DAY);
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > DAY / 2 ? offset - DAY : offset), "test"));
	}

	private static void fire() {
		// The broadcast reaches AlarmAlert directly, so no alarm has to elapse; idle runs its work
		// on the main looper.
		App.context().sendBroadcast(new Intent(App.context(), AlarmAlert.class));
		App.idle();
	}

	private static List<Notification> posted() {
		return shadowOf((NotificationManager) App.context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) App.context().getSystemService(Context.ALARM_SERVICE));
	}

	/** Opens Settings from the list and picks hour:minute in its time picker. */
	private static Setting chooseTime(int hour, int minute) {
		RabanaList list = Robolectric.buildActivity(RabanaList.class).setup().get();
		((Header) list.findViewById(R.id.header)).imgRight.performClick();
		Setting setting = App.next(list, Setting.class);
		setting.findViewById(R.id.txtTime).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		// The positive button applies the picked time, which stores it and reschedules the alarm.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return setting;
	}

	@Test
	public void firingAtTheChosenTimePostsTheNextEntryAndItsTapOpensIt() {
		App.load();
		Pref.setValue(App.context(), Const.NOTIFICATION_HOUR, 7);
		Pref.setValue(App.context(), Const.NOTIFICATION_MINUTE, 30);
		// The notification shows the entry one past the stored flag, so flag 4 posts entry 5.
		Pref.setValue(App.context(), Const.NOTIFICATION_FLAG, 4);
		nowIs(7, 30);
		fire();
		assertEquals(1, posted().size());
		Notification n = posted().get(0);
		assertEquals(BaseActivity.arrNotification[5], shadowOf(n).getContentText().toString());

		RabanaList list = Robolectric.buildActivity(RabanaList.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
		// The list opens Detail on its own within a second of being started from the
		// notification's intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Detail detail = App.next(list, Detail.class);
		assertEquals(5, detail.getIntent().getIntExtra("Position", -1));
	}

	@Test
	public void theLastEntryIsFollowedByTheFirst() {
		App.load();
		Pref.setValue(App.context(), Const.NOTIFICATION_FLAG, 48);
		// No time is stored here, so the firing at 13:00 matches only through the time used when
		// none is stored.
		nowIs(13, 0);
		fire();
		assertEquals(BaseActivity.arrNotification[49], shadowOf(posted().get(0)).getContentText().toString());
		fire();
		assertEquals(BaseActivity.arrNotification[0], shadowOf(posted().get(0)).getContentText().toString());
		// The flag ends equal to the entry just posted: 49 after the first firing, then 0 once the
		// count wraps.
		assertEquals(0, Pref.getValue(App.context(), Const.NOTIFICATION_FLAG, -1));
	}

	@Test
	public void anotherMinutePostsNothing() {
		App.load();
		Pref.setValue(App.context(), Const.NOTIFICATION_HOUR, 7);
		Pref.setValue(App.context(), Const.NOTIFICATION_MINUTE, 30);
		nowIs(7, 31);
		// One minute after the stored time posts nothing; the minute must match exactly.
		fire();
		assertTrue(posted().isEmpty());
	}

	@Test
	public void switchedOffCancelsTheAlarmAndPostsNothing() {
		App.load();
		Setting setting = chooseTime(13, 0);
		assertEquals(1, alarms().getScheduledAlarms().size());
		// The switch stores "0" under NOTI_ACTIVE and cancels the alarm, and the direct broadcast
		// below still posts nothing.
		setting.findViewById(R.id.imgNotification).performClick();
		assertEquals("0", Pref.getValue(setting, Const.NOTI_ACTIVE, "1"));
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		nowIs(13, 0);
		fire();
		assertTrue(posted().isEmpty());
	}

	@Test
	public void choosingATimeLeavesOneDailyAlarmAtThatTime() throws Exception {
		App.launch();
		assertEquals(1, alarms().getScheduledAlarms().size());
		chooseTime(6, 45);
		// The launch already scheduled one alarm, and choosing a time replaces it rather than
		// adding a second.
		assertEquals(1, alarms().getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The default zone is unchanged in this test, so the trigger time reads back as 06:45
		// local.
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(45, at.get(Calendar.MINUTE));
		assertEquals(6, Pref.getValue(App.context(), Const.NOTIFICATION_HOUR, 0));
		assertEquals(45, Pref.getValue(App.context(), Const.NOTIFICATION_MINUTE, 0));
	}

	@Test
	public void aTimeAlreadyPastTodayIsSetForTomorrow() throws Exception {
		nowIs(14, 0);
		App.launch();
		long now = System.currentTimeMillis();
		assertTrue(alarms().getNextScheduledAlarm().getTriggerAtMs() > now);
		chooseTime(6, 45);
		long at = alarms().getNextScheduledAlarm().getTriggerAtMs();
		// At 14:00 the time 06:45 has passed, so the trigger lands the next morning, about 16 h 45
		// min ahead and within a day.
		assertTrue(at > now && at < now + DAY);
	}
}
