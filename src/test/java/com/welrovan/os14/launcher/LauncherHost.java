package com.welrovan.os14.launcher;

import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: a device with a few apps starts the Launcher, then each page's icons and folders are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherHost {
	@Test
	public void run() {
		LauncherTestSupport.installApp("com.example.mail", "Mail");
		LauncherTestSupport.installApp("com.example.camera", "Camera");
		LauncherTestSupport.installApp("com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, -1);
		Launcher launcher = LauncherTestSupport.start();
		for (int page = 0; page < launcher.mWorkspace.getChildCount(); page++) {
			System.out.println("Page " + (page + 1) + ":");
			ViewGroup cells = (ViewGroup) launcher.mWorkspace.getChildAt(page);
			for (int i = 0; i < cells.getChildCount(); i++) {
				ItemInfo item = (ItemInfo) cells.getChildAt(i).getTag();
				System.out.print("  (" + item.cellX + "," + item.cellY + ") " + item.title);
				System.out.println(item instanceof FolderInfo ? " folder: " + LauncherTestSupport.titles(((FolderIcon) cells.getChildAt(i)).getFolder()) : "");
			}
		}
	}
}
