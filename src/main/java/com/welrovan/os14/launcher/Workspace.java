/*
 * Lays out the home screen as one GridLayout page per screen id and places workspace items into
 * their cells. mScreenOrder maps between page indices and screen ids. bindScreens rebuilds all
 * pages from the model lists. tidyByShakeLeftUp rewrites cell positions in the model and database
 * without touching the current views. Long-pressing a page enters overview mode, which scales the
 * workspace down and shows the launcher's overview button.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import java.util.ArrayList;
import java.util.Collections;

public class Workspace extends SmoothPagedView {
	private final Launcher mLauncher;
	/**
	 * Screen ids in page order, so entry i belongs to child i. bindScreens keeps the two in step.
	 */
	private final ArrayList<Long> mScreenOrder = new ArrayList<>();

	public Workspace(Launcher launcher) {
		super(launcher);
		mLauncher = launcher;
	}

	void bindScreens(ArrayList<Long> screens, ArrayList<ItemInfo> items) {
		DeviceProfile grid = Launcher.getDeviceProfile();
		removeAllViews();
		mScreenOrder.clear();
		mScreenOrder.addAll(screens);
		for (int i = 0; i < screens.size(); i++) {
			GridLayout page = new GridLayout(getContext());
			page.setColumnCount(grid.numColumns);
			page.setRowCount(grid.numRows);
			// Returning true from enterOverviewMode consumes the long click.
			page.setOnLongClickListener(v -> enterOverviewMode());
			addView(page);
		}
		for (ItemInfo item : items) {
			int page = getPageIndexForScreenId(item.screenId);
			// Only items whose container is -100 and whose screen id is bound get a view;
			// everything else is skipped here.
			if (item.container != -100 || page < 0)
				continue;
			View view = item instanceof FolderInfo ? new FolderIcon(mLauncher, (FolderInfo) item)
					: mLauncher.createShortcut((ShortcutInfo) item);
			// The row spec uses cellY and the column spec uses cellX, each with weight 1 so the
			// cells share the page's space evenly.
			GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(item.cellY, 1f), GridLayout.spec(item.cellX, 1f));
			((ViewGroup) getChildAt(page)).addView(view, lp);
		}
		// Rebinding always returns to the first page.
		snapToPage(0, 0);
	}

	ViewGroup getCurrentPage() {
		return (ViewGroup) getChildAt(mCurrentPage);
	}

	public long getScreenIdForPageIndex(int index) {
		return index >= 0 && index < mScreenOrder.size() ? mScreenOrder.get(index) : -1;
	}

	public int getPageIndexForScreenId(long screenId) {
		// indexOf compares boxed Long values with equals, so an unbound screen id gives -1.
		return mScreenOrder.indexOf(screenId);
	}

	public FolderIcon getFolderIconForId(int id) {
		for (int page = 0; page < getChildCount(); page++) {
			ViewGroup cells = (ViewGroup) getChildAt(page);
			for (int i = 0; i < cells.getChildCount(); i++)
				if (cells.getChildAt(i) instanceof FolderIcon && ((FolderIcon) cells.getChildAt(i)).getFolderInfo().id == id)
					return (FolderIcon) cells.getChildAt(i);
		}
		return null;
	}

	boolean enterOverviewMode() {
		setScaleX(0.7f);
		setScaleY(0.7f);
		mLauncher.mOverviewButton.setVisibility(VISIBLE);
		return true;
	}

	public void exitOverviewMode(boolean animated) {
		setScaleX(1);
		setScaleY(1);
		mLauncher.mOverviewButton.setVisibility(GONE);
	}

	public void tidyByShakeLeftUp() {
		int numColumns = Launcher.getDeviceProfile().numColumns;
		ArrayList<ItemInfo> items = new ArrayList<>(LauncherModel.sBgWorkspaceItems);
		// Sorting by row, then column, keeps reading order. With 4 columns, the sixth item on a
		// screen (rank 5) moves to cellX 1, cellY 1.
		Collections.sort(items, (a, b) -> a.cellY != b.cellY ? a.cellY - b.cellY : a.cellX - b.cellX);
		for (long screenId : mScreenOrder) {
			int rank = 0;
			for (ItemInfo item : items) {
				if (item.container != -100 || item.screenId != screenId)
					continue;
				item.cellX = rank % numColumns;
				item.cellY = rank / numColumns;
				LauncherModel.updateItemInDatabase(mLauncher, item);
				rank++;
			}
		}
	}
}
