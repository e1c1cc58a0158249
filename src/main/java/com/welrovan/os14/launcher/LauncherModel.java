/*
 * Keeps the in-memory launcher model and its database rows in step. loadApps lists launchable
 * activities sorted by name. loadWorkspace reads screens and favorites from the provider, writes a
 * default layout first when the database is empty, and rebuilds sBgWorkspaceItems and folder
 * contents. placeInFirstFreeCell finds the first empty cell and adds screens as needed. As a
 * receiver, the model handles wallpaper changes and newly added packages, placing the new
 * activities and handing them to the launcher.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LauncherModel extends BroadcastReceiver {
	/**
	 * One worker thread, so background jobs from the launcher run one at a time, in the order they
	 * were submitted.
	 */
	public static final ExecutorService sWorker = Executors.newSingleThreadExecutor();
	/**
	 * Static list of desktop items (container -100 or -101), shared with Launcher and read by
	 * isOccupied.
	 */
	public static final ArrayList<ItemInfo> sBgWorkspaceItems = new ArrayList<>();
	public final ArrayList<AppInfo> mBgAllAppsList = new ArrayList<>();
	final ArrayList<Long> mScreens = new ArrayList<>();
	boolean mFirstRun;
	private final Launcher mLauncher;

	LauncherModel(Launcher launcher) {
		mLauncher = launcher;
	}

	public static Comparator<ItemInfo> getAppNameComparator() {
		Collator collator = Collator.getInstance();
		// Sorts by title in locale-aware order; a null title compares as the text null.
		return (a, b) -> collator.compare(String.valueOf(a.title), String.valueOf(b.title));
	}

	static ContentValues values(ItemInfo item) {
		ContentValues values = new ContentValues();
		values.put("title", String.valueOf(item.title));
		// Only shortcuts that carry an intent store one, so folders leave the intent column unset.
		if (item instanceof ShortcutInfo && ((ShortcutInfo) item).intent != null)
			values.put("intent", ((ShortcutInfo) item).intent.toUri(0));
		values.put("container", item.container);
		values.put("screen", item.screenId);
		values.put("cellX", item.cellX);
		values.put("cellY", item.cellY);
		values.put("spanX", item.spanX);
		values.put("spanY", item.spanY);
		values.put("itemType", item.itemType);
		return values;
	}

	public static void updateItemInDatabase(Context context, ItemInfo item) {
		context.getContentResolver().update(LauncherSettings.Favorites.CONTENT_URI, values(item), "_id = ?",
				new String[] { String.valueOf(item.id) });
	}

	static void addItemToDatabase(Context context, ItemInfo item) {
		ContentValues values = values(item);
		// A preset id, such as the system folder's, is kept. Otherwise the provider assigns one,
		// and the item takes it from the returned URI.
		if (item.id >= 0)
			values.put("_id", item.id);
		item.id = ContentUris.parseId(context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values));
	}

	private void addScreen(long screenId) {
		ContentValues values = new ContentValues();
		values.put("_id", screenId);
		// The rank is the id minus one, so screen 1 gets rank 0 and screen 3 gets rank 2;
		// loadWorkspace orders screens by this rank.
		values.put("screenRank", screenId - 1);
		mLauncher.getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
		mScreens.add(screenId);
	}

	void loadApps() {
		PackageManager pm = mLauncher.getPackageManager();
		mBgAllAppsList.clear();
		for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0))
			mBgAllAppsList.add(new AppInfo(pm, info));
		Collections.sort(mBgAllAppsList, getAppNameComparator());
	}

	void loadWorkspace() {
		ContentResolver resolver = mLauncher.getContentResolver();
		mScreens.clear();
		try (Cursor c = resolver.query(LauncherSettings.WorkspaceScreens.CONTENT_URI, new String[] { "_id" }, null, null, "screenRank")) {
			while (c.moveToNext())
				mScreens.add(c.getLong(0));
		}
		try (Cursor c = resolver.query(LauncherSettings.Favorites.CONTENT_URI, new String[] { "_id" }, null, null, null)) {
			// An empty favorites table marks a first run.
			mFirstRun = c.getCount() == 0;
		}
		sBgWorkspaceItems.clear();
		// The default layout is written to the database, then the list is cleared and everything
		// is read back, so the in-memory list always mirrors the rows.
		if (mFirstRun)
			layOutApps();
		sBgWorkspaceItems.clear();
		HashMap<Long, FolderInfo> folders = new HashMap<>();
		ArrayList<ShortcutInfo> folderContents = new ArrayList<>();
		// Rows come sorted by cellY and then cellX, so each folder's children are added in
		// row-major order.
		try (Cursor c = resolver.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, "cellY, cellX")) {
			while (c.moveToNext()) {
				ItemInfo item;
				if (c.getInt(c.getColumnIndexOrThrow("itemType")) == 2) {
					item = new FolderInfo();
				} else {
					ShortcutInfo shortcut = new ShortcutInfo();
					String intent = c.getString(c.getColumnIndexOrThrow("intent"));
					try {
						shortcut.intent = Intent.parseUri(intent, 0);
					} catch (URISyntaxException | NullPointerException e) {
						continue;
					}
					item = shortcut;
				}
				item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
				item.title = c.getString(c.getColumnIndexOrThrow("title"));
				item.container = c.getLong(c.getColumnIndexOrThrow("container"));
				item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
				item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
				item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
				item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
				item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
				item.itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
				if (item instanceof FolderInfo)
					folders.put(item.id, (FolderInfo) item);
				// Items in container -100 or -101 belong to the desktop, and other shortcuts
				// belong to a folder. A folder row in any other container is kept only in the
				// folders map.
				if (item.container == -100 || item.container == -101)
					sBgWorkspaceItems.add(item);
				else if (item instanceof ShortcutInfo)
					folderContents.add((ShortcutInfo) item);
			}
		}
		// Children are attached after the loop because their folder row may come later in the
		// results; children whose folder id is not found are dropped.
		for (ShortcutInfo shortcut : folderContents)
			if (folders.containsKey(shortcut.container))
				folders.get(shortcut.container).contents.add(shortcut);
	}

	private void layOutApps() {
		DeviceProfile grid = Launcher.getDeviceProfile();
		// A fresh layout starts with screens 1 and 2.
		addScreen(1);
		addScreen(2);
		ArrayList<ItemInfo> onPages = new ArrayList<>();
		FolderInfo folder = new FolderInfo();
		folder.id = LauncherProvider.S_SYSTEM_FOLDER_ID;
		folder.title = mLauncher.getString(R.string.system_folder);
		for (AppInfo app : mBgAllAppsList) {
			ShortcutInfo shortcut = app.makeShortcut();
			// Non-system apps go on the pages in name order. System apps fill the folder three to
			// a row, so the seventh one (contents size 6) sits at cellX 0, cellY 2.
			if ((app.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				onPages.add(shortcut);
				continue;
			}
			shortcut.container = folder.id;
			shortcut.screenId = 0;
			shortcut.cellX = folder.contents.size() % grid.folderNumColumns;
			shortcut.cellY = folder.contents.size() / grid.folderNumColumns;
			folder.contents.add(shortcut);
		}
		// The folder is placed only when it has contents, and it goes first, so it takes the first
		// free cell.
		if (!folder.contents.isEmpty())
			onPages.add(0, folder);
		for (ItemInfo item : onPages)
			placeInFirstFreeCell(item);
		// Children are written after the folder; their container was already set from the preset
		// folder id.
		for (ShortcutInfo shortcut : folder.contents)
			addItemToDatabase(mLauncher, shortcut);
	}

	void placeInFirstFreeCell(ItemInfo item) {
		DeviceProfile grid = Launcher.getDeviceProfile();
		// Cells per page: 4 × 6 = 24, or 20 when IS_IOS_LAUNCHER is set, which leaves out one row.
		int cells = Utilities.IS_IOS_LAUNCHER ? grid.numColumns * grid.numRows - grid.numColumns : grid.numColumns * grid.numRows;
		item.container = -100;
		// Scans pages in order and cells row by row. When every existing page is full, a screen
		// with the largest id plus one is added and the scan continues on it.
		for (int page = 0;; page++) {
			if (page == mScreens.size())
				addScreen(mScreens.isEmpty() ? 1 : Collections.max(mScreens) + 1);
			for (int rank = 0; rank < cells; rank++) {
				item.screenId = mScreens.get(page);
				item.cellX = rank % grid.numColumns;
				// Example with 4 columns: rank 9 gives cellX 1, cellY 2.
				item.cellY = rank / grid.numColumns;
				if (!isOccupied(item)) {
					addItemToDatabase(mLauncher, item);
					sBgWorkspaceItems.add(item);
					return;
				}
			}
		}
	}

	/**
	 * A cell counts as taken only when a desktop item (container -100) sits at that exact screen,
	 * cellX and cellY.
	 */
	private static boolean isOccupied(ItemInfo cell) {
		for (ItemInfo item : sBgWorkspaceItems)
			if (item.container == -100 && item.screenId == cell.screenId && item.cellX == cell.cellX && item.cellY == cell.cellY)
				return true;
		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A wallpaper change runs Launcher$157 with the launcher and stops there.
		if (Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction())) {
			new Launcher$157(mLauncher).run();
			return;
		}
		// Every other broadcast is a package addition; the scheme-specific part of the data URI is
		// the package name, so package:com.example.app gives com.example.app.
		String packageName = intent.getData().getSchemeSpecificPart();
		// The whole app list is reloaded, then every launcher activity of that package gets a
		// shortcut in the first free cell.
		loadApps();
		ArrayList<ShortcutInfo> added = new ArrayList<>();
		for (AppInfo app : mBgAllAppsList) {
			if (app.componentName.getPackageName().equals(packageName)) {
				ShortcutInfo shortcut = app.makeShortcut();
				placeInFirstFreeCell(shortcut);
				added.add(shortcut);
			}
		}
		mLauncher.bindAppsAdded(added);
	}
}
