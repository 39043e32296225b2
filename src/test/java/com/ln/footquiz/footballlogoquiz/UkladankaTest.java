/*
 * Robolectric tests of the letter puzzle UkladankazLiter. They cover the cells and tiles a logo
 * opens with, placing and taking back letters, and wrong and right answers. They also cover the
 * points, counts and hint stock a solve changes, the four paid hints and how they are saved and
 * restored, moving between logos, and answers split over two rows. Answers come from
 * assets/herby.tsv, so the data picks each case.
 */
package com.ln.footquiz.footballlogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UkladankaTest {

	/** Every letter of the answer, as often as it occurs, lies on a tile. */
	static void assertTilesHold(UkladankazLiter puzzle, String answer) {
		// Works as a multiset: each answer letter strikes one occurrence from the tile letters, so
		// "AAB" needs two A tiles and one B.
		String left = "";
		for (int i = 0; i < 16; i++) {
			left += puzzle.letterViews[i].getText();
		}
		for (char c : answer.replaceAll("[?>]", "").toCharArray()) {
			assertTrue(answer + " in " + left, left.indexOf(c) >= 0);
			left = left.replaceFirst("" + c, "");
		}
	}

	static String state(int record) {
		PuzzleDatabase database = new PuzzleDatabase(Screens.app());
		database.open();
		// Joins the two flags, so "00" is unsolved with no hint, "01" is unsolved with hint state
		// 1, and "14" is solved with hint state 4.
		String value = database.getSolvedState(record).get("zalczynie") + database.getHintState(record).get("czywskaz");
		database.close();
		return value;
	}

	/** Waits for the vibration and the sound that the puzzle starts on its own threads. */
	static void assertVibratedAndPlayed(UkladankazLiter puzzle, long milliseconds, int sound) throws InterruptedException {
		// Polls every 10 ms for up to about a second, since both happen off the test's thread.
		for (int i = 0; i < 100 && !(shadowOf(puzzle.vibrator).getMilliseconds() == milliseconds
				&& Screens.played.contains(Screens.sound(sound))); i++) {
			Thread.sleep(10);
		}
		assertEquals(milliseconds, shadowOf(puzzle.vibrator).getMilliseconds());
		// Exactly one sound, the expected one, has played since the puzzle opened.
		assertEquals(Arrays.asList(Screens.sound(sound)), Screens.played);
	}

	@Test
	public void puzzleShowsLogoAnswerCellsAndTilesWithItsLetters() throws Exception {
		// Picks an English answer of only capitals and '?', so it has no '>' split.
		int image = Screens.imageWhere(2, "[A-Z?]+");
		UkladankazLiter puzzle = Screens.puzzle(image);
		String answer = Screens.data(image, 2);

		assertEquals(answer, puzzle.currentWord);
		assertEquals(puzzle.puzzleImages[image - 1], Screens.drawn(puzzle.puzzleImage.getDrawable()));
		int cells = 0;
		for (int i = 0; i < 20; i++) {
			cells += puzzle.answerCellLayouts[i].getVisibility() == View.VISIBLE ? 1 : 0;
		}
		// '?' takes no cell, so "AB?CD" shows four cells.
		assertEquals(answer.replace("?", "").length(), cells);
		assertTilesHold(puzzle, answer);
	}

	@Test
	@Config(qualifiers = "pl")
	public void polishDevicePlaysThePolishAnswer() throws Exception {
		// The pl qualifier makes the puzzle use the Polish answer, and the pattern picks one with
		// a Polish letter that the tiles must carry.
		int image = Screens.imageWhere(0, ".*[ĄĆĘŁŃÓŚŹŻ].*");
		UkladankazLiter puzzle = Screens.puzzle(image);

		assertEquals(Screens.data(image, 0), puzzle.currentWord);
		assertTilesHold(puzzle, puzzle.currentWord);
		Screens.solve(puzzle);
		assertEquals(View.VISIBLE, puzzle.winPanel1.getVisibility());
	}

	@Test
	public void tilesFillCellsCellsGiveThemBackAndWrongAnswerIsTold() throws Exception {
		// The last two letters differ, so the answer is not one repeated letter, and placing its
		// last letter first yields a different word.
		int image = Screens.imageWhere(2, "[A-Z]*(.)(?!\\1)[A-Z]");
		UkladankazLiter puzzle = Screens.puzzle(image);
		String answer = puzzle.currentWord;
		char last = answer.charAt(answer.length() - 1);

		Screens.tap(puzzle, last);
		// The first tapped tile fills the first cell, letterViews[16]; tapping that cell empties
		// it and frees the tile.
		assertEquals("" + last, puzzle.letterViews[16].getText().toString());
		puzzle.answerCellButtons[0].performClick();
		assertEquals("", puzzle.letterViews[16].getText().toString());
		Screens.tap(puzzle, last);

		for (char c : answer.substring(0, answer.length() - 1).toCharArray()) {
			Screens.tap(puzzle, c);
		}
		// The complete wrong word gives a 250 ms vibration and the zle sound, with no win panel
		// and nothing saved.
		assertVibratedAndPlayed(puzzle, 250, R.raw.zle);
		assertEquals(View.GONE, puzzle.winPanel1.getVisibility());
		assertEquals("00", state(image));
	}

	@Test
	public void solvingGivesPointsCountsAndTheSolvedMark() throws Exception {
		Screens.prefs().edit().putInt("punkty", 10).commit();
		// Level 4's first logo, kept in record 61.
		UkladankazLiter puzzle = Screens.puzzle(4, 1);

		Screens.solve(puzzle);

		assertEquals(View.VISIBLE, puzzle.winPanel1.getVisibility());
		assertEquals(View.GONE, puzzle.winPanel2.getVisibility());
		// This logo is worth 4 points, so the total goes from 10 to 14.
		assertEquals("+4", puzzle.gainView1.getText().toString());
		assertEquals("14", puzzle.pointsView.getText().toString());
		// The level's count and the overall count both go from 0 to 1.
		assertEquals(1, Screens.prefs().getInt("trzecie35", 0));
		assertEquals(1, Screens.prefs().getInt("wszystko", 0));
		// The tiles' layout hides once the logo is solved.
		assertEquals(View.INVISIBLE, puzzle.letterLayouts[0].getVisibility());
		assertVibratedAndPlayed(puzzle, 900, R.raw.success);
		assertEquals("10", state(61));

		Poziom level = Screens.level(4);
		assertEquals(R.drawable.zal, Screens.drawn(level.solvedMarks[0].getDrawable()));
		assertEquals("1/30", level.solvedCountText.getText().toString());
	}

	@Test
	public void fifthSolveAddsHintAndTwentyFifthOpensUnlockDialog() throws Exception {
		// This solve is the fifth overall and the 25th in level 1.
		Screens.prefs().edit().putInt("wszystko", 4).putInt("pier35", 24).commit();
		UkladankazLiter puzzle = Screens.puzzle(1, 1);

		Screens.solve(puzzle);

		assertEquals(View.VISIBLE, puzzle.winPanel2.getVisibility());
		// The hint stock starts at 20 in these tests, so 21 means the fifth solve added one.
		assertEquals(21, Screens.prefs().getInt("wskaz", 0));
		assertEquals("21", puzzle.hintCountView.getText().toString());
		UkladankazLiter.UnlockLevelDialog unlock = (UkladankazLiter.UnlockLevelDialog) ShadowDialog.getLatestDialog();
		assertTrue(unlock.isShowing());
		assertEquals(puzzle.getString(R.string.brawo1), unlock.unlockedView.getText().toString());
		// 25 solves in level 1 open level 2, which the unlock dialog announces.
		assertEquals(25, Screens.prefs().getInt("pier35", 0));
	}

	@Test
	public void firstLetterHintShowsTheClueAndComesBack() throws Exception {
		UkladankazLiter puzzle = Screens.puzzle(1, 1);
		String first = "" + puzzle.currentWord.charAt(0);

		// Before solving, this button is the first-letter hint, and it asks for confirmation
		// first.
		puzzle.facebookButton.performClick();
		assertEquals(puzzle.getString(R.string.wykorzystajwskaz), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		Screens.confirm();

		// The clue shown is image 1's field 3, and the first letter lands in the first cell at a
		// cost of one hint.
		assertEquals(Screens.data(1, 3), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(19, Screens.prefs().getInt("wskaz", 0));
		assertEquals(first, puzzle.letterViews[16].getText().toString());
		assertEquals("01", state(1));

		// Since the hint is stored, reopening shows the letter again and the wskwyk background,
		// and a second tap shows the clue without spending.
		UkladankazLiter again = Screens.puzzle(1, 1);
		assertEquals(first, again.letterViews[16].getText().toString());
		assertEquals(R.drawable.wskwyk, Screens.drawn(again.facebookButton.getBackground()));
		again.facebookButton.performClick();
		assertEquals(Screens.data(1, 3), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(19, Screens.prefs().getInt("wskaz", 0));
	}

	@Test
	public void hintsNeedEnoughLeft() throws Exception {
		Screens.prefs().edit().putInt("wskaz", 1).commit();
		UkladankazLiter puzzle = Screens.puzzle(1, 1);

		// The whole-word hint costs two, so one left gives a toast and no dialog.
		puzzle.wikipediaButton.performClick();
		assertEquals(puzzle.getString(R.string.brakwskaz), ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());

		Screens.prefs().edit().putInt("wskaz", 0).commit();
		// At zero even a one-hint button refuses, with a second toast and nothing spent or stored.
		puzzle.transferButton.performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(0, Screens.prefs().getInt("wskaz", -1));
		assertEquals("00", state(1));
	}

	@Test
	public void hintsCombineAndAreRestoredTogether() throws Exception {
		// Picks an answer of 6-10 capitals, which fits in row one.
		int image = Screens.imageWhere(2, "[A-Z]{6,10}");
		UkladankazLiter puzzle = Screens.puzzle(image);
		String answer = puzzle.currentWord;

		puzzle.transferButton.performClick();
		Screens.confirm();
		assertEquals("02", state(image));
		puzzle.websiteButton.performClick();
		Screens.confirm();
		// The website hint adds 3 after the 2, and the first-letter hint then puts 1 in front,
		// giving 0123.
		assertEquals("023", state(image));
		puzzle.facebookButton.performClick();
		Screens.confirm();
		assertEquals("0123", state(image));
		// Three one-hint costs take the stock from 20 down to 17.
		assertEquals(17, Screens.prefs().getInt("wskaz", 0));

		UkladankazLiter again = Screens.puzzle(image);
		// The half-word hint fills (length + 1) / 2 letters, so a 7-letter answer shows its first
		// 4.
		String half = answer.substring(0, (answer.length() + 1) / 2);
		assertEquals(half, Screens.cells(again).replace("|", ""));
		// Used hint buttons come back unclickable after reopening.
		assertFalse(again.transferButton.isClickable());
		assertFalse(again.websiteButton.isClickable());
		int usable = 0;
		for (int i = 0; i < 16; i++) {
			usable += again.choiceButtons[i].isClickable() ? 1 : 0;
		}
		// the letters hint leaves one tile per letter, the half word and first letter take theirs
		assertEquals(answer.length() - half.length(), usable);
	}

	@Test
	public void wholeWordHintCostsTwoAndSolves() throws Exception {
		UkladankazLiter puzzle = Screens.puzzle(2, 5);

		puzzle.wikipediaButton.performClick();
		Screens.confirm();

		// Two hints are spent from 20 and the puzzle is solved outright, with ilewyk holding 2.
		assertEquals(18, Screens.prefs().getInt("wskaz", 0));
		assertEquals(2, Screens.prefs().getInt("ilewyk", 0));
		assertEquals(View.VISIBLE, puzzle.winPanel1.getVisibility());
		assertEquals(puzzle.currentWord.replaceAll("[?>]", ""), Screens.cells(puzzle).replace("|", ""));
		// Level 2's fifth logo is record 35, saved as solved with hint state 4.
		assertEquals("14", state(35));
	}

	@Test
	public void previousAndNextStayInsideTheGroup() throws Exception {
		UkladankazLiter puzzle = Screens.puzzle(2, 1);
		// The first logo of a group has no previous buttons, and the last one, slot 30, has no
		// next buttons.
		assertEquals(View.INVISIBLE, puzzle.previousButton1.getVisibility());
		assertEquals(View.INVISIBLE, puzzle.previousButton2.getVisibility());

		puzzle.nextButton1.performClick();
		// Next switches the same screen to image 32, with its answer, logo, record and fresh
		// tiles.
		assertEquals(Screens.data(32, 2), puzzle.currentWord);
		assertEquals(R.drawable.b2, Screens.drawn(puzzle.puzzleImage.getDrawable()));
		assertEquals(32, puzzle.recordNumber);
		assertTilesHold(puzzle, puzzle.currentWord);
		puzzle.previousButton2.performClick();
		assertEquals(Screens.data(31, 2), puzzle.currentWord);
		assertEquals(31, puzzle.recordNumber);

		UkladankazLiter last = Screens.puzzle(2, 30);
		assertEquals(View.INVISIBLE, last.nextButton1.getVisibility());
		assertEquals(View.INVISIBLE, last.nextButton2.getVisibility());
	}

	@Test
	public void solvedLogoReopensSolved() throws Exception {
		Screens.solve(Screens.puzzle(1, 2));

		UkladankazLiter again = Screens.puzzle(1, 2);

		// Reopening a solved logo shows the full answer, hides the tiles, locks the cells and
		// gives the facebook button the facclick background.
		assertEquals(1, again.solvedFlag);
		assertEquals(again.currentWord.replaceAll("[?>]", ""), Screens.cells(again).replace("|", ""));
		assertEquals(View.INVISIBLE, again.letterLayouts[0].getVisibility());
		assertFalse(again.answerCellButtons[0].isClickable());
		assertEquals(R.drawable.facclick, Screens.drawn(again.facebookButton.getBackground()));
	}

	@Test
	public void longAnswersRunOverTwoRows() throws Exception {
		// '>' splits a short answer over the two rows too
		PuzzleDatabase database = new PuzzleDatabase(Screens.app());
		database.open();
		// Record 362 is image 2's English answer; the change reaches only the database, not the
		// asset that Screens reads.
		database.db.execSQL("UPDATE herby SET has = ? WHERE _id = ?", new Object[] {"HERTHA>BSC", 362});
		database.close();
		// The first case is an answer of at least 11 characters with a '?', too long for one row.
		for (int image : new int[] {Screens.imageWhere(2, "(?=.{11}).*\\?.*"), 2}) {
			UkladankazLiter puzzle = Screens.puzzle(image);
			String answer = puzzle.currentWord;
			String[] words = answer.split("[?>]");
			// Taps every letter but the last.
			for (char c : answer.substring(0, answer.length() - 1).replaceAll("[?>]", "").toCharArray()) {
				Screens.tap(puzzle, c);
			}
			// the first cell of row two holds the first letter after the separator
			puzzle.answerCellButtons[10].performClick();
			// Row two now lacks its first and last letters, so HERTHA>BSC reads "HERTHA|S".
			assertEquals(words[0] + "|" + words[1].substring(1, words[1].length() - 1), Screens.cells(puzzle));
			// Retapping puts the freed letter back in the gap, and then the last letter completes
			// the answer.
			Screens.tap(puzzle, words[1].charAt(0));
			Screens.tap(puzzle, answer.charAt(answer.length() - 1));
			assertEquals(words[0] + "|" + words[1], Screens.cells(puzzle));
			assertEquals(View.VISIBLE, puzzle.winPanel1.getVisibility());
			// The reopened puzzle shows the same split.
			assertEquals(words[0] + "|" + words[1], Screens.cells(Screens.puzzle(image)));
		}

		UkladankazLiter puzzle = Screens.puzzle(Screens.imageWhere(2, ".*>.*"));
		String answer = puzzle.currentWord;
		puzzle.websiteButton.performClick();
		Screens.confirm();
		// The half hint takes answer.length() / 2 letters, counting '>' in the length; for
		// "AB>CDE" that is "ABC", split after 2, so the cells read "AB|C".
		String half = answer.replace(">", "").substring(0, answer.length() / 2);
		int split = Math.min(answer.indexOf('>'), half.length());
		assertEquals(half.substring(0, split) + "|" + half.substring(split), Screens.cells(puzzle));
	}
}
