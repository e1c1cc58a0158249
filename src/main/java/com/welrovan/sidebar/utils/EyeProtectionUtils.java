/*
 * Keeps the eye protection flag in the default SharedPreferences and removes the shared overlay
 * through EyeViewToast.remove. The flag and the overlay change separately, so clearing one leaves
 * the other as it was.
 */
package com.welrovan.sidebar.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import com.welrovan.sidebar.view.EyeViewToast;

public class EyeProtectionUtils {
	public static void removeFilter(Context context) {
		EyeViewToast.remove(context);
	}

	public static boolean isEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection_mode", false);
	}

	public static void setEnabled(Context context, boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection_mode", enabled).apply();
	}
}
