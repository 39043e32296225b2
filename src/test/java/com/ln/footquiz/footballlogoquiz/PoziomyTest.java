/*
 * Tests the level-select screen Poziomy, opened as the launcher opens it. The tests cover saved
 * scores drawn as text, bars and percentages, which levels are open, and what tapping an open or a
 * locked level does.
 */
package com.ln.footquiz.footballlogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoziomyTest {

	static String percent(Poziomy screen, int level) {
		// The percentage views are looked up by name, procent1 to procent12.
		return ((TextView) screen.findViewById(Screens.res("id", "procent" + level))).getText().toString();
	}

	static boolean open(Poziomy screen, int level) {
		// An open level's score text is white.
		return screen.scoreTexts[level - 1].getCurrentTextColor() == Color.WHITE;
	}

	/** The app's start; README's start command runs this test to print the level-select screen. */
	@Test
	public void launcherOpensLevelSelectWithLevelOneOpen() throws Exception {
		Poziomy screen = (Poziomy) Screens.launch();
		for (int level = 1; level <= 12; level++) {
			System.out.println(screen.getString(R.string.poziom) + " " + screen.labelTexts[level - 1].getText() + ": "
					+ screen.scoreTexts[level - 1].getText() + ", " + percent(screen, level) + ", "
					+ (open(screen, level) ? "open" : "locked"));
			// Fresh preferences give 0/30 on every level, with only level 1 open.
			assertEquals("0/30", screen.scoreTexts[level - 1].getText().toString());
			assertEquals(level == 1, open(screen, level));
		}
	}

	@Test
	public void savedScoresShowWithBarsPercentagesAndUnlocks() throws Exception {
		// level 1 is stored as pier35, level 2 as drugie35 and level 4 as trzecie35
		Screens.prefs().edit().putInt("pier35", 25).putInt("drugie35", 3).putInt("trzecie35", 26).commit();
		Poziomy screen = (Poziomy) Screens.launch();

		assertEquals("26/30", screen.scoreTexts[3].getText().toString());
		assertEquals(26, ((ProgressBar) screen.findViewById(R.id.progressBar4)).getProgress());
		// 26 of 30 is 86.7%, shown rounded as 87%; 25 of 30 is 83.3%, shown as 83%.
		assertEquals("87%", percent(screen, 4));
		assertEquals("83%", percent(screen, 1));
		// Level 1's 25 opens level 2, while level 2's 3 leaves level 3 locked with its lock image
		// visible.
		assertTrue(open(screen, 2));
		assertEquals(View.INVISIBLE, screen.lockImage1.getVisibility());
		assertTrue(!open(screen, 3));
		assertEquals(View.VISIBLE, screen.lockImage2.getVisibility());
		// level 4 opens by its own score, level 5 by level 4's
		assertTrue(open(screen, 4) && open(screen, 5) && !open(screen, 6));
		// For these scores the screen stores 5 in ilepoz.
		assertEquals(5, Screens.prefs().getInt("ilepoz", 0));
	}

	@Test
	public void openLevelStartsItsScreenAndLockedLevelShowsItsMessage() throws Exception {
		Screens.prefs().edit().putInt("pier35", 25).commit();
		Poziomy screen = (Poziomy) Screens.launch();

		screen.levelButtons[1].performClick();
		Intent started = Screens.next(screen);
		assertEquals(Poziom.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("ktorypoziom", 0));

		screen.levelButtons[2].performClick();
		// The locked level starts nothing and shows komunikat2.
		assertNull(Screens.next(screen));
		assertEquals(screen.getString(R.string.komunikat2), ShadowToast.getTextOfLatestToast());
	}
}
