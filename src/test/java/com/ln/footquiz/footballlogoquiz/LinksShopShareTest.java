/*
 * Robolectric tests of a solved logo's link buttons, the offline toast, the ad-removal purchase
 * and screenshot sharing. Each test drives real screens through Screens and then reads the
 * recorded intents, toasts, dialogs and preferences.
 */
package com.ln.footquiz.footballlogoquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinksShopShareTest {

	/** A solved logo, reopened from its level screen. */
	static UkladankazLiter solved(int level, int slot) throws Exception {
		// Solving and then reopening shows the logo in its solved state, where the four hint
		// buttons act as links.
		Screens.solve(Screens.puzzle(level, slot));
		return Screens.puzzle(level, slot);
	}

	/** Starts the page an intent resolves to and gives the address its web view loaded. */
	static String shownPage(UkladankazLiter puzzle) throws Exception {
		// Screens.next consumes the intent that the last click started.
		Intent intent = Screens.next(puzzle);
		// An implicit intent names no component, so the activity the package manager resolves it
		// to is set, letting Screens.start build it.
		if (intent.getComponent() == null) {
			intent.setComponent(Screens.app().getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
		}
		InfoKluby page = Screens.start(intent);
		// setContentView made the WebView the only child of the content frame.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void solvedLogoLinksOpenTheClubPages() throws Exception {
		UkladankazLiter puzzle = solved(1, 3);

		puzzle.facebookButton.performClick();
		// Image 3's fields 4-7 hold the Wikipedia, Transfermarkt, club and Facebook entries; only
		// the Facebook entry gets the address prefix.
		assertEquals("https://www.facebook.com/" + Screens.data(3, 7), shownPage(puzzle));
		puzzle.transferButton.performClick();
		assertEquals(Screens.data(3, 5), shownPage(puzzle));
		puzzle.wikipediaButton.performClick();
		assertEquals(Screens.data(3, 4), shownPage(puzzle));
		puzzle.websiteButton.performClick();
		assertEquals(Screens.data(3, 6), shownPage(puzzle));

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(puzzle.getPackageManager()).installPackage(facebook);
		puzzle.facebookButton.performClick();
		assertEquals("fb://page/" + Screens.data(3, 7), Screens.next(puzzle).getDataString());
	}

	@Test
	public void linksOfflineShowAToast() throws Exception {
		UkladankazLiter puzzle = solved(1, 3);
		ConnectivityManager connectivity = (ConnectivityManager) puzzle.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		puzzle.wikipediaButton.performClick();

		assertEquals(puzzle.getString(R.string.sprawdzneta), ShadowToast.getTextOfLatestToast());
		// The click starts no activity.
		assertNull(Screens.next(puzzle));
	}

	@Test
	public void shopRefusesUnpaidAndABoughtRemovalStopsTheAds() throws Exception {
		UkladankazLiter puzzle = Screens.puzzle(1, 1);
		puzzle.shopButton.performClick();
		Sklep shop = Screens.start(Screens.next(puzzle));

		shop.findViewById(R.id.usunreklamy).performClick();
		// After the tap alone, the latest toast is the refusal, no flag is stored and the ad view
		// still shows.
		assertEquals(shop.getString(R.string.niekupiono), ShadowToast.getTextOfLatestToast());
		assertFalse(Screens.prefs().getBoolean("remove_ads", false));
		assertEquals(View.VISIBLE, Screens.puzzle(1, 1).findViewById(R.id.adView).getVisibility());
		// Counts the dialogs shown so far; once ads are removed, opening a puzzle must add none.
		int adsShown = ShadowDialog.getShownDialogs().size();

		// the store reports a completed purchase
		shop.onPurchasesUpdated(BillingClient.OK, "remove_ads");
		assertEquals(shop.getString(R.string.kupiono), ShadowToast.getTextOfLatestToast());
		assertTrue(Screens.prefs().getBoolean("remove_ads", false));
		UkladankazLiter after = Screens.puzzle(1, 1);
		// No new dialog appeared when the puzzle opened after the purchase.
		assertEquals(adsShown, ShadowDialog.getShownDialogs().size());
		assertEquals(View.GONE, after.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void shareAsksForStorageThenSharesAScreenshot() throws Exception {
		UkladankazLiter puzzle = Screens.puzzle(1, 1);
		View share = puzzle.findViewById(R.id.share_button);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

		share.performClick();
		String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		// The first tap only requests the two storage permissions and opens no dialog.
		assertArrayEquals(storage, shadowOf(puzzle).getLastRequestedPermission().requestedPermissions);
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

		shadowOf(puzzle.getApplication()).grantPermissions(storage);
		share.performClick();
		// Once permission is granted, a second tap saves exactly one .jpg in external storage and
		// shows it in a dialog.
		String[] saved = Environment.getExternalStorageDirectory().list();
		assertEquals(1, saved.length);
		assertTrue(saved[0].endsWith(".jpg"));
		// The dialog's custom frame holds an ImageView whose bitmap is the screenshot.
		ImageView photo = (ImageView) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
		assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
	}
}
