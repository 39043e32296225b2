/*
 * Runs one letter puzzle for a club image. It reads the answer word and its links from
 * PuzzleDatabase, and the player moves letter tiles into answer cells until the word matches.
 * onCreate, loadPreviousPuzzle and loadNextPuzzle load a puzzle into shared state (wordIndices,
 * answerSlots, letterSlots, slotUsed), then showWordLayouts and scatterLetters build the board;
 * pickLetter and removeLetter change that state and checkAnswer scores it. Points, hint counts and
 * per-level progress live in SharedPreferences, while the solved flag and bought hints are kept
 * per record in the database. Paid hints reveal the first letter, grey out unused tiles, or reveal
 * half or all of the word, and applyHintState replays the bought ones whenever an unsolved puzzle
 * is shown.
 */
package com.ln.footquiz.footballlogoquiz;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

/**
 * Screen for a single puzzle that is also the click listener for its tiles, answer cells,
 * navigation and hint buttons, so every tap reaches onClick and is dispatched there by view id.
 */
public class UkladankazLiter extends Activity implements View.OnClickListener {

	/**
	 * 1-based image position: puzzleImages[imageNumber - 1] is shown, and the navigation code
	 * keeps it between 1 and 360, in twelve groups of 30.
	 */
	int imageNumber;
	/**
	 * Database key for the puzzle text. It starts equal to imageNumber and gets 360 added for
	 * every language except Polish; navigation then steps it by one together with imageNumber, so
	 * the offset is kept.
	 */
	int puzzleKey;
	/**
	 * Row returned by getPuzzle, read by key: "has" is the answer word, "pod" the text hint, and
	 * "wik", "tra", "fac" and "www" the link values used by the hint buttons once the puzzle is
	 * solved.
	 */
	HashMap<String, String> puzzleData = new HashMap<String, String>();
	RelativeLayout winPanel1, winPanel2;
	ImageButton facebookButton, websiteButton, transferButton, wikipediaButton;
	TextView gainView1, gainView2;
	ImageView puzzleImage;
	/**
	 * Row from getSolvedState; its "zalczynie" value is parsed to an int and 1 means solved.
	 */
	HashMap<String, String> solvedState;
	/**
	 * Row from getHintState; its "czywskaz" value is the bought-hint code described at hintType.
	 */
	HashMap<String, String> hintData;
	/**
	 * Record used for the solved flag and the hint code; it comes from the intent and moves by one
	 * with imageNumber.
	 */
	int recordNumber;
	TextView pointsView;
	TextView hintCountView;
	String puzzleWord;
	String hintText;
	String wikipediaUrl;
	String transferUrl;
	/**
	 * Static because the static buildFacebookIntent reads it; it holds the "fac" value of the
	 * puzzle loaded last.
	 */
	static String facebookId;
	String websiteUrl;
	String solvedText;
	int solvedValue;
	boolean online;
	/**
	 * Hint count read from prefs right before a hint button decides whether the player can pay.
	 */
	int hintsLeft;
	/**
	 * Level from the intent. It picks the progress counter in checkAnswer, the points per solve
	 * (equal to the level, 1 to 12) and the text of UnlockLevelDialog.
	 */
	int level;
	/**
	 * Position of the separator, set by showWordLayouts for two-row words; when several are
	 * present the last one wins because that loop does not break.
	 */
	int separatorIndex;
	/**
	 * Number of word characters after that separator, which is how many second-row cells, from
	 * cell 10, are shown.
	 */
	int lettersAfterSeparator;
	int alphabetIndex;
	/**
	 * Number of letters revealed by revealHalfWord: half of the letter count, rounded up, with the
	 * separator not counted.
	 */
	int halfLength;
	String language;
	/**
	 * Together with hasQuestionMark, set when the word holds alphabet index 27 or 26; these flags
	 * choose between the one-row board and the two-row board split at the separator.
	 */
	boolean hasGreaterSign;
	boolean hasQuestionMark;
	/**
	 * Word position of the '?' found again on every pickLetter and removeLetter call;
	 * greaterSignPos below does the same for '>'.
	 */
	int questionMarkPos;
	int greaterSignPos;
	/**
	 * First separator positions, used only to pick which row keeps its navigation buttons.
	 */
	int firstQuestionPos;
	int firstGreaterPos;
	/**
	 * Separator position found by showRevealedLetters; letters after it go to the second row.
	 */
	int revealIndex;
	int revealOffset = 0;
	/**
	 * Set to 1 by pickLetter once a letter lands before the separator, which stops the second loop
	 * from placing the same tile again after it.
	 */
	int placedBeforeQuestionMark;
	int placedBeforeGreaterSign;
	/**
	 * Alphabet chosen by locale. In both arrays index 26 is '?' and 27 is '>', which is why those
	 * two numbers mark separators everywhere in this class.
	 */
	char alphabet[];
	/**
	 * Twenty-six letters at indices 0 to 25, then the two separators.
	 */
	char latinAlphabet[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
			'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W',
			'X', 'Y', 'Z', '?', '>' };
	/**
	 * Polish letters with the separators still at 26 and 27. Letters at 28 and above can appear in
	 * words, but never as random filler, since scatterLetters draws filler from 0 to 25.
	 */
	char polishAlphabet[] = { 'A', '\u0104', 'B', 'C', '\u0106', 'D', 'E',
			'\u0118', 'F', 'G', 'H', 'I', 'J', 'K', 'L', '\u0141', 'M', 'N',
			'\u0143', 'O', '\u00d3', 'P', 'R', 'S', '\u015a', 'T', '?', '>',
			'U', 'W', 'Y', 'Z', '\u0179', '\u017b', 'V', 'X', 'Q' };
	/**
	 * Total solves after the current one, committed under "wszystko" and then read by
	 * grantHintReward.
	 */
	int totalSolved;
	int points;
	/**
	 * Solve count of the current level; checkAnswer compares it with 25.
	 */
	int levelCount;
	boolean removeAds;
	/**
	 * Solve count of the level that the current one unlocks; the unlock dialog only shows while it
	 * is below 25.
	 */
	int otherLevelCount;
	/**
	 * Alphabet index of each word character. A character not in the alphabet keeps the array
	 * default 0 and is treated as the first letter.
	 */
	int [] wordIndices;
	/**
	 * Alphabet index placed at each word position, -1 when empty. Separator positions are pre-set
	 * to 26 or 27, so they are never filled by a tile and always count as correct in checkAnswer.
	 */
	int [] answerSlots;
	/**
	 * Hint count shown on screen, reread from "wskaz" in onCreate and onStart.
	 */
	int hintsTotal;
	/**
	 * Tile chosen by the latest draw in scatterLetters; when 1000 draws find no free tile, the
	 * last drawn tile is used.
	 */
	int randomSlot;
	/**
	 * Empty word positions counted by checkAnswer; a wrong answer is signalled only when this is
	 * 0.
	 */
	int emptyCount;
	String currentWord;
	/**
	 * 1 while the shown puzzle is displayed as solved, reset to 0 by navigation.
	 */
	int solvedFlag = 0;
	/**
	 * Sound switch, 1 for on, loaded in onStart; it stays 0 until onStart has run.
	 */
	int soundEnabled;
	/**
	 * Vibration switch, 1 for on, loaded in onStart like the sound switch.
	 */
	int vibrationEnabled;
	/**
	 * Store "wszystkie35": hints left ("wskaz", default 20), hints used ("ilewyk"), points
	 * ("punkty"), total solves ("wszystko"), one counter per level and "remove_ads".
	 */
	SharedPreferences prefs;
	/**
	 * Settings store whose "yyy" and "xxx" values switch sound and vibration.
	 */
	SharedPreferences settingsPrefs;
	Vibrator vibrator;
	// previous / next buttons of the first row
	ImageButton previousButton1, nextButton1;
	// previous / next buttons of the second row
	ImageButton previousButton2, nextButton2;
	// arrows shown under a '>' separator
	ImageView arrowLeft, arrowRight;
	
	// puzzle database
	PuzzleDatabase database;

	// fonts
	Typeface fontMc, fontMuff, fontLuck, fontSouses, fontMail;
	/**
	 * Opens the Sklep activity; onStart rereads points and hints when this screen comes back.
	 */
	ImageButton shopButton;
	/**
	 * Dialog with the puzzle's text hint. It is built once, and navigation only replaces its
	 * message.
	 */
	AlertDialog.Builder hintDialog;
	/**
	 * Bought-hint code saved per record: the digits of the hints bought, in ascending order. 1 is
	 * the first letter, 2 greys unused tiles and 3 reveals half the word, so 12, 13, 23 and 123
	 * are combinations; 4 is the whole word and 0 is none.
	 */
	int hintType = 0;

	// letters and layouts for words
	RelativeLayout answerCellLayout1, answerCellLayout2, answerCellLayout3, answerCellLayout4,
			answerCellLayout5, answerCellLayout6, answerCellLayout7, answerCellLayout8,
			answerCellLayout9, answerCellLayout10, answerCellLayout11, answerCellLayout12,
			answerCellLayout13, answerCellLayout14, answerCellLayout15, answerCellLayout16,
			answerCellLayout17, answerCellLayout18, answerCellLayout19, answerCellLayout20;
	/**
	 * Built from the named fields while they are still null, so it starts as 20 nulls. onCreate
	 * fills the array by findViewById and the named fields stay null, so code must go through the
	 * array.
	 */
	RelativeLayout answerCellLayouts[] = { answerCellLayout1, answerCellLayout2,
			answerCellLayout3, answerCellLayout4, answerCellLayout5, answerCellLayout6,
			answerCellLayout7, answerCellLayout8, answerCellLayout9, answerCellLayout10,
			answerCellLayout11, answerCellLayout12, answerCellLayout13, answerCellLayout14,
			answerCellLayout15, answerCellLayout16, answerCellLayout17, answerCellLayout18,
			answerCellLayout19, answerCellLayout20 };
	/**
	 * Resource ids in cell order: index i is answer cell i.
	 */
	int answerCellLayoutIds[] = { R.id.layInsect1, R.id.layInsect2, R.id.layInsect3,
			R.id.layInsect4, R.id.layInsect5, R.id.layInsect6, R.id.layInsect7,
			R.id.layInsect8, R.id.layInsect9, R.id.layInsect10,
			R.id.layInsect11, R.id.layInsect12, R.id.layInsect13,
			R.id.layInsect14, R.id.layInsect15, R.id.layInsect16,
			R.id.layInsect17, R.id.layInsect18, R.id.layInsect19,
			R.id.layInsect20 };

	/**
	 * These named buttons are never assigned; answerCellButtons below is filled by index instead.
	 */
	ImageButton answerCellButton1, answerCellButton2, answerCellButton3, answerCellButton4,
			answerCellButton5, answerCellButton6, answerCellButton7, answerCellButton8,
			answerCellButton9, answerCellButton10, answerCellButton11, answerCellButton12,
			answerCellButton13, answerCellButton14, answerCellButton15, answerCellButton16,
			answerCellButton17, answerCellButton18, answerCellButton19, answerCellButton20;
	/**
	 * Filled by index in onCreate, as with answerCellLayouts; the initializer only copies nulls.
	 */
	ImageButton answerCellButtons[] = { answerCellButton1, answerCellButton2,
			answerCellButton3, answerCellButton4, answerCellButton5, answerCellButton6,
			answerCellButton7, answerCellButton8, answerCellButton9, answerCellButton10,
			answerCellButton11, answerCellButton12, answerCellButton13, answerCellButton14,
			answerCellButton15, answerCellButton16, answerCellButton17, answerCellButton18,
			answerCellButton19, answerCellButton20 };

	/**
	 * Ids in the same order as onClick: insect(n)iv clears cell n - 1.
	 */
	int answerCellButtonIds[] = { R.id.insect1iv, R.id.insect2iv, R.id.insect3iv,
			R.id.insect4iv, R.id.insect5iv, R.id.insect6iv, R.id.insect7iv,
			R.id.insect8iv, R.id.insect9iv, R.id.insect10iv, R.id.insect11iv,
			R.id.insect12iv, R.id.insect13iv, R.id.insect14iv, R.id.insect15iv,
			R.id.insect16iv, R.id.insect17iv, R.id.insect18iv, R.id.insect19iv,
			R.id.insect20iv };

	/**
	 * Never assigned; their slots in letterViews, 16 to 35, are filled by index in onCreate.
	 */
	TextView answerCell1, answerCell2, answerCell3, answerCell4, answerCell5,
			answerCell6, answerCell7, answerCell8, answerCell9, answerCell10,
			answerCell11, answerCell12, answerCell13, answerCell14,
			answerCell15, answerCell16, answerCell17, answerCell18,
			answerCell19, answerCell20;


	/**
	 * Never assigned; letterLayouts below holds the tile containers.
	 */
	RelativeLayout letterLayout1, letterLayout2, letterLayout3, letterLayout4,
			letterLayout5, letterLayout6, letterLayout7, letterLayout8,
			letterLayout9, letterLayout10, letterLayout11, letterLayout12,
			letterLayout13, letterLayout14, letterLayout15, letterLayout16;
	/**
	 * Tile containers filled by index in onCreate. They are made INVISIBLE once a puzzle shows as
	 * solved and made visible again when an unsolved one loads.
	 */
	RelativeLayout letterLayouts[] = { letterLayout1, letterLayout2,
			letterLayout3, letterLayout4, letterLayout5, letterLayout6,
			letterLayout7, letterLayout8, letterLayout9, letterLayout10,
			letterLayout11, letterLayout12, letterLayout13, letterLayout14,
			letterLayout15, letterLayout16 };
	/**
	 * Ids in tile order: index i is tile i.
	 */
	int letterLayoutIds[] = { R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4,
			R.id.lay5, R.id.lay6, R.id.lay7, R.id.lay8, R.id.lay9, R.id.lay10,
			R.id.lay11, R.id.lay12, R.id.lay13, R.id.lay14, R.id.lay15,
			R.id.lay16 };

	/**
	 * Never assigned; letterViews holds the label references.
	 */
	TextView letterView1, letterView2, letterView3, letterView4, letterView5,
			letterView6, letterView7, letterView8, letterView9, letterView10,
			letterView11, letterView12, letterView13, letterView14,
			letterView15, letterView16;
	// 16 letter tiles followed by 20 answer cells
	TextView letterViews[] = { letterView1, letterView2, letterView3,
			letterView4, letterView5, letterView6, letterView7, letterView8,
			letterView9, letterView10, letterView11, letterView12,
			letterView13, letterView14, letterView15, letterView16,
			answerCell1, answerCell2, answerCell3, answerCell4, answerCell5,
			answerCell6, answerCell7, answerCell8, answerCell9, answerCell10,
			answerCell11, answerCell12, answerCell13, answerCell14,
			answerCell15, answerCell16, answerCell17, answerCell18,
			answerCell19, answerCell20 };
	/**
	 * Ids for letterViews in order. Tile i uses index i, and answer cell i uses index i + 16, so
	 * the second row, which starts at cell 10, starts at letterViews[26].
	 */
	int letterTextIds[] = { R.id.textView1, R.id.textView2, R.id.textView3,
			R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7,
			R.id.textView8, R.id.textView9, R.id.textView10, R.id.textView11,
			R.id.textView12, R.id.textView13, R.id.textView14, R.id.textView15,
			R.id.textView16, R.id.textView17, R.id.textView18,
			R.id.textView19, R.id.textView20, R.id.textView21,
			R.id.textView22, R.id.textView23, R.id.textView24,
			R.id.textView25, R.id.textView26, R.id.textView27,
			R.id.textView28, R.id.textView29, R.id.textView30,
			R.id.textView31, R.id.textView32, R.id.textView33,
			R.id.textView34, R.id.textView35, R.id.textView36 };

