package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner; the ad service is not rebuilt here. It is a plain view
 * in the banner's place, and no ad is fetched.
 */
public class AdView extends View {
	/**
	 * Ad size and unit attributes are not read here, unlike the real banner.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
