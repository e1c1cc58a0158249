/*
 * Small launch and permission helpers. openPackage returns false, starting nothing, when the
 * package has no launch intent. isOpAllowed counts only MODE_ALLOWED, so default or ignored modes
 * read as not allowed.
 */
package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

public class AppUtil {
	public static boolean openPackage(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null)
			return false;
		// NEW_TASK lets a non-Activity context start the app.
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return true;
	}

	public static void gotoGooglePlayByUrl(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static boolean isOpAllowed(Context context, String op) {
		return context.getSystemService(AppOpsManager.class).checkOpNoThrow(op, Process.myUid(), context.getPackageName())
				== AppOpsManager.MODE_ALLOWED;
	}
}
