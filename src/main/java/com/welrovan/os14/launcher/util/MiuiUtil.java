package com.welrovan.os14.launcher.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.SystemProperties;

public class MiuiUtil {
	/** "V8" gives 8; -1 where the property is missing. */
	public static int getMiuiVersion() {
		String name = SystemProperties.get("ro.miui.ui.version.name");
		try {
			return Integer.parseInt(name.substring(1));
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public static boolean checkFloatWindowPermission(Context context) {
		return AppUtil.isOpAllowed(context, AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW);
	}
}
