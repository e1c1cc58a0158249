/*
 * Rewrites home-screen positions in the favorites table through the ContentResolver, then kills
 * the app process. It works on a shallow clone of sBgWorkspaceItems. Folders from later pages are
 * laid out again by name from page index 1, then every item gathered in toPlace is laid out by
 * name after them, sharing one running rank and screenId. With tidyUnused true, items whose intent
 * contains a favorite package go to the pages and the rest go into the rarely used folder, whose
 * _id is stored as a string setting; with it false, that folder's contents go to the pages and its
 * row is deleted. Positions change only as database rows, not in the ItemInfo objects' cell
 * fields.
 */
package com.welrovan.os14.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import com.b.a.c_2;
import com.welrovan.os14.launcher.data.DrawerSortByFavoriteManager;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Launcher$30 implements Runnable {
	final Launcher launcher;
	/**
	 * Chooses the mode: true splits loose items into used and unused, false puts the remaining
	 * loose items and the rarely used folder's contents on the pages by name.
	 */
	final boolean tidyUnused;

	Launcher$30(Launcher launcher, boolean tidyUnused) {
		this.launcher = launcher;
		this.tidyUnused = tidyUnused;
	}

	public final void run() {
		final Uri uri = LauncherSettings.Favorites.CONTENT_URI;
		ContentResolver resolver = launcher.getContentResolver();
		// Used only to decide which items stay put; folders and loose items are placed from page
		// index 1 onward.
		long firstScreenId = launcher.mWorkspace.getScreenIdForPageIndex(0);
		int numColumns = Launcher.getDeviceProfile().numColumns;
		int numRows = Launcher.getDeviceProfile().numRows;
		int folderNumColumns = Launcher.getDeviceProfile().folderNumColumns;
		// ArrayList.clone is shallow: removals below leave the shared model list intact, but the
		// ItemInfo objects are the same ones the model holds.
		ArrayList items = (ArrayList) LauncherModel.sBgWorkspaceItems
				.clone();
		ArrayList folders = new ArrayList();
		final ArrayList toPlace = new ArrayList();
		// Empty means no rarely used folder is recorded; otherwise it holds that folder's _id,
		// used both as a query argument and parsed as a number.
		String rarelyKey = SettingData.getFolderRarelyKey(launcher);
		// Set only when favorites were pulled out of the rarely used folder, which leaves gaps
		// that the final block closes.
		boolean renumberRarelyFolder = false;
		// Items on the first page and in the hotseat stay where they are;
		// folders on other pages are collected to be laid out again
		for (int index = items.size() - 1; index >= 0; index--) {
			ItemInfo info = (ItemInfo) items.get(index);
			if ((info.screenId != firstScreenId)
					&& (info.container != -101L)) {
				if (!(info instanceof FolderInfo))
					continue;
				folders.add(info);
			}
			items.remove(info);
		}
		if (tidyUnused) {
			List favorites = DrawerSortByFavoriteManager.getInstance(launcher).getSortFavorite(launcher.mModel.mBgAllAppsList);
			// Frequently used apps are taken out of the unused items
			for (int index = items.size() - 1; index >= 0; index--) {
				ItemInfo info = (ItemInfo) items.get(index);
				// Looks up the item's stored intent by _id; an item with no row, or whose intent
				// contains no favorite's package, stays in items and later goes into the rarely
				// used folder.
				Cursor intentCursor = resolver
						.query(uri, new String[] { "intent" }, "_id= ?",
								new String[] { String
										.valueOf(info.id) }, null);
				if (intentCursor.moveToNext()) {
					String intent = intentCursor.getString(intentCursor
							.getColumnIndexOrThrow("intent"));
					// Substring test: the first favorite whose mPackage appears anywhere in the
					// intent string moves the item to toPlace, and the search stops there.
					for (int favorite = 0; favorite < favorites.size(); favorite++) {
						if (intent
								.contains(((DrawerSortByFavoriteManager.SortFavorite) favorites
										.get(favorite)).mPackage))
						{
							if (items.remove(info))
								toPlace.add(info);
							break;
						}
					}
				}
				intentCursor.close();
			}
			if ((!"".equals(rarelyKey)) && (favorites.size() > 0)) {
				// Frequently used apps inside the rarely used folder move back to the pages
				for (int favorite = 0; favorite < favorites.size(); favorite++) {
					// LIKE with % on both sides gives the same substring match as above, limited
					// to rows whose container is the rarely used folder's id.
					Cursor folderCursor = resolver
							.query(uri,
									new String[] { "_id", "title", "cellX", "cellY",
											"spanX", "spanY", "screen", "itemType" },
							"container = ? and intent LIKE ? ",
									new String[] {
											rarelyKey,
											"%"
													+ ((DrawerSortByFavoriteManager.SortFavorite) favorites
															.get(favorite)).mPackage
													+ "%" }, null);
					while (folderCursor.moveToNext()) {
						ItemInfo info = new ItemInfo();
						info.id = folderCursor
								.getLong(folderCursor
										.getColumnIndexOrThrow("_id"));
						info.title = folderCursor
								.getString(folderCursor
										.getColumnIndexOrThrow("title"));
						info.cellX = folderCursor
								.getInt(folderCursor
										.getColumnIndexOrThrow("cellX"));
						info.cellY = folderCursor
								.getInt(folderCursor
										.getColumnIndexOrThrow("cellY"));
						info.spanX = folderCursor
								.getInt(folderCursor
										.getColumnIndexOrThrow("spanX"));
						info.spanY = folderCursor
								.getInt(folderCursor
										.getColumnIndexOrThrow("spanY"));
						info.screenId = folderCursor
								.getLong(folderCursor
										.getColumnIndexOrThrow("screen"));
						info.itemType = folderCursor
								.getInt(folderCursor
										.getColumnIndexOrThrow("itemType"));
						// Container -100 makes the update step write that container, so the row
						// leaves the folder; the cellX, cellY and screen read here are overwritten
						// there.
						info.container = -100L;
						toPlace.add(info);
					}
					folderCursor.close();
				}
				renumberRarelyFolder = true;
			}
		}
		// Without tidying, the rarely used folder is dissolved onto the pages
		if ((!tidyUnused) && (!"".equals(rarelyKey))) {
			for (int index = 0; index < folders.size(); index++) {
				ItemInfo folder = (ItemInfo) folders
						.get(index);
				// The folder's contents take container -100 so the update step writes them onto
				// the pages, and the folder is dropped from folders so it is not laid out again.
				if (folder.id == Integer.parseInt(rarelyKey)) {
					ArrayList<ShortcutInfo> contents = ((FolderInfo) folder).contents;
					for (int content = 0; content < contents.size(); content++) {
						ShortcutInfo shortcut = contents.get(content);
						shortcut.container = -100L;
						toPlace.add(shortcut);
					}
					folders.remove(folder);
					break;
				}
			}
			// Clearing the key after the delete means a later tidy run takes the path that creates
			// a fresh folder.
			resolver.delete(uri, "_id = ?",
					new String[] { rarelyKey });
			SettingData.setFolderRarelyKey(launcher, "");
		}
		Collections.sort(folders, LauncherModel.getAppNameComparator());
		// Both placement loops share screenId and rank, so toPlace items continue on the page and
		// cell where the last folder ended.
		long screenId = launcher.mWorkspace.getScreenIdForPageIndex(1);
		int rank = 0;
		for (int index = 0; index < folders.size(); index++) {
			ItemInfo folder = (ItemInfo) folders
					.get(index);
			int cellX;
			int cellY;
			Cursor cellCursor;
			while (true) {
				// Page capacity is numColumns*numRows, one row fewer when IS_IOS_LAUNCHER is set;
				// with 4 columns and 6 rows that is 24 cells, or 20.
				if (rank >= (Utilities.IS_IOS_LAUNCHER ? numColumns * numRows - numColumns
						: numColumns * numRows)) {
					// Page is full: add a new workspace screen
					ContentValues screenValues = new ContentValues();
					// A full page appends a screen row whose _id is screenId+1 and whose
					// screenRank is one less than that id, e.g. 3 gives new screen 4 with rank 3,
					// and placement restarts at rank 0.
					screenId += 1L;
					screenValues.put("_id", Long.valueOf(screenId));
					screenValues.put("screenRank", Long.valueOf(screenId - 1L));
					resolver.insert(
							LauncherSettings.WorkspaceScreens.CONTENT_URI,
							screenValues);
					rank = 0;
				}
				// Rank fills rows left to right: with 4 columns, rank 9 is cellX 1, cellY 2.
				cellX = rank % numColumns;
				cellY = rank / numColumns;
				cellCursor = resolver.query(uri, null,
						"screen= ? and cellX = ? and cellY = ?", new String[] {
								String.valueOf(screenId), String.valueOf(cellX),
								String.valueOf(cellY) }, null);
				// The query only matches a row whose own top-left cell is this one. For folders,
				// an occupant of itemType 5 is stepped over by adding its spanX; no row, or any
				// other type, ends the search and the cell is used.
				if ((!cellCursor.moveToNext())
						|| (cellCursor.getInt(cellCursor
								.getColumnIndexOrThrow("itemType")) != 5))
					break;
				rank += cellCursor.getInt(cellCursor.getColumnIndexOrThrow("spanX"));
				cellCursor.close();
			}
			ContentValues values = new ContentValues();
			values.put("screen", Long.valueOf(screenId));
			values.put("cellX", Integer.valueOf(cellX));
			values.put("cellY", Integer.valueOf(cellY));
			resolver.update(uri, values,
					"_id= ?", new String[] { String.valueOf(folder.id) });
			// Closes the cursor of the iteration that broke out of the search; cursors of skipped
			// cells are closed inside the loop.
			cellCursor.close();
			rank++;
		}
		// Without tidying, the leftover loose items are merged with the dissolved folder's
		// contents so one name sort covers them all.
		if ((!tidyUnused) && (items.size() > 0)) {
			for (int index = 0; index < items.size(); index++) {
				toPlace.add(items.get(index));
			}
		}
		if (toPlace.size() > 0) {
			Collections.sort(toPlace, LauncherModel.getAppNameComparator());
			for (int index = 0; index < toPlace.size(); index++) {
				ItemInfo info = (ItemInfo) toPlace.get(index);
				int cellX;
				int cellY;
				Cursor cellCursor;
				while (true) {
					if (rank >= (Utilities.IS_IOS_LAUNCHER ? numColumns * numRows - numColumns
							: numColumns * numRows)) {
						ContentValues screenValues = new ContentValues();
						screenId += 1L;
						screenValues.put("_id", Long.valueOf(screenId));
						screenValues.put("screenRank", Long.valueOf(screenId - 1L));
						resolver.insert(
								LauncherSettings.WorkspaceScreens.CONTENT_URI,
								screenValues);
						rank = 0;
					}
					cellX = rank % numColumns;
					cellY = rank / numColumns;
					cellCursor = resolver.query(uri, null,
							"screen= ? and cellX = ? and cellY = ?", new String[] {
									String.valueOf(screenId), String.valueOf(cellX),
									String.valueOf(cellY) }, null);
					// Here occupants of itemType 5, 2, -4 and -2 are stepped over; 2 is the type
					// this method gives the rarely used folder row.
					if ((!cellCursor.moveToNext())
							|| ((cellCursor.getInt(cellCursor
									.getColumnIndexOrThrow("itemType")) != 5)
									&& (cellCursor.getInt(cellCursor
											.getColumnIndexOrThrow("itemType")) != 2)
									&& (cellCursor.getInt(cellCursor
											.getColumnIndexOrThrow("itemType")) != -4
									&& (cellCursor.getInt(cellCursor
											.getColumnIndexOrThrow("itemType")) != -2))))
						break;
					rank += cellCursor.getInt(cellCursor.getColumnIndexOrThrow("spanX"));
					cellCursor.close();
				}
				ContentValues values = new ContentValues();
				values.put("screen", Long.valueOf(screenId));
				values.put("cellX", Integer.valueOf(cellX));
				values.put("cellY", Integer.valueOf(cellY));
				// Only a nonzero container is written: entries built from the folder cursor or
				// taken from the dissolved folder carry -100, while workspace items write back
				// their own container.
				if (info.container != 0L)
					values.put("container",
							Long.valueOf(info.container));

				resolver.update(uri, values,
						"_id= ?", new String[] { String.valueOf(info.id) });
				cellCursor.close();
				rank++;
			}
		}
		// Remaining unused items go into the rarely used folder
		if ((tidyUnused) && (items.size() > 0)) {
			Collections.sort(items, LauncherModel.getAppNameComparator());
			LauncherProvider provider = LauncherAppState
					.getLauncherProvider();
			// When the page is full, the folder goes to the first cell of a new page.
			if (rank >= (Utilities.IS_IOS_LAUNCHER ? numColumns * numRows - numColumns
					: numColumns * numRows)) {
				ContentValues screenValues = new ContentValues();
				screenId += 1L;
				screenValues.put("_id", Long.valueOf(screenId));
				screenValues.put("screenRank", Long.valueOf(screenId - 1L));
				resolver.insert(
						LauncherSettings.WorkspaceScreens.CONTENT_URI,
						screenValues);
				rank = 0;
			}
			// Used only when a new folder is created; an existing rarely used folder keeps its
			// current position.
			int folderCellX = rank % numColumns;
			int folderCellY = rank / numColumns;
			long folderId;
			if ("".equals(rarelyKey)) {
				// The new id is saved to settings before the row is inserted, with span 1x1,
				// itemType 2, container -100 and the localized title.
				folderId = provider.generateNewItemId();
				SettingData.setFolderRarelyKey(launcher, String.valueOf(folderId));
				ContentValues folderValues = new ContentValues();
				folderValues.put("_id", Long.valueOf(folderId));
				folderValues.put("cellX", Integer.valueOf(folderCellX));
				folderValues.put("cellY", Integer.valueOf(folderCellY));
				folderValues.put("spanX", Integer.valueOf(1));
				folderValues.put("spanY", Integer.valueOf(1));
				folderValues.put("screen", Long.valueOf(screenId));
				folderValues.put("itemType", Integer.valueOf(2));
				folderValues.put("container", Integer.valueOf(-100));
				String title = launcher.getResources().getString(R.string.folder_rarely_used);
				folderValues.put("title", title);
				resolver.insert(uri, folderValues);
			} else {
				folderId = Long.parseLong(rarelyKey);
			}
			int index = 0;
			int folderRank = 0;
			while (index < items.size()) {
				ItemInfo info = (ItemInfo) items
						.get(index);
				// folderRank only grows: each folder-grid cell that already holds a row with this
				// container is skipped, and the first free one takes the item, with screen set to
				// 0. With 3 folder columns and cells 0 and 1 taken, the first item lands at rank 2
				// (2,0), the next at rank 3 (0,1).
				while (true) {
					int cellX = folderRank % folderNumColumns;
					int cellY = folderRank / folderNumColumns;
					Cursor folderCursor = resolver.query(uri,
							null, "container= ? and cellX = ? and cellY = ?", new String[] {
									String.valueOf(folderId),
									String.valueOf(cellX),
									String.valueOf(cellY) }, null);
					if (!folderCursor.moveToNext()) {
						ContentValues values = new ContentValues();
						values.put("container", Long.valueOf(folderId));
						values.put("screen", Integer.valueOf(0));
						values.put("cellX", Integer.valueOf(cellX));
						values.put("cellY", Integer.valueOf(cellY));
						resolver.update(uri, values,
								"_id= ?", new String[] { String.valueOf(info.id) });
						folderCursor.close();
						index++;
						folderRank++;
						break;
					}
					folderRank += 1;
					folderCursor.close();
				}
			}
		}
		// Close the gaps left in the rarely used folder
		if ((!"".equals(rarelyKey)) && (renumberRarelyFolder)) {
			Cursor folderCursor = resolver.query(uri, null,
					"container = ?", new String[] { rarelyKey }, null);
			int position = 0;
			while (folderCursor.moveToNext()) {
				int id = folderCursor.getInt(folderCursor
						.getColumnIndexOrThrow("_id"));
				int cellX = position % folderNumColumns;
				int cellY = position / folderNumColumns;
				ContentValues values = new ContentValues();
				values.put("cellX", Integer.valueOf(cellX));
				values.put("cellY", Integer.valueOf(cellY));
				resolver.update(uri, values,
						"_id= ?", new String[] { String.valueOf(id) });
				position++;
			}
			folderCursor.close();
		}
		// Ends with c_2.c on the launcher and then kills this process, so the in-memory items,
		// whose cell fields were not updated above, are not used again in this process.
		c_2.c(launcher);
		Process.killProcess(Process.myPid());
	}
}
