/*
 * Shows twelve quiz levels with each level's saved score, progress bar and percentage, and starts
 * the Poziom activity when the button of an open level is tapped. onCreate binds the views and
 * fonts once. onStart runs each time the screen becomes visible and before any tap reaches
 * onClick. It reloads the twelve scores from the "wszystkie35" preferences into the levelScore
 * fields, redraws the numbers, restyles the open levels and stores the highest open level number
 * under "ilepoz". onClick tests those same fields, so a level opens from the scores onStart last
 * loaded: level 1 is always open, levels 2 to 11 need 25 of 30 on themselves or on the level
 * before, and level 12 needs 25 on level 11.
 */
package com.ln.footquiz.footballlogoquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * The activity is its own click listener, so the single onClick below handles all twelve level
 * buttons and tells them apart by view id.
 */
public class Poziomy extends Activity implements OnClickListener {

    /**
     * Correct answers per level, out of 30, loaded in onStart with a default of 0 for a missing
     * key; both onClick's lock test and onStart's styling read them.
     */
    int levelScore1, levelScore2, levelScore3, levelScore4, levelScore5, levelScore6, levelScore7, levelScore8, levelScore9, levelScore10, levelScore11, levelScore12;

    /**
     * Assigned in onStart to the "wszystkie35" preferences file, which supplies the scores and
     * receives the "ilepoz" value.
     */
    SharedPreferences preferences;
    Typeface muffFont, luckFont;


    /**
     * Eleven lock icons for levels 2 to 12: lockImageK sits over level K+1, and onStart hides it
     * once that level opens; level 1 has no lock.
     */
    ImageView lockImage1, lockImage2, lockImage3, lockImage4, lockImage5, lockImage6, lockImage7, lockImage8, lockImage9, lockImage10, lockImage11;

    Button levelButton1, levelButton2, levelButton3, levelButton4, levelButton5, levelButton6, levelButton7, levelButton8, levelButton9, levelButton10, levelButton11, levelButton12;
    /**
     * The initializer copies the field values at construction time, when every levelButtonN is
     * still null; onCreate then fills the array slots by index, and all later code goes through
     * levelButtons[i], where index i is level i+1.
     */
    Button[] levelButtons = {levelButton1, levelButton2, levelButton3, levelButton4, levelButton5, levelButton6, levelButton7, levelButton8, levelButton9, levelButton10, levelButton11, levelButton12};

    TextView levelLabel1, levelLabel2, levelLabel3, levelLabel4, levelLabel5, levelLabel6, levelLabel7, levelLabel8, levelLabel9, levelLabel10, levelLabel11, levelLabel12;
    TextView scoreText1, scoreText2, scoreText3, scoreText4, scoreText5, scoreText6, scoreText7, scoreText8, scoreText9, scoreText10, scoreText11, scoreText12;
    /**
     * Filled by index in onCreate, like levelButtons; slot i shows level i+1's score as
     * "score/30".
     */
    TextView[] scoreTexts = {scoreText1, scoreText2, scoreText3, scoreText4, scoreText5, scoreText6, scoreText7, scoreText8, scoreText9, scoreText10, scoreText11, scoreText12};

    ProgressBar levelProgress1, levelProgress2, levelProgress3, levelProgress4, levelProgress5, levelProgress6, levelProgress7, levelProgress8, levelProgress9, levelProgress10, levelProgress11, levelProgress12;
    TextView levelPercent1, levelPercent2, levelPercent3, levelPercent4, levelPercent5, levelPercent6, levelPercent7, levelPercent8, levelPercent9, levelPercent10, levelPercent11, levelPercent12;