	/**
	 * True for a tile whose letter sits in an answer cell. removeLetter frees only tiles marked
	 * here, and tiles greyed by the hint methods are not marked.
	 */
	boolean slotUsed[];
	/**
	 * Alphabet index shown on each of the 16 tiles. scatterLetters fills every entry, so after it
	 * none holds -1.
	 */
	int letterSlots[] = new int[16];
	/**
	 * Tile buttons, filled by index in onCreate; a used or greyed tile is made unclickable.
	 */
	ImageButton choiceButtons[] = new ImageButton[16];
	/**
	 * Ids in tile order: literawybor(n) is tile n - 1 in onClick.
	 */
	int choiceButtonIds[] = { R.id.literawybor1, R.id.literawybor2,
			R.id.literawybor3, R.id.literawybor4, R.id.literawybor5,
			R.id.literawybor6, R.id.literawybor7, R.id.literawybor8,
			R.id.literawybor9, R.id.literawybor10, R.id.literawybor11,
			R.id.literawybor12, R.id.literawybor13, R.id.literawybor14,
			R.id.literawybor15, R.id.literawybor16 };
	/**
	 * Drawable ids for the 360 images, written by two threads in onCreate.
	 */
	int[] puzzleImages = new int[360];

	/**
	 * Builds the screen and loads the puzzle named by the intent extras. The order matters: views
	 * and arrays are looked up first, the image threads are joined before puzzleImages is read,
	 * and the word is analysed before showWordLayouts and scatterLetters. Only then is either the
	 * solved display or applyHintState applied, because both rely on wordIndices, answerSlots and
	 * the separator flags.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// set view, name, options
		super.onCreate(savedInstanceState);

		// The no-title request has to come before setContentView; the framework refuses window
		// features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ukladanka);
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);

		// This button gets its own listener instead of onClick because sharing first needs the
		// storage permission check below.
		Button button = (Button) findViewById(R.id.share_button);

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				System.out.println("share button click");

				// Below API 23 the permissions come with the install, so the screenshot is shared
				// at once. From 23 on, both storage permissions must be granted; otherwise they
				// are requested with code 1 and nothing is shared on this click.
				if (Build.VERSION.SDK_INT >= 23) {
					// Marshmallow+
					if (ContextCompat.checkSelfPermission(UkladankazLiter.this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(UkladankazLiter.this,
							Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
						shareScreenshot();
					} else {
						ActivityCompat.requestPermissions(UkladankazLiter.this,
								new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
										Manifest.permission.READ_EXTERNAL_STORAGE},
								1);
					}
				} else {
					shareScreenshot();
				}
			}

		});

		// find & load references to points win panels
		winPanel1 = (RelativeLayout) findViewById(R.id.ww1);
		// Both win panels start hidden; checkAnswer shows the first one on a solve and
		// grantHintReward shows the second when a hint is awarded.
		winPanel2 = (RelativeLayout) findViewById(R.id.ww2);
		winPanel1.setVisibility(View.GONE);
		winPanel2.setVisibility(View.GONE);
		gainView1 = (TextView) findViewById(R.id.inf1);
		gainView2 = (TextView) findViewById(R.id.inf2);
		solvedState = new HashMap<String, String>();
		hintData = new HashMap<String, String>();

		// load alphabet for lang
		language = getResources().getConfiguration().locale.getLanguage();
		// Only a Polish locale gets the Polish alphabet; every other language uses the Latin one,
		// and the same test later decides the puzzle key offset.
		if (language.equals("pl")) {
			alphabet = polishAlphabet;
		} else if (language.equals("en")) {
			alphabet = latinAlphabet;
		} else {
			alphabet = latinAlphabet;
		}

		// arrows left and right
		arrowLeft = (ImageView) findViewById(R.id.strzalkawdol1);
		// The arrows start hidden; scatterLetters shows one only for '>' words with the separator
		// at position 5 or 6.
		arrowRight = (ImageView) findViewById(R.id.strzalkawdol2);
		arrowLeft.setVisibility(View.INVISIBLE);
		arrowRight.setVisibility(View.INVISIBLE);

		// find & load references to buttons
		previousButton1 = (ImageButton) findViewById(R.id.poprzedniherb);
		// One previous/next pair per answer row; the code after the word is analysed hides the
		// pair that fits the word's layout.
		nextButton1 = (ImageButton) findViewById(R.id.nastepnyherb);
		previousButton2 = (ImageButton) findViewById(R.id.poprzedniherb1);
		nextButton2 = (ImageButton) findViewById(R.id.nastepnyherb1);

		transferButton = (ImageButton) findViewById(R.id.itransfer);
		shopButton = (ImageButton) findViewById(R.id.izakupy);
		wikipediaButton = (ImageButton) findViewById(R.id.iwikip);
		websiteButton = (ImageButton) findViewById(R.id.iwww);

		// All hint and navigation buttons share this activity as listener.
		transferButton.setOnClickListener(this);
		wikipediaButton.setOnClickListener(this);
		websiteButton.setOnClickListener(this);
		shopButton.setOnClickListener(this);

		nextButton1.setOnClickListener(this);
		previousButton1.setOnClickListener(this);
		nextButton2.setOnClickListener(this);
		previousButton2.setOnClickListener(this);

		// facebook button on click
		facebookButton = (ImageButton) findViewById(R.id.wskazzz);
		// The Facebook hint button always starts visible; its background switches between hint and
		// link images later.
		facebookButton.setOnClickListener(this);
		facebookButton.setVisibility(View.VISIBLE);

		// check if ads are purchased, if not - display
		SharedPreferences removeAdsPrefs = getSharedPreferences("wszystkie35",
				Context.MODE_PRIVATE);
		// The ad flag shares the store with points. Ads are requested only while it is false, and
		// onResume hides the ad view once it becomes true.
		removeAds = removeAdsPrefs.getBoolean("remove_ads", false);
		Log.d("removeads", "" + removeAds);
		if (removeAds == false) {
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		// prefs with points
		prefs = getSharedPreferences("wszystkie35", Context.MODE_PRIVATE);

		// new thread to prepare all resource images
		Thread firstHalf = new Thread() {
			// Each thread writes only its own half of the array (0 to 179 here, 180 to 359 in the
			// other), so the two never touch the same index.
			public void run() {
				puzzleImages[0] = R.drawable.a1;
				puzzleImages[1] = R.drawable.a2;
				puzzleImages[2] = R.drawable.a3;
				puzzleImages[3] = R.drawable.a4;
				puzzleImages[4] = R.drawable.a5;
				puzzleImages[5] = R.drawable.a6;
				puzzleImages[6] = R.drawable.a7;
				puzzleImages[7] = R.drawable.a8;
				puzzleImages[8] = R.drawable.a9;
				puzzleImages[9] = R.drawable.a10;
				puzzleImages[10] = R.drawable.a11;
				puzzleImages[11] = R.drawable.a12;
				puzzleImages[12] = R.drawable.a13;
				puzzleImages[13] = R.drawable.a14;
				puzzleImages[14] = R.drawable.a15;
				puzzleImages[15] = R.drawable.a16;
				puzzleImages[16] = R.drawable.a17;
				puzzleImages[17] = R.drawable.a18;
				puzzleImages[18] = R.drawable.a19;
				puzzleImages[19] = R.drawable.a20;
				puzzleImages[20] = R.drawable.a21;
				puzzleImages[21] = R.drawable.a22;
				puzzleImages[22] = R.drawable.a23;
				puzzleImages[23] = R.drawable.a24;
				puzzleImages[24] = R.drawable.a25;
				puzzleImages[25] = R.drawable.a26;
				puzzleImages[26] = R.drawable.a27;
				puzzleImages[27] = R.drawable.a28;
				puzzleImages[28] = R.drawable.a29;
				puzzleImages[29] = R.drawable.a30;
				puzzleImages[30] = R.drawable.b1;
				puzzleImages[31] = R.drawable.b2;
				puzzleImages[32] = R.drawable.b3;
				puzzleImages[33] = R.drawable.b4;
				puzzleImages[34] = R.drawable.b5;
				puzzleImages[35] = R.drawable.b6;
				puzzleImages[36] = R.drawable.b7;
				puzzleImages[37] = R.drawable.b8;
				puzzleImages[38] = R.drawable.b9;
				puzzleImages[39] = R.drawable.b10;
				puzzleImages[40] = R.drawable.b11;
				puzzleImages[41] = R.drawable.b12;
				puzzleImages[42] = R.drawable.b13;
				puzzleImages[43] = R.drawable.b14;
				puzzleImages[44] = R.drawable.b15;
				puzzleImages[45] = R.drawable.b16;
				puzzleImages[46] = R.drawable.b17;
				puzzleImages[47] = R.drawable.b18;
				puzzleImages[48] = R.drawable.b19;
				puzzleImages[49] = R.drawable.b20;
				puzzleImages[50] = R.drawable.b21;
				puzzleImages[51] = R.drawable.b22;
				puzzleImages[52] = R.drawable.b23;
				puzzleImages[53] = R.drawable.b24;
				puzzleImages[54] = R.drawable.b25;
				puzzleImages[55] = R.drawable.b26;
				puzzleImages[56] = R.drawable.b27;
				puzzleImages[57] = R.drawable.b28;
				puzzleImages[58] = R.drawable.b29;
				puzzleImages[59] = R.drawable.b30;
				puzzleImages[60] = R.drawable.j1;
				puzzleImages[61] = R.drawable.j2;
				puzzleImages[62] = R.drawable.j3;
				puzzleImages[63] = R.drawable.j4;
				puzzleImages[64] = R.drawable.j5;
				puzzleImages[65] = R.drawable.j6;
				puzzleImages[66] = R.drawable.j7;
				puzzleImages[67] = R.drawable.j8;
				puzzleImages[68] = R.drawable.j9;
				puzzleImages[69] = R.drawable.j10;
				puzzleImages[70] = R.drawable.j11;
				puzzleImages[71] = R.drawable.j12;
				puzzleImages[72] = R.drawable.j13;
				puzzleImages[73] = R.drawable.j14;
				puzzleImages[74] = R.drawable.j15;
				puzzleImages[75] = R.drawable.j16;
				puzzleImages[76] = R.drawable.j17;
				puzzleImages[77] = R.drawable.j18;
				puzzleImages[78] = R.drawable.j19;
				puzzleImages[79] = R.drawable.j20;
				puzzleImages[80] = R.drawable.j21;
				puzzleImages[81] = R.drawable.j22;
				puzzleImages[82] = R.drawable.j23;
				puzzleImages[83] = R.drawable.j24;
				puzzleImages[84] = R.drawable.j25;
				puzzleImages[85] = R.drawable.j26;
				puzzleImages[86] = R.drawable.j27;
				puzzleImages[87] = R.drawable.j28;
				puzzleImages[88] = R.drawable.j29;
				puzzleImages[89] = R.drawable.j30;
				puzzleImages[90] = R.drawable.c1;
				puzzleImages[91] = R.drawable.c2;
				puzzleImages[92] = R.drawable.c3;
				puzzleImages[93] = R.drawable.c4;
				puzzleImages[94] = R.drawable.c5;
				puzzleImages[95] = R.drawable.c6;
				puzzleImages[96] = R.drawable.c7;
				puzzleImages[97] = R.drawable.c8;
				puzzleImages[98] = R.drawable.c9;
				puzzleImages[99] = R.drawable.c10;
				puzzleImages[100] = R.drawable.c11;
				puzzleImages[101] = R.drawable.c12;
				puzzleImages[102] = R.drawable.c13;
				puzzleImages[103] = R.drawable.c14;
				puzzleImages[104] = R.drawable.c15;
				puzzleImages[105] = R.drawable.c16;
				puzzleImages[106] = R.drawable.c17;
				puzzleImages[107] = R.drawable.c18;
				puzzleImages[108] = R.drawable.c19;
				puzzleImages[109] = R.drawable.c20;
				puzzleImages[110] = R.drawable.c21;
				puzzleImages[111] = R.drawable.c22;
				puzzleImages[112] = R.drawable.c23;
				puzzleImages[113] = R.drawable.c24;
				puzzleImages[114] = R.drawable.c25;
				puzzleImages[115] = R.drawable.c26;
				puzzleImages[116] = R.drawable.c27;
				puzzleImages[117] = R.drawable.c28;
				puzzleImages[118] = R.drawable.c29;
				puzzleImages[119] = R.drawable.c30;
				puzzleImages[120] = R.drawable.cc1;
				puzzleImages[121] = R.drawable.cc2;
				puzzleImages[122] = R.drawable.cc3;
				puzzleImages[123] = R.drawable.cc4;
				puzzleImages[124] = R.drawable.cc5;
				puzzleImages[125] = R.drawable.cc6;
				puzzleImages[126] = R.drawable.cc7;
				puzzleImages[127] = R.drawable.cc8;
				puzzleImages[128] = R.drawable.cc9;
				puzzleImages[129] = R.drawable.cc10;
				puzzleImages[130] = R.drawable.cc11;
				puzzleImages[131] = R.drawable.cc12;
				puzzleImages[132] = R.drawable.cc13;
				puzzleImages[133] = R.drawable.cc14;
				puzzleImages[134] = R.drawable.cc15;
				puzzleImages[135] = R.drawable.cc16;
				puzzleImages[136] = R.drawable.cc17;
				puzzleImages[137] = R.drawable.cc18;
				puzzleImages[138] = R.drawable.cc19;
				puzzleImages[139] = R.drawable.cc20;
				puzzleImages[140] = R.drawable.cc21;
				puzzleImages[141] = R.drawable.cc22;
				puzzleImages[142] = R.drawable.cc23;
				puzzleImages[143] = R.drawable.cc24;
				puzzleImages[144] = R.drawable.cc25;
				puzzleImages[145] = R.drawable.cc26;
				puzzleImages[146] = R.drawable.cc27;
				puzzleImages[147] = R.drawable.cc28;
				puzzleImages[148] = R.drawable.cc29;
				puzzleImages[149] = R.drawable.cc30;
				puzzleImages[150] = R.drawable.k1;
				puzzleImages[151] = R.drawable.k2;
				puzzleImages[152] = R.drawable.k3;
				puzzleImages[153] = R.drawable.k4;
				puzzleImages[154] = R.drawable.k5;
				puzzleImages[155] = R.drawable.k6;
				puzzleImages[156] = R.drawable.k7;
				puzzleImages[157] = R.drawable.k8;
				puzzleImages[158] = R.drawable.k9;
				puzzleImages[159] = R.drawable.k10;
				puzzleImages[160] = R.drawable.k11;
				puzzleImages[161] = R.drawable.k12;
				puzzleImages[162] = R.drawable.k13;
				puzzleImages[163] = R.drawable.k14;
				puzzleImages[164] = R.drawable.k15;
				puzzleImages[165] = R.drawable.k16;
				puzzleImages[166] = R.drawable.k17;
				puzzleImages[167] = R.drawable.k18;
				puzzleImages[168] = R.drawable.k19;
				puzzleImages[169] = R.drawable.k20;
				puzzleImages[170] = R.drawable.k21;
				puzzleImages[171] = R.drawable.k22;
				puzzleImages[172] = R.drawable.k23;
				puzzleImages[173] = R.drawable.k24;
				puzzleImages[174] = R.drawable.k25;
				puzzleImages[175] = R.drawable.k26;
				puzzleImages[176] = R.drawable.k27;
				puzzleImages[177] = R.drawable.k28;
				puzzleImages[178] = R.drawable.k29;
				puzzleImages[179] = R.drawable.k30;
			}
		};
		// The thread runs while onCreate continues; the join before the image is set waits for it.
		firstHalf.start();
		Thread secondHalf = new Thread() {
			public void run() {
				puzzleImages[180] = R.drawable.d1;
				puzzleImages[181] = R.drawable.d2;
				puzzleImages[182] = R.drawable.d3;
				puzzleImages[183] = R.drawable.d4;
				puzzleImages[184] = R.drawable.d5;
				puzzleImages[185] = R.drawable.d6;
				puzzleImages[186] = R.drawable.d7;
				puzzleImages[187] = R.drawable.d8;
				puzzleImages[188] = R.drawable.d9;
				puzzleImages[189] = R.drawable.d10;
				puzzleImages[190] = R.drawable.d11;
				puzzleImages[191] = R.drawable.d12;
				puzzleImages[192] = R.drawable.d13;
				puzzleImages[193] = R.drawable.d14;
				puzzleImages[194] = R.drawable.d15;
				puzzleImages[195] = R.drawable.d16;
				puzzleImages[196] = R.drawable.d17;
				puzzleImages[197] = R.drawable.d18;
				puzzleImages[198] = R.drawable.d19;
				puzzleImages[199] = R.drawable.d20;
				puzzleImages[200] = R.drawable.d21;
				puzzleImages[201] = R.drawable.d22;
				puzzleImages[202] = R.drawable.d23;
				puzzleImages[203] = R.drawable.d24;
				puzzleImages[204] = R.drawable.d25;
				puzzleImages[205] = R.drawable.d26;
				puzzleImages[206] = R.drawable.d27;
				puzzleImages[207] = R.drawable.d28;
				puzzleImages[208] = R.drawable.d29;
				puzzleImages[209] = R.drawable.d30;
				puzzleImages[210] = R.drawable.e1;
				puzzleImages[211] = R.drawable.e2;
				puzzleImages[212] = R.drawable.e3;
				puzzleImages[213] = R.drawable.e4;
				puzzleImages[214] = R.drawable.e5;
				puzzleImages[215] = R.drawable.e6;
				puzzleImages[216] = R.drawable.e7;
				puzzleImages[217] = R.drawable.e8;
				puzzleImages[218] = R.drawable.e9;
				puzzleImages[219] = R.drawable.e10;
				puzzleImages[220] = R.drawable.e11;
				puzzleImages[221] = R.drawable.e12;
				puzzleImages[222] = R.drawable.e13;
				puzzleImages[223] = R.drawable.e14;
				puzzleImages[224] = R.drawable.e15;
				puzzleImages[225] = R.drawable.e16;
				puzzleImages[226] = R.drawable.e17;
				puzzleImages[227] = R.drawable.e18;
				puzzleImages[228] = R.drawable.e19;
				puzzleImages[229] = R.drawable.e20;
				puzzleImages[230] = R.drawable.e21;
				puzzleImages[231] = R.drawable.e22;
				puzzleImages[232] = R.drawable.e23;
				puzzleImages[233] = R.drawable.e24;
				puzzleImages[234] = R.drawable.e25;
				puzzleImages[235] = R.drawable.e26;
				puzzleImages[236] = R.drawable.e27;
				puzzleImages[237] = R.drawable.e28;
				puzzleImages[238] = R.drawable.e29;
				puzzleImages[239] = R.drawable.e30;
				puzzleImages[240] = R.drawable.f1;
				puzzleImages[241] = R.drawable.f2;
				puzzleImages[242] = R.drawable.f3;
				puzzleImages[243] = R.drawable.f4;
				puzzleImages[244] = R.drawable.f5;
				puzzleImages[245] = R.drawable.f6;
				puzzleImages[246] = R.drawable.f7;
				puzzleImages[247] = R.drawable.f8;
				puzzleImages[248] = R.drawable.f9;
				puzzleImages[249] = R.drawable.f10;
				puzzleImages[250] = R.drawable.f11;
				puzzleImages[251] = R.drawable.f12;
				puzzleImages[252] = R.drawable.f13;
				puzzleImages[253] = R.drawable.f14;
				puzzleImages[254] = R.drawable.f15;
				puzzleImages[255] = R.drawable.f16;
				puzzleImages[256] = R.drawable.f17;
				puzzleImages[257] = R.drawable.f18;
				puzzleImages[258] = R.drawable.f19;
				puzzleImages[259] = R.drawable.f20;
				puzzleImages[260] = R.drawable.f21;
				puzzleImages[261] = R.drawable.f22;
				puzzleImages[262] = R.drawable.f23;
				puzzleImages[263] = R.drawable.f24;
				puzzleImages[264] = R.drawable.f25;
				puzzleImages[265] = R.drawable.f26;
				puzzleImages[266] = R.drawable.f27;
				puzzleImages[267] = R.drawable.f28;
				puzzleImages[268] = R.drawable.f29;
				puzzleImages[269] = R.drawable.f30;
				puzzleImages[270] = R.drawable.g1;
				puzzleImages[271] = R.drawable.g2;
				puzzleImages[272] = R.drawable.g3;
				puzzleImages[273] = R.drawable.g4;
				puzzleImages[274] = R.drawable.g5;
				puzzleImages[275] = R.drawable.g6;
				puzzleImages[276] = R.drawable.g7;
				puzzleImages[277] = R.drawable.g8;
				puzzleImages[278] = R.drawable.g9;
				puzzleImages[279] = R.drawable.g10;
				puzzleImages[280] = R.drawable.g11;
				puzzleImages[281] = R.drawable.g12;
				puzzleImages[282] = R.drawable.g13;
				puzzleImages[283] = R.drawable.g14;
				puzzleImages[284] = R.drawable.g15;
				puzzleImages[285] = R.drawable.g16;
				puzzleImages[286] = R.drawable.g17;
				puzzleImages[287] = R.drawable.g18;
				puzzleImages[288] = R.drawable.g19;
				puzzleImages[289] = R.drawable.g20;
				puzzleImages[290] = R.drawable.g21;
				puzzleImages[291] = R.drawable.g22;
				puzzleImages[292] = R.drawable.g23;
				puzzleImages[293] = R.drawable.g24;
				puzzleImages[294] = R.drawable.g25;
				puzzleImages[295] = R.drawable.g26;
				puzzleImages[296] = R.drawable.g27;
				puzzleImages[297] = R.drawable.g28;
				puzzleImages[298] = R.drawable.g29;
				puzzleImages[299] = R.drawable.g30;
				puzzleImages[300] = R.drawable.h1;
				puzzleImages[301] = R.drawable.h2;
				puzzleImages[302] = R.drawable.h3;
				puzzleImages[303] = R.drawable.h4;
				puzzleImages[304] = R.drawable.h5;
				puzzleImages[305] = R.drawable.h6;
				puzzleImages[306] = R.drawable.h7;
				puzzleImages[307] = R.drawable.h8;
				puzzleImages[308] = R.drawable.h9;
				puzzleImages[309] = R.drawable.h10;
				puzzleImages[310] = R.drawable.h11;
				puzzleImages[311] = R.drawable.h12;
				puzzleImages[312] = R.drawable.h13;
				puzzleImages[313] = R.drawable.h14;
				puzzleImages[314] = R.drawable.h15;
				puzzleImages[315] = R.drawable.h16;
				puzzleImages[316] = R.drawable.h17;
				puzzleImages[317] = R.drawable.h18;
				puzzleImages[318] = R.drawable.h19;
				puzzleImages[319] = R.drawable.h20;
				puzzleImages[320] = R.drawable.h21;
				puzzleImages[321] = R.drawable.h22;
				puzzleImages[322] = R.drawable.h23;
				puzzleImages[323] = R.drawable.h24;
				puzzleImages[324] = R.drawable.h25;
				puzzleImages[325] = R.drawable.h26;
				puzzleImages[326] = R.drawable.h27;
				puzzleImages[327] = R.drawable.h28;
				puzzleImages[328] = R.drawable.h29;
				puzzleImages[329] = R.drawable.h30;
				puzzleImages[330] = R.drawable.i1;
				puzzleImages[331] = R.drawable.i2;
				puzzleImages[332] = R.drawable.i3;
				puzzleImages[333] = R.drawable.i4;
				puzzleImages[334] = R.drawable.i5;
				puzzleImages[335] = R.drawable.i6;
				puzzleImages[336] = R.drawable.i7;
				puzzleImages[337] = R.drawable.i8;
				puzzleImages[338] = R.drawable.i9;
				puzzleImages[339] = R.drawable.i10;
				puzzleImages[340] = R.drawable.i11;
				puzzleImages[341] = R.drawable.i12;
				puzzleImages[342] = R.drawable.i13;
				puzzleImages[343] = R.drawable.i14;
				puzzleImages[344] = R.drawable.i15;
				puzzleImages[345] = R.drawable.i16;
				puzzleImages[346] = R.drawable.i17;
				puzzleImages[347] = R.drawable.i18;
				puzzleImages[348] = R.drawable.i19;
				puzzleImages[349] = R.drawable.i20;
				puzzleImages[350] = R.drawable.i21;
				puzzleImages[351] = R.drawable.i22;
				puzzleImages[352] = R.drawable.i23;
				puzzleImages[353] = R.drawable.i24;
				puzzleImages[354] = R.drawable.i25;
				puzzleImages[355] = R.drawable.i26;
				puzzleImages[356] = R.drawable.i27;
				puzzleImages[357] = R.drawable.i28;
				puzzleImages[358] = R.drawable.i29;
				puzzleImages[359] = R.drawable.i30;
			}

		};
		// Both threads are joined before puzzleImages is read, so every write is visible there.
		secondHalf.start();

		// Used by the vibration threads, which only start when vibrationEnabled is 1.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// finding references for fonts
		fontMuff = Typeface.createFromAsset(getAssets(),
				"fonts/muff.ttf");
		// Fonts are loaded once from assets; fontLuck is also read by UnlockLevelDialog through
		// the outer instance.
		fontMail = Typeface.createFromAsset(getAssets(),
				"fonts/mail.ttf");
		fontMc = Typeface.createFromAsset(getAssets(), "fonts/mc.ttf");
		fontSouses = Typeface.createFromAsset(getAssets(),
				"fonts/Souses.otf");
		fontLuck = Typeface.createFromAsset(getAssets(), "fonts/Luck.ttf");

		// Hint count and points labels; onStart sets their text again after every return to this
		// screen.
		hintCountView = (TextView) findViewById(R.id.textView333);
		pointsView = (TextView) findViewById(R.id.textView1443);
		pointsView.setTypeface(fontMuff);
		hintCountView.setTypeface(fontMuff);
		gainView1.setTypeface(fontLuck);
		gainView2.setTypeface(fontLuck);

		// get hint count and display it
		hintsTotal = prefs.getInt("wskaz", 20);
		// The default of 20 matches every other read of "wskaz", so a fresh install shows and
		// spends from 20 hints.
		hintCountView.setText("" + hintsTotal);

		// level passed by the intent
		level = getIntent().getExtras().getInt("ktorypoziom");

		// The intent must carry extras: getExtras is used directly for the level, image, record
		// and solved values.
		puzzleImage = (ImageView) findViewById(R.id.imageView1);

		// No tile starts in use.
		slotUsed = new boolean[16];
		for (int i = 0; i < 16; i++) {
			slotUsed[i] = false;
		}

		// The first 16 entries of letterViews are the tile labels; their containers start visible.
		for (int f = 0; f < 16; f++) {
			letterLayouts[f] = (RelativeLayout) findViewById(letterLayoutIds[f]);
			letterViews[f] = (TextView) findViewById(letterTextIds[f]);
			letterLayouts[f].setVisibility(View.VISIBLE);
		}

		// Each tile button routes to onClick and then to pickLetter with its index.
		for (int i = 0; i < 16; i++) {
			choiceButtons[i] = (ImageButton) findViewById(choiceButtonIds[i]);
			choiceButtons[i].setOnClickListener(this);
			letterViews[i] = (TextView) findViewById(letterTextIds[i]);
			letterViews[i].setTypeface(fontMc);
		}

		// Answer cell i routes to removeLetter(i), and its label is letterViews[i + 16].
		for (int i = 0; i < 20; i++) {
			answerCellButtons[i] = (ImageButton) findViewById(answerCellButtonIds[i]);
			answerCellButtons[i].setOnClickListener(this);
			letterViews[i + 16] = (TextView) findViewById(letterTextIds[i + 16]);
			letterViews[i + 16].setTypeface(fontMc);
		}

		// All 20 cells start GONE; showWordLayouts then shows only the cells the word needs.
		for (int i = 0; i < 20; i++) {
			answerCellLayouts[i] = (RelativeLayout) findViewById(answerCellLayoutIds[i]);
			answerCellLayouts[i].setVisibility(View.GONE);
		}

		hasQuestionMark = false;
		hasGreaterSign = false;

		// receiving data about puzzle
		imageNumber = getIntent().getExtras().getInt("ktoryobrazekz350");
		// Image position and key come from the same extra; only puzzleKey gets the language
		// offset, and recordNumber comes from a separate extra.
		puzzleKey = getIntent().getExtras().getInt("ktoryobrazekz350");
		recordNumber = getIntent().getExtras().getInt("ktoryzalktorywsk");

		//if language == english add offset moving to english
		if (language.equals("en")) {
			// Non-Polish puzzles sit 360 keys higher: image 5 in English reads key 365.
			puzzleKey = puzzleKey + 360;
		} else if (language.equals("pl")) {
			// Polish puzzles use the base key
		} else {
			puzzleKey = puzzleKey + 360;
		}

		// 1 shows the puzzle as solved at once; any other value applies the stored hints instead.
		int alreadySolved = getIntent().getExtras().getInt("zalczynie");
		// open db
		database = new PuzzleDatabase(UkladankazLiter.this);
		// The database stays closed between uses; every later access opens and closes it around
		// its reads or writes.
		database.open();
		puzzleData = database.getPuzzle(puzzleKey);
		puzzleWord = puzzleData.get("has");
		hintText = puzzleData.get("pod");
		wikipediaUrl = puzzleData.get("wik");
		transferUrl = puzzleData.get("tra");
		facebookId = puzzleData.get("fac");
		websiteUrl = puzzleData.get("www");
		database.close();

		// The close button only cancels the dialog, so the hint can be shown again.
		hintDialog = new AlertDialog.Builder(this);
		hintDialog.setMessage(hintText);
		hintDialog.setNegativeButton(
				getResources().getString(R.string.zamknij),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						dialog.cancel();
					}
				});
		// imageNumber is 1-based, so 1 shows puzzleImages[0]. Both halves are filled by now.
		try {
			// Waiting here ensures both halves of puzzleImages are filled before the first read
			// below.
			firstHalf.join();
			secondHalf.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// imageNumber is 1-based, so image 1 reads index 0 and image 360 reads index 359.
		puzzleImage.setImageResource(puzzleImages[imageNumber-1]);
		currentWord = puzzleWord;
		// Every word position starts empty; separator positions are overwritten below.
		answerSlots = new int[currentWord.length()];
		for (int q = 0; q < currentWord.length(); q++) {
			answerSlots[q] = -1;
		}
		wordIndices = new int[currentWord.length()];

		//finding res of display
		DisplayMetrics metrics = new DisplayMetrics();
		// Row heights scale with screen width: answer rows and navigation buttons get a tenth,
		// tile rows an eighth. On a 1080-pixel-wide screen that is 108 and 135 pixels. Both length
		// branches set the same heights.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int pix = metrics.widthPixels;
		if (currentWord.length() <=10) {
			//set height for every word
			LinearLayout ll1 = (LinearLayout)findViewById(R.id.wiersz1);
			ViewGroup.LayoutParams params1 = ll1.getLayoutParams();
			params1.height = pix/10;
			LinearLayout ll2 = (LinearLayout)findViewById(R.id.wiersz2);
			ViewGroup.LayoutParams params2 = ll2.getLayoutParams();
			params2.height = pix/10;
		} else if (currentWord.length() > 10){

			//set height for every word over 10 letters
			LinearLayout ll11 = (LinearLayout)findViewById(R.id.wiersz1);
			ViewGroup.LayoutParams params11 = ll11.getLayoutParams();
			params11.height = pix/10;
			LinearLayout ll21 = (LinearLayout)findViewById(R.id.wiersz2);
			ViewGroup.LayoutParams params21 = ll21.getLayoutParams();
			params21.height = pix/10;
		}
		//set height of the letter tile rows
		LinearLayout ll112 = (LinearLayout)findViewById(R.id.wiersz112);
		ViewGroup.LayoutParams params112 = ll112.getLayoutParams();
		params112.height = pix/8;
		LinearLayout ll212 = (LinearLayout)findViewById(R.id.wiersz222);
		ViewGroup.LayoutParams params212 = ll212.getLayoutParams();
		params212.height = pix/8;

		nextButton1.getLayoutParams().height = pix/10;
		nextButton1.getLayoutParams().width = pix/10;
		previousButton1.getLayoutParams().height = pix/10;
		previousButton1.getLayoutParams().width = pix/10;

		nextButton2.getLayoutParams().height = pix/10;
		nextButton2.getLayoutParams().width = pix/10;
		previousButton2.getLayoutParams().height = pix/10;
		previousButton2.getLayoutParams().width = pix/10;

		// loop to mark which letter has which index in alphabet
		for (int q = 0; q < currentWord.length(); q++) {
			// The inner loop does not stop at a match, so the last matching index is kept.
			char currentLetter = currentWord.charAt(q);
			for (int w = 0; w < alphabet.length; w++) {
				if (currentLetter == alphabet[w]) {
					wordIndices[q] = w;
				}
			}
		}
		// Separator positions are marked here so the board layout, tile scattering and answer
		// check can skip them. A word may contain both kinds.
		for (int m = 0; m < wordIndices.length; m++) {
			if (wordIndices[m] == 26) {
				hasQuestionMark = true;
				answerSlots[m] = 26;
			}
			if (wordIndices[m] == 27) {
				hasGreaterSign = true;
				answerSlots[m] = 27;
			}
		}
		// remove-previous last picture
		if (imageNumber == 1 || imageNumber == 31 || imageNumber == 61 || imageNumber == 91 ||
				imageNumber == 121 || imageNumber == 151 || imageNumber == 181 || imageNumber == 211 ||
				imageNumber == 241 || imageNumber == 271 || imageNumber == 301 || imageNumber == 331) {
			// The previous pair is hidden at the first image of each group of 30 (1, 31, up to
			// 331), so navigation never crosses into another group.
			previousButton1.setVisibility(View.INVISIBLE);
			previousButton2.setVisibility(View.INVISIBLE);
		} else {
			previousButton1.setVisibility(View.VISIBLE);
			previousButton2.setVisibility(View.VISIBLE);
		}
		// remove-next last picture
		if (imageNumber == 30 || imageNumber == 60 || imageNumber == 90 || imageNumber == 120 ||
				imageNumber == 150 || imageNumber == 180 || imageNumber == 210 || imageNumber == 240 ||
				imageNumber == 270 || imageNumber == 300 || imageNumber == 330 || imageNumber == 360) {
			// The next pair is hidden at the last image of each group (multiples of 30), which
			// also keeps imageNumber at most 360.
			nextButton1.setVisibility(View.INVISIBLE);
			nextButton2.setVisibility(View.INVISIBLE);
		} else {
			nextButton1.setVisibility(View.VISIBLE);
			nextButton2.setVisibility(View.VISIBLE);
		}

		//long words show / hide filar-----------

		if (currentWord.length() >10) {
			// For words over 10 letters with a separator, the second-row pair is hidden when the
			// first separator is before position 8, otherwise the first-row pair; '?' is checked
			// before '>'. Words of up to 10 letters hide the second-row pair below 8 letters and
			// the first-row pair from 8 to 10. Long words without a separator keep both pairs.
			if (hasQuestionMark) {
				for (int c = 0; c < currentWord.length(); c++) {
					if (wordIndices[c] == 26) {
						firstQuestionPos = c;
						break;
					}
				}
				if (firstQuestionPos <8) {
					previousButton2.setVisibility(View.INVISIBLE);
					nextButton2.setVisibility(View.INVISIBLE);
				}  else {
					previousButton1.setVisibility(View.INVISIBLE);
					nextButton1.setVisibility(View.INVISIBLE);
				}
			} else if (hasGreaterSign) {
				for (int c = 0; c < currentWord.length(); c++) {
					if (wordIndices[c] == 27) {
						firstGreaterPos = c;
						break;
					}
				}
				if (firstGreaterPos <8) {
					previousButton2.setVisibility(View.INVISIBLE);
					nextButton2.setVisibility(View.INVISIBLE);
				}  else {
					previousButton1.setVisibility(View.INVISIBLE);
					nextButton1.setVisibility(View.INVISIBLE);
				}
			}
		} else if (currentWord.length() < 11) {
			if (currentWord.length() <8) {
				previousButton2.setVisibility(View.INVISIBLE);
				nextButton2.setVisibility(View.INVISIBLE);
			} else {
				previousButton1.setVisibility(View.INVISIBLE);
				nextButton1.setVisibility(View.INVISIBLE);
			}
		}

		// For '>' words, scatterLetters shows the separator cell itself, so it must run after any
		// code that hides cells.
		showWordLayouts();
		scatterLetters();
		// Solved view: the hint buttons take their link images, the cells are locked, the tiles
		// hidden and the full word written in.
		if (alreadySolved == 1) {
			facebookButton.setBackgroundResource(R.drawable.facclick);
			transferButton.setBackgroundResource(R.drawable.tmclick);
			wikipediaButton.setBackgroundResource(R.drawable.wikclick);
			websiteButton.setBackgroundResource(R.drawable.wwwclick);
			for (int g = 0; g < 20; g++) {
				answerCellButtons[g].setClickable(false);
			}
			for (int t = 0; t < 16; t++) {
				letterLayouts[t].setVisibility(View.INVISIBLE);
			}
			solvedFlag = 1;
			showRevealedLetters();
		} else {
			// Unsolved puzzles get back the reveals bought earlier for this record.
			applyHintState();
		}
	}

	// show answer slots for the word layout
	public void showWordLayouts() {
		// Without separators, cells 0 to length - 1 are shown in one run, so such a word can use
		// all 20 cells. A '?' in a word of up to 10 letters stays on one row and its own cell is
		// made INVISIBLE, which keeps its space as a visible gap.
		if (hasQuestionMark == false && hasGreaterSign == false){
			for (int r = 0; r < currentWord.length(); r++) {
				answerCellLayouts[r].setVisibility(View.VISIBLE);
			}
		} else {
			if (currentWord.length() <=10 && hasQuestionMark == true) {
				for (int r = 0; r < currentWord.length(); r++) {
					// The views are looked up again by index; these are the same cells onCreate
					// found.
					answerCellLayouts[r] = (RelativeLayout) findViewById(answerCellLayoutIds[r]);
					answerCellLayouts[r].setVisibility(View.VISIBLE);
					answerCellButtons[r] = (ImageButton) findViewById(answerCellButtonIds[r]);
					answerCellButtons[r].setOnClickListener(this);
				}
				for (int t = 0; t < wordIndices.length; t++) {
					if (wordIndices[t] == 26) {
						answerCellLayouts[t].setVisibility(View.INVISIBLE);
					}
				}
			} else if (currentWord.length() > 10 && hasQuestionMark == true) {
				// A long '?' word shows row one up to the separator and row two from cell 10.
				// Example: 13 characters with '?' at 8 show cells 0 to 7, and 13 - 8 - 1 = 4 gives
				// cells 10 to 13.
				for (int r = 0; r < currentWord.length(); r++){
					if (wordIndices[r] == 26) {
						break;
					} else {
						answerCellLayouts[r] = (RelativeLayout) findViewById(answerCellLayoutIds[r]);
						answerCellLayouts[r].setVisibility(View.VISIBLE);
					}
				}
				// No break here, so with several '?' the last one sets separatorIndex and the
				// count after it.
				for (int r = 0; r < currentWord.length(); r++){
					if (wordIndices[r] == 26) {
						separatorIndex = r;
						lettersAfterSeparator = currentWord.length() - r - 1;
					}
				}
				for (int r = 0; r < lettersAfterSeparator; r++){
					answerCellLayouts[r + 10] = (RelativeLayout) findViewById(answerCellLayoutIds[r + 10]);
					answerCellLayouts[r + 10].setVisibility(View.VISIBLE);
				}
			} else if (hasGreaterSign == true) {
				// '>' words use the two-row layout at any length, split at the first '>' for row
				// one and the last for the count.
				for (int r = 0; r < currentWord.length(); r++){
					if (wordIndices[r] == 27) {
						break;
					} else {
						answerCellLayouts[r] = (RelativeLayout) findViewById(answerCellLayoutIds[r]);
						answerCellLayouts[r].setVisibility(View.VISIBLE);
					}
				}
				for (int r = 0; r < currentWord.length(); r++){
					if (wordIndices[r] == 27) {
						separatorIndex = r;
						lettersAfterSeparator = currentWord.length() - r - 1;
					}
				}
				for (int r = 0; r < lettersAfterSeparator; r++){
					answerCellLayouts[r + 10] = (RelativeLayout) findViewById(answerCellLayoutIds[r + 10]);
					answerCellLayouts[r + 10].setVisibility(View.VISIBLE);
				}
			}
		}

	}

	/**
	 * Puts each word letter on a random free tile and fills the remaining tiles with random
	 * filler, so the tiles always include every letter needed. Separators get no tile. The word
	 * must have at most 16 letters besides separators for each to get its own tile.
	 */
	public void scatterLetters() {
		for (int v = 0; v < 16; v++) {
			// Clears the previous puzzle's tiles; -1 marks a free tile during placement.
			letterSlots[v] = -1;
		}
		if (hasQuestionMark == false && hasGreaterSign == false ) {
			for (int q = 0; q < currentWord.length(); q++) {
				// A new generator per letter; each letter then gets up to 1000 draws to hit a free
				// tile.
				Random generator = new Random();

				for (int i = 0; i < 1000; i++) {
					randomSlot = generator.nextInt(16);
					if (letterSlots[randomSlot] == -1) {
						break;
					}
				}
				letterSlots[randomSlot] = wordIndices[q];
				letterViews[randomSlot].setText(""
						+ alphabet[wordIndices[q]]);
			}
		} else {
			if (hasQuestionMark == true) {
				for (int q = 0; q < currentWord.length(); q++) {
					if (wordIndices[q] == 26) {
						// the separator gets no tile
					} else {
						Random generator = new Random();

						for (int i = 0; i < 1000; i++) {
							randomSlot = generator.nextInt(16);
							if (letterSlots[randomSlot] == -1) {
								break;
							}
						}
						letterSlots[randomSlot] = wordIndices[q];
						letterViews[randomSlot].setText(""
								+ alphabet[wordIndices[q]]);
					}
				}

			} else {
				if (hasGreaterSign == true) {
					for (int q = 0; q < currentWord.length(); q++) {
						// The '>' cell is shown and locked so it cannot be tapped, and an arrow
						// appears when the separator sits at position 5 or 6.
						if (wordIndices[q] == 27) {
							answerCellLayouts[q].setVisibility(View.VISIBLE);
							answerCellButtons[q].setClickable(false);
							if (q == 5) {
								arrowLeft.setVisibility(View.VISIBLE);
							} else if (q == 6) {
								arrowRight.setVisibility(View.VISIBLE);
							}
						} else {
							Random generator = new Random();

							for (int i = 0; i < 1000; i++) {
								randomSlot = generator.nextInt(16);
								if (letterSlots[randomSlot] == -1) {
									break;
								}
							}
							letterSlots[randomSlot] = wordIndices[q];
							letterViews[randomSlot].setText(""
									+ alphabet[wordIndices[q]]);
						}
					}

				}
			}
		}

		// Filler comes from indices 0 to 25, so it is never a separator. Example: a 7-letter word
		// leaves 9 tiles that get filler, which may repeat word letters.
		for (int m = 0; m < 16; m++) {
			Random generator1 = new Random();
			int randomNumber = generator1.nextInt(26);
			if (letterSlots[m] == -1 || letterSlots[m] == 26) {
				letterSlots[m] = randomNumber;
				letterViews[m].setText("" + alphabet[randomNumber]);
			}
		}

	}

