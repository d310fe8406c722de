/*
 * Runs the real start through App.launch and checks everything the first start leaves behind: the
 * application class, fifty seeded favourite rows, the fifty entries loaded into
 * BaseActivity.arrRabList, one daily alarm aimed at AlarmAlert, and the list screen showing the
 * entries.
 */
package com.dalrivex.fiftyrabbanas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.bll.DBHelper;
import com.dalrivex.fiftyrabbanas.uc.AlarmAlert;
import com.dalrivex.fiftyrabbanas.ui.BaseActivity;
import com.dalrivex.fiftyrabbanas.ui.RabanaList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The app's start, as Android launches it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void firstStartSeedsLoadsSchedulesAndOpensTheList() throws Exception {
		Splash splash = App.launch();

		Context app = App.context();
		assertEquals(UILApplication.class, app.getClass());
		Cursor rows = new DBHelper(app).query("SELECT favPos FROM tblfavorite");
		assertEquals(50, rows.getCount());
		rows.close();

		assertEquals(50, BaseActivity.arrRabList.size());
		// The first entry's name carries a trailing ellipsis, and the list row checked below shows
		// that same text.
		assertEquals("Our Lord, accept [this] from us. Indeed You are the…", BaseActivity.arrRabList.get(0).name);
		assertEquals("Al-Insan 76:10", BaseActivity.arrRabList.get(49).versetNo);
		// Nothing is starred on a first start, so isFav starts at 0.
		assertEquals(0, BaseActivity.arrRabList.get(0).isFav);

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The alarm's PendingIntent is read back to its saved Intent to check that it targets
		// AlarmAlert.
		assertEquals(AlarmAlert.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		RabanaList list = App.next(splash, RabanaList.class);
		ListView listView = list.findViewById(R.id.listView);
		assertEquals(50, listView.getAdapter().getCount());
		View row = listView.getAdapter().getView(0, null, listView);
		// txtPos shows the position counted from 1, so row 0 reads "1".
		assertEquals("1", ((TextView) row.findViewById(R.id.txtPos)).getText().toString());
		assertEquals(BaseActivity.arrRabList.get(0).name, ((TextView) row.findViewById(R.id.txtName)).getText().toString());
		assertEquals("Al-Baqarah 2:127", ((TextView) row.findViewById(R.id.txtVersetNo)).getText().toString());
	}
}
