/*
 * Reads a version number from a system property and checks overlay permission through
 * AppUtil.isOpAllowed.
 */
package com.welrovan.os14.launcher.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.SystemProperties;

public class MiuiUtil {
	public static int getMiuiVersion() {
		String name = SystemProperties.get("ro.miui.ui.version.name");
		try {
			// Drops the first character and parses the rest, so "V12" gives 12. An empty or
			// non-numeric value throws and becomes -1.
			return Integer.parseInt(name.substring(1));
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public static boolean checkFloatWindowPermission(Context context) {
		return AppUtil.isOpAllowed(context, AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW);
	}
}