	/**
	 * Routes every tap by view id: shop, the four hint buttons, the two navigation pairs, the 20
	 * answer cells and the 16 tiles.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.izakupy:
			Intent intent = new Intent(this, Sklep.class);
			startActivity(intent);
			break;
		// click on facebook hint
		case R.id.wskazzz:
			// The Facebook hint rereads the hint count, solved flag and hint code on each tap,
			// because other taps and screens may have changed them.
			hintsLeft = prefs.getInt("wskaz", 20);
			database.open();
			solvedState = database.getSolvedState(recordNumber);
			solvedText = solvedState.get("zalczynie");
			solvedValue = Integer.parseInt(solvedText);
			hintData = database.getHintState(recordNumber);
			int actualHint = Integer.parseInt(hintData.get("czywskaz"));
			database.close();
			// A solved puzzle turns this button into a link to the club's page, opened only when a
			// network is available.
			if (solvedValue == 1) {
				online = isNetworkAvailable();
				if (online == false) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.sprawdzneta),
							Toast.LENGTH_LONG).show();
				} else {
					if (online == true) {
						// buildFacebookIntent reads the static facebookId, which holds the current
						// puzzle's value.
						Intent link = buildFacebookIntent(this);
						link.putExtra("czyface", 1);
						link.putExtra("link", facebookId);
						startActivity(link);
					}
				}
			} else {
				// Codes that include hint 1 mean it was already bought, so the text hint is shown
				// again at no charge.
				if (actualHint == 1 || actualHint == 12 || actualHint == 13
						|| actualHint == 123) {
					hintDialog.show();
				} else {
					// With no hints left the player gets a toast and, if vibration is on, two
					// pulses.
					if (hintsLeft <= 0) {
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(R.string.brakwskaz),
								Toast.LENGTH_LONG).show();
						// Two 250 ms pulses 300 ms apart; the sleep runs on its own thread so the
						// UI is not blocked.
						Thread noHintsVibration = new Thread(
								new Runnable() {
									public void run() {
										vibrator.vibrate(250);
										try {
											Thread.sleep(300);
										} catch (Exception e) {
											e.printStackTrace();
										}
										vibrator.vibrate(250);
									}
								});
						if (vibrationEnabled == 1) {
							noHintsVibration.start();
						}
					} else {
						// With hints left, a confirmation dialog decides whether one is spent.
						confirmFacebookHint();
					}
				}
			}
			break;
		// open transfermarkt website
		case R.id.itransfer:
			// The transfer hint follows the same checks; a solved puzzle opens the "tra" link
			// instead.
			hintsLeft = prefs.getInt("wskaz", 20);
			database.open();
			solvedState = database.getSolvedState(recordNumber);
			solvedText = solvedState.get("zalczynie");
			solvedValue = Integer.parseInt(solvedText);
			database.close();
			if (solvedValue == 1) {
				online = isNetworkAvailable();
				if (online == false) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.sprawdzneta),
							Toast.LENGTH_LONG).show();
				} else {
					if (online == true) {
						// Started by action string rather than by class, unlike the Wikipedia and
						// website links.
						Intent link = new Intent(
								"com.mtapps.footquiz.football_clubs_quiz.InfoKluby");
						link.putExtra("link", transferUrl);
						link.putExtra("czyface", 0);
						startActivity(link);
					}
				}
			} else {
				if (hintsLeft <= 0) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.brakwskaz),
							Toast.LENGTH_LONG).show();
					Thread noHintsVibration = new Thread(
							new Runnable() {
								public void run() {
									vibrator.vibrate(250);
									try {
										Thread.sleep(300);
									} catch (Exception e) {
										e.printStackTrace();
									}
									vibrator.vibrate(250);
								}
							});
					if (vibrationEnabled == 1) {
						noHintsVibration.start();
					}
				} else {
					// Needs at least one hint; the dialog spends it.
					confirmTransferHint();
				}
			}
			break;
		// open wikipedia in new Activity
		case R.id.iwikip:
			// The Wikipedia hint costs two, so a count of 1 or less is refused.
			hintsLeft = prefs.getInt("wskaz", 20);
			database.open();
			solvedState = database.getSolvedState(recordNumber);
			solvedText = solvedState.get("zalczynie");
			solvedValue = Integer.parseInt(solvedText);
			database.close();
			if (solvedValue == 1) {
				online = isNetworkAvailable();
				if (online == false) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.sprawdzneta),
							Toast.LENGTH_LONG).show();
				} else {
					if (online == true) {
						// For solved puzzles InfoKluby gets the "wik" link with czyface 0.
						Intent link = new Intent(this, InfoKluby.class);
						link.putExtra("link", wikipediaUrl);
						link.putExtra("czyface", 0);
						startActivity(link);
					}
				}
			} else {
				if (hintsLeft <= 1) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.brakwskaz),
							Toast.LENGTH_LONG).show();
					Thread noHintsVibration = new Thread(
							new Runnable() {
								public void run() {
									vibrator.vibrate(250);
									try {
										Thread.sleep(300);
									} catch (Exception e) {
										e.printStackTrace();
									}
									vibrator.vibrate(250);
								}
							});
					if (vibrationEnabled == 1) {
						noHintsVibration.start();
					}
				} else {
					confirmWikipediaHint();
				}
			}
			break;
		// open club website in new Activity
		case R.id.iwww:
			// The website hint costs one; solved puzzles open the "www" link.
			hintsLeft = prefs.getInt("wskaz", 20);
			database.open();
			solvedState = database.getSolvedState(recordNumber);
			solvedText = solvedState.get("zalczynie");
			solvedValue = Integer.parseInt(solvedText);
			database.close();
			if (solvedValue == 1) {
				online = isNetworkAvailable();
				if (online == false) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.sprawdzneta),
							Toast.LENGTH_LONG).show();
				} else {
					if (online == true) {
						Intent link = new Intent(this, InfoKluby.class);
						link.putExtra("link", websiteUrl);
						link.putExtra("czyface", 0);
						startActivity(link);
					}
				}
			} else {
				if (hintsLeft <= 0) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.brakwskaz),
							Toast.LENGTH_LONG).show();
					Thread noHintsVibration = new Thread(
							new Runnable() {
								public void run() {
									vibrator.vibrate(250);
									try {
										Thread.sleep(300);
									} catch (Exception e) {
										e.printStackTrace();
									}
									vibrator.vibrate(250);
								}
							});
					if (vibrationEnabled == 1) {
						noHintsVibration.start();
					}
				} else {
					confirmWebsiteHint();
				}
			}
			break;
		//buttons next <- back
		case R.id.poprzedniherb:
			// Both pairs do the same, so whichever row shows its buttons works the same way.
			loadPreviousPuzzle();
			break;
		case R.id.nastepnyherb:
			loadNextPuzzle();
			break;
		case R.id.poprzedniherb1:
			loadPreviousPuzzle();
			break;
		case R.id.nastepnyherb1:
			loadNextPuzzle();
			break;
		//buttons of words on table
		case R.id.insect1iv:
			// Each cell tap clears that cell's label and passes the cell index, 0 to 19, to
			// removeLetter, which maps it back to a word position.
			letterViews[16].setText("");
			removeLetter(0);
			break;

		case R.id.insect2iv:
			letterViews[17].setText("");
			removeLetter(1);
			break;

		case R.id.insect3iv:
			letterViews[18].setText("");
			removeLetter(2);
			break;

		case R.id.insect4iv:
			letterViews[19].setText("");
			removeLetter(3);
			break;

		case R.id.insect5iv:
			letterViews[20].setText("");
			removeLetter(4);
			break;

		case R.id.insect6iv:
			letterViews[21].setText("");
			removeLetter(5);
			break;

		case R.id.insect7iv:
			letterViews[22].setText("");
			removeLetter(6);
			break;

		case R.id.insect8iv:
			letterViews[23].setText("");
			removeLetter(7);
			break;

		case R.id.insect9iv:
			letterViews[24].setText("");
			removeLetter(8);
			break;

		case R.id.insect10iv:
			letterViews[25].setText("");
			removeLetter(9);
			break;

		case R.id.insect11iv:
			letterViews[26].setText("");
			removeLetter(10);
			break;

		case R.id.insect12iv:
			letterViews[27].setText("");
			removeLetter(11);
			break;

		case R.id.insect13iv:
			letterViews[28].setText("");
			removeLetter(12);
			break;

		case R.id.insect14iv:
			letterViews[29].setText("");
			removeLetter(13);
			break;

		case R.id.insect15iv:
			letterViews[30].setText("");
			removeLetter(14);
			break;

		case R.id.insect16iv:
			letterViews[31].setText("");
			removeLetter(15);
			break;

		case R.id.insect17iv:
			letterViews[32].setText("");
			removeLetter(16);
			break;

		case R.id.insect18iv:
			letterViews[33].setText("");
			removeLetter(17);
			break;

		case R.id.insect19iv:
			letterViews[34].setText("");
			removeLetter(18);
			break;

		case R.id.insect20iv:
			letterViews[35].setText("");
			removeLetter(19);
			break;

		//(1-16)letters buttons on table config
		case R.id.literawybor1:
			// Tile taps pass the tile index 0 to 15 to pickLetter.
			pickLetter(0);
			break;

		case R.id.literawybor2:
			pickLetter(1);
			break;

		case R.id.literawybor3:
			pickLetter(2);
			break;

		case R.id.literawybor4:
			pickLetter(3);
			break;

		case R.id.literawybor5:
			pickLetter(4);
			break;

		case R.id.literawybor6:
			pickLetter(5);
			break;

		case R.id.literawybor7:
			pickLetter(6);
			break;

		case R.id.literawybor8:
			pickLetter(7);
			break;

		case R.id.literawybor9:
			pickLetter(8);
			break;

		case R.id.literawybor10:
			pickLetter(9);
			break;

		case R.id.literawybor11:
			pickLetter(10);
			break;

		case R.id.literawybor12:
			pickLetter(11);
			break;

		case R.id.literawybor13:
			pickLetter(12);
			break;

		case R.id.literawybor14:
			pickLetter(13);
			break;

		case R.id.literawybor15:
			pickLetter(14);
			break;

		case R.id.literawybor16:
			pickLetter(15);
			break;
		}
	}

	// check answer when pick letter
	public void checkAnswer() {
		// Counts word positions whose placed index equals the answer index; separators always
		// match since both arrays hold them.
		int correctAnswers = 0;
		for (int k = 0; k < currentWord.length(); k++) {
			if (answerSlots[k] == wordIndices[k]) {
				correctAnswers++;
			}
		}

		// Win only when every position matches. Example: 6 positions with 5 correct gives 5, so
		// nothing is awarded.
		if (correctAnswers == currentWord.length()) {
			// win
			winPanel1.setVisibility(View.VISIBLE);
			// The hint buttons become links and are made clickable again; their taps open pages
			// because markSolved below sets the solved flag.
			facebookButton.setBackgroundResource(R.drawable.facclick);
			transferButton.setBackgroundResource(R.drawable.tmclick);
			wikipediaButton.setBackgroundResource(R.drawable.wikclick);
			websiteButton.setBackgroundResource(R.drawable.wwwclick);
			facebookButton.setClickable(true);
			transferButton.setClickable(true);
			wikipediaButton.setClickable(true);
			websiteButton.setClickable(true);
			// The new total is computed before the level block writes it back.
			totalSolved = prefs.getInt("wszystko", 0) + 1;
			prefs = getSharedPreferences("wszystkie35", Context.MODE_PRIVATE);
			// check on which level is currently player & give points
			if (level == 1) {
				// Each level increments its own counter; at exactly 25 solves the unlock dialog
				// appears if the next level's counter is still below 25. The next-level key is
				// always the counter the following level increments: pier35, drugie35,
				// jedenaste35, trzecie35, czwarte35, dwunaste35, piate35, szoste35, siodme35,
				// osme35, dziewiate35, dziesiate35.
				levelCount = prefs.getInt("pier35", 0) + 1;
				otherLevelCount = prefs.getInt("drugie35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				// Points per solve equal the level; the default is the field loaded in onStart.
				// Example: level 3 with 40 stored points gives 43.
				points = prefs.getInt("punkty", points) + 1;
				gainView1.setText("+" + 1);
				Editor edit = prefs.edit();
				edit.putInt("pier35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				// commit writes synchronously, so grantHintReward below already sees the new
				// "wszystko".
				edit.commit();
			}

			else if (level == 2) {
				levelCount = prefs.getInt("drugie35", 0) + 1;
				otherLevelCount = prefs.getInt("jedenaste35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 2;
				gainView1.setText("+" + 2);
				Editor edit = prefs.edit();
				edit.putInt("drugie35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			else if (level == 3) {
				levelCount = prefs.getInt("jedenaste35", 0) + 1;
				otherLevelCount = prefs.getInt("trzecie35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 3;
				gainView1.setText("+" + 3);
				Editor edit = prefs.edit();
				edit.putInt("jedenaste35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			else if (level == 4) {
				levelCount = prefs.getInt("trzecie35", 0) + 1;
				otherLevelCount = prefs.getInt("czwarte35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 4;
				gainView1.setText("+" + 4);
				Editor edit = prefs.edit();
				edit.putInt("trzecie35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			else if (level == 5) {
				levelCount = prefs.getInt("czwarte35", 0) + 1;
				otherLevelCount = prefs.getInt("dwunaste35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 5;
				gainView1.setText("+" + 5);
				Editor edit = prefs.edit();
				edit.putInt("czwarte35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			} else if (level == 6) {
				levelCount = prefs.getInt("dwunaste35", 0) + 1;
				otherLevelCount = prefs.getInt("piate35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 6;
				gainView1.setText("+" + 6);
				Editor edit = prefs.edit();
				edit.putInt("dwunaste35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			else if (level == 7) {
				levelCount = prefs.getInt("piate35", 0) + 1;
				otherLevelCount = prefs.getInt("szoste35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 7;
				gainView1.setText("+" + 7);
				Editor edit = prefs.edit();
				edit.putInt("piate35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			else if (level == 8) {
				levelCount = prefs.getInt("szoste35", 0) + 1;
				otherLevelCount = prefs.getInt("siodme35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 8;
				gainView1.setText("+" + 8);
				Editor edit = prefs.edit();
				edit.putInt("szoste35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			else if (level == 9) {
				levelCount = prefs.getInt("siodme35", 0) + 1;
				otherLevelCount = prefs.getInt("osme35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 9;
				gainView1.setText("+" + 9);
				Editor edit = prefs.edit();
				edit.putInt("siodme35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			else if (level == 10) {
				levelCount = prefs.getInt("osme35", 0) + 1;
				otherLevelCount = prefs.getInt("dziewiate35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 10;
				gainView1.setText("+" + 10);
				Editor edit = prefs.edit();
				edit.putInt("osme35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			else if (level == 11) {
				levelCount = prefs.getInt("dziewiate35", 0) + 1;
				otherLevelCount = prefs.getInt("dziesiate35", 0);
				if (levelCount == 25) {
					if (otherLevelCount <25) {
						UnlockLevelDialog unlockDialog = new UnlockLevelDialog(
								this);
						unlockDialog.show();
					}
				}
				points = prefs.getInt("punkty", points) + 11;
				gainView1.setText("+" + 11);
				Editor edit = prefs.edit();
				edit.putInt("dziewiate35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			} else if (level == 12) {
				// Level 12 is last, so it has no unlock check.
				levelCount = prefs.getInt("dziesiate35", 0) + 1;
				points = prefs.getInt("punkty", points) + 12;
				gainView1.setText("+" + 12);
				Editor edit = prefs.edit();
				edit.putInt("dziesiate35", levelCount);
				edit.putInt("punkty", points);
				edit.putInt("wszystko", totalSolved);
				edit.commit();
			}

			// Runs after the commit so it tests the new total; for a level outside 1 to 12 nothing
			// was written and it sees the old total.
			grantHintReward();
			points = prefs.getInt("punkty", points);
			pointsView.setText("" + points);
			database.open();
			// The stored solved flag makes hint taps open links and later loads show the puzzle
			// solved.
			database.markSolved(recordNumber);
			database.close();
			if (soundEnabled == 1) {
				// Each play creates a player and releases it when playback ends.
				Thread playSuccess = new Thread() {
					public void run() {
						MediaPlayer mp = MediaPlayer.create(
								UkladankazLiter.this,
								R.raw.success);
						mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer player) {
								player.release();
							}
						});
						mp.start();
					}
				};
				playSuccess.start();
			}
			if (vibrationEnabled == 1) {
				Thread successVibration = new Thread() {
					public void run() {
						vibrator.vibrate(900);
					}
				};
				successVibration.start();
			}
			// After a win the tiles disappear and the cells stop responding, so the answer cannot
			// be changed.
			for (int h = 0; h < 16; h++) {
				letterLayouts[h].setVisibility(View.INVISIBLE);
			}
			for (int g = 0; g < 20; g++) {
				answerCellButtons[g].setClickable(false);
			}
			solvedFlag = 1;
		} else {
			if (correctAnswers != currentWord.length()) {
				emptyCount = 0;
				// a wrong answer gets feedback only once every slot is filled
				for (int n = 0; n < currentWord.length(); n++) {
					// Counts positions still at -1; separator positions never are.
					if (answerSlots[n] == -1) {
						emptyCount++;
					}
				}
				// A full but wrong answer gives two pulses and the fail sound; a partly filled one
				// gives nothing.
				if (emptyCount == 0) {
					Thread wrongVibration = new Thread(new Runnable() {
						public void run() {
							vibrator.vibrate(250);
							try {
								Thread.sleep(300);
							} catch (Exception e) {
								e.printStackTrace();
							}
							vibrator.vibrate(250);
						}
					});
					if (vibrationEnabled == 1) {
						wrongVibration.start();
					}
					if (soundEnabled == 1) {
						Thread playFail = new Thread() {
							public void run() {
								MediaPlayer mp = MediaPlayer.create(
										UkladankazLiter.this,
										R.raw.zle);
								mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									public void onCompletion(MediaPlayer player) {
										player.release();
									}
								});
								mp.start();
							}
						};
						playFail.start();
					}
				}
			}
		}
	}

	// pick & remove letter from table of puzzle
	public void pickLetter(int letterSlotIndex) {
		// Puts the tapped tile's letter into the first empty word position and greys the tile.
		// Long '?' words and all '>' words fill row one up to the separator first, then row two.
		// When no position is empty nothing happens and the tile stays available.
		if (currentWord.length() > 10 && hasQuestionMark == true) {
			placedBeforeQuestionMark = 0;
			for (int n = 0; n < currentWord.length(); n++) {
				if (answerSlots[n] == 26) {
					questionMarkPos = n;
				}
			}
			for (int i = 0; i < questionMarkPos; i++) {
				if (answerSlots[i] == -1) {
					// The tile becomes unclickable and fully transparent but keeps its letter, so
					// removeLetter can match it later.
					choiceButtons[letterSlotIndex].setClickable(false);
					choiceButtons[letterSlotIndex]
							.setBackgroundColor(Color
									.parseColor("#000b5267"));
					letterViews[letterSlotIndex].setTextColor(Color
							.parseColor("#000b5267"));
					slotUsed[letterSlotIndex] = true;
					// The placed value is the tile's alphabet index, which checkAnswer compares
					// with wordIndices.
					answerSlots[i] = letterSlots[letterSlotIndex];
					letterViews[i + 16].setText(""
							+ alphabet[answerSlots[i]]);
					// Marks the placement so the after-separator loop below leaves this tap alone.
					placedBeforeQuestionMark = 1;
					checkAnswer();
					break;
				}
			}
			// placedBeforeQuestionMark gates this loop, so a letter already placed on row one is not
			// placed a second time.
			for (int k = questionMarkPos + 1; k < currentWord.length(); k++) {
				if (placedBeforeQuestionMark == 0) {
					if (answerSlots[k] == -1) {
						choiceButtons[letterSlotIndex].setClickable(false);
						choiceButtons[letterSlotIndex].setBackgroundColor(Color
								.parseColor("#000b5267"));
						letterViews[letterSlotIndex].setTextColor(Color
								.parseColor("#000b5267"));
						slotUsed[letterSlotIndex] = true;
						// place the letter in the second row
						answerSlots[k] = letterSlots[letterSlotIndex];
						// Second-row cells start at letterViews[26]. Example: with the separator
						// at 8, position 9 writes to letterViews[26], which is cell 10.
						letterViews[k - (questionMarkPos + 1) + 26]
								.setText("" + alphabet[answerSlots[k]]);
						checkAnswer();
						break;
					}
				}
			}

		} else if (hasGreaterSign == true) {
			// Same two-row filling for '>', whatever the word length, with placedBeforeGreaterSign
			// as the gate.
			placedBeforeGreaterSign = 0;
			for (int n = 0; n < currentWord.length(); n++) {
				if (answerSlots[n] == 27) {
					greaterSignPos = n;
				}
			}
			// Row one is filled before the separator, exactly as for '?'.
			for (int i = 0; i < greaterSignPos; i++) {
				if (answerSlots[i] == -1) {
					choiceButtons[letterSlotIndex].setClickable(false);
					choiceButtons[letterSlotIndex]
							.setBackgroundColor(Color
									.parseColor("#000b5267"));
					letterViews[letterSlotIndex].setTextColor(Color
							.parseColor("#000b5267"));
					slotUsed[letterSlotIndex] = true;
					answerSlots[i] = letterSlots[letterSlotIndex];
					letterViews[i + 16].setText(""
							+ alphabet[answerSlots[i]]);
					placedBeforeGreaterSign = 1;
					checkAnswer();
					break;
				}
			}
			for (int k = greaterSignPos + 1; k < currentWord.length(); k++) {
				if (placedBeforeGreaterSign == 0) {
					if (answerSlots[k] == -1) {
						choiceButtons[letterSlotIndex].setClickable(false);
						choiceButtons[letterSlotIndex].setBackgroundColor(Color
								.parseColor("#000b5267"));
						letterViews[letterSlotIndex].setTextColor(Color
								.parseColor("#000b5267"));
						slotUsed[letterSlotIndex] = true;
						// place the letter in the second row
						answerSlots[k] = letterSlots[letterSlotIndex];
						// Same mapping as for '?': the first position after '>' lands in cell 10.
						letterViews[k - (greaterSignPos + 1) + 26]
								.setText("" + alphabet[answerSlots[k]]);
						checkAnswer();
						break;
					}
				}
			}

		} else {
			// One-row words fill the first empty position; a short word's '?' holds 26, so it is
			// skipped.
			for (int i = 0; i < currentWord.length(); i++) {
				if (answerSlots[i] == -1) {
					choiceButtons[letterSlotIndex].setClickable(false);
					choiceButtons[letterSlotIndex]
							.setBackgroundColor(Color
									.parseColor("#000b5267"));
					letterViews[letterSlotIndex].setTextColor(Color
							.parseColor("#000b5267"));
					slotUsed[letterSlotIndex] = true;
					answerSlots[i] = letterSlots[letterSlotIndex];
					letterViews[i + 16].setText(""
							+ alphabet[answerSlots[i]]);
					// Every placement is checked at once, so the last letter triggers the win or
					// the wrong-answer signal.
					checkAnswer();
					break;
				}
			}
		}
	}

	/**
	 * Frees the first used tile whose letter equals the one at the tapped cell's word position,
	 * then empties that position. An empty cell holds -1, which no tile holds after
	 * scatterLetters, so tapping it changes nothing.
	 */
	public void removeLetter(int tableIndex) {
		if (currentWord.length() > 10 && hasQuestionMark == true) {
			placedBeforeQuestionMark = 0;
			for (int n = 0; n < currentWord.length(); n++) {
				if (answerSlots[n] == 26) {
					questionMarkPos = n;
				}
			}
			// Row-one cells match word positions one to one.
			if (tableIndex < 10) {
				for (int i = 0; i < 16; i++) {
					if (letterSlots[i] == answerSlots[tableIndex]
							&& slotUsed[i] == true) {
						choiceButtons[i].setClickable(true);
						choiceButtons[i]
								.setBackgroundResource(R.drawable.poziomm);
						letterViews[i]
								.setTextColor(Color.parseColor("#677388"));
						answerSlots[tableIndex] = -1;
						slotUsed[i] = false;
						break;
					}
				}
			} else {

				if (tableIndex > 9) {
					for (int i = 0; i < 16; i++) {
						// Row-two cell to word position: cell - (10 - separator) + 1. Example: '?'
						// at 8 and cell 10 give 10 - 2 + 1 = 9, the first position after the
						// separator.
						if (letterSlots[i] == answerSlots[tableIndex - (10 - questionMarkPos) + 1]
								&& slotUsed[i] == true) {
							choiceButtons[i].setClickable(true);
							choiceButtons[i]
									.setBackgroundResource(R.drawable.poziomm);
							letterViews[i]
									.setTextColor(Color.parseColor("#677388"));
							answerSlots[tableIndex - (10 - questionMarkPos) + 1] = -1;
							slotUsed[i] = false;
							break;
						}
					}
				}
			}
		} else if (hasGreaterSign == true) {
			placedBeforeGreaterSign = 0;
			for (int n = 0; n < currentWord.length(); n++) {
				if (answerSlots[n] == 27) {
					greaterSignPos = n;
				}
			}
			if (tableIndex < 10) {
				for (int i = 0; i < 16; i++) {
					if (letterSlots[i] == answerSlots[tableIndex]
							&& slotUsed[i] == true) {
						choiceButtons[i].setClickable(true);
						choiceButtons[i]
								.setBackgroundResource(R.drawable.poziomm);
						letterViews[i]
								.setTextColor(Color.parseColor("#677388"));
						answerSlots[tableIndex] = -1;
						slotUsed[i] = false;
						break;
					}
				}
			} else {

				if (tableIndex > 9) {
					for (int i = 0; i < 16; i++) {
						// Same mapping for '>': with '>' at 4, cell 11 gives 11 - 6 + 1 = 6.
						if (letterSlots[i] == answerSlots[tableIndex - (10 - greaterSignPos) + 1]
								&& slotUsed[i] == true) {
							choiceButtons[i].setClickable(true);
							choiceButtons[i]
									.setBackgroundResource(R.drawable.poziomm);
							letterViews[i]
									.setTextColor(Color.parseColor("#677388"));
							answerSlots[tableIndex - (10 - greaterSignPos) + 1] = -1;
							slotUsed[i] = false;
							break;
						}
					}
				}
			}
		} else {
			// Without separators the cell index is the word position.
			for (int i = 0; i < 16; i++) {
				if (letterSlots[i] == answerSlots[tableIndex]
						&& slotUsed[i] == true) {
					choiceButtons[i].setClickable(true);
					choiceButtons[i]
							.setBackgroundResource(R.drawable.poziomm);
					letterViews[i]
							.setTextColor(Color.parseColor("#677388"));
					answerSlots[tableIndex] = -1;
					slotUsed[i] = false;
					break;
				}
			}
		}
	}

