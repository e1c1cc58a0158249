package com.welrovan.os14.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** What the device gives the launcher in these tests: installed apps, rows in its provider, its start. */
final class LauncherTestSupport {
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
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.installPackage(info);
		ComponentName component = new ComponentName(packageName, packageName + ".Main");
		pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
		pm.addIntentFilterForActivity(component, filter);
	}

	static void installApp(String packageName, String label) {
		installApp(packageName, label, 0, ApplicationInfo.CATEGORY_UNDEFINED);
	}

	static void addScreens(int count) {
		for (int id = 1; id <= count; id++) {
			ContentValues values = new ContentValues();
			values.put("_id", id);
			values.put("screenRank", id - 1);
			RuntimeEnvironment.getApplication().getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
		}
	}

	/** A row of favorites; an app's intent names packageName, a folder (itemType 2) has none. */
	static void addRow(long id, String title, String packageName, long container, long screen, int cellX, int cellY, int itemType) {
		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("title", title);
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
		RuntimeEnvironment.getApplication().getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
	}

	static ViewGroup content(android.app.Dialog dialog) {
		return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	static Launcher start() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		finishWork();
		return launcher;
	}

	/** Waits for the worker thread, then runs what it handed to the main thread. */
	static void finishWork() {
		try {
			LauncherModel.sWorker.submit(() -> { }).get();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		ShadowLooper.idleMainLooper();
	}

	/** The titles on a page, or in a folder, in the order of their views. */
	static ArrayList<String> titles(ViewGroup group) {
		ArrayList<String> titles = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			titles.add(String.valueOf(((ItemInfo) view.getTag()).title));
		}
		return titles;
	}

	/** The current rows of favorites, one "title screen cellX cellY container" each, by _id. */
	static ArrayList<String> rows() {
		ArrayList<String> rows = new ArrayList<>();
		try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
				.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, "_id")) {
			while (c.moveToNext())
				rows.add(c.getString(c.getColumnIndexOrThrow("title")) + " " + c.getLong(c.getColumnIndexOrThrow("screen")) + " "
						+ c.getInt(c.getColumnIndexOrThrow("cellX")) + " " + c.getInt(c.getColumnIndexOrThrow("cellY")) + " "
						+ c.getLong(c.getColumnIndexOrThrow("container")));
		}
		return rows;
	}
}
