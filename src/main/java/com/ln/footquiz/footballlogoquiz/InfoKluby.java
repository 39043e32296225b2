/*
 * Opens one web page in a full-screen WebView with JavaScript on, taking the address from the
 * intent's "link" extra or building a Facebook address from it.
 */
package com.ln.footquiz.footballlogoquiz;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a club's page in a WebView: the page in the "link" extra or, with "czyface" 1, the
 * Facebook page whose id that extra holds.
 */
public class InfoKluby extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Without a WebViewClient, tapping a link on the page would hand it to another app instead
		// of loading it here.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		String link = getIntent().getStringExtra("link");
		// A missing "czyface" extra counts as 0, so the link loads unchanged.
		if (getIntent().getIntExtra("czyface", 0) == 1) {
			link = "https://www.facebook.com/" + link;
		}
		webView.loadUrl(link);
	}
}
