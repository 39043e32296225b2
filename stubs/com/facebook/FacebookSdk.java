package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, whose servers and app are not reached here. There is nothing to
 * set up.
 */
public class FacebookSdk {
	public static void sdkInitialize(Context context) {
	}
}
