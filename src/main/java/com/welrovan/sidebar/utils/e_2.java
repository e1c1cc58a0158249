package com.welrovan.sidebar.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import com.welrovan.sidebar.view.f;

public class e_2 {
	public static void a(Context context) {
		f.remove(context);
	}

	public static boolean d(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection_mode", false);
	}

	public static void a(Context context, boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection_mode", enabled).apply();
	}
}
