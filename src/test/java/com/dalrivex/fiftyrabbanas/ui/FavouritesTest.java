/*
 * Stars entries through FavoriteBLL before opening FavList from the list header, then checks its
 * rows and that a row tap opens Detail at the entry's own position. It also checks that
 * unstarring, from the row or from Detail, removes entries and shows the empty view when none
 * remain.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.bll.FavoriteBLL;
import com.dalrivex.fiftyrabbanas.uc.Header;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The favourites screen, opened from the list's header. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * imgLeft on the list's header opens the favourites; the controller comes back so a test can
	 * pause and resume FavList around Detail.
	 */
	private ActivityController<FavList> open() {
		RabanaList list = Robolectric.buildActivity(RabanaList.class).setup().get();
		((Header) list.findViewById(R.id.header)).imgLeft.performClick();
		return App.started(list, FavList.class);
	}

	@Test
	public void listsStarredEntriesOpensThemAndUnstarsThem() {
		App.load();
		new FavoriteBLL(App.context()).update("1", "0");
		new FavoriteBLL(App.context()).update("6", "0");
		FavList fav = open().get();
		ListView listView = fav.findViewById(R.id.listView);
		assertEquals(2, listView.getAdapter().getCount());
		View row = listView.getAdapter().getView(1, null, listView);
		// Starred positions 1 and 6 become rows 0 and 1, so row 1 shows number 7.
		assertEquals("7", ((TextView) row.findViewById(R.id.txtPos)).getText().toString());
		assertEquals("Al-Baqarah 2:286", ((TextView) row.findViewById(R.id.txtVersetNo)).getText().toString());

		shadowOf(listView).performItemClick(1);
		Detail detail = App.next(fav, Detail.class);
		// The extra is the entry's position, 6, not the row index 1.
		assertEquals(6, detail.getIntent().getIntExtra("Position", -1));

		// The star on a row unstars in the table and in arrRabList and drops the row at once. One
		// entry remains, so the empty view stays hidden.
		listView.getAdapter().getView(0, null, listView).findViewById(R.id.imgFav).performClick();
		assertEquals(1, listView.getAdapter().getCount());
		assertEquals(0, new FavoriteBLL(fav).getFavPos(1));
		assertEquals(0, BaseActivity.arrRabList.get(1).isFav);
		assertEquals(View.GONE, fav.findViewById(android.R.id.empty).getVisibility());
	}

	@Test
	public void noFavouriteShowsTheEmptyView() {
		App.load();
		FavList fav = open().get();
		assertEquals(View.VISIBLE, fav.findViewById(android.R.id.empty).getVisibility());
	}

	@Test
	public void unstarringTheLastOneInDetailEmptiesTheListOnReturn() {
		App.load();
		new FavoriteBLL(App.context()).update("3", "0");
		ActivityController<FavList> controller = open();
		FavList fav = controller.get();
		ListView listView = fav.findViewById(R.id.listView);
		shadowOf(listView).performItemClick(0);
		Detail detail = App.next(fav, Detail.class);
		// FavList is paused as Android would pause it when Detail covers it, and its resume is
		// where the list is read again.
		controller.pause();
		detail.findViewById(R.id.imgFav).performClick();
		assertEquals(0, new FavoriteBLL(detail).getFavPos(3));
		controller.resume();
		assertEquals(0, listView.getAdapter().getCount());
		assertEquals(View.VISIBLE, fav.findViewById(android.R.id.empty).getVisibility());
	}
}
