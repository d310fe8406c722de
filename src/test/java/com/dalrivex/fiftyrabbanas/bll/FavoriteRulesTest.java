/*
 * Exercises FavoriteBLL against the tblfavorite table that Utils.systemUpgrade seeds. Each test
 * starts from App.load, so all fifty positions begin unstarred.
 */
package com.dalrivex.fiftyrabbanas.bll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.bean.ListBean;
import com.dalrivex.fiftyrabbanas.ui.BaseActivity;
import com.dalrivex.fiftyrabbanas.util.Utils;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites table the list, Detail and FavList rest on. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRulesTest {

	private FavoriteBLL bll;

	@Before
	public void seed() {
		App.load();
		bll = new FavoriteBLL(App.context());
	}

	@Test
	public void systemUpgradeSeedsFiftyUnstarredRowsOnce() {
		// A second call after the one in App.load still leaves fifty rows, so the seeding does not
		// add duplicates.
		Utils.systemUpgrade(App.context());
		Cursor rows = new DBHelper(App.context()).query("SELECT favPos, isFav FROM tblfavorite ORDER BY favPos");
		assertEquals(50, rows.getCount());
		rows.moveToLast();
		assertEquals(49, rows.getInt(0));
		assertEquals(0, rows.getInt(1));
		rows.close();
	}

	@Test
	public void updateSetsOrClearsOnePositionAndSelectReadsIt() {
		// The second argument is the current state: "0" stars the position and "1" clears it, as
		// the two halves of this test show.
		bll.update("7", "0");
		assertEquals(1, bll.getFavPos(7));
		assertEquals(0, bll.getFavPos(8));
		String[] all = bll.select(0);
		assertEquals(50, all.length);
		assertEquals("1", all[7]);
		assertEquals("0", all[0]);
		String[] one = bll.select(7);
		assertEquals("1", one[0]);
		// select with a nonzero position gives a two-slot array holding that one value and a null.
		assertNull(one[1]);

		bll.update("7", "1");
		assertEquals(0, bll.getFavPos(7));
		// A position outside 0 to 49 reads as 0 rather than failing.
		assertEquals(0, bll.getFavPos(99));
	}

	@Test
	public void selectNameDateGivesTheStarredEntriesInOrder() {
		assertTrue(bll.selectNameDate().isEmpty());
		bll.update("30", "0");
		bll.update("3", "0");
		// Position 3 comes before 30 although it was starred later, so the result is in position
		// order.
		ArrayList<ListBean> fav = bll.selectNameDate();
		assertEquals(2, fav.size());
		assertEquals(BaseActivity.arrRabList.get(3), fav.get(0));
		assertEquals("30", fav.get(1).rabId);
	}
}
