/*
 * Orders apps for the drawer by foreground time over the last 15 days, as reported by
 * UsageStatsManager. It keeps only apps used in that window or listed in the user's set from
 * SettingData.getUsedApps.
 */
package com.welrovan.os14.launcher.data;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.setting.data.SettingData;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DrawerSortByFavoriteManager {
	private final Context mContext;

	public static class SortFavorite {
		public String mPackage;
		long mTimeInForeground;
	}

	private DrawerSortByFavoriteManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public static DrawerSortByFavoriteManager getInstance(Context context) {
		// Returns a new manager on every call, and nothing is cached between calls.
		return new DrawerSortByFavoriteManager(context);
	}

	public List<SortFavorite> getSortFavorite(List<AppInfo> apps) {
		long now = System.currentTimeMillis();
		List<UsageStats> stats = mContext.getSystemService(UsageStatsManager.class)
				.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 15 * 24 * 3600 * 1000L, now);
		Set<String> chosen = SettingData.getUsedApps(mContext);
		List<SortFavorite> favorites = new ArrayList<>();
		for (AppInfo app : apps) {
			SortFavorite favorite = new SortFavorite();
			favorite.mPackage = app.componentName.getPackageName();
			// Several usage buckets can report the same package, so their times are summed.
			for (UsageStats usage : stats)
				if (usage.getPackageName().equals(favorite.mPackage))
					favorite.mTimeInForeground += usage.getTotalTimeInForeground();
			if (favorite.mTimeInForeground > 0 || chosen.contains(favorite.mPackage))
				favorites.add(favorite);
		}
		// Largest time first. The sort is stable, so chosen apps with zero time stay at the end in
		// their order from apps.
		favorites.sort((a, b) -> Long.compare(b.mTimeInForeground, a.mTimeInForeground));
		return favorites;
	}
}
