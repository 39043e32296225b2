/*
 * Shows the shop layout and starts a billing flow for "remove_ads" when its button is tapped.
 * BillingClient then reports the result back through onPurchasesUpdated, which stores the flag or
 * shows the refusal.
 */
package com.ln.footquiz.footballlogoquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

/**
 * The shop. It sells the removal of ads: a completed purchase writes "remove_ads" to
 * "wszystkie35", where Poziom and UkladankazLiter read it. Anything else writes nothing.
 */
public class Sklep extends Activity implements OnClickListener, BillingClient.PurchasesUpdatedListener {
	BillingClient billingClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sklep);
		findViewById(R.id.usunreklamy).setOnClickListener(this);
		// The activity is its own PurchasesUpdatedListener, so every result arrives in
		// onPurchasesUpdated.
		billingClient = new BillingClient(this);
	}

	@Override
	public void onClick(View v) {
		billingClient.launchBillingFlow(this, "remove_ads");
	}

	@Override
	public void onPurchasesUpdated(int responseCode, String product) {
		if (responseCode == BillingClient.OK && product.equals("remove_ads")) {
			// commit writes synchronously, so a screen opened right afterwards already reads the
			// flag.
			getSharedPreferences("wszystkie35", MODE_PRIVATE).edit()
					.putBoolean("remove_ads", true).commit();
			Toast.makeText(this, R.string.kupiono, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, R.string.niekupiono, Toast.LENGTH_LONG).show();
		}
	}
}