	/**
	 * Runs after onCreate and each time the screen comes back, for example from the shop, so
	 * points, hints and the sound and vibration switches are reread.
	 */
	protected void onStart() {
		super.onStart();
		language = getResources().getConfiguration().locale.getLanguage();
		settingsPrefs = getSharedPreferences("asdfg", Context.MODE_PRIVATE);
		// Both switches default to 1, so sound and vibration are on until the settings store says
		// otherwise.
		soundEnabled = settingsPrefs.getInt("yyy", 1);
		vibrationEnabled = settingsPrefs.getInt("xxx", 1);
		points = prefs.getInt("punkty", 0);
		pointsView.setText("" + points);
		hintsTotal = prefs.getInt("wskaz", 20);
		hintCountView.setText("" + hintsTotal);
	}

	/**
	 * Asks before spending one hint. On yes it charges, adds hint 1 to the stored code, resets the
	 * board and replays every bought reveal, then saves the code and shows the text hint.
	 */
	public void confirmFacebookHint() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(getResources().getString(R.string.wykorzystajwskaz));
		dialog.setPositiveButton(getResources().getString(R.string.tak),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Editor edit = prefs.edit();
						// The charge is based on the stored count rather than the field, and the
						// used-hints total grows by the same amount.
						int hintsRemaining = prefs.getInt("wskaz", 20) - 1;
						int allUsed = prefs.getInt("ilewyk", 0) + 1;
						edit.putInt("wskaz", hintsRemaining);
						edit.putInt("ilewyk", allUsed);
						edit.commit();

						database.open();
						hintData = database.getHintState(recordNumber);
						int actualHint = Integer.parseInt(hintData.get("czywskaz"));
						database.close();

						hintType = 0;

						// Adds 1 to the existing code: 0 becomes 1, 2 becomes 12, 3 becomes 13 and
						// 23 becomes 123. Any other code leaves hintType at 0, which is then
						// saved.
						if (actualHint == 0) {
							hintType = 1;
							// resetBoard clears all placed letters, so every reveal in the new
							// code is applied again, in the same order as applyHintState.
							resetBoard();
							revealFirstLetter();
						} else if (actualHint == 2){
							hintType = 12;
							resetBoard();
							disableUnavailableLetters();
							revealFirstLetter();
						} else if (actualHint == 3) {
							hintType = 13;
							resetBoard();
							revealHalfWord();
							revealFirstLetter();
						} else if (actualHint == 23) {
							hintType = 123;
							resetBoard();
							disableUnavailableLetters();
							revealHalfWord();
							revealFirstLetter();
						}

						database.open();
						database.saveHintState(recordNumber, hintType);
						database.close();

						hintCountView.setText("" + hintsRemaining + "");
						facebookButton.setBackgroundResource(R.drawable.wskwyk);
						// After buying, the text hint is shown right away; later taps reshow it
						// free.
						hintDialog.show();
					}
				});
		dialog.setNegativeButton(getResources().getString(R.string.nie),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		dialog.show();
	}

	/**
	 * Same flow as the Facebook hint for hint 2: 0 becomes 2, 1 becomes 12, 3 becomes 23 and 13
	 * becomes 123.
	 */
	public void confirmTransferHint() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(getResources().getString(R.string.wykorzystajwskaz1));
		dialog.setPositiveButton(getResources().getString(R.string.tak),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Editor edit = prefs.edit();
						int hintsRemaining = prefs.getInt("wskaz", 20) - 1;
						int allUsed = prefs.getInt("ilewyk", 0) + 1;
						edit.putInt("wskaz", hintsRemaining);
						edit.putInt("ilewyk", allUsed);
						edit.commit();
						hintType = 0;
						database.open();
						hintData = database.getHintState(recordNumber);
						int actualHint = Integer.parseInt(hintData.get("czywskaz"));
						database.close();
						if (actualHint == 0) {
							hintType = 2;
							resetBoard();
							disableUnavailableLetters();
						}  else if (actualHint == 1){
							hintType = 12;
							resetBoard();
							disableUnavailableLetters();
							revealFirstLetter();
						} else if (actualHint == 3) {
							hintType = 23;
							resetBoard();
							disableUnavailableLetters();
							revealHalfWord();
						} else if (actualHint == 13) {
							hintType = 123;
							resetBoard();
							disableUnavailableLetters();
							revealHalfWord();
							revealFirstLetter();
						}
						database.open();
						database.saveHintState(recordNumber, hintType);
						database.close();
						hintCountView.setText("" + hintsRemaining + "");
						// Hint 2 is bought only once; the button stays locked until navigation
						// re-enables it.
						transferButton.setClickable(false);
						transferButton
								.setBackgroundResource(R.drawable.wsk2przez);
					}
				});
		dialog.setNegativeButton(getResources().getString(R.string.nie),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		dialog.show();
	}

	/**
	 * Same flow for hint 3: 0 becomes 3, 1 becomes 13, 2 becomes 23 and 12 becomes 123.
	 */
	public void confirmWebsiteHint() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(getResources().getString(R.string.wykorzystajwskaz2));
		dialog.setPositiveButton(getResources().getString(R.string.tak),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Editor edit = prefs.edit();
						int hintsRemaining = prefs.getInt("wskaz", 20) - 1;
						int allUsed = prefs.getInt("ilewyk", 0) + 1;
						edit.putInt("wskaz", hintsRemaining);
						edit.putInt("ilewyk", allUsed);
						edit.commit();
						hintType = 0;
						database.open();
						hintData = database.getHintState(recordNumber);
						int actualHint = Integer.parseInt(hintData.get("czywskaz"));
						database.close();
						if (actualHint == 0) {
							hintType = 3;
							resetBoard();
							revealHalfWord();
						} else if (actualHint == 1){
							hintType = 13;
							resetBoard();
							revealHalfWord();
							revealFirstLetter();
						} else if (actualHint == 2) {
							hintType = 23;
							resetBoard();
							disableUnavailableLetters();
							revealHalfWord();
						} else if (actualHint == 12) {
							hintType = 123;
							resetBoard();
							disableUnavailableLetters();
							revealHalfWord();
							revealFirstLetter();

						}
						database.open();
						database.saveHintState(recordNumber, hintType);
						database.close();
						hintCountView.setText("" + hintsRemaining + "");
						// Locked like the transfer button until navigation.
						websiteButton.setClickable(false);
						websiteButton
								.setBackgroundResource(R.drawable.wsk3przez);
					}
				});
		dialog.setNegativeButton(getResources().getString(R.string.nie),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		dialog.show();
	}

	/**
	 * Spends two hints and saves code 4. revealWholeWord then fills the answer, so checkAnswer
	 * awards the win, points and solved flag as for a normal solve.
	 */
	public void confirmWikipediaHint() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(getResources().getString(R.string.wykorzystajwskaz3));
		dialog.setPositiveButton(getResources().getString(R.string.tak),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Editor edit = prefs.edit();
						int hintsRemaining = prefs.getInt("wskaz", 20) - 2;
						int allUsed = prefs.getInt("ilewyk", 0) + 2;
						edit.putInt("wskaz", hintsRemaining);
						edit.putInt("ilewyk", allUsed);
						edit.commit();
						database.open();
						database.saveHintState(recordNumber, 4);
						database.close();
						hintCountView.setText("" + hintsRemaining + "");
						revealWholeWord();
					}
				});
		dialog.setNegativeButton(getResources().getString(R.string.nie),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		dialog.show();
	}

	/**
	 * Writes every answer letter into the cells. Short words without '>' go straight to cells 0-9,
	 * separator character included. Longer words, and words with '>', put the part after the
	 * separator on the second row from cell 10. revealOffset counts second-row cells, so it starts
	 * at 0.
	 */
	public void showRevealedLetters() {
		// Example: "ABCDE>FG" writes A to E into cells 0 to 4 and F and G into cells 10 and 11,
		// while the '>' cell keeps the character scatterLetters left there.
		revealOffset = 0;
		if (currentWord.length() <= 10 && hasGreaterSign == false) {
			for (int n = 0; n < currentWord.length(); n++) {
				letterViews[n + 16].setText(""
						+ alphabet[wordIndices[n]]);
			}
		} else {
			if (currentWord.length() > 10 && hasQuestionMark == true) {
				for (int n = 0; n < currentWord.length(); n++) {
					if (wordIndices[n] == 26){
						revealIndex = n;
						break;
					} else {
						letterViews[n + 16].setText(""
								+ alphabet[wordIndices[n]]);
					}
				}
				for (int n = revealIndex+1; n < currentWord.length(); n++) {
					letterViews[revealOffset + 26].setText(""
							+ alphabet[wordIndices[n]]);
					revealOffset++;
				}
			} else {
				if (hasGreaterSign == true) {
					for (int n = 0; n < currentWord.length(); n++) {
						if (wordIndices[n] == 27){
							revealIndex = n;
							break;
						} else {
							letterViews[n + 16].setText(""
									+ alphabet[wordIndices[n]]);
						}
					}
					for (int n = revealIndex+1; n < currentWord.length(); n++) {
						letterViews[revealOffset + 26].setText(""
								+ alphabet[wordIndices[n]]);
						revealOffset++;
					}
				}

			}
		}
	}

	/**
	 * Hides the ad view once ads are removed, for example after a purchase in the shop; any
	 * exception from the lookup is ignored.
	 */
	protected void onResume() {
		super.onResume();
		SharedPreferences removeAdsPrefs = getSharedPreferences("wszystkie35",
				Context.MODE_PRIVATE);
		removeAds = removeAdsPrefs.getBoolean("remove_ads", false);
		try {
			if (removeAds == true) {
				AdView view = (AdView) findViewById(R.id.adView);
				view.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onDestroy() {
		super.onDestroy();
	}
	//save state function
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	//load previous puzzle
	public void loadPreviousPuzzle(){
		// Moves to the previous puzzle. imageNumber, puzzleKey and recordNumber step together, which
		// keeps the language offset in puzzleKey. The button is hidden at the first puzzle of each
		// group, so imageNumber stays at least 1.
		winPanel1.setVisibility(View.GONE);
		// Leaving a puzzle hides both win panels.
		winPanel2.setVisibility(View.GONE);
		// Only these two are re-enabled because applyHintState locks only the transfer and website
		// buttons.
		transferButton.setClickable(true);
		websiteButton.setClickable(true);
		solvedFlag = 0;
		// The three counters move together, so the image, the text key and the record stay in
		// step.
		imageNumber = imageNumber - 1;
		puzzleKey = puzzleKey - 1;
		recordNumber = recordNumber - 1;
		// The solved flag is read first; it decides at the end whether the board shows the answer
		// or the bought hints.
		HashMap<String, String> storedState;
		database.open();
		storedState = database.getSolvedState(recordNumber);
		String storedText = storedState.get("zalczynie");
		int storedValue = Integer.parseInt(storedText);
		puzzleData = database.getPuzzle(puzzleKey);
		puzzleWord = puzzleData.get("has");
		hintText = puzzleData.get("pod");
		wikipediaUrl = puzzleData.get("wik");
		transferUrl = puzzleData.get("tra");
		facebookId = puzzleData.get("fac");
		websiteUrl = puzzleData.get("www");
		database.close();
		currentWord = puzzleWord;
		// The same 1-based rule as in onCreate.
		puzzleImage.setImageResource(puzzleImages[imageNumber - 1]);
		hintDialog.setMessage(hintText);
		wordIndices = new int[currentWord.length()];
		answerSlots = new int[currentWord.length()];
		hasQuestionMark = false;
		hasGreaterSign = false;
		arrowLeft.setVisibility(View.INVISIBLE);
		arrowRight.setVisibility(View.INVISIBLE);
		// The new word starts with no tile used and every position empty, before the separators
		// are marked.
		for (int i = 0; i < 16; i++) {
			slotUsed[i] = false;
		}
		for (int i = 0; i < currentWord.length(); i++) {
			answerSlots[i] = -1;
		}
		// map letters to alphabet indices
		for (int q = 0; q < currentWord.length(); q++) {
			// Same letter mapping as onCreate; the last match is kept.
			char currentLetter = currentWord.charAt(q);
			for (int w = 0; w < alphabet.length; w++) {
				if (currentLetter == alphabet[w]) {
					wordIndices[q] = w;
				}
			}
		}
		//marking question mark and >
		for (int m = 0; m < wordIndices.length; m++) {
			// Separators are pre-filled so they never take a tile and always count as correct.
			if (wordIndices[m] == 26) {
				hasQuestionMark = true;
				answerSlots[m] = 26;
			}
			if (wordIndices[m] == 27) {
				hasGreaterSign = true;
				answerSlots[m] = 27;
			}
		}
		// All four buttons are made visible first, so the hiding rules below start from a clean
		// state.
		previousButton1.setVisibility(View.VISIBLE);
		previousButton2.setVisibility(View.VISIBLE);
		nextButton1.setVisibility(View.VISIBLE);
		nextButton2.setVisibility(View.VISIBLE);
		if (imageNumber == 1 || imageNumber == 31 || imageNumber == 61 || imageNumber == 91 ||
				imageNumber == 121 || imageNumber == 151 || imageNumber == 181 || imageNumber == 211 ||
				imageNumber == 241 || imageNumber == 271 || imageNumber == 301 || imageNumber == 331) {
			previousButton1.setVisibility(View.INVISIBLE);
			previousButton2.setVisibility(View.INVISIBLE);
		}
		if (imageNumber == 30 || imageNumber == 60 || imageNumber == 90 || imageNumber == 120 ||
				imageNumber == 150 || imageNumber == 180 || imageNumber == 210 || imageNumber == 240 ||
				imageNumber == 270 || imageNumber == 300 || imageNumber == 330 || imageNumber == 360) {
			nextButton1.setVisibility(View.INVISIBLE);
			nextButton2.setVisibility(View.INVISIBLE);
		}
		if (currentWord.length() >10) {
			if (hasQuestionMark) {
				for (int c = 0; c < currentWord.length(); c++) {
					if (wordIndices[c] == 26) {
						firstQuestionPos = c;
						break;
					}
				}
				if (firstQuestionPos <8) {
					previousButton2.setVisibility(View.INVISIBLE);
					nextButton2.setVisibility(View.INVISIBLE);
				}  else {
					previousButton1.setVisibility(View.INVISIBLE);
					nextButton1.setVisibility(View.INVISIBLE);
				}
			} else if (hasGreaterSign) {
				for (int c = 0; c < currentWord.length(); c++) {
					if (wordIndices[c] == 27) {
						firstGreaterPos = c;
						break;
					}
				}
				if (firstGreaterPos <8) {
					previousButton2.setVisibility(View.INVISIBLE);
					nextButton2.setVisibility(View.INVISIBLE);
				}  else {
					previousButton1.setVisibility(View.INVISIBLE);
					nextButton1.setVisibility(View.INVISIBLE);
				}
			}
		} else if (currentWord.length() < 11) {
			if (currentWord.length() <8) {
				previousButton2.setVisibility(View.INVISIBLE);
				nextButton2.setVisibility(View.INVISIBLE);
			} else {
				previousButton1.setVisibility(View.INVISIBLE);
				nextButton1.setVisibility(View.INVISIBLE);
			}
		}

		//clean data from last puzzle
		for (int i = 0; i < 20; i++) {
			// Clears every cell from the previous puzzle, including cells the new word will not
			// use.
			answerCellLayouts[i].setVisibility(View.GONE);
			letterViews[i + 16].setText("");
		}
		for (int p = 0; p < 20; p++) {
			// Cells locked by reveals or a solved display are unlocked here; applyHintState locks
			// the revealed ones again.
			answerCellButtons[p].setClickable(true);
		}
		// display new puzzle data
		scatterLetters();
		showWordLayouts();
		// storedValue 1 shows the puzzle as solved. 0 resets the tiles and restores the bought
		// hints. Any other value does neither.
		if (storedValue == 1) {
			// Solved puzzles show links, hidden tiles, locked cells and the full word.
			facebookButton.setBackgroundResource(R.drawable.facclick);
			transferButton.setBackgroundResource(R.drawable.tmclick);
			wikipediaButton.setBackgroundResource(R.drawable.wikclick);
			websiteButton.setBackgroundResource(R.drawable.wwwclick);
			for (int g = 0; g < 20; g++) {
				answerCellButtons[g].setClickable(false);
			}
			for (int t = 0; t < 16; t++) {
				letterLayouts[t].setVisibility(View.INVISIBLE);
			}
			solvedFlag = 1;
			showRevealedLetters();
		} else if (storedValue == 0){
			//clean screen
			facebookButton.setBackgroundResource(R.drawable.wskaz1);
			// Unsolved puzzles get hint images, usable tiles and their normal text colour, then
			// the bought reveals are replayed. The colour reset is needed because a greyed tile
			// keeps its transparent colour otherwise.
			transferButton.setBackgroundResource(R.drawable.wskaz2);
			wikipediaButton.setBackgroundResource(R.drawable.wskaz4);
			websiteButton.setBackgroundResource(R.drawable.wskaz3);
			for (int g = 0; g < 16; g++) {
				letterLayouts[g].setVisibility(View.VISIBLE);
				choiceButtons[g].setClickable(true);
				choiceButtons[g].setBackgroundResource(R.drawable.poziomm);
				letterViews[g].setTextColor(Color.parseColor("#677388"));
			}
			applyHintState();
		}
	}

	//load next puzzle
	public void loadNextPuzzle() {
		// Moves to the next puzzle with the same steps as loadPreviousPuzzle. The next button is
		// hidden at the last image of each group of 30, so imageNumber stays at most 360 and
		// puzzleImages[imageNumber - 1] stays in range.
		winPanel1.setVisibility(View.GONE);
		winPanel2.setVisibility(View.GONE);
		transferButton.setClickable(true);
		websiteButton.setClickable(true);
		solvedFlag = 0;
		imageNumber = imageNumber + 1;
		puzzleKey = puzzleKey + 1;
		recordNumber = recordNumber + 1;
		HashMap<String, String> storedState;
		database.open();
		storedState = database.getSolvedState(recordNumber);
		String storedText = storedState.get("zalczynie");
		// The stored value must parse as an int; 1 and 0 are the only values acted on below.
		int storedValue = Integer.parseInt(storedText);
		puzzleData = database.getPuzzle(puzzleKey);
		puzzleWord = puzzleData.get("has");
		hintText = puzzleData.get("pod");
		wikipediaUrl = puzzleData.get("wik");
		transferUrl = puzzleData.get("tra");
		facebookId = puzzleData.get("fac");
		websiteUrl = puzzleData.get("www");
		database.close();
		currentWord = puzzleWord;
		// The new image is shown before the word is analysed.
		puzzleImage.setImageResource(puzzleImages[imageNumber - 1]);
		hintDialog.setMessage(hintText);
		wordIndices = new int[currentWord.length()];
		answerSlots = new int[currentWord.length()];
		hasQuestionMark = false;
		hasGreaterSign = false;
		arrowLeft.setVisibility(View.INVISIBLE);
		arrowRight.setVisibility(View.INVISIBLE);
		// Tile use and positions are reset for the new word.
		for (int i = 0; i < 16; i++) {
			slotUsed[i] = false;
		}
		for (int i = 0; i < currentWord.length(); i++) {
			answerSlots[i] = -1;
		}
		// map letters to alphabet indices
		for (int q = 0; q < currentWord.length(); q++) {
			char currentLetter = currentWord.charAt(q);
			for (int w = 0; w < alphabet.length; w++) {
				if (currentLetter == alphabet[w]) {
					wordIndices[q] = w;
				}
			}
		}
		//marking question mark and >
		for (int m = 0; m < wordIndices.length; m++) {
			if (wordIndices[m] == 26) {
				hasQuestionMark = true;
				answerSlots[m] = 26;
			}
			if (wordIndices[m] == 27) {
				hasGreaterSign = true;
				answerSlots[m] = 27;
			}
		}
		previousButton1.setVisibility(View.VISIBLE);
		previousButton2.setVisibility(View.VISIBLE);
		nextButton1.setVisibility(View.VISIBLE);
		nextButton2.setVisibility(View.VISIBLE);
		if (imageNumber == 1 || imageNumber == 31 || imageNumber == 61 || imageNumber == 91 ||
				imageNumber == 121 || imageNumber == 151 || imageNumber == 181 || imageNumber == 211 ||
				imageNumber == 241 || imageNumber == 271 || imageNumber == 301 || imageNumber == 331) {
			previousButton1.setVisibility(View.INVISIBLE);
			previousButton2.setVisibility(View.INVISIBLE);
		}
		if (imageNumber == 30 || imageNumber == 60 || imageNumber == 90 || imageNumber == 120 ||
				imageNumber == 150 || imageNumber == 180 || imageNumber == 210 || imageNumber == 240 ||
				imageNumber == 270 || imageNumber == 300 || imageNumber == 330 || imageNumber == 360) {
			nextButton1.setVisibility(View.INVISIBLE);
			nextButton2.setVisibility(View.INVISIBLE);
		}
		if (currentWord.length() >10) {
			if (hasQuestionMark) {
				for (int c = 0; c < currentWord.length(); c++) {
					if (wordIndices[c] == 26) {
						firstQuestionPos = c;
						break;
					}
				}
				if (firstQuestionPos <8) {
					previousButton2.setVisibility(View.INVISIBLE);
					nextButton2.setVisibility(View.INVISIBLE);
				}  else {
					previousButton1.setVisibility(View.INVISIBLE);
					nextButton1.setVisibility(View.INVISIBLE);
				}
			} else if (hasGreaterSign) {
				for (int c = 0; c < currentWord.length(); c++) {
					if (wordIndices[c] == 27) {
						firstGreaterPos = c;
						break;
					}
				}
				if (firstGreaterPos <8) {
					previousButton2.setVisibility(View.INVISIBLE);
					nextButton2.setVisibility(View.INVISIBLE);
				}  else {
					previousButton1.setVisibility(View.INVISIBLE);
					nextButton1.setVisibility(View.INVISIBLE);
				}
			}
		} else if (currentWord.length() < 11) {
			if (currentWord.length() <8) {
				previousButton2.setVisibility(View.INVISIBLE);
				nextButton2.setVisibility(View.INVISIBLE);
			} else {
				previousButton1.setVisibility(View.INVISIBLE);
				nextButton1.setVisibility(View.INVISIBLE);
			}
		}

		//clean data from last puzzle
		for (int i = 0; i < 20; i++) {
			// Cells are cleared and hidden before the new board is built.
			answerCellLayouts[i].setVisibility(View.GONE);
			letterViews[i + 16].setText("");
		}
		for (int p = 0; p < 20; p++) {
			answerCellButtons[p].setClickable(true);
		}
		// display new puzzle data
		scatterLetters();
		// Runs after scatterLetters; neither method hides cells, so the '>' cell shown by
		// scatterLetters stays visible.
		showWordLayouts();
		// Same solved and unsolved handling as loadPreviousPuzzle.
		if (storedValue == 1) {
			facebookButton.setBackgroundResource(R.drawable.facclick);
			transferButton.setBackgroundResource(R.drawable.tmclick);
			wikipediaButton.setBackgroundResource(R.drawable.wikclick);
			websiteButton.setBackgroundResource(R.drawable.wwwclick);
			for (int g = 0; g < 20; g++) {
				answerCellButtons[g].setClickable(false);
			}
			for (int t = 0; t < 16; t++) {
				letterLayouts[t].setVisibility(View.INVISIBLE);
			}
			solvedFlag = 1;
			showRevealedLetters();
		} else if (storedValue == 0){
			//clean screen
			facebookButton.setBackgroundResource(R.drawable.wskaz1);
			transferButton.setBackgroundResource(R.drawable.wskaz2);
			wikipediaButton.setBackgroundResource(R.drawable.wskaz4);
			websiteButton.setBackgroundResource(R.drawable.wskaz3);
			for (int g = 0; g < 16; g++) {
				letterLayouts[g].setVisibility(View.VISIBLE);
				choiceButtons[g].setClickable(true);
				choiceButtons[g].setBackgroundResource(R.drawable.poziomm);
				letterViews[g].setTextColor(Color.parseColor("#677388"));
			}
			applyHintState();
		}
	}



	// create dialog when user unlock next level
	public class UnlockLevelDialog extends Dialog implements
			android.view.View.OnClickListener {
		/**
		 * Inner class, so it reads the activity's level and fontLuck directly; it is shown by
		 * checkAnswer when a level reaches 25 solves.
		 */
		public Activity activity;
		public Button closeButton;
		public TextView congratsView, unlockedView;

		public UnlockLevelDialog(Activity activity) {
			super(activity);
			this.activity = activity;
		}

		/**
		 * The message comes from level 1 to 11; level 12 never opens this dialog.
		 */
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.odblokowaniepoziomu);
			closeButton = (Button) findViewById(R.id.zamknijdialog);
			closeButton.setOnClickListener(this);
			congratsView = (TextView) findViewById(R.id.gratulacje);
			unlockedView = (TextView) findViewById(R.id.odblokowales);
			congratsView.setTypeface(fontLuck);
			unlockedView.setTypeface(fontLuck);
			if (level == 1) {
				unlockedView
						.setText(getResources().getString(R.string.brawo1));
			} else if (level == 2) {
				unlockedView
						.setText(getResources().getString(R.string.brawo2));
			} else if (level == 3) {
				unlockedView
						.setText(getResources().getString(R.string.brawo3));
			} else if (level == 4) {
				unlockedView
						.setText(getResources().getString(R.string.brawo4));
			} else if (level == 5) {
				unlockedView
						.setText(getResources().getString(R.string.brawo5));
			} else if (level == 6) {
				unlockedView
						.setText(getResources().getString(R.string.brawo6));
			} else if (level == 7) {
				unlockedView
						.setText(getResources().getString(R.string.brawo7));
			} else if (level == 8) {
				unlockedView
						.setText(getResources().getString(R.string.brawo8));
			} else if (level == 9) {
				unlockedView
						.setText(getResources().getString(R.string.brawo9));
			} else if (level == 10) {
				unlockedView
						.setText(getResources().getString(R.string.brawo10));
			} else if (level == 11) {
				unlockedView
						.setText(getResources().getString(R.string.brawo11));
			}

		}

		/**
		 * The close button is the only control; it dismisses the dialog.
		 */
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.zamknijdialog:
				dismiss();
				break;
			default:
				break;
			}
		}
	}


	/**
	 * Writes the word's first character into cell 0 and locks that cell, then hides the first tile
	 * with that letter and records it as placed. It reads letterSlots, so scatterLetters must have
	 * run first.
	 */
	public void revealFirstLetter() {
		char currentLetter = currentWord.charAt(0);
		letterViews[16].setText(""+currentLetter);
		answerCellButtons[0].setClickable(false);

		// find the letter's index in the alphabet
		for (int t = 0; t < alphabet.length; t++) {
			// Keeps the last matching index, as the word mapping does.
			if (currentLetter == alphabet[t]) {
				alphabetIndex = t;
			}
		}
		for (int i = 0; i < 16; i++) {
			// Takes the first tile with that letter, marks it used and fills position 0, so
			// checkAnswer counts it.
			if (letterSlots[i] == alphabetIndex) {
				choiceButtons[i].setClickable(false);
				choiceButtons[i].setBackgroundColor(Color
						.parseColor("#00677388"));
				letterViews[i].setTextColor(Color
						.parseColor("#00677388"));
				slotUsed[i] = true;
				answerSlots[0] = alphabetIndex;
				break;
			}
		}
	}

	// check if letter is available to display - letter's table
	public void disableUnavailableLetters() {
		// Reserves one tile per word letter, taking the first free match, so repeated letters
		// reserve separate tiles; every tile left unreserved is greyed. Example: "ANNA" reserves
		// two A tiles and two N tiles, and the other 12 are greyed. Separators match no tile.
		int[] takenLetters = new int[16];
		for (int i = 0; i < 16; i++) {
			takenLetters[i] = 0;
		}
		for (int q = 0; q < wordIndices.length; q++) {
			for (int w = 0; w < letterSlots.length; w++) {
				if (letterSlots[w] == wordIndices[q]
						&& takenLetters[w] == 0) {
					takenLetters[w] = 1;
					break;
				}
			}
		}
		// Greyed tiles are not marked in slotUsed; they simply cannot be tapped.
		for (int a = 0; a < 16; a++) {
			if (takenLetters[a] == 0) {
				choiceButtons[a].setClickable(false);
				choiceButtons[a].setBackgroundColor(Color
						.parseColor("#000b5267"));
				letterViews[a].setTextColor(Color
						.parseColor("#000b5267"));
			}
		}
	}

	//checking half of the word and highlight good inserts
	public void revealHalfWord() {
		// The letter count leaves out one separator when the word has any: a 13-character word
		// with '?' counts 12.
		for (int f = 0; f < wordIndices.length; f++) {
			if (wordIndices[f] == 26) {
				halfLength = currentWord.length()-1;
				break;
			} else {
				if (wordIndices[f] == 27) {
					halfLength = currentWord.length()-1;
					break;
				} else {
					halfLength = currentWord.length();
				}
			}
		}

		boolean pastShortQuestionMark = false;
		boolean pastLongQuestionMark = false;
		boolean pastGreaterSign = false;
		int j = 0;
		int k = 0;
		// Halves and rounds up: 12 gives 6 and 7 gives 4.
		if (halfLength %2 == 0) {
			halfLength = halfLength/2;
		} else {
			halfLength = (halfLength/2)+1;
		}
		for (int c = 0; c < halfLength; c++) {
			// A '?' in a word of up to 10 letters stays on row one. From that point every revealed
			// letter is taken one position later (c + 1) and written to the cell after it, and
			// pastShortQuestionMark keeps this shift for the rest of the loop.
			if (wordIndices[c] == 26 && currentWord.length() < 11 || (pastShortQuestionMark == true)) {
				// Example: "AB?CDE" reveals A and B, then at position 2 reveals C from position 3
				// into cell 3.
				letterViews[(c+16)+1].setText(""+alphabet[wordIndices[c+1]]);
				answerCellButtons[c+1].setClickable(false);
				answerSlots[c+1] = wordIndices[c+1];
				pastShortQuestionMark = true;
			} else  {
				if (wordIndices[c] == 26 && currentWord.length() > 10 || (pastLongQuestionMark == true)) {
					// A long '?' word puts the letters after the separator on row two from cell
					// 10. Example: "ABCDE?FGHIJK" reveals A to E, then F from position 6 into cell
					// 10.
					letterViews[j+26].setText(""+alphabet[wordIndices[c+1]]);
					answerCellButtons[j+10].setClickable(false);
					answerSlots[c+1] = wordIndices[c+1];
					j++;
					pastLongQuestionMark = true;
				} else
					if (wordIndices[c] != 27 && pastGreaterSign == false) {
					// Letters before any separator go to their own cell and are locked.
					letterViews[c+16].setText(""+alphabet[wordIndices[c]]);
					answerCellButtons[c].setClickable(false);
					answerSlots[c] = wordIndices[c];
				} else {
					// A '>' word, of any length, moves to row two the same way. Example:
					// "ABC>DEFG" reveals A to C, then D from position 4 into cell 10.
					letterViews[k+26].setText(""+alphabet[wordIndices[c+1]]);
					answerCellButtons[k+10].setClickable(false);
					answerSlots[c+1] = wordIndices[c+1];
					k++;
					pastGreaterSign = true;
				}
			}
		}
		// Reserves the tiles of the revealed letters, using the same one-position shift after the
		// separator as the fill loop.
		int [] takenLetters = new int[16];
		for (int i = 0; i < 16; i++) {
			takenLetters[i] = 0;
		}
		boolean pastSeparator = false;
		// Once the separator is met within the half, pastSeparator stays true and the letter after
		// each position (q + 1) is reserved instead. This mirrors the shift in the fill loop above.
		if (currentWord.length() > 10 && hasQuestionMark == true) {
			for (int q = 0; q < halfLength; q++) {
				if (wordIndices[q] != 26 && pastSeparator == false) {
					for (int w = 0; w < letterSlots.length; w++) {
						if (letterSlots[w] == wordIndices[q]
								&& takenLetters[w] == 0) {
							takenLetters[w] = 1;
							break;
						}
					}
				} else {
					for (int w = 0; w < letterSlots.length; w++) {
						if (letterSlots[w] == wordIndices[q+1]
								&& takenLetters[w] == 0) {
							takenLetters[w] = 1;
							break;
						}
					}
					pastSeparator = true;
				}
			}
		}  else {
			if (hasGreaterSign == true){
				for (int q = 0; q < halfLength; q++) {
					if (wordIndices[q] != 27 && pastSeparator == false) {
						for (int w = 0; w < letterSlots.length; w++) {
							if (letterSlots[w] == wordIndices[q]
									&& takenLetters[w] == 0) {
								takenLetters[w] = 1;
								break;
							}
						}
					} else {
						for (int w = 0; w < letterSlots.length; w++) {
							if (letterSlots[w] == wordIndices[q+1]
									&& takenLetters[w] == 0) {
								takenLetters[w] = 1;
								break;
							}
						}
						pastSeparator = true;
					}
				}
			} else {
				for (int q = 0; q < halfLength; q++) {
					if (wordIndices[q] != 26 && pastSeparator == false) {
						for (int w = 0; w < letterSlots.length; w++) {
							if (letterSlots[w] == wordIndices[q]
									&& takenLetters[w] == 0) {
								takenLetters[w] = 1;
								break;
							}
						}
					} else {
						if (wordIndices[q] == 26 || pastSeparator == true) {
							for (int w = 0; w < letterSlots.length; w++) {
								if (letterSlots[w] == wordIndices[q+1]
										&& takenLetters[w] == 0) {
									takenLetters[w] = 1;
									break;
								}
							}
							pastSeparator = true;
						}
					}
				}
			}
		}
		// Reserved tiles are greyed and locked, so the revealed letters cannot be placed a second
		// time.
		for (int a = 0; a < 16; a++) {
			if (takenLetters[a] == 1) {
				choiceButtons[a].setClickable(false);
				choiceButtons[a].setBackgroundColor(Color
						.parseColor("#000b5267"));
				letterViews[a].setTextColor(Color
						.parseColor("#000b5267"));
			}

		}
	}

	// reveal hint word and highlight proper answer letters
	public void revealWholeWord() {
		// Fills every position with the answer, so checkAnswer below always sees a win.
		for (int c = 0; c < wordIndices.length; c++) {
			answerSlots[c] = wordIndices[c];
		}
		checkAnswer();
		// Writes the whole word into the cells after checkAnswer has run its win steps.
		showRevealedLetters();
	}

	/**
	 * Makes all tiles usable again, empties every non-separator position and clears all 20 cell
	 * labels. Cells locked by earlier reveals stay locked; each new hint code includes the earlier
	 * ones, so those reveals are applied again.
	 */
	public void resetBoard() {
		for (int c = 0; c < 16; c++) {
			choiceButtons[c].setClickable(true);
			choiceButtons[c].setBackgroundResource(R.drawable.poziomm);
			letterViews[c].setTextColor(Color.parseColor("#677388"));
			slotUsed[c] = false;
		}
		for (int a = 0; a < currentWord.length(); a++) {
			if (answerSlots[a] != 26 && answerSlots[a] != 27){
				answerSlots[a] = -1;
			}
		}
		for (int n = 0; n < 20 ; n++) {
			letterViews[n+16].setText("");
		}
	}

	/**
	 * Replays the hint code stored for this record and marks the matching buttons; codes 0 and 4
	 * change nothing.
	 */
	public void applyHintState() {
		database.open();
		hintData = database.getHintState(recordNumber);
		int levelHint = Integer.parseInt(hintData.get("czywskaz"));
		database.close();
		if (levelHint == 1) {
			revealFirstLetter();
			// The Facebook button gets the used image but stays clickable, because a repeat tap
			// only reshows the text hint.
			facebookButton.setBackgroundResource(R.drawable.wskwyk);
		} else {
			if (levelHint == 2) {
				disableUnavailableLetters();
				transferButton.setClickable(false);
				transferButton
						.setBackgroundResource(R.drawable.wsk2przez);
			} else {
				if (levelHint == 3) {
					revealHalfWord();
					websiteButton.setClickable(false);
					websiteButton.setBackgroundResource(R.drawable.wsk3przez);
				} else {
					if (levelHint == 12) {
						disableUnavailableLetters();
						revealFirstLetter();
						facebookButton.setBackgroundResource(R.drawable.wskwyk);
						transferButton.setClickable(false);
						transferButton.setBackgroundResource(R.drawable.wsk2przez);
					} else {
						if (levelHint == 13) {
							revealHalfWord();
							revealFirstLetter();
							facebookButton.setBackgroundResource(R.drawable.wskwyk);
							websiteButton.setClickable(false);
							websiteButton.setBackgroundResource(R.drawable.wsk3przez);
						} else {
							if (levelHint == 23) {
								disableUnavailableLetters();
								revealHalfWord();
								transferButton.setClickable(false);
								transferButton.setBackgroundResource(R.drawable.wsk2przez);
								websiteButton.setClickable(false);
								websiteButton.setBackgroundResource(R.drawable.wsk3przez);
							} else {
								if (levelHint == 123) {
									// The order is the same as in the purchase dialogs: grey
									// unused tiles, reveal half, then the first letter.
									disableUnavailableLetters();
									revealHalfWord();
									revealFirstLetter();
									facebookButton.setBackgroundResource(R.drawable.wskwyk);
									transferButton.setClickable(false);
									transferButton.setBackgroundResource(R.drawable.wsk2przez);
									websiteButton.setClickable(false);
									websiteButton.setBackgroundResource(R.drawable.wsk3przez);
								}
							}
						}
					}
				}
			}
		}
	}

	//each time when user solve puzzle, check is user should get hint reward
	public void grantHintReward() {
		// Awards one hint when the stored total is a multiple of 5 from 5 to 360: the 10th solve
		// gives a hint, the 11th does not.
		int allSolved = prefs.getInt("wszystko", 0);
		if (allSolved == 5 || allSolved == 10 || allSolved == 15 || allSolved == 20
				|| allSolved == 25 || allSolved == 30 || allSolved == 35 || allSolved == 40
				|| allSolved == 45 || allSolved == 50 || allSolved == 55 || allSolved == 60
				|| allSolved == 65 || allSolved == 70 || allSolved == 75 || allSolved == 80
				|| allSolved == 85 || allSolved == 90 || allSolved == 95 || allSolved == 100
				|| allSolved == 105 || allSolved == 110 || allSolved == 115 || allSolved == 120
				|| allSolved == 125 || allSolved == 130 || allSolved == 135 || allSolved == 140
				|| allSolved == 145 || allSolved == 150 || allSolved == 155 || allSolved == 160
				|| allSolved == 165 || allSolved == 170 || allSolved == 175 || allSolved == 180
				|| allSolved == 185 || allSolved == 190 || allSolved == 195 || allSolved == 200
				|| allSolved == 205 || allSolved == 210 || allSolved == 215 || allSolved == 220
				|| allSolved == 225 || allSolved == 230 || allSolved == 235 || allSolved == 240
				|| allSolved == 245 || allSolved == 250 || allSolved == 255 || allSolved == 260
				|| allSolved == 265 || allSolved == 270 || allSolved == 275 || allSolved == 280
				|| allSolved == 285 || allSolved == 290 || allSolved == 295 || allSolved == 300
				|| allSolved == 305 || allSolved == 310 || allSolved == 315 || allSolved == 320
				|| allSolved == 325 || allSolved == 330 || allSolved == 335 || allSolved == 340
				|| allSolved == 345 || allSolved == 350 || allSolved == 355 || allSolved == 360) {
			winPanel2.setVisibility(View.VISIBLE);
			// Uses the same default of 20 as every other hint read.
			int getHints = prefs.getInt("wskaz", 20);
			getHints = getHints + 1;
			Editor edit = prefs.edit();
			edit.putInt("wskaz", getHints);
			edit.commit();
			hintCountView.setText("" + getHints);
		}
	}

	// test for network connection
	public boolean isNetworkAvailable() {
		// Returns true only when an active network exists and is connected or connecting.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * Opens the page in the Facebook app when it is installed, otherwise in InfoKluby; the caller
	 * adds the "link" and "czyface" extras.
	 */
	public static Intent buildFacebookIntent(Context context ) {
		Intent intent;

		// Open the page in the Facebook app if it is installed, else in InfoKluby
		final PackageManager packageManager = context.getPackageManager();
		try {
			// getPackageInfo throws when the package is not installed, which sends control to the
			// fallback.
			packageManager.getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + facebookId));
		} catch (Exception e) {
			intent = new Intent(context, InfoKluby.class);
		}

		return intent;
	}

	/**
	 * Shares a screenshot as a photo through the Facebook share dialog, or shows a toast when the
	 * dialog cannot be shown.
	 */
	public void shareScreenshot() {
		Log.i("TAG", "boolean " + ShareDialog.canShow(ShareLinkContent.class));
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			Bitmap image = captureScreenshot();
			SharePhoto photo = new SharePhoto.Builder()
					.setBitmap(image)
					.build();
			ShareDialog.show(this, new SharePhotoContent.Builder()
					.addPhoto(photo)
					.build());
		} else {
			Toast.makeText(this, "not working", Toast.LENGTH_SHORT).show();
		}
	}



	/**
	 * Captures the whole window as a bitmap and also writes it as a full-quality JPEG to external
	 * storage, with a file name built from the current date.
	 */
	private Bitmap captureScreenshot() {
		Date now = new Date();
		DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

		Bitmap screenshot = null;
		try {
			// image naming and path  to include sd card  appending name you choose for file
			String path = Environment.getExternalStorageDirectory() + "/" + now + ".jpg";

			// create bitmap screen capture
			View rootView = getWindow().getDecorView().getRootView();
			// The bitmap is taken from the drawing cache while it is enabled; the cache is
			// switched off again right after.
			rootView.setDrawingCacheEnabled(true);
			screenshot = Bitmap.createBitmap(rootView.getDrawingCache());
			rootView.setDrawingCacheEnabled(false);

			// If writing the file fails after the capture, the bitmap is still returned; if the
			// capture itself fails, null is returned.
			File imageFile = new File(path);

			FileOutputStream outputStream = new FileOutputStream(imageFile);
			int quality = 100;
			screenshot.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
			outputStream.flush();
			outputStream.close();


		} catch (Throwable e) {
			e.printStackTrace();
		}

		return screenshot;
	}
}
