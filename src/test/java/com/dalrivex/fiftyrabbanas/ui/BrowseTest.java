/*
 * Builds the list on data from App.load and checks that the last row shows entry 50's number, full
 * name and verse reference. It then checks that tapping a row starts Detail at that position.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list of fifty entries, and a tap opening Detail at that entry. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	@Test
	public void listShowsFiftyRowsAndATapOpensThatEntry() {
		App.load();
		RabanaList list = Robolectric.buildActivity(RabanaList.class).setup().get();
		ListView listView = list.findViewById(R.id.listView);
		assertEquals(50, listView.getAdapter().getCount());

		// The row is built straight from the adapter, so row 49 is reached without scrolling.
		View row = listView.getAdapter().getView(49, null, listView);
		assertEquals("50", ((TextView) row.findViewById(R.id.txtPos)).getText().toString());
		assertEquals("Indeed, We fear from our Lord a Day austere and distressful",
				((TextView) row.findViewById(R.id.txtName)).getText().toString());
		assertEquals("Al-Insan 76:10", ((TextView) row.findViewById(R.id.txtVersetNo)).getText().toString());

		shadowOf(listView).performItemClick(2);
		Detail detail = App.next(list, Detail.class);
		// The tapped row's index travels as the "Position" extra, and Detail shows it counted from
		// 1.
		assertEquals(2, detail.getIntent().getIntExtra("Position", -1));
		assertEquals("3", ((TextView) detail.findViewById(R.id.txtNum)).getText().toString());
	}
}
