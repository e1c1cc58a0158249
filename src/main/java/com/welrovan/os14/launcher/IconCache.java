/*
 * Caches icons per component. getIcon loads an icon from the package manager on the first request
 * and reuses the Drawable after that; remove drops an entry so the next request loads it again.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import java.util.HashMap;

public class IconCache {
	private final HashMap<ComponentName, Drawable> mCache = new HashMap<>();
	private final PackageManager mPackageManager;

	IconCache(Context context) {
		mPackageManager = context.getPackageManager();
	}

	Drawable getIcon(ComponentName component) {
		Drawable icon = mCache.get(component);
		if (icon == null) {
			try {
				icon = mPackageManager.getActivityIcon(component);
			} catch (PackageManager.NameNotFoundException e) {
				// A component that cannot be found gets the default icon, and that icon is cached
				// too, so it stays until remove is called.
				icon = mPackageManager.getDefaultActivityIcon();
			}
			mCache.put(component, icon);
		}
		return icon;
	}

	public void remove(ComponentName component, UserHandleCompat user) {
		mCache.remove(component);
	}
}
