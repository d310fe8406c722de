/*
 * Stars page 10 in Detail, moves to page 11 and toggles the star there. It then checks that a
 * newly built RabanaList shows row 11 starred, so Detail's star must follow the page shown and
 * write where the list reads.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.ListView;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.bll.FavoriteBLL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Detail's star toggles the shown page's favourite, kept in step with the list. */
@RunWith(RobolectricTestRunner.class)
public class StarInDetailTest {

	@Test
	public void starTogglesTheShownPageAlsoAfterAPageChange() {
		App.load();
		Detail detail = ReadTest.open(10);
		ImageView star = detail.findViewById(R.id.imgFav);
		star.performClick();
		assertEquals(1, new FavoriteBLL(detail).getFavPos(10));
		assertEquals(1, BaseActivity.arrRabList.get(10).isFav);
		assertEquals(R.drawable.str_fav_on, App.drawable(star));

		detail.findViewById(R.id.btnNext).performClick();
		App.idle();
		assertEquals(R.drawable.str_fav_off, App.drawable(star));
		// Three clicks go on, off, on, so page 11 ends starred; clicks still acting on page 10
		// would leave it off, which the page 10 check below catches.
		star.performClick();
		star.performClick();
		star.performClick();
		assertEquals(1, new FavoriteBLL(detail).getFavPos(11));
		assertEquals(1, new FavoriteBLL(detail).getFavPos(10));

		RabanaList list = Robolectric.buildActivity(RabanaList.class).setup().get();
		ListView listView = list.findViewById(R.id.listView);
		ImageView rowStar = listView.getAdapter().getView(11, null, listView).findViewById(R.id.imgFav);
		assertEquals(R.drawable.str_fav_on, App.drawable(rowStar));
	}
}
