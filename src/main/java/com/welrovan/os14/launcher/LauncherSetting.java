package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class LauncherSetting {
	/** Opens the system's choice of the home app. */
	public static void makeDefaultLauncherPre(Context context) {
		context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
