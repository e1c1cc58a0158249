/*
 * Reports whether the app may draw overlay windows above other apps.
 */
package com.charging.b;

import android.content.Context;
import android.provider.Settings;

public class PermissionUtil {
	public static boolean canDrawOverlays(Context context) {
		return Settings.canDrawOverlays(context);
	}
}
