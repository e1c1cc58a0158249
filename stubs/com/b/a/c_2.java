package com.b.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the outside analytics library: its flush before the process is killed only logs.
 */
public class c_2 {
	public static void c(Context context) {
		Log.i("Analytics", "flush");
	}
}
