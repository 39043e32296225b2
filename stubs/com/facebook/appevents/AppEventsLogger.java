package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for Facebook's app events, whose servers are not reached here. Nothing is logged.
 */
public class AppEventsLogger {
	public static void activateApp(Context context) {
	}
}
