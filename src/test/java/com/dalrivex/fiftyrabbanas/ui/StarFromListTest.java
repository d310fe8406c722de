/*
 * Checks that tapping the star of list row 4 in RabanaList toggles the favourite. After each of
 * two clicks, FavoriteBLL's stored value, the isFav flag in the shared BaseActivity.arrRabList and
 * the star's drawable must all agree.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.bll.FavoriteBLL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The star of a list row toggles the favourite in SQLite, in arrRabList and on screen. */
@RunWith(RobolectricTestRunner.class)
public class StarFromListTest {

	@Test
	public void starTogglesTheStoredFlagTheListAndTheImage() {
		App.load();
		RabanaList list = Robolectric.buildActivity(RabanaList.class).setup().get();
		ListView listView = list.findViewById(R.id.listView);
		// getView with a null convertView builds a fresh row bound to position 4, detached from
		// the list.
		View row = listView.getAdapter().getView(4, null, listView);
		ImageView star = row.findViewById(R.id.imgFav);

		star.performClick();
		assertEquals(1, new FavoriteBLL(list).getFavPos(4));
		assertEquals(1, BaseActivity.arrRabList.get(4).isFav);
		assertEquals(R.drawable.str_fav_on, App.drawable(star));

		star.performClick();
		assertEquals(0, new FavoriteBLL(list).getFavPos(4));
		assertEquals(0, BaseActivity.arrRabList.get(4).isFav);
		assertEquals(R.drawable.str_fav_off, App.drawable(star));
	}
}
