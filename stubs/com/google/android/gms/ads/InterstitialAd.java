package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the Google Mobile Ads interstitial; the ad service is not rebuilt here. No ad is
 * fetched: a loaded ad shows once as a plain dialog, and closing it tells the listener.
 */
public class InterstitialAd {
	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Ready at once, unlike the real ad, which loads in the background first.
		loaded = true;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		new AlertDialog.Builder(context).setMessage("Ad")
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						if (listener != null)
							listener.onAdClosed();
					}
				}).show();
	}
}
