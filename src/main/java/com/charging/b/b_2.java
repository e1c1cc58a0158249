package com.charging.b;

import android.content.Context;
import android.provider.Settings;

public class b_2 {
	public static boolean c(Context context) {
		return Settings.canDrawOverlays(context);
	}
}
