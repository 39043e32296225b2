/*
 * Test helpers that open the app's activities with Robolectric the way the app itself chains them:
 * the launcher, a level screen, a puzzle from a tap on a logo, and pages from started intents.
 * Every start goes through start, and next reads the intent the previous screen fired, so a caller
 * clicks and then passes next's result to start. The helpers also read assets/herby.tsv directly,
 * record the sounds played and tap tiles as a player would.
 */
package com.ln.footquiz.footballlogoquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Opens the screens as the app joins them, and taps as a player does. */
class Screens {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		// This is the same preferences file the app writes scores, hints and the ad flag to.
		return app().getSharedPreferences("wszystkie35", Context.MODE_PRIVATE);
	}

	/** Starts the activity that the manifest's launcher intent resolves to. */
	static Activity launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app().getPackageName());
		List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(intent, 0);
		// The manifest must declare exactly one launcher activity.
		assertEquals(1, found.size());
		intent.setClassName(app(), found.get(0).activityInfo.name);
		return start(intent);
	}

	/** Starts the activity an intent names, as the system would. */
	static <T extends Activity> T start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		@SuppressWarnings("unchecked")
		T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
		return activity;
	}

	static Intent next(Activity activity) {
		// Each call removes the intent it returns, so two starts need two calls; the result is
		// null when nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The level screen as the level-select screen opens it. */
	static Poziom level(int level) throws Exception {
		return start(new Intent(app(), Poziom.class).putExtra("ktorypoziom", level));
	}

	/** The sounds played since the last puzzle was opened. */
	static final List<DataSource> played = new CopyOnWriteArrayList<DataSource>();

	static DataSource sound(int raw) {
		return DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + raw);
	}

	/** The letter puzzle opened by tapping a logo (slot 1-30) on its level screen. */
	static UkladankazLiter puzzle(int level, int slot) throws Exception {
		// Clearing the list here and recording every source the media player looks up is what lets
		// played hold only this puzzle's sounds.
		played.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo();
		});
		Poziom screen = level(level);
		screen.answerButtons[slot - 1].performClick();
		return start(next(screen));
	}

	static int res(String type, String name) {
		return app().getResources().getIdentifier(name, type, app().getPackageName());
	}

	static int drawn(Drawable drawable) {
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	/** Taps the first free tile that shows the letter. */
	static void tap(UkladankazLiter puzzle, char letter) {
		// Tiles are letterViews 0-15, with their choiceButtons at the same index; a used tile
		// stops being clickable.
		for (int i = 0; i < 16; i++) {
			if (puzzle.choiceButtons[i].isClickable() && puzzle.letterViews[i].getText().toString().equals("" + letter)) {
				puzzle.choiceButtons[i].performClick();
				return;
			}
		}
		// Fails the test when the letter lies on no free tile.
		throw new AssertionError("no free tile " + letter);
	}

	/** Taps the answer's letters in order. */
	static void solve(UkladankazLiter puzzle) {
		for (char c : puzzle.currentWord.toCharArray()) {
			// '?' and '>' separate words and lie on no tile.
			if (c != '?' && c != '>') {
				tap(puzzle, c);
			}
		}
	}

	/** The letters shown in the answer cells, row one then row two. */
	static String cells(UkladankazLiter puzzle) {
		StringBuilder shown = new StringBuilder();
		// Answer cells are letterViews 16-35, shown when answerCellLayouts 0-19 are visible. A '|'
		// follows the tenth cell, so "AB" on row one and "CD" on row two give "AB|CD".
		for (int i = 16; i < 36; i++) {
			shown.append(puzzle.answerCellLayouts[i - 16].getVisibility() == View.VISIBLE ? puzzle.letterViews[i].getText() : "");
			if (i == 25) {
				shown.append('|');
			}
		}
		return shown.toString();
	}

	/** The data file's lines, in image-number order. */
	static List<String[]> lines() throws Exception {
		List<String[]> lines = new ArrayList<String[]>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(app().getAssets().open("herby.tsv"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null; ) {
			lines.add(line.split("\t"));
		}
		reader.close();
		return lines;
	}

	/** Field f of the data line for image n (1-360): 0 Polish answer, 2 English answer, 4-7 links. */
	static String data(int image, int field) throws Exception {
		return lines().get(image - 1)[field];
	}

	/** The first image whose field matches the pattern. */
	static int imageWhere(int field, String pattern) throws Exception {
		List<String[]> lines = lines();
		// With no match, lines.get runs past the end and throws IndexOutOfBoundsException.
		for (int n = 1; ; n++) {
			if (lines.get(n - 1)[field].matches(pattern)) {
				return n;
			}
		}
	}

	/** The letter puzzle of image n, opened from its level screen. */
	static UkladankazLiter puzzle(int image) throws Exception {
		// Image 62, for instance, is level 61 / 30 + 1 = 3 and slot 61 % 30 + 1 = 2.
		return puzzle((image - 1) / 30 + 1, (image - 1) % 30 + 1);
	}

	/** Answers the latest dialog with its positive button. */
	static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted before the caller checks the
		// result.
		ShadowLooper.idleMainLooper();
	}
}
