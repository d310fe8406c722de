/*
 * Posts one rotating entry from a string array as a notification when an alarm broadcast arrives
 * at the reminder time. The position of the entry is kept in preferences under NOTIFICATION_FLAG.
 * Each qualifying firing advances that position and saves it before sending. RabanaList later
 * reads the same key to open the notified entry.
 */
package com.dalrivex.fiftyrabbanas.uc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;

import java.util.Calendar;

/**
 * Receives the alarm broadcast. A notification is posted only when it fires during the stored
 * reminder minute (13:00 when none is stored) while notifications are active; other firings only
 * log.
 */
public class AlarmAlert extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		try {

			Log.print("------------- AlarmAlert------");

			// The time is read once; seconds are only logged, so a firing at any second of the
			// matching minute qualifies.
			Calendar c = Calendar.getInstance();
			Log.print("------------- AlarmAlert------" + c.get(Calendar.HOUR_OF_DAY));
			Log.print("------------- AlarmAlert------" + c.get(Calendar.MINUTE));
			Log.print("------------- AlarmAlert------" + c.get(Calendar.SECOND));

			// The static counter takes the stored position before it is advanced, so after a
			// notification it lags the saved value by one.
			Const.NOTIFICATION_COUNTER = Pref.getValue(context, Const.NOTIFICATION_FLAG, 0);
			int notiPos = Pref.getValue(context, Const.NOTIFICATION_FLAG, 0);
			Log.print("---------- notiPos :::: " + notiPos);

			// The active flag is compared as the string "1", so any other stored value suppresses
			// the notification; a missing value counts as active.
			if (c.get(Calendar.HOUR_OF_DAY) == Pref.getValue(context, Const.NOTIFICATION_HOUR, 13)
					&& c.get(Calendar.MINUTE) == Pref.getValue(context, Const.NOTIFICATION_MINUTE, 0)
					&& Pref.getValue(context, Const.NOTI_ACTIVE, "1").equals("1")) {

				// The stored index cycles through the 50 entries: 49 wraps to 0.
				if (notiPos == 49) {
					notiPos = 0;
				} else {
					notiPos = notiPos + 1;
				}

				String[] arrNotification = context.getResources().getStringArray(R.array.arrNotification);

				// The advanced position is saved before sending, e.g. a stored 5 becomes 6, is
				// saved, and arrNotification[6] is posted.
				Pref.setValue(context, Const.NOTIFICATION_FLAG, notiPos);

				Log.print("---------- notiPos :::: " + notiPos);

				Utils.sendNotification(context, 1, context.getString(R.string.app_name), arrNotification[notiPos]);

			} else {
				Log.print("------------- AlarmAlert Else------");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.print(getClass().getSimpleName(), e);
			Log.error(getClass().getSimpleName(), e);
		}

	}

}
