/*
 * Shows one level of a picture quiz as a grid of 30 image buttons, marks the slots already solved,
 * and starts the UkladankazLiter activity for the slot the player taps. onCreate reads the level
 * number from the launching intent, binds the 30 buttons and 30 mark views by id, sizes six rows
 * from the screen width, loads an interstitial ad and sets each button's picture for that level.
 * onStart then reads the solved flags of 30 database records into solvedStatus and the level's
 * solved count from shared preferences, so it relies on onCreate having bound the views and set
 * levelNumber. onClick turns a tapped slot into an image number and a record number and passes
 * them, with the solved flag, to startLetterQuiz. Levels 1 to 12 are handled; image numbers run in
 * blocks of 30 in level order, while record numbers use a different block order that
 * computeRecordNumber and onStart must agree on.
 */
package com.ln.footquiz.footballlogoquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;

/**
 * The activity is the click listener for all 30 buttons, and onClick tells them apart by view id.
 */
public class Poziom extends Activity implements OnClickListener {
	/**
	 * These 29 fields, with answerButton1 below, are never given a view in this class; the
	 * constructor reads their null values only to give answerButtons its 30 entries, and onCreate
	 * stores the found buttons in the array, not in these fields.
	 */
	ImageButton answerButton10, answerButton11, answerButton12, answerButton13, answerButton14, answerButton15, answerButton16,
			answerButton17, answerButton18, answerButton19, answerButton2, answerButton20, answerButton21, answerButton22, answerButton23, answerButton24,
			answerButton25, answerButton26, answerButton27, answerButton28, answerButton29, answerButton3, answerButton30, answerButton4, answerButton5,
			answerButton6, answerButton7, answerButton8, answerButton9;

	ImageButton answerButton1;

	/**
	 * Mark view ids in slot order, so entry i is the view for slot i + 1. onCreate looks each one
	 * up into solvedMarks[i], so this order must match optionButtonIds, or onStart would mark a
	 * view other than the one paired with that button.
	 */
	int[] solvedMarkIds = {
			R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7, R.id.image8, R.id.image9, R.id.image10, R.id.image11, R.id.image12,
			R.id.image13, R.id.image14, R.id.image15, R.id.image16, R.id.image17, R.id.image18, R.id.image19, R.id.image20, R.id.image21, R.id.image22, R.id.image23, R.id.image24,
			R.id.image25, R.id.image26, R.id.image27, R.id.image28, R.id.image29, R.id.image30};

	// Image numbers of each level, 30 per level
	int[] imageNumbers1, imageNumbers31, imageNumbers61, imageNumbers91, imageNumbers121, imageNumbers151, imageNumbers181, imageNumbers211, imageNumbers241, imageNumbers271, imageNumbers301, imageNumbers331;
	/**
	 * Twelve rows, one per level, in level order: row L - 1 holds the image numbers of level L, so
	 * row 0 is 1 to 30 and row 11 is 331 to 360. The rows are the same array objects as the
	 * imageNumbers fields, so the fill done by the thread in onCreate shows up here without any
	 * reassignment.
	 */
	int[][] imageNumberGroups;
	/**
	 * Solved flag of each slot in the current level at index slot - 1, written by onStart from the
	 * database and read by onClick; every entry is 0 until onStart runs.
	 */
	int[] solvedStatus;

	/**
	 * Level shown, handled for 1 to 12, from the intent extra "ktorypoziom"; every per-level
	 * branch and the row lookup in onClick depend on it, and startLetterQuiz passes it on
	 * unchanged.
	 */
	int levelNumber;
	/**
	 * Scratch value for the flag being parsed in onStart's loop; after onStart it holds the flag
	 * of the level's last record.
	 */
	int solvedFlag;
	/**
	 * Count read from a per-level preference key in onStart and shown as count/30; it is not
	 * computed by counting solvedStatus.
	 */
	int solvedCount;
	/**
	 * Display size in pixels, measured in onCreate; only the width is used, to give each of the
	 * six rows one fifth of it as height.
	 */
	int screenWidth;
	int screenHeight;
	/**
	 * The four selected values are set together by onClick for the tapped slot just before
	 * startLetterQuiz runs, and computeRecordNumber reads selectedImageNumber from here.
	 */
	int selectedSolvedFlag;
	/**
	 * Copy of levelNumber taken at each click; minus one it is the row index into
	 * imageNumberGroups.
	 */
	int currentLevel;
	int selectedSlot;
	int selectedImageNumber;
	/**
	 * Level title and solved count, both drawn in luckTypeface.
	 */
	TextView titleText, solvedCountText;
	/**
	 * Request used for the first ad load only; each reload after a closed ad builds a new request.
	 */
	AdRequest adRequest;
	/**
	 * Preference file holding the solved counts; it is assigned in onStart, so it is still null
	 * while onCreate runs.
	 */
	SharedPreferences preferences;

	/**
	 * Both fonts are loaded from assets in onCreate; only luckTypeface is applied in this class.
	 */
	Typeface muffTypeface, luckTypeface;
	/**
	 * Last result of computeRecordNumber, kept between calls; for a level outside 1 to 12 that
	 * method leaves it unchanged. rootLayout is the view whose background onStart colours.
	 */
	int recordNumber; RelativeLayout rootLayout;

	/**
	 * These mark fields, like solvedMark3 to solvedMark30 declared further down, stay null; they
	 * serve only to give solvedMarks its length in the constructor.
	 */
	ImageView solvedMark1, solvedMark2;

	/**
	 * One interstitial per activity instance: loaded in onCreate, reloaded each time it is closed,
	 * and shown by startLetterQuiz.
	 */
	InterstitialAd interstitialAd;

