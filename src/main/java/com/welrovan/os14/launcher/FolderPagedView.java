/*
 * Grid that shows a folder's shortcuts in three columns, creating one shortcut view per item when
 * it is constructed.
 */
package com.welrovan.os14.launcher;

import android.widget.GridLayout;

public class FolderPagedView extends GridLayout {
	public FolderPagedView(Launcher launcher, FolderInfo info) {
		super(launcher);
		setColumnCount(Launcher.getDeviceProfile().folderNumColumns);
		setBackgroundResource(R.drawable.folder);
		for (ShortcutInfo item : info.contents)
			addView(launcher.createShortcut(item));
	}
}