    /**
     * Level title texts, filled by index in onCreate; onStart turns slot 0 white always and the
     * other slots white only when their level opens.
     */
    TextView[] labelTexts = {levelLabel1, levelLabel2, levelLabel3, levelLabel4, levelLabel5, levelLabel6, levelLabel7, levelLabel8, levelLabel9, levelLabel10, levelLabel11, levelLabel12};
    /**
     * The three id arrays run in parallel: index i of scoreIds, levelIds and buttonIds belongs to
     * level i+1, and the loop in onCreate needs all three to hold twelve entries.
     */
    int[] scoreIds = {R.id.pierwsze35, R.id.drugie35, R.id.trzecie35, R.id.czwarte35, R.id.piate35, R.id.szoste35, R.id.siodme35, R.id.osme35, R.id.dziewiate35, R.id.dziesiate35, R.id.jedenaste35, R.id.dwunaste35};
    int[] levelIds = {R.id.poziom1, R.id.poziom2, R.id.poziom3, R.id.poziom4, R.id.poziom5, R.id.poziom6, R.id.poziom7, R.id.poziom8, R.id.poziom9, R.id.poziom10, R.id.poziom11, R.id.poziom12};
    int[] buttonIds = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12};


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls below run once per activity instance. The per-visit refresh is in onStart.
        super.onCreate(savedInstanceState);


        // requestWindowFeature must come before setContentView, as Android rejects it once content
        // is set; with the fullscreen flag this drops both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Every id looked up below must exist in this layout, because findViewById returns null
        // for an absent id and the setTypeface calls that follow would then throw a
        // NullPointerException.
        setContentView(R.layout.poziomyy);

        // Percentage texts, one per level, are filled in onStart with the score as a whole-number
        // percent of 30.
        levelPercent1 = (TextView) findViewById(R.id.procent1);
        levelPercent2 = (TextView) findViewById(R.id.procent2);
        levelPercent3 = (TextView) findViewById(R.id.procent3);
        levelPercent4 = (TextView) findViewById(R.id.procent4);
        levelPercent5 = (TextView) findViewById(R.id.procent5);
        levelPercent6 = (TextView) findViewById(R.id.procent6);
        levelPercent7 = (TextView) findViewById(R.id.procent7);
        levelPercent8 = (TextView) findViewById(R.id.procent8);
        levelPercent9 = (TextView) findViewById(R.id.procent9);
        levelPercent10 = (TextView) findViewById(R.id.procent10);
        levelPercent11 = (TextView) findViewById(R.id.procent11);
        levelPercent12 = (TextView) findViewById(R.id.procent12);

        // Progress bars, one per level; onStart feeds them the raw score rather than a percentage.
        levelProgress1 = (ProgressBar) findViewById(R.id.progressBar1);
        levelProgress2 = (ProgressBar) findViewById(R.id.progressBar2);
        levelProgress3 = (ProgressBar) findViewById(R.id.progressBar3);
        levelProgress4 = (ProgressBar) findViewById(R.id.progressBar4);
        levelProgress5 = (ProgressBar) findViewById(R.id.progressBar5);
        levelProgress6 = (ProgressBar) findViewById(R.id.progressBar6);
        levelProgress7 = (ProgressBar) findViewById(R.id.progressBar7);
        levelProgress8 = (ProgressBar) findViewById(R.id.progressBar8);
        levelProgress9 = (ProgressBar) findViewById(R.id.progressBar9);
        levelProgress10 = (ProgressBar) findViewById(R.id.progressBar10);
        levelProgress11 = (ProgressBar) findViewById(R.id.progressBar11);
        levelProgress12 = (ProgressBar) findViewById(R.id.progressBar12);

        // Lock icons for levels 2 to 12, hidden by onStart as levels open.
        lockImage1 = (ImageView) findViewById(R.id.klodka1);
        lockImage2 = (ImageView) findViewById(R.id.klodka2);
        lockImage3 = (ImageView) findViewById(R.id.klodka3);
        lockImage4 = (ImageView) findViewById(R.id.klodka4);
        lockImage5 = (ImageView) findViewById(R.id.klodka5);
        lockImage6 = (ImageView) findViewById(R.id.klodka6);
        lockImage7 = (ImageView) findViewById(R.id.klodka7);
        lockImage8 = (ImageView) findViewById(R.id.klodka8);
        lockImage9 = (ImageView) findViewById(R.id.klodka9);
        lockImage10 = (ImageView) findViewById(R.id.klodka10);
        lockImage11 = (ImageView) findViewById(R.id.klodka11);

        // Both font files must exist under assets/fonts; luckFont is applied to the percent, title
        // and score texts.
        muffFont = Typeface.createFromAsset(getAssets(), "fonts/muff.ttf");
        luckFont = Typeface.createFromAsset(getAssets(), "fonts/Luck.ttf");

        levelPercent1.setTypeface(luckFont);
        levelPercent2.setTypeface(luckFont);
        levelPercent3.setTypeface(luckFont);
        levelPercent4.setTypeface(luckFont);
        levelPercent5.setTypeface(luckFont);
        levelPercent6.setTypeface(luckFont);
        levelPercent7.setTypeface(luckFont);
        levelPercent8.setTypeface(luckFont);
        levelPercent9.setTypeface(luckFont);
        levelPercent10.setTypeface(luckFont);
        levelPercent11.setTypeface(luckFont);
        levelPercent12.setTypeface(luckFont);


        // Binds each level's title, score text and button by the parallel id arrays and registers
        // this activity on every button, so each tap lands in onClick.
        for (int i = 0; i < 12; i++) {
            labelTexts[i] = (TextView) findViewById(levelIds[i]);
            labelTexts[i].setTypeface(luckFont);

            scoreTexts[i] = (TextView) findViewById(scoreIds[i]);
            scoreTexts[i].setTypeface(luckFont);

            levelButtons[i] = (Button) findViewById(buttonIds[i]);
            levelButtons[i].setOnClickListener(this);

        }

    }

    /**
     * Decides from the levelScore fields, which onStart loaded, whether the tapped level may
     * start, and either launches Poziom with the level number or shows the matching locked-level
     * message.
     */
    @Override
    public void onClick(View v) {


        // Assigned only in the branches that start a level.
        Intent gameIntent;


        // Dispatches on the tapped view's id; with no default branch, an id outside the twelve
        // buttons does nothing.
        switch (v.getId()) {


            // Level 1 has no condition; the "ktorypoziom" extra tells Poziom which level, 1 to 12,
            // to run.
            case R.id.button1:
                gameIntent = new Intent(this, Poziom.class);
                gameIntent.putExtra("ktorypoziom", 1);
                startActivity(gameIntent);
                break;

            // Level 2 opens when level 1 or level 2 has at least 25; with scores 24 and 0 the
            // toast shows komunikat1, with 25 and 0 the level starts. Because a level's own score
            // also counts, a level that has reached 25 itself stays open whatever the previous
            // level shows.
            case R.id.button2:
                if (levelScore1 < 25 && levelScore2 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat1), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 2);
                    startActivity(gameIntent);
                }
                break;

            // Levels 3 to 11 repeat the same test on themselves and the level before, and a
            // refusal shows komunikat numbered after that previous level.
            case R.id.button3:
                if (levelScore2 < 25 && levelScore3 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat2), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 3);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button4:
                if (levelScore3 < 25 && levelScore4 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat3), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 4);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button5:
                if (levelScore4 < 25 && levelScore5 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat4), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 5);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button6:
                if (levelScore5 < 25 && levelScore6 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat5), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 6);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button7:
                if (levelScore6 < 25 && levelScore7 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat6), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 7);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button8:
                if (levelScore7 < 25 && levelScore8 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat7), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 8);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button9:
                if (levelScore8 < 25 && levelScore9 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat8), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 9);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button10:
                if (levelScore9 < 25 && levelScore10 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat9), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 10);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button11:
                if (levelScore10 < 25 && levelScore11 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat10), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 11);
                    startActivity(gameIntent);
                }
                break;

            case R.id.button12:
                // Level 12 tests only level 11, so its own score does not keep it open, unlike
                // levels 2 to 11.
                if (levelScore11 < 25) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.komunikat11), Toast.LENGTH_LONG).show();
                } else {
                    gameIntent = new Intent(this, Poziom.class);
                    gameIntent.putExtra("ktorypoziom", 12);
                    startActivity(gameIntent);
                }
                break;


        }
    }

    /**
     * Runs each time the screen becomes visible, so scores written to the preferences while
     * another screen was in front show on return; it also sets the levelScore fields that onClick
     * tests.
     */
    @Override
    protected void onStart() {
        super.onStart();


        // Every score defaults to 0 when its key is absent, giving "0/30" and an empty bar.
        preferences = getSharedPreferences("wszystkie35", MODE_PRIVATE);
        levelScore1 = preferences.getInt("pier35", 0);


        // Every score text uses 30 as the fixed maximum, the same figure used for the percentages
        // below.
        scoreTexts[0].setText(levelScore1 + "/" + 30);

        levelScore2 = preferences.getInt("drugie35", 0);

        scoreTexts[1].setText(levelScore2 + "/" + 30);

        // The key read for each slot does not follow the order of the score ids: slot 3 reads
        // "jedenaste35", slot 4 "trzecie35" and slot 6 "dwunaste35". Code that stores scores must
        // use the same key for the same slot, or a score shows under a different level.
        levelScore3 = preferences.getInt("jedenaste35", 0);

        scoreTexts[2].setText(levelScore3 + "/" + 30);

        levelScore4 = preferences.getInt("trzecie35", 0);

        scoreTexts[3].setText(levelScore4 + "/" + 30);

        levelScore5 = preferences.getInt("czwarte35", 0);

        scoreTexts[4].setText(levelScore5 + "/" + 30);

        levelScore6 = preferences.getInt("dwunaste35", 0);

        scoreTexts[5].setText(levelScore6 + "/" + 30);

        levelScore7 = preferences.getInt("piate35", 0);

        scoreTexts[6].setText(levelScore7 + "/" + 30);

        levelScore8 = preferences.getInt("szoste35", 0);

        scoreTexts[7].setText(levelScore8 + "/" + 30);

        levelScore9 = preferences.getInt("siodme35", 0);

        scoreTexts[8].setText(levelScore9 + "/" + 30);

        levelScore10 = preferences.getInt("osme35", 0);

        scoreTexts[9].setText(levelScore10 + "/" + 30);

        levelScore11 = preferences.getInt("dziewiate35", 0);

        scoreTexts[10].setText(levelScore11 + "/" + 30);

        levelScore12 = preferences.getInt("dziesiate35", 0);

        scoreTexts[11].setText(levelScore12 + "/" + 30);

        // "##" prints no decimal places and rounds the value; 25 gives 83.33, printed "83", and 29
        // gives 96.67, printed "97". The pattern does not cap integer digits, so 30 prints "100".
        DecimalFormat df = new DecimalFormat("##");

        // Each bar gets the raw 0–30 score and is measured against the bar's own maximum, not
        // against 100.
        levelProgress1.setProgress(levelScore1);
        levelProgress2.setProgress(levelScore2);
        levelProgress3.setProgress(levelScore3);
        levelProgress4.setProgress(levelScore4);
        levelProgress5.setProgress(levelScore5);
        levelProgress6.setProgress(levelScore6);
        levelProgress7.setProgress(levelScore7);
        levelProgress8.setProgress(levelScore8);
        levelProgress9.setProgress(levelScore9);
        levelProgress10.setProgress(levelScore10);
        levelProgress11.setProgress(levelScore11);
        levelProgress12.setProgress(levelScore12);


        // Dividing by 30.0 forces floating-point division; an int divisor of 30 would give 0 for
        // every score below 30 and so show "0%".
        levelPercent1.setText(df.format(((levelScore1 / 30.0) * 100)) + "%");
        levelPercent2.setText(df.format(((levelScore2 / 30.0) * 100)) + "%");
        levelPercent3.setText(df.format(((levelScore3 / 30.0) * 100)) + "%");
        levelPercent4.setText(df.format(((levelScore4 / 30.0) * 100)) + "%");
        levelPercent5.setText(df.format(((levelScore5 / 30.0) * 100)) + "%");
        levelPercent6.setText(df.format(((levelScore6 / 30.0) * 100)) + "%");
        levelPercent7.setText(df.format(((levelScore7 / 30.0) * 100)) + "%");
        levelPercent8.setText(df.format(((levelScore8 / 30.0) * 100)) + "%");
        levelPercent9.setText(df.format(((levelScore9 / 30.0) * 100)) + "%");
        levelPercent10.setText(df.format(((levelScore10 / 30.0) * 100)) + "%");
        levelPercent11.setText(df.format(((levelScore11 / 30.0) * 100)) + "%");
        levelPercent12.setText(df.format(((levelScore12 / 30.0) * 100)) + "%");


        // Level 1 is always styled as open; the other levels keep their layout colour until a
        // block below opens them.
        labelTexts[0].setTextColor(Color.parseColor("#ffffff"));
        scoreTexts[0].setTextColor(Color.parseColor("#ffffff"));
        // One editor collects every "ilepoz" write below, and a single commit at the end saves
        // them.
        Editor preferencesEditor = preferences.edit();


        // Each block opens level K when level K-1 or level K has at least 25, the same test
        // onClick uses, so the styling and the tap check agree. It sets the open background, hides
        // lock K-1, turns the texts white and records K. The blocks run in ascending order and
        // each putInt overwrites the last, so the saved value is the highest open level, not a
        // count. With only levelScore5 at 25, the blocks for levels 5 and 6 fire and "ilepoz"
        // becomes 6, while levels 2 to 4 stay locked.
        if (levelScore1 >= 25 || levelScore2 >= 25) {

            levelButtons[1].setBackgroundResource(R.drawable.poziom2);
            lockImage1.setVisibility(View.INVISIBLE);
            labelTexts[1].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[1].setTextColor(Color.parseColor("#ffffff"));

            levelPercent2.setTextColor(Color.parseColor("#ffffff"));
            preferencesEditor.putInt("ilepoz", 2);

        }

        if (levelScore2 >= 25 || levelScore3 >= 25) {

            levelButtons[2].setBackgroundResource(R.drawable.poziom3);
            labelTexts[2].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[2].setTextColor(Color.parseColor("#ffffff"));
            lockImage2.setVisibility(View.INVISIBLE);

            levelPercent3.setTextColor(Color.parseColor("#ffffff"));
            preferencesEditor.putInt("ilepoz", 3);

        }
        if (levelScore3 >= 25 || levelScore4 >= 25) {

            // Open-level backgrounds reuse six drawables out of level order (level 4 takes
            // poziom5, level 5 poziom4, level 7 poziom1), so a drawable's name does not give the
            // level it is drawn on.
            levelButtons[3].setBackgroundResource(R.drawable.poziom5);
            labelTexts[3].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[3].setTextColor(Color.parseColor("#ffffff"));
            lockImage3.setVisibility(View.INVISIBLE);

            levelPercent4.setTextColor(Color.parseColor("#ffffff"));
            preferencesEditor.putInt("ilepoz", 4);

        }

        if (levelScore4 >= 25 || levelScore5 >= 25) {

            levelButtons[4].setBackgroundResource(R.drawable.poziom4);
            labelTexts[4].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[4].setTextColor(Color.parseColor("#ffffff"));

            levelPercent5.setTextColor(Color.parseColor("#ffffff"));
            lockImage4.setVisibility(View.INVISIBLE);

            preferencesEditor.putInt("ilepoz", 5);

        }
        if (levelScore5 >= 25 || levelScore6 >= 25) {

            levelButtons[5].setBackgroundResource(R.drawable.poziom6);
            labelTexts[5].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[5].setTextColor(Color.parseColor("#ffffff"));

            levelPercent6.setTextColor(Color.parseColor("#ffffff"));
            lockImage5.setVisibility(View.INVISIBLE);

            preferencesEditor.putInt("ilepoz", 6);

        }
        if (levelScore6 >= 25 || levelScore7 >= 25) {

            levelButtons[6].setBackgroundResource(R.drawable.poziom1);
            labelTexts[6].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[6].setTextColor(Color.parseColor("#ffffff"));

            levelPercent7.setTextColor(Color.parseColor("#ffffff"));
            lockImage6.setVisibility(View.INVISIBLE);

            preferencesEditor.putInt("ilepoz", 7);

        }
        if (levelScore7 >= 25 || levelScore8 >= 25) {

            levelButtons[7].setBackgroundResource(R.drawable.poziom2);
            labelTexts[7].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[7].setTextColor(Color.parseColor("#ffffff"));

            levelPercent8.setTextColor(Color.parseColor("#ffffff"));
            lockImage7.setVisibility(View.INVISIBLE);

            preferencesEditor.putInt("ilepoz", 8);

        }
        if (levelScore8 >= 25 || levelScore9 >= 25) {

            levelButtons[8].setBackgroundResource(R.drawable.poziom3);
            labelTexts[8].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[8].setTextColor(Color.parseColor("#ffffff"));

            levelPercent9.setTextColor(Color.parseColor("#ffffff"));
            lockImage8.setVisibility(View.INVISIBLE);

            preferencesEditor.putInt("ilepoz", 9);

        }
        if (levelScore9 >= 25 || levelScore10 >= 25) {

            levelButtons[9].setBackgroundResource(R.drawable.poziom5);
            labelTexts[9].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[9].setTextColor(Color.parseColor("#ffffff"));

            levelPercent10.setTextColor(Color.parseColor("#ffffff"));
            lockImage9.setVisibility(View.INVISIBLE);

            preferencesEditor.putInt("ilepoz", 10);

        }
        if (levelScore10 >= 25 || levelScore11 >= 25) {

            levelButtons[10].setBackgroundResource(R.drawable.poziom4);
            labelTexts[10].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[10].setTextColor(Color.parseColor("#ffffff"));

            levelPercent11.setTextColor(Color.parseColor("#ffffff"));
            lockImage10.setVisibility(View.INVISIBLE);

            preferencesEditor.putInt("ilepoz", 11);

        }
        // Level 12 checks only level 11, matching onClick, and records 12 as the highest open
        // level.
        if (levelScore11 >= 25) {

            levelButtons[11].setBackgroundResource(R.drawable.poziom6);
            labelTexts[11].setTextColor(Color.parseColor("#ffffff"));
            scoreTexts[11].setTextColor(Color.parseColor("#ffffff"));

            levelPercent12.setTextColor(Color.parseColor("#ffffff"));
            lockImage11.setVisibility(View.INVISIBLE);

            preferencesEditor.putInt("ilepoz", 12);

        }

        // commit writes synchronously before onStart returns. When no block above fired, nothing
        // was put, and "ilepoz" keeps the value stored earlier.
        preferencesEditor.commit();
    }

}
