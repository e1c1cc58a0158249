/*
 * Folder item that keeps its shortcuts in contents and has item type 2, which loadWorkspace reads
 * as a folder. remove drops a child and deletes its row by id.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
	public final ArrayList<ShortcutInfo> contents = new ArrayList<>();

	public FolderInfo() {
		itemType = 2;
	}

	public void remove(ShortcutInfo item, boolean animate) {
		contents.remove(item);
		LauncherApplication.getContext().getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI,
				"_id = ?", new String[] { String.valueOf(item.id) });
	}
}
