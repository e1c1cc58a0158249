/*
 * Desktop icon for a folder: it shows the folder drawable and title, and a tap asks the launcher
 * to open it. It builds its FolderPagedView on the first request and reuses that same view on
 * every later open.
 */
package com.welrovan.os14.launcher;

public class FolderIcon extends BubbleTextView {
	private final FolderInfo mInfo;
	private final Launcher mLauncher;
	private FolderPagedView mFolder;

	public FolderIcon(Launcher launcher, FolderInfo info) {
		super(launcher);
		mLauncher = launcher;
		mInfo = info;
		setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.folder, 0, 0);
		setText(info.title);
		setTag(info);
		setOnClickListener(v -> launcher.openFolder(this));
	}

	public FolderInfo getFolderInfo() {
		return mInfo;
	}

	FolderPagedView getFolder() {
		if (mFolder == null)
			mFolder = new FolderPagedView(mLauncher, mInfo);
		return mFolder;
	}
}
