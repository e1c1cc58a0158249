/*
 * Writes each event to the Android log under one tag, adding the value after a colon when one is
 * given.
 */
package com.welrovan.os14.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics events: it logs them.
 */
public class Analytics {
	public static void logEvent(Context context, String event) {
		Log.i("Analytics", event);
	}

	public static void logEvent(Context context, String event, String value) {
		Log.i("Analytics", event + ": " + value);
	}
}
