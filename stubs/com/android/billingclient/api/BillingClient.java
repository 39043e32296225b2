package com.android.billingclient.api;

import android.app.Activity;

/**
 * Stand-in for the Google Play Billing client, which is not served here. No store is reached:
 * every purchase flow answers BILLING_UNAVAILABLE, so nothing is ever paid for.
 */
public class BillingClient {
	public static final int OK = 0;
	public static final int BILLING_UNAVAILABLE = 3;

	public interface PurchasesUpdatedListener {
		void onPurchasesUpdated(int responseCode, String product);
	}

	private final PurchasesUpdatedListener listener;

	public BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public void launchBillingFlow(Activity activity, String product) {
		// The listener is called at once, inside this call; the real client reports the result
		// later, after the Play purchase screen.
		listener.onPurchasesUpdated(BILLING_UNAVAILABLE, product);
	}
}
