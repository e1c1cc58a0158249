/*
 * Helpers that put the Robolectric environment into a known state and read it back. They fake
 * installed apps and usage stats, seed WorkspaceScreens and Favorites rows, start the launcher and
 * wait for its background loading. They also turn views and provider rows into plain strings for
 * assertions. Apps, usage and rows must be set up before start(), because the launcher reads the
 * package manager, usage stats and provider while loading.
 */
package com.welrovan.os14.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

final class LauncherTestSupport {
	static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void useApp(String packageName) {
		long now = System.currentTimeMillis();
		// Records 60 seconds of foreground use in a window that ends at the current time. TidyTest
		// relies on this to make a package count as used.
		shadowOf(app().getSystemService(android.app.usage.UsageStatsManager.class)).addUsageStats(4, ShadowUsageStatsManager.UsageStatsBuilder
				.newBuilder().setPackageName(packageName).setTotalTimeInForeground(60000).setFirstTimeStamp(now - 1000).setLastTimeStamp(now).build());
	}

	/**
	 * Registers the package plus a launchable activity named packageName + ".Main" with a
	 * MAIN/LAUNCHER filter, matching the intent that addRow stores. The label is set on both the
	 * application and the activity. The flags (for example FLAG_SYSTEM) and the category are what
	 * the launcher's system-folder and classify logic read.
	 */
	static void installApp(String packageName, String label, int flags, int category) {
		ApplicationInfo app = new ApplicationInfo();
		app.packageName = packageName;
		app.flags = flags;
		app.category = category;
		app.nonLocalizedLabel = label;
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = app;
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		ShadowPackageManager pm = shadowOf(app().getPackageManager());
		pm.installPackage(info);
		ComponentName component = new ComponentName(packageName, packageName + ".Main");
		// addActivityIfNotPresent reuses an existing activity entry, so calling installApp twice
		// for one package does not add a second launcher activity.
		pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
		pm.addIntentFilterForActivity(component, filter);
	}

	static void installApp(String packageName, String label) {
		installApp(packageName, label, 0, ApplicationInfo.CATEGORY_UNDEFINED);
	}

	/**
	 * Screen ids start at 1 and have rank id - 1, so screen 1 is the first page. These ids are the
	 * values tests pass as "screen" to addRow.
	 */
	static void addScreens(int count) {
		for (int id = 1; id <= count; id++) {
			ContentValues values = new ContentValues();
			values.put("_id", id);
			values.put("screenRank", id - 1);
			app().getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
		}
	}

	/**
	 * Container -100 puts the item on a page and -101 in the dock, as the tests use them. A
	 * container equal to another row's _id puts the item inside that folder. itemType 0 is used
	 * for apps, 2 for folders and 5 for a widget-style row, and every row gets a 1x1 span.
	 */
	static void addRow(long id, String title, String packageName, long container, long screen, int cellX, int cellY, int itemType) {
		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("title", title);
		// Rows without a package get no intent column, as the folder and widget rows in the tests
		// need.
		if (packageName != null)
			values.put("intent", new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setComponent(new ComponentName(packageName, packageName + ".Main")).toUri(0));
		values.put("container", container);
		values.put("screen", screen);
		values.put("cellX", cellX);
		values.put("cellY", cellY);
		values.put("spanX", 1);
		values.put("spanY", 1);
		values.put("itemType", itemType);
		app().getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
	}

	static ViewGroup content(android.app.Dialog dialog) {
		// Returns the root view passed to the dialog's setContentView, so tests can click its
		// buttons by child index.
		return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	static Launcher start() {
		// setup() drives create, start and resume. finishWork() then lets the loading those
		// callbacks queued complete.
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		finishWork();
		return launcher;
	}

	static void finishWork() {
		try {
			// An empty task is queued on the worker and awaited, so tasks queued ahead of it can
			// finish. Idling the main looper then applies what the worker posted back. Only one
			// round is covered, so work the main thread queues on the worker again is not awaited.
			// That is why TidyTest polls in its classify test.
			LauncherModel.sWorker.submit(() -> { }).get();
		} catch (Exception e) {
			// A failure or interruption becomes an AssertionError, so callers need not declare
			// checked exceptions.
			throw new AssertionError(e);
		}
		ShadowLooper.idleMainLooper();
	}

	static ArrayList<String> titles(ViewGroup group) {
		ArrayList<String> titles = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++) {
			// Every child's tag must be an ItemInfo, otherwise the cast throws. A null title
			// becomes the string "null" rather than failing.
			titles.add(String.valueOf(((ItemInfo) group.getChildAt(i).getTag()).title));
		}
		return titles;
	}

	/**
	 * Rows come back ordered by _id as "title screen cellX cellY container". For example,
	 * addRow(1, "Keep", ..., -100, 1, 0, 0, 0) reads back as "Keep 1 0 0 -100".
	 */
	static ArrayList<String> rows() {
		ArrayList<String> rows = new ArrayList<>();
		try (android.database.Cursor c = app().getContentResolver()
				.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, "_id")) {
			while (c.moveToNext())
				rows.add(c.getString(c.getColumnIndexOrThrow("title")) + " " + c.getLong(c.getColumnIndexOrThrow("screen")) + " "
						+ c.getInt(c.getColumnIndexOrThrow("cellX")) + " " + c.getInt(c.getColumnIndexOrThrow("cellY")) + " "
						+ c.getLong(c.getColumnIndexOrThrow("container")));
		}
		return rows;
	}
}
