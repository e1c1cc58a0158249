/*
 * Wraps one launchable activity found by the package manager, keeping its component, application
 * info and label. makeShortcut turns it into a desktop shortcut that launches that exact
 * component.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class AppInfo extends ItemInfo {
	public final ComponentName componentName;
	final ApplicationInfo applicationInfo;

	AppInfo(PackageManager pm, ResolveInfo info) {
		applicationInfo = info.activityInfo.applicationInfo;
		componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		title = info.loadLabel(pm).toString();
	}

	/**
	 * The new shortcut keeps id -1, so addItemToDatabase lets the provider assign its row id.
	 */
	public ShortcutInfo makeShortcut() {
		ShortcutInfo shortcut = new ShortcutInfo();
		shortcut.title = title;
		shortcut.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(componentName);
		return shortcut;
	}
}