	/**
	 * The button and view fields are still null here. So answerButtons and solvedMarks start as 30
	 * null entries and only receive real views in onCreate. Field initializers such as solvedMarkIds
	 * and optionButtonIds run before this body, wherever they are declared.
	 */
	public Poziom() {
		// Each level's array is created here with 30 zeros and filled later by the background
		// thread in onCreate; creating them now lets imageNumberGroups hold the final array
		// objects from the start.
		this.imageNumbers1 = new int[30];
		this.imageNumbers271 = new int[30];
		this.imageNumbers301 = new int[30];
		this.imageNumbers331 = new int[30];
		this.imageNumbers31 = new int[30];
		this.imageNumbers61 = new int[30];
		this.imageNumbers91 = new int[30];
		this.imageNumbers121 = new int[30];
		this.imageNumbers151 = new int[30];
		this.imageNumbers181 = new int[30];
		this.imageNumbers211 = new int[30];
		this.imageNumbers241 = new int[30];

		// Row order follows level order, not the order of the assignments above: row 2 is
		// imageNumbers61, the numbers of level 3, and row 9 is imageNumbers271.
		this.imageNumberGroups = new int[][] {this.imageNumbers1, this.imageNumbers31, this.imageNumbers61, this.imageNumbers91, this.imageNumbers121, this.imageNumbers151,
				this.imageNumbers181, this.imageNumbers211, this.imageNumbers241, this.imageNumbers271, this.imageNumbers301, this.imageNumbers331};

		// Zero stands for unsolved until onStart copies the stored flags in.
		this.solvedStatus = new int[30];

		this.answerButtons = new ImageButton[] { this.answerButton1, this.answerButton2, this.answerButton3, this.answerButton4, this.answerButton5, this.answerButton6,
				this.answerButton7, this.answerButton8, this.answerButton9, this.answerButton10, this.answerButton11, this.answerButton12, this.answerButton13,
				this.answerButton14, this.answerButton15, this.answerButton16, this.answerButton17, this.answerButton18, this.answerButton19, this.answerButton20,
				this.answerButton21, this.answerButton22, this.answerButton23, this.answerButton24, this.answerButton25, this.answerButton26, this.answerButton27,
				this.answerButton28, this.answerButton29, this.answerButton30 };
		// Like answerButtons, this only fixes the length at 30. The loop in onCreate fills entry i
		// from solvedMarkIds[i].
		this.solvedMarks = new ImageView[]
				{this.solvedMark1, this.solvedMark2, this.solvedMark3, this.solvedMark4, this.solvedMark5, this.solvedMark6, this.solvedMark7, this.solvedMark8, this.solvedMark9, this.solvedMark10, this.solvedMark11,
						this.solvedMark12, this.solvedMark13, this.solvedMark14, this.solvedMark15, this.solvedMark16, this.solvedMark17, this.solvedMark18, this.solvedMark19, this.solvedMark20, this.solvedMark21, this.solvedMark22,
						this.solvedMark23, this.solvedMark24, this.solvedMark25, this.solvedMark26, this.solvedMark27, this.solvedMark28, this.solvedMark29, this.solvedMark30};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate comes first, as Activity requires of its subclasses.
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this request
		// and the fullscreen flag come ahead of inflating poziom3.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Inflating the layout first is what lets every findViewById below find its view; a lookup
		// before this returns null.
		setContentView(R.layout.poziom3);
		
		adRequest = new AdRequest.Builder().build();
		// The ad unit id comes from the string resource inter1, and loading starts here, well
		// before the first tap can reach show() in startLetterQuiz.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.inter1));
		interstitialAd.loadAd(adRequest);
		// On each close the listener builds a new request and loads the next ad, so the one
		// InterstitialAd object can be shown again on a later tap.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				AdRequest ar = new AdRequest.Builder().build();
				interstitialAd.loadAd(ar);
			}
		});
		// puste is the root whose background onStart sets, poziomm the title, and ilezaliczonych
		// the solved count text.
		this.rootLayout = (RelativeLayout) findViewById(R.id.puste);
		this.titleText = (TextView) findViewById(R.id.poziomm);
		this.solvedCountText = (TextView) findViewById(R.id.ilezaliczonych);
		this.muffTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/muff.ttf");
		this.luckTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/Luck.ttf");
		// Fills the twelve arrays on a separate thread while onCreate goes on. Each loop writes
		// the 30 consecutive numbers of one block, so entry k of the block starting at s is s + k:
		// imageNumbers91[4] becomes 95. onClick reads these values through imageNumberGroups when
		// a button is tapped.
		new Thread() {
			@Override
			public void run() {
				// Every loop has the same shape: it runs from the block's first number to its last
				// and subtracts the first for the index, so the ends land on indexes 0 and 29.
				for (int i = 1; i <= 30; i++)
					Poziom.this.imageNumbers1[(i - 1)] = i;
				for (int i = 31; i <= 60; i++)
					Poziom.this.imageNumbers31[(i - 31)] = i;
				for (int i = 61; i <= 90; i++)
					Poziom.this.imageNumbers61[(i - 61)] = i;
				for (int i = 91; i <= 120; i++)
					Poziom.this.imageNumbers91[(i - 91)] = i;
				for (int i = 121; i <= 150; i++)
					Poziom.this.imageNumbers121[(i - 121)] = i;
				for (int i = 151; i <= 180; i++)
					Poziom.this.imageNumbers151[(i - 151)] = i;
				for (int i = 181; i <= 210; i++)
					Poziom.this.imageNumbers181[(i - 181)] = i;
				for (int i = 211; i <= 240; i++)
					Poziom.this.imageNumbers211[(i - 211)] = i;
				for (int i = 241; i <= 270; i++)
					Poziom.this.imageNumbers241[(i - 241)] = i;
				for (int i = 271; i <= 300; i++)
					Poziom.this.imageNumbers271[(i - 271)] = i;
				for (int i = 301; i <= 330; i++)
					Poziom.this.imageNumbers301[(i - 301)] = i;
				// The last block ends at 360, so no image number across the 12 levels exceeds 360.
				for (int i = 331; i <= 360; i++)
					Poziom.this.imageNumbers331[(i - 331)] = i;
			}
		}.start();
		// solvedMarks[i] is the view with id image(i + 1). onStart draws the solved mark for slot i
		// + 1 on it.
		for (int i = 0; i < 30; i++)
			this.solvedMarks[i] = ((ImageView) findViewById(this.solvedMarkIds[i]));
		// runOnUiThread is called from the UI thread here, so the Runnable runs at once rather
		// than being queued, and the row heights are set before onCreate returns.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DisplayMetrics localDisplayMetrics = new DisplayMetrics();
				Poziom.this.getWindowManager()
						.getDefaultDisplay()
						.getMetrics(localDisplayMetrics);
				// Each of the six rows gets height screenWidth / 5 with integer division: a
				// 1080-pixel-wide screen gives rows 216 pixels high. Writing into the existing
				// layout params takes effect at the first layout pass, which comes after onCreate.
				Poziom.this.screenWidth = localDisplayMetrics.widthPixels;
				Poziom.this.screenHeight = localDisplayMetrics.heightPixels;

				((LinearLayout) Poziom.this.findViewById(R.id.wiersz1))
						.getLayoutParams().height = (Poziom.this.screenWidth / 5);

				((LinearLayout) Poziom.this.findViewById(R.id.wiersz2))
						.getLayoutParams().height = (Poziom.this.screenWidth / 5);

				((LinearLayout) Poziom.this.findViewById(R.id.wiersz3))
						.getLayoutParams().height = (Poziom.this.screenWidth / 5);

				((LinearLayout) Poziom.this.findViewById(R.id.wiersz4))
						.getLayoutParams().height = (Poziom.this.screenWidth / 5);

				((LinearLayout) Poziom.this.findViewById(R.id.wiersz5))
						.getLayoutParams().height = (Poziom.this.screenWidth / 5);

				((LinearLayout) Poziom.this.findViewById(R.id.wiersz6))
						.getLayoutParams().height = (Poziom.this.screenWidth / 5);
			}
		});

		// Binds button i to the id optionButtonIds[i] and registers this activity as its listener,
		// so a tap reaches onClick with that button's id.
		for (int i = 0; i < 30; i++) {
			this.answerButtons[i] = ((ImageButton) findViewById(this.optionButtonIds[i]));
			this.answerButtons[i].setOnClickListener(this);
		}
		// getExtras returns null when the intent carries no extras, and this line then throws; a
		// bundle without "ktorypoziom" gives 0, a level no branch in this class handles.
		this.levelNumber = getIntent().getExtras().getInt("ktorypoziom");
		// The title is the poziom string resource, a space, and the level number, so level 4 shows
		// the resource text followed by " 4".
		this.titleText.setText(getResources().getString(R.string.poziom) + " "
				+ this.levelNumber);
		this.titleText.setTypeface(this.luckTypeface);
		this.solvedCountText.setTypeface(this.luckTypeface);

		// Sets the picture of each of the 30 buttons for the current level, where button index n
		// is slot n + 1. The chain covers levels 1 to 12; for any other value the buttons keep
		// what the layout gives them. Level 1's pictures pair with image numbers 1 to 30 and
		// records 1 to 30.
		if (this.levelNumber == 1) {
			this.answerButtons[0]
					.setImageResource(R.drawable.aa1);

			this.answerButtons[1]
					.setImageResource(R.drawable.aa2);

			this.answerButtons[2]
					.setImageResource(R.drawable.aa3);

			this.answerButtons[3]
					.setImageResource(R.drawable.aa4);

			this.answerButtons[4]
					.setImageResource(R.drawable.aa5);

			this.answerButtons[5]
					.setImageResource(R.drawable.aa6);

			this.answerButtons[6]
					.setImageResource(R.drawable.aa7);

			this.answerButtons[7]
					.setImageResource(R.drawable.aa8);

			this.answerButtons[8]
					.setImageResource(R.drawable.aa9);

			this.answerButtons[9]
					.setImageResource(R.drawable.aa10);

			this.answerButtons[10]
					.setImageResource(R.drawable.aa11);

			this.answerButtons[11]
					.setImageResource(R.drawable.aa12);

			this.answerButtons[12]
					.setImageResource(R.drawable.aa13);

			this.answerButtons[13]
					.setImageResource(R.drawable.aa14);

			this.answerButtons[14]
					.setImageResource(R.drawable.aa15);

			this.answerButtons[15]
					.setImageResource(R.drawable.aa16);

			this.answerButtons[16]
					.setImageResource(R.drawable.aa17);

			this.answerButtons[17]
					.setImageResource(R.drawable.aa18);

			this.answerButtons[18]
					.setImageResource(R.drawable.aa19);

			this.answerButtons[19]
					.setImageResource(R.drawable.aa20);

			this.answerButtons[20]
					.setImageResource(R.drawable.a21);

			this.answerButtons[21]
					.setImageResource(R.drawable.aa22);

			this.answerButtons[22]
					.setImageResource(R.drawable.aa23);

			this.answerButtons[23]
					.setImageResource(R.drawable.aa24);

			this.answerButtons[24]
					.setImageResource(R.drawable.aa25);

			this.answerButtons[25]
					.setImageResource(R.drawable.aa26);

			this.answerButtons[26]
					.setImageResource(R.drawable.aa27);

			this.answerButtons[27]
					.setImageResource(R.drawable.aa28);

			this.answerButtons[28]
					.setImageResource(R.drawable.aa29);

			this.answerButtons[29]
					.setImageResource(R.drawable.aa30);
		}
		else if (this.levelNumber == 2) {
			// Level 2's pictures pair with image numbers 31 to 60 and records 31 to 60.
			this.answerButtons[0]
					.setImageResource(R.drawable.bb1);

			this.answerButtons[1]
					.setImageResource(R.drawable.bb2);

			this.answerButtons[2]
					.setImageResource(R.drawable.bb3);

			this.answerButtons[3]
					.setImageResource(R.drawable.bb4);

			this.answerButtons[4]
					.setImageResource(R.drawable.bb5);

			this.answerButtons[5]
					.setImageResource(R.drawable.bb6);

			this.answerButtons[6]
					.setImageResource(R.drawable.bb7);

			this.answerButtons[7]
					.setImageResource(R.drawable.bb8);

			this.answerButtons[8]
					.setImageResource(R.drawable.bb9);

			this.answerButtons[9]
					.setImageResource(R.drawable.bb10);

			this.answerButtons[10]
					.setImageResource(R.drawable.bb11);

			this.answerButtons[11]
					.setImageResource(R.drawable.bb12);

			this.answerButtons[12]
					.setImageResource(R.drawable.bb13);

			this.answerButtons[13]
					.setImageResource(R.drawable.bb14);

			this.answerButtons[14]
					.setImageResource(R.drawable.bb15);

			this.answerButtons[15]
					.setImageResource(R.drawable.bb16);

			this.answerButtons[16]
					.setImageResource(R.drawable.bb17);

			this.answerButtons[17]
					.setImageResource(R.drawable.bb18);

			this.answerButtons[18]
					.setImageResource(R.drawable.bb19);

			this.answerButtons[19]
					.setImageResource(R.drawable.bb20);

			this.answerButtons[20]
					.setImageResource(R.drawable.bb21);

			this.answerButtons[21]
					.setImageResource(R.drawable.bb22);

			this.answerButtons[22]
					.setImageResource(R.drawable.bb23);

			this.answerButtons[23]
					.setImageResource(R.drawable.bb24);

			this.answerButtons[24]
					.setImageResource(R.drawable.bb25);

			this.answerButtons[25]
					.setImageResource(R.drawable.bb26);

			this.answerButtons[26]
					.setImageResource(R.drawable.bb27);

			this.answerButtons[27]
					.setImageResource(R.drawable.bb28);

			this.answerButtons[28]
					.setImageResource(R.drawable.bb29);

			this.answerButtons[29]
					.setImageResource(R.drawable.bb30);
		}
		else if (this.levelNumber == 3) {
			// Level 3's pictures pair with image numbers 61 to 90 but with records 301 to 330.
			this.answerButtons[0]
					.setImageResource(R.drawable.jj1);

			this.answerButtons[1]
					.setImageResource(R.drawable.jj2);

			this.answerButtons[2]
					.setImageResource(R.drawable.jj3);

			this.answerButtons[3]
					.setImageResource(R.drawable.jj4);

			this.answerButtons[4]
					.setImageResource(R.drawable.jj5);

			this.answerButtons[5]
					.setImageResource(R.drawable.jj6);

			this.answerButtons[6]
					.setImageResource(R.drawable.jj7);

			this.answerButtons[7]
					.setImageResource(R.drawable.jj8);

			this.answerButtons[8]
					.setImageResource(R.drawable.jj9);

			this.answerButtons[9]
					.setImageResource(R.drawable.jj10);

			this.answerButtons[10]
					.setImageResource(R.drawable.jj11);

			this.answerButtons[11]
					.setImageResource(R.drawable.jj12);

			this.answerButtons[12]
					.setImageResource(R.drawable.jj13);

			this.answerButtons[13]
					.setImageResource(R.drawable.jj14);

			this.answerButtons[14]
					.setImageResource(R.drawable.jj15);

			this.answerButtons[15]
					.setImageResource(R.drawable.jj16);

			this.answerButtons[16]
					.setImageResource(R.drawable.jj17);

			this.answerButtons[17]
					.setImageResource(R.drawable.jj18);

			this.answerButtons[18]
					.setImageResource(R.drawable.jj19);

			this.answerButtons[19]
					.setImageResource(R.drawable.jj20);

			this.answerButtons[20]
					.setImageResource(R.drawable.jj21);

			this.answerButtons[21]
					.setImageResource(R.drawable.jj22);

			this.answerButtons[22]
					.setImageResource(R.drawable.jj23);

			this.answerButtons[23]
					.setImageResource(R.drawable.jj24);

			this.answerButtons[24]
					.setImageResource(R.drawable.jj25);

			this.answerButtons[25]
					.setImageResource(R.drawable.jj26);

			this.answerButtons[26]
					.setImageResource(R.drawable.jj27);

			this.answerButtons[27]
					.setImageResource(R.drawable.jj28);

			this.answerButtons[28]
					.setImageResource(R.drawable.jj29);

			this.answerButtons[29]
					.setImageResource(R.drawable.jj30);
		}
		else if (this.levelNumber == 4) {
			// Level 4's pictures pair with image numbers 91 to 120 and records 61 to 90.
			this.answerButtons[0]
					.setImageResource(R.drawable.ccc1);

			this.answerButtons[1]
					.setImageResource(R.drawable.ccc2);

			this.answerButtons[2]
					.setImageResource(R.drawable.ccc3);

			this.answerButtons[3]
					.setImageResource(R.drawable.ccc4);

			this.answerButtons[4]
					.setImageResource(R.drawable.ccc5);

			this.answerButtons[5]
					.setImageResource(R.drawable.ccc6);

			this.answerButtons[6]
					.setImageResource(R.drawable.ccc7);

			this.answerButtons[7]
					.setImageResource(R.drawable.ccc8);

			this.answerButtons[8]
					.setImageResource(R.drawable.ccc9);

			this.answerButtons[9]
					.setImageResource(R.drawable.ccc10);

			this.answerButtons[10]
					.setImageResource(R.drawable.ccc11);

			this.answerButtons[11]
					.setImageResource(R.drawable.c12);

			this.answerButtons[12]
					.setImageResource(R.drawable.ccc13);

			this.answerButtons[13]
					.setImageResource(R.drawable.ccc14);

			this.answerButtons[14]
					.setImageResource(R.drawable.ccc15);

			this.answerButtons[15]
					.setImageResource(R.drawable.ccc16);

			this.answerButtons[16]
					.setImageResource(R.drawable.ccc17);

			this.answerButtons[17]
					.setImageResource(R.drawable.ccc18);

			this.answerButtons[18]
					.setImageResource(R.drawable.ccc19);

			this.answerButtons[19]
					.setImageResource(R.drawable.ccc20);

			this.answerButtons[20]
					.setImageResource(R.drawable.c21);

			this.answerButtons[21]
					.setImageResource(R.drawable.ccc22);

			this.answerButtons[22]
					.setImageResource(R.drawable.ccc23);

			this.answerButtons[23]
					.setImageResource(R.drawable.ccc24);

			this.answerButtons[24]
					.setImageResource(R.drawable.ccc25);

			this.answerButtons[25]
					.setImageResource(R.drawable.ccc26);

			this.answerButtons[26]
					.setImageResource(R.drawable.ccc27);

			this.answerButtons[27]
					.setImageResource(R.drawable.ccc28);

			this.answerButtons[28]
					.setImageResource(R.drawable.ccc29);

			this.answerButtons[29]
					.setImageResource(R.drawable.ccc30);
		}
		else if (this.levelNumber == 5) {
			// Level 5's pictures pair with image numbers 121 to 150 and records 91 to 120.
			this.answerButtons[0]
					.setImageResource(R.drawable.cccc1);

			this.answerButtons[1]
					.setImageResource(R.drawable.cccc2);

			this.answerButtons[2]
					.setImageResource(R.drawable.cccc3);

			this.answerButtons[3]
					.setImageResource(R.drawable.cccc4);

			this.answerButtons[4]
					.setImageResource(R.drawable.cccc5);

			this.answerButtons[5]
					.setImageResource(R.drawable.cccc6);

			this.answerButtons[6]
					.setImageResource(R.drawable.cccc7);

			this.answerButtons[7]
					.setImageResource(R.drawable.cccc8);

			this.answerButtons[8]
					.setImageResource(R.drawable.cccc9);

			this.answerButtons[9]
					.setImageResource(R.drawable.cccc10);

			this.answerButtons[10]
					.setImageResource(R.drawable.cccc11);

			this.answerButtons[11]
					.setImageResource(R.drawable.cccc12);

			this.answerButtons[12]
					.setImageResource(R.drawable.cccc13);

			this.answerButtons[13]
					.setImageResource(R.drawable.cccc14);

			this.answerButtons[14]
					.setImageResource(R.drawable.cccc15);

			this.answerButtons[15]
					.setImageResource(R.drawable.cccc16);

			this.answerButtons[16]
					.setImageResource(R.drawable.cccc17);

			this.answerButtons[17]
					.setImageResource(R.drawable.cc18);

			this.answerButtons[18]
					.setImageResource(R.drawable.cccc19);

			this.answerButtons[19]
					.setImageResource(R.drawable.cccc20);

			this.answerButtons[20]
					.setImageResource(R.drawable.cccc21);

			this.answerButtons[21]
					.setImageResource(R.drawable.cccc22);

			this.answerButtons[22]
					.setImageResource(R.drawable.cccc23);

			this.answerButtons[23]
					.setImageResource(R.drawable.cc24);

			this.answerButtons[24]
					.setImageResource(R.drawable.cccc25);

			this.answerButtons[25]
					.setImageResource(R.drawable.cccc26);

			this.answerButtons[26]
					.setImageResource(R.drawable.cccc27);

			this.answerButtons[27]
					.setImageResource(R.drawable.cccc28);

			this.answerButtons[28]
					.setImageResource(R.drawable.cccc29);

			this.answerButtons[29]
					.setImageResource(R.drawable.cccc30);
		}
		else if (this.levelNumber == 6) {
			// Level 6's pictures pair with image numbers 151 to 180 and records 331 to 360.
			this.answerButtons[0]
					.setImageResource(R.drawable.kk1);

			this.answerButtons[1]
					.setImageResource(R.drawable.kk2);

			this.answerButtons[2]
					.setImageResource(R.drawable.kk3);

			this.answerButtons[3]
					.setImageResource(R.drawable.kk4);

			this.answerButtons[4]
					.setImageResource(R.drawable.kk5);

			this.answerButtons[5]
					.setImageResource(R.drawable.kk6);

			this.answerButtons[6]
					.setImageResource(R.drawable.kk7);

			this.answerButtons[7]
					.setImageResource(R.drawable.kk8);

			this.answerButtons[8]
					.setImageResource(R.drawable.kk9);

			this.answerButtons[9]
					.setImageResource(R.drawable.kk10);

			this.answerButtons[10]
					.setImageResource(R.drawable.kk11);

			this.answerButtons[11]
					.setImageResource(R.drawable.kk12);

			this.answerButtons[12]
					.setImageResource(R.drawable.kk13);

			this.answerButtons[13]
					.setImageResource(R.drawable.kk14);

			this.answerButtons[14]
					.setImageResource(R.drawable.kk15);

			this.answerButtons[15]
					.setImageResource(R.drawable.kk16);

			this.answerButtons[16]
					.setImageResource(R.drawable.kk17);

			this.answerButtons[17]
					.setImageResource(R.drawable.kk18);

			this.answerButtons[18]
					.setImageResource(R.drawable.kk19);

			this.answerButtons[19]
					.setImageResource(R.drawable.kk20);

			this.answerButtons[20]
					.setImageResource(R.drawable.kk21);

			this.answerButtons[21]
					.setImageResource(R.drawable.kk22);

			this.answerButtons[22]
					.setImageResource(R.drawable.kk23);

			this.answerButtons[23]
					.setImageResource(R.drawable.kk24);

			this.answerButtons[24]
					.setImageResource(R.drawable.kk25);

			this.answerButtons[25]
					.setImageResource(R.drawable.kk26);

			this.answerButtons[26]
					.setImageResource(R.drawable.kk27);

			this.answerButtons[27]
					.setImageResource(R.drawable.kk28);

			this.answerButtons[28]
					.setImageResource(R.drawable.kk29);

			this.answerButtons[29]
					.setImageResource(R.drawable.kk30);
		}
		else if (this.levelNumber == 7) {
			// Level 7's pictures pair with image numbers 181 to 210 and records 121 to 150.
			this.answerButtons[0]
					.setImageResource(R.drawable.dd1);

			this.answerButtons[1]
					.setImageResource(R.drawable.dd2);

			this.answerButtons[2]
					.setImageResource(R.drawable.dd3);

			this.answerButtons[3]
					.setImageResource(R.drawable.dd4);

			this.answerButtons[4]
					.setImageResource(R.drawable.dd5);

			this.answerButtons[5]
					.setImageResource(R.drawable.dd6);

			this.answerButtons[6]
					.setImageResource(R.drawable.dd7);

			this.answerButtons[7]
					.setImageResource(R.drawable.dd8);

			this.answerButtons[8]
					.setImageResource(R.drawable.dd9);

			this.answerButtons[9]
					.setImageResource(R.drawable.dd10);

			this.answerButtons[10]
					.setImageResource(R.drawable.dd11);

			this.answerButtons[11]
					.setImageResource(R.drawable.dd12);

			this.answerButtons[12]
					.setImageResource(R.drawable.dd13);

			this.answerButtons[13]
					.setImageResource(R.drawable.dd14);

			this.answerButtons[14]
					.setImageResource(R.drawable.dd15);

			this.answerButtons[15]
					.setImageResource(R.drawable.dd16);

			this.answerButtons[16]
					.setImageResource(R.drawable.dd17);

			this.answerButtons[17]
					.setImageResource(R.drawable.dd18);

			this.answerButtons[18]
					.setImageResource(R.drawable.dd19);

			this.answerButtons[19]
					.setImageResource(R.drawable.dd20);

			this.answerButtons[20]
					.setImageResource(R.drawable.dd21);

			this.answerButtons[21]
					.setImageResource(R.drawable.dd22);

			this.answerButtons[22]
					.setImageResource(R.drawable.dd23);

			this.answerButtons[23]
					.setImageResource(R.drawable.dd24);

			this.answerButtons[24]
					.setImageResource(R.drawable.dd25);

			this.answerButtons[25]
					.setImageResource(R.drawable.dd26);

			this.answerButtons[26]
					.setImageResource(R.drawable.dd27);

			this.answerButtons[27]
					.setImageResource(R.drawable.dd28);

			this.answerButtons[28]
					.setImageResource(R.drawable.dd29);

			this.answerButtons[29]
					.setImageResource(R.drawable.dd30);
		}
		else if (this.levelNumber == 8) {
			// Level 8's pictures pair with image numbers 211 to 240 and records 151 to 180.
			this.answerButtons[0]
					.setImageResource(R.drawable.ee1);

			this.answerButtons[1]
					.setImageResource(R.drawable.ee2);

			this.answerButtons[2]
					.setImageResource(R.drawable.ee3);

			this.answerButtons[3]
					.setImageResource(R.drawable.ee4);

			this.answerButtons[4]
					.setImageResource(R.drawable.ee5);

			this.answerButtons[5]
					.setImageResource(R.drawable.ee6);

			this.answerButtons[6]
					.setImageResource(R.drawable.ee7);

			this.answerButtons[7]
					.setImageResource(R.drawable.ee8);

			this.answerButtons[8]
					.setImageResource(R.drawable.ee9);

			this.answerButtons[9]
					.setImageResource(R.drawable.ee10);

			this.answerButtons[10]
					.setImageResource(R.drawable.ee11);

			this.answerButtons[11]
					.setImageResource(R.drawable.ee12);

			this.answerButtons[12]
					.setImageResource(R.drawable.ee13);

			this.answerButtons[13]
					.setImageResource(R.drawable.ee14);

			this.answerButtons[14]
					.setImageResource(R.drawable.ee15);

			this.answerButtons[15]
					.setImageResource(R.drawable.e16);

			this.answerButtons[16]
					.setImageResource(R.drawable.ee17);

			this.answerButtons[17]
					.setImageResource(R.drawable.ee18);

			this.answerButtons[18]
					.setImageResource(R.drawable.ee19);

			this.answerButtons[19]
					.setImageResource(R.drawable.ee20);

			this.answerButtons[20]
					.setImageResource(R.drawable.ee21);

			this.answerButtons[21]
					.setImageResource(R.drawable.ee22);

			this.answerButtons[22]
					.setImageResource(R.drawable.ee23);

			this.answerButtons[23]
					.setImageResource(R.drawable.ee24);

			this.answerButtons[24]
					.setImageResource(R.drawable.ee25);

			this.answerButtons[25]
					.setImageResource(R.drawable.ee26);

			this.answerButtons[26]
					.setImageResource(R.drawable.ee27);

			this.answerButtons[27]
					.setImageResource(R.drawable.ee28);

			this.answerButtons[28]
					.setImageResource(R.drawable.ee29);

			this.answerButtons[29]
					.setImageResource(R.drawable.ee30);
		}
		else if (this.levelNumber == 9) {
			// Level 9's pictures pair with image numbers 241 to 270 and records 181 to 210.
			this.answerButtons[0]
					.setImageResource(R.drawable.ff1);

			this.answerButtons[1]
					.setImageResource(R.drawable.ff2);

			this.answerButtons[2]
					.setImageResource(R.drawable.ff3);

			this.answerButtons[3]
					.setImageResource(R.drawable.ff4);

			this.answerButtons[4]
					.setImageResource(R.drawable.ff5);

			this.answerButtons[5]
					.setImageResource(R.drawable.ff6);

			this.answerButtons[6]
					.setImageResource(R.drawable.ff7);

			this.answerButtons[7]
					.setImageResource(R.drawable.ff8);

			this.answerButtons[8]
					.setImageResource(R.drawable.ff9);

			this.answerButtons[9]
					.setImageResource(R.drawable.ff10);

			this.answerButtons[10]
					.setImageResource(R.drawable.f11);

			this.answerButtons[11]
					.setImageResource(R.drawable.ff12);

			this.answerButtons[12]
					.setImageResource(R.drawable.ff13);

			this.answerButtons[13]
					.setImageResource(R.drawable.ff14);

			this.answerButtons[14]
					.setImageResource(R.drawable.ff15);

			this.answerButtons[15]
					.setImageResource(R.drawable.ff16);

			this.answerButtons[16]
					.setImageResource(R.drawable.ff17);

			this.answerButtons[17]
					.setImageResource(R.drawable.ff18);

			this.answerButtons[18]
					.setImageResource(R.drawable.ff19);

			this.answerButtons[19]
					.setImageResource(R.drawable.ff20);

			this.answerButtons[20]
					.setImageResource(R.drawable.ff21);

			this.answerButtons[21]
					.setImageResource(R.drawable.ff22);

			this.answerButtons[22]
					.setImageResource(R.drawable.ff23);

			this.answerButtons[23]
					.setImageResource(R.drawable.ff24);

			this.answerButtons[24]
					.setImageResource(R.drawable.ff25);

			this.answerButtons[25]
					.setImageResource(R.drawable.ff26);

			this.answerButtons[26]
					.setImageResource(R.drawable.ff27);

			this.answerButtons[27]
					.setImageResource(R.drawable.ff28);

			this.answerButtons[28]
					.setImageResource(R.drawable.ff29);

			this.answerButtons[29]
					.setImageResource(R.drawable.ff30);
		}
		else if (this.levelNumber == 10) {
			// Level 10's pictures pair with image numbers 271 to 300 and records 211 to 240.
			this.answerButtons[0]
					.setImageResource(R.drawable.gg1);

			this.answerButtons[1]
					.setImageResource(R.drawable.gg2);

			this.answerButtons[2]
					.setImageResource(R.drawable.gg3);

			this.answerButtons[3]
					.setImageResource(R.drawable.gg4);

			this.answerButtons[4]
					.setImageResource(R.drawable.gg5);

			this.answerButtons[5]
					.setImageResource(R.drawable.gg6);

			this.answerButtons[6]
					.setImageResource(R.drawable.gg7);

			this.answerButtons[7]
					.setImageResource(R.drawable.gg8);

			this.answerButtons[8]
					.setImageResource(R.drawable.gg9);

			this.answerButtons[9]
					.setImageResource(R.drawable.gg10);

			this.answerButtons[10]
					.setImageResource(R.drawable.gg11);

			this.answerButtons[11]
					.setImageResource(R.drawable.gg12);

			this.answerButtons[12]
					.setImageResource(R.drawable.gg13);

			this.answerButtons[13]
					.setImageResource(R.drawable.gg14);

			this.answerButtons[14]
					.setImageResource(R.drawable.gg15);

			this.answerButtons[15]
					.setImageResource(R.drawable.gg16);

			this.answerButtons[16]
					.setImageResource(R.drawable.gg17);

			this.answerButtons[17]
					.setImageResource(R.drawable.gg18);

			this.answerButtons[18]
					.setImageResource(R.drawable.gg19);

			this.answerButtons[19]
					.setImageResource(R.drawable.gg20);

			this.answerButtons[20]
					.setImageResource(R.drawable.gg21);

			this.answerButtons[21]
					.setImageResource(R.drawable.gg22);

			this.answerButtons[22]
					.setImageResource(R.drawable.gg23);

			this.answerButtons[23]
					.setImageResource(R.drawable.gg24);

			this.answerButtons[24]
					.setImageResource(R.drawable.gg25);

			this.answerButtons[25]
					.setImageResource(R.drawable.gg26);

			this.answerButtons[26]
					.setImageResource(R.drawable.gg27);

			this.answerButtons[27]
					.setImageResource(R.drawable.gg28);

			this.answerButtons[28]
					.setImageResource(R.drawable.gg29);

			this.answerButtons[29]
					.setImageResource(R.drawable.g30);
		}
		else if (this.levelNumber == 11) {
			// Level 11's pictures pair with image numbers 301 to 330 and records 241 to 270.
			this.answerButtons[0]
					.setImageResource(R.drawable.hh1);

			this.answerButtons[1]
					.setImageResource(R.drawable.hh2);

			this.answerButtons[2]
					.setImageResource(R.drawable.hh3);

			this.answerButtons[3]
					.setImageResource(R.drawable.hh4);

			this.answerButtons[4]
					.setImageResource(R.drawable.hh5);

			this.answerButtons[5]
					.setImageResource(R.drawable.hh6);

			this.answerButtons[6]
					.setImageResource(R.drawable.hh7);

			this.answerButtons[7]
					.setImageResource(R.drawable.hh8);

			this.answerButtons[8]
					.setImageResource(R.drawable.hh9);

			this.answerButtons[9]
					.setImageResource(R.drawable.hh10);

			this.answerButtons[10]
					.setImageResource(R.drawable.hh11);

			this.answerButtons[11]
					.setImageResource(R.drawable.hh12);

			this.answerButtons[12]
					.setImageResource(R.drawable.hh13);

			this.answerButtons[13]
					.setImageResource(R.drawable.hh14);

			this.answerButtons[14]
					.setImageResource(R.drawable.hh15);

			this.answerButtons[15]
					.setImageResource(R.drawable.hh16);

			this.answerButtons[16]
					.setImageResource(R.drawable.hh17);

			this.answerButtons[17]
					.setImageResource(R.drawable.hh18);

			this.answerButtons[18]
					.setImageResource(R.drawable.hh19);

			this.answerButtons[19]
					.setImageResource(R.drawable.hh20);

			this.answerButtons[20]
					.setImageResource(R.drawable.hh21);

			this.answerButtons[21]
					.setImageResource(R.drawable.hh22);

			this.answerButtons[22]
					.setImageResource(R.drawable.hh23);

			this.answerButtons[23]
					.setImageResource(R.drawable.hh24);

			this.answerButtons[24]
					.setImageResource(R.drawable.hh25);

			this.answerButtons[25]
					.setImageResource(R.drawable.hh26);

			this.answerButtons[26]
					.setImageResource(R.drawable.hh27);

			this.answerButtons[27]
					.setImageResource(R.drawable.hh28);

			this.answerButtons[28]
					.setImageResource(R.drawable.hh29);

			this.answerButtons[29]
					.setImageResource(R.drawable.hh30);
		}
		else if (this.levelNumber == 12) {
			// Level 12's pictures pair with image numbers 331 to 360 and records 271 to 300.
			this.answerButtons[0]
					.setImageResource(R.drawable.ii1);

			this.answerButtons[1]
					.setImageResource(R.drawable.ii2);

			this.answerButtons[2]
					.setImageResource(R.drawable.ii3);

			this.answerButtons[3]
					.setImageResource(R.drawable.ii4);

			this.answerButtons[4]
					.setImageResource(R.drawable.ii5);

			this.answerButtons[5]
					.setImageResource(R.drawable.ii6);

			this.answerButtons[6]
					.setImageResource(R.drawable.ii7);

			this.answerButtons[7]
					.setImageResource(R.drawable.ii8);

			this.answerButtons[8]
					.setImageResource(R.drawable.ii9);

			this.answerButtons[9]
					.setImageResource(R.drawable.ii10);

			this.answerButtons[10]
					.setImageResource(R.drawable.ii11);

			this.answerButtons[11]
					.setImageResource(R.drawable.ii12);

			this.answerButtons[12]
					.setImageResource(R.drawable.ii13);

			this.answerButtons[13]
					.setImageResource(R.drawable.ii14);

			this.answerButtons[14]
					.setImageResource(R.drawable.ii15);

			this.answerButtons[15]
					.setImageResource(R.drawable.ii16);

			this.answerButtons[16]
					.setImageResource(R.drawable.ii17);

			this.answerButtons[17]
					.setImageResource(R.drawable.ii18);

			this.answerButtons[18]
					.setImageResource(R.drawable.ii19);

			this.answerButtons[19]
					.setImageResource(R.drawable.ii20);

			this.answerButtons[20]
					.setImageResource(R.drawable.ii21);

			this.answerButtons[21]
					.setImageResource(R.drawable.ii22);

			this.answerButtons[22]
					.setImageResource(R.drawable.ii23);

			this.answerButtons[23]
					.setImageResource(R.drawable.ii24);

			this.answerButtons[24]
					.setImageResource(R.drawable.ii25);

			this.answerButtons[25]
					.setImageResource(R.drawable.ii26);

			this.answerButtons[26]
					.setImageResource(R.drawable.ii27);

			this.answerButtons[27]
					.setImageResource(R.drawable.ii28);

			this.answerButtons[28]
					.setImageResource(R.drawable.ii29);

			this.answerButtons[29]
					.setImageResource(R.drawable.ii30);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case runs the same steps for its slot: take the stored flag, copy the level, note
		// the slot, look up the image number, then call startLetterQuiz. A view id other than ob1
		// to ob30 falls to default and does nothing.
		switch (v.getId()) {
		case R.id.ob1:
			this.selectedSolvedFlag = this.solvedStatus[0];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 1;
			// Worked example for level 4, slot 1: imageNumberGroups[3][0] is 91,
			// computeRecordNumber gives 91 - 30 = 61, and solvedStatus[0] came from record 61 in
			// onStart. With levelNumber outside 1 to 12 the row index falls outside the 12 rows
			// and this line throws ArrayIndexOutOfBoundsException.
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			// This sends the image number, the solved flag loaded in onStart for this slot, and
			// the record number. selectedImageNumber must already be set, because
			// computeRecordNumber reads it.
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		// Slot 2 uses solvedStatus[1] and row entry 1; each later case shifts both indexes by one
		// more.
		case R.id.ob2:
			this.selectedSolvedFlag = this.solvedStatus[1];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 2;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob3:
			this.selectedSolvedFlag = this.solvedStatus[2];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 3;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob4:
			this.selectedSolvedFlag = this.solvedStatus[3];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 4;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob5:
			this.selectedSolvedFlag = this.solvedStatus[4];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 5;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob6:
			this.selectedSolvedFlag = this.solvedStatus[5];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 6;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob7:
			this.selectedSolvedFlag = this.solvedStatus[6];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 7;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob8:
			this.selectedSolvedFlag = this.solvedStatus[7];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 8;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob9:
			this.selectedSolvedFlag = this.solvedStatus[8];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 9;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob10:
			this.selectedSolvedFlag = this.solvedStatus[9];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 10;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob11:
			this.selectedSolvedFlag = this.solvedStatus[10];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 11;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob12:
			this.selectedSolvedFlag = this.solvedStatus[11];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 12;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob13:
			this.selectedSolvedFlag = this.solvedStatus[12];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 13;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob14:
			this.selectedSolvedFlag = this.solvedStatus[13];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 14;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob15:
			this.selectedSolvedFlag = this.solvedStatus[14];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 15;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob16:
			this.selectedSolvedFlag = this.solvedStatus[15];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 16;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob17:
			this.selectedSolvedFlag = this.solvedStatus[16];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 17;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob18:
			this.selectedSolvedFlag = this.solvedStatus[17];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 18;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob19:
			this.selectedSolvedFlag = this.solvedStatus[18];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 19;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob20:
			this.selectedSolvedFlag = this.solvedStatus[19];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 20;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob21:
			this.selectedSolvedFlag = this.solvedStatus[20];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 21;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob22:
			this.selectedSolvedFlag = this.solvedStatus[21];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 22;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob23:
			this.selectedSolvedFlag = this.solvedStatus[22];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 23;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob24:
			this.selectedSolvedFlag = this.solvedStatus[23];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 24;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob25:
			this.selectedSolvedFlag = this.solvedStatus[24];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 25;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob26:
			this.selectedSolvedFlag = this.solvedStatus[25];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 26;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob27:
			this.selectedSolvedFlag = this.solvedStatus[26];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 27;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob28:
			this.selectedSolvedFlag = this.solvedStatus[27];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 28;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		case R.id.ob29:
			this.selectedSolvedFlag = this.solvedStatus[28];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 29;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		// Slot 30 is the last entry of each row; in level 12 it is image 331 + 29 = 360 and record
		// 360 - 60 = 300.
		case R.id.ob30:
			this.selectedSolvedFlag = this.solvedStatus[29];
			this.currentLevel = this.levelNumber;
			this.selectedSlot = 30;
			this.selectedImageNumber = this.imageNumberGroups[(this.currentLevel - 1)][(this.selectedSlot - 1)];
			startLetterQuiz(this.selectedImageNumber, this.selectedSolvedFlag,
					computeRecordNumber());
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}
	}

	/**
	 * Launches the letter quiz for one image, first showing the interstitial unless ads are
	 * switched off; the three arguments come from onClick and the level is taken from the field.
	 */
	private void startLetterQuiz(int imageNumber, 
			int solvedValue, int recordNumber) {
		Intent letterQuizIntent = new Intent(this, UkladankazLiter.class);
		System.out.println("working");
		// Four extras go with the intent, each under a fixed key string, and a receiver finds them
		// only under these exact keys.
		letterQuizIntent.putExtra("ktoryobrazekz350", imageNumber);
		letterQuizIntent.putExtra("ktorypoziom", this.levelNumber);
		letterQuizIntent.putExtra("zalczynie", solvedValue);
		letterQuizIntent.putExtra("ktoryzalktorywsk", recordNumber);
		// Reads "remove_ads" from the same "wszystkie35" file with default false, so the ad is
		// shown unless the flag was stored as true; it is shown before startActivity, in the same
		// click.
		if (!getSharedPreferences("wszystkie35", MODE_PRIVATE).getBoolean("remove_ads", false))
			this.interstitialAd.show();
		startActivity(letterQuizIntent);
	}

	/**
	 * Another mark field that stays null and only sizes solvedMarks.
	 */
	ImageView solvedMark10;


	ImageView solvedMark26, solvedMark27, solvedMark28, solvedMark29,  solvedMark3,  solvedMark30,  solvedMark4,  solvedMark5,  solvedMark6, solvedMark7,  solvedMark8,  solvedMark9;

	/**
	 * Runs after onCreate and again each time the activity becomes visible, such as on returning
	 * from the letter quiz, so the marks and the count are reloaded from storage each time.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// This is the same preference file that startLetterQuiz checks for "remove_ads", private
		// to the app.
		this.preferences = getSharedPreferences("wszystkie35", MODE_PRIVATE);

		// The database helper is created, opened, read for 30 records and closed within this call;
		// no connection is kept between calls.
		SQLiteClass baza = new SQLiteClass(this);
		Map<String, String> mapa;

		// openDatabase has to come before the getRecord calls, and closeDatabase at the end is
		// reached only when the chosen branch finishes without throwing.
		baza.openDatabase();
		// Level 1 reads records 1 to 30: record i goes to solvedStatus[i - 1] and mark view i - 1.
		// Every branch sets the same background colour and follows this pattern with its own
		// record block and preference key.
		if (this.levelNumber == 1) {
			this.rootLayout.setBackgroundColor(-585867646);

			for (int i = 1; i <= 30; i++) {
				mapa = baza.getRecord(i);
				// The stored value is text parsed as an int; a map without a "zalczynie" entry
				// passes null to parseInt, which throws NumberFormatException. Only the value 1
				// draws the zal image, and any other value leaves the mark view as it already is.
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 1)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 1)]
							.setImageResource(R.drawable.zal);
				}
			}
			// The count comes from key "pier35" with default 0, so before anything is stored the
			// text reads 0/30.
			this.solvedCount = this.preferences.getInt("pier35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 2) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 2 reads records 31 to 60 into indexes i - 31 and its count from "drugie35".
			for (int i = 31; i <= 60; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 31)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 31)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("drugie35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 3) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 3 reads records 301 to 330, not 61 to 90. The level order and the record
			// blocks do not run in the same order, so computeRecordNumber must apply the matching
			// shift for each level.
			for (int i = 301; i <= 330; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 301)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 301)]
							.setImageResource(R.drawable.zal);
				}
			}
			// Level 3's count is stored under "jedenaste35".
			this.solvedCount = this.preferences.getInt("jedenaste35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 4) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 4 reads records 61 to 90 into indexes i - 61 and its count from "trzecie35".
			for (int i = 61; i <= 90; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 61)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 61)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("trzecie35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 5) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 5 reads records 91 to 120 into indexes i - 91 and its count from "czwarte35".
			for (int i = 91; i <= 120; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 91)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 91)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("czwarte35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 6) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 6 reads the last block, records 331 to 360, into indexes i - 331 and its count
			// from "dwunaste35".
			for (int i = 331; i <= 360; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 331)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 331)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("dwunaste35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 7) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 7 reads records 121 to 150 into indexes i - 121 and its count from "piate35".
			for (int i = 121; i <= 150; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 121)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 121)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("piate35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 8) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 8 reads records 151 to 180 into indexes i - 151 and its count from "szoste35".
			for (int i = 151; i <= 180; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 151)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 151)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("szoste35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 9) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 9 reads records 181 to 210 into indexes i - 181 and its count from "siodme35".
			for (int i = 181; i <= 210; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 181)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 181)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("siodme35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 10) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 10 reads records 211 to 240 into indexes i - 211 and its count from "osme35".
			for (int i = 211; i <= 240; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 211)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 211)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("osme35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 11) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 11 reads records 241 to 270 into indexes i - 241 and its count from
			// "dziewiate35".
			for (int i = 241; i <= 270; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 241)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 241)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("dziewiate35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		} else if (this.levelNumber == 12) {
			this.rootLayout.setBackgroundColor(-585867646);

			// Level 12 reads records 271 to 300 into indexes i - 271 and its count from
			// "dziesiate35".
			for (int i = 271; i <= 300; i++) {
				mapa = baza.getRecord(i);
				this.solvedFlag = Integer.parseInt(mapa
						.get("zalczynie"));
				this.solvedStatus[(i - 271)] = this.solvedFlag;
				if (this.solvedFlag == 1) {
					this.solvedMarks[(i - 271)]
							.setImageResource(R.drawable.zal);
				}
			}
			this.solvedCount = this.preferences.getInt("dziesiate35", 0);
			this.solvedCountText.setText(this.solvedCount + "/30");
		}

		// Closes the helper after whichever branch ran; for a level outside 1 to 12 it is opened
		// and closed without any read.
		baza.closeDatabase();
	}


	ImageView solvedMark11, solvedMark12;



	// Maps the selected image number to its database record number for the current level
	public int computeRecordNumber() {
		// This reads selectedImageNumber and levelNumber. onClick sets the former just before
		// calling here.
		if (this.levelNumber == 1) {
			// Levels 1 and 2 store each image under its own number: image 17 is record 17 and
			// image 45 is record 45.
			this.recordNumber = this.selectedImageNumber;
		} else if (this.levelNumber == 2) {
			this.recordNumber = this.selectedImageNumber;
		} else if (this.levelNumber == 3) {
			// Level 3's images 61 to 90 map to records 301 to 330, since 61 + 240 = 301 and 90 +
			// 240 = 330.
			this.recordNumber = (this.selectedImageNumber + 240);
		} else if (this.levelNumber == 4) {
			// Levels 4 and 5 move down one block: image 91 becomes record 61 and image 150 becomes
			// record 120.
			this.recordNumber = (this.selectedImageNumber - 30);
		} else if (this.levelNumber == 5) {
			this.recordNumber = (this.selectedImageNumber - 30);
		} else if (this.levelNumber == 6) {
			// Level 6's images 151 to 180 map to records 331 to 360.
			this.recordNumber = (this.selectedImageNumber + 180);
		} else if (this.levelNumber == 7) {
			// Levels 7 to 12 all move down two blocks and fill records 121 to 300: image 181
			// becomes record 121 and image 360 becomes record 300.
			this.recordNumber = (this.selectedImageNumber - 60);
		} else if (this.levelNumber == 8) {
			this.recordNumber = (this.selectedImageNumber - 60);
		} else if (this.levelNumber == 9) {
			this.recordNumber = (this.selectedImageNumber - 60);
		} else if (this.levelNumber == 10) {
			this.recordNumber = (this.selectedImageNumber - 60);
		} else if (this.levelNumber == 11) {
			this.recordNumber = (this.selectedImageNumber - 60);
		} else if (this.levelNumber == 12) {
			this.recordNumber = (this.selectedImageNumber - 60);
		}

		// For a level outside 1 to 12 no branch runs, and the previous recordNumber, 0 before the
		// first assignment, is returned.
		return this.recordNumber;
	}

	/**
	 * There is one view per slot, filled in onCreate from solvedMarkIds. onStart draws the solved
	 * mark on these.
	 */
	ImageView[] solvedMarks;

	/**
	 * Button ids in slot order: entry i is bound to answerButtons[i] in onCreate and matches case
	 * ob(i + 1) in onClick, so the slot index, the solvedStatus index and the row index all agree.
	 */
	int[] optionButtonIds = {R.id.ob1, R.id.ob2, R.id.ob3, R.id.ob4,
			R.id.ob5, R.id.ob6, R.id.ob7, R.id.ob8, R.id.ob9, R.id.ob10,
			R.id.ob11, R.id.ob12, R.id.ob13, R.id.ob14, R.id.ob15,
			R.id.ob16, R.id.ob17, R.id.ob18, R.id.ob19, R.id.ob20,
			R.id.ob21, R.id.ob22, R.id.ob23, R.id.ob24, R.id.ob25,
			R.id.ob26, R.id.ob27, R.id.ob28, R.id.ob29, R.id.ob30};

	/**
	 * The remaining null mark fields, again read only by the constructor to size solvedMarks.
	 */
	ImageView solvedMark13, solvedMark14, solvedMark15, solvedMark16, solvedMark17, solvedMark18, solvedMark19, solvedMark20, solvedMark21, solvedMark22, solvedMark23, solvedMark24, solvedMark25;

	/**
	 * The 30 buttons in slot order, sized in the constructor and filled from optionButtonIds in
	 * onCreate; onCreate's level branch sets their pictures through this array.
	 */
	ImageButton[] answerButtons;
}
