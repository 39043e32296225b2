/*
 * Tests the level screen Poziom. The first test checks that it shows a level's logos, solved marks
 * and count from the database and the preferences. The second checks that a logo tap shows a
 * dialog and starts the puzzle with its numbers in the extras.
 */
package com.ln.footquiz.footballlogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PoziomTest {

	@Test
	public void levelScreenShowsTitleLogosSolvedMarksAndCount() throws Exception {
		// level 3 keeps its logos' state in records 301-330 and its count as jedenaste35
		PuzzleDatabase database = new PuzzleDatabase(Screens.app());
		database.open();
		// Marks level 3's second logo solved and sets that level's stored count to 1.
		database.markSolved(302);
		database.close();
		Screens.prefs().edit().putInt("jedenaste35", 1).commit();

		Poziom screen = Screens.level(3);

		assertEquals("Level 3", screen.titleText.getText().toString());
		assertEquals(R.drawable.jj1, Screens.drawn(screen.answerButtons[0].getDrawable()));
		assertEquals(R.drawable.jj30, Screens.drawn(screen.answerButtons[29].getDrawable()));
		assertEquals(R.drawable.zal, Screens.drawn(screen.solvedMarks[1].getDrawable()));
		// 0 means the first mark has no drawable.
		assertEquals(0, Screens.drawn(screen.solvedMarks[0].getDrawable()));
		assertEquals("1/30", screen.solvedCountText.getText().toString());
	}

	@Test
	public void tappingLogoShowsAdAndOpensItsPuzzle() throws Exception {
		Poziom screen = Screens.level(3);
		screen.answerButtons[1].performClick();

		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		Intent started = Screens.next(screen);
		assertEquals(UkladankazLiter.class.getName(), started.getComponent().getClassName());
		// Image 62 is (3 - 1) * 30 + 2, the second logo of level 3.
		assertEquals(62, started.getIntExtra("ktoryobrazekz350", 0));
		assertEquals(3, started.getIntExtra("ktorypoziom", 0));
		// The extra carries the record's unsolved flag, 0.
		assertEquals(0, started.getIntExtra("zalczynie", -1));
		assertEquals(302, started.getIntExtra("ktoryzalktorywsk", 0));
	}
}
