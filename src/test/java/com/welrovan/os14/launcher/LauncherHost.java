/*
 * A harness with no assertions. It installs three apps, one with FLAG_SYSTEM, starts the launcher
 * and prints each workspace page's titles and the contents of folder 1.
 */
package com.welrovan.os14.launcher;

import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherHost {
	@Test
	public void run() {
		LauncherTestSupport.installApp("com.example.mail", "Mail");
		LauncherTestSupport.installApp("com.example.camera", "Camera");
		LauncherTestSupport.installApp("com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, -1);
		Launcher launcher = LauncherTestSupport.start();
		for (int page = 0; page < launcher.mWorkspace.getChildCount(); page++)
			System.out.println("Page " + (page + 1) + ": " + LauncherTestSupport.titles((ViewGroup) launcher.mWorkspace.getChildAt(page)));
		// getFolderIconForId returns null when no folder has id 1, and the run then ends with an
		// exception.
		System.out.println("System folder: " + LauncherTestSupport.titles(launcher.mWorkspace.getFolderIconForId(1).getFolder()));
	}
}
