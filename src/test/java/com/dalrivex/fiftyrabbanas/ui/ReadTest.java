/*
 * Opens Detail by tapping a list row and checks the pager. The page and number follow the tapped
 * entry, Prev and Next move one page, a page's arrow folds its translation, and the stored hide
 * and font-size settings reach each page. page finds a page by its Arabic text, and open is shared
 * with RecitationTest and SettingsTest.
 */
package com.dalrivex.fiftyrabbanas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.App;
import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reading an entry in Detail's pager. */
@RunWith(RobolectricTestRunner.class)
public class ReadTest {

	/** Opens Detail from a tap on the list's row, as a user does. */
	static Detail open(int position) {
		RabanaList list = Robolectric.buildActivity(RabanaList.class).setup().get();
		shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(position);
		Detail detail = App.next(list, Detail.class);
		// idle lets the pager finish building its pages before a test looks for one.
		App.idle();
		return detail;
	}

	/** The pager's page that shows the given entry's Arabic text. */
	static View page(Detail detail, int entry) {
		ViewPager pager = detail.findViewById(R.id.viewpager);
		// A ViewPager keeps only the current page and its neighbours as children, so a child index
		// does not give the entry and the page is found by its text.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// imgDesc is a TextView holding the entry's Arabic text from BaseActivity.arrImages.
			if (BaseActivity.arrImages[entry].equals(((TextView) page.findViewById(R.id.imgDesc)).getText().toString())) {
				return page;
			}
		}
		throw new AssertionError("no page for entry " + entry);
	}

	private static String text(Detail detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheEntryMovesWithPrevAndNextAndCollapsesSections() {
		App.load();
		Detail detail = open(4);
		ViewPager pager = detail.findViewById(R.id.viewpager);
		assertEquals(4, pager.getCurrentItem());
		assertEquals("5", text(detail, R.id.txtNum));
		assertEquals("Surah Al-Baqarah (The Cow)", text(detail, R.id.txtDetHeader));
		View page = page(detail, 4);
		assertTrue(((TextView) page.findViewById(R.id.txtTrascription)).getText().toString().startsWith("Walamma barazoo"));
		assertTrue(((TextView) page.findViewById(R.id.txtTraslation)).getText().toString().startsWith("And when they went forth"));

		detail.findViewById(R.id.btnNext).performClick();
		App.idle();
		assertEquals(5, pager.getCurrentItem());
		assertEquals("6", text(detail, R.id.txtNum));
		detail.findViewById(R.id.btnPrev).performClick();
		// Two clicks of Prev from entry 5 go back to entry 3; one idle afterwards is enough for
		// both.
		detail.findViewById(R.id.btnPrev).performClick();
		App.idle();
		assertEquals(3, pager.getCurrentItem());
		assertEquals("4", text(detail, R.id.txtNum));

		page = page(detail, 3);
		View arrow = page.findViewById(R.id.imgTranslationArrow);
		arrow.performClick();
		assertEquals(View.GONE, page.findViewById(R.id.txtTraslation).getVisibility());
		arrow.performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.txtTraslation).getVisibility());
	}

	@Test
	public void settingsHideSectionsAndSetTheTextSize() {
		// These are stored before App.load, because load reads FONT_SIZE into Const.textSize.
		Pref.setValue(App.context(), Const.HIDE_TRANSLATION, Const.HIDE_TRANS);
		Pref.setValue(App.context(), Const.HIDE_TRANSCRIPTION, Const.HIDE_TRANSCRPT);
		Pref.setValue(App.context(), Const.FONT_SIZE, "20");
		App.load();
		Detail detail = open(0);
		View page = page(detail, 0);
		// Hiding removes the whole section layout, not just its text, while the Arabic text stays
		// visible.
		assertEquals(View.GONE, page.findViewById(R.id.llTranslate).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.llTrascription).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.imgDesc).getVisibility());
		// With size 20 the header shows 20, the number 2 more at 22 and the Arabic text 2 less at
		// 18.
		assertEquals(20f, ((TextView) detail.findViewById(R.id.txtDetHeader)).getTextSize(), 0.01);
		assertEquals(22f, ((TextView) detail.findViewById(R.id.txtNum)).getTextSize(), 0.01);
		assertEquals(18f, ((TextView) page.findViewById(R.id.imgDesc)).getTextSize(), 0.01);
	}
}
