/*
 * Starts the launcher under Robolectric and checks the pages, folders and provider rows it builds
 * from the installed apps and any seeded rows. Each test sets up packages or rows through
 * LauncherTestSupport before calling start(). start() both creates the activity and waits for the
 * model's worker and the main looper, so the views and rows read afterwards are already loaded.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.addRow;
import static com.welrovan.os14.launcher.LauncherTestSupport.addScreens;
import static com.welrovan.os14.launcher.LauncherTestSupport.installApp;
import static com.welrovan.os14.launcher.LauncherTestSupport.rows;
import static com.welrovan.os14.launcher.LauncherTestSupport.start;
import static com.welrovan.os14.launcher.LauncherTestSupport.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
	@Test
	public void firstRunPutsSystemAppsInTheSystemFolderAndTheOthersOnThePagesByName() {
		installApp("com.example.notes", "Notes");
		installApp("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM, -1);
		installApp("com.example.atlas", "Atlas");
		Launcher launcher = start();

		ViewGroup firstPage = (ViewGroup) launcher.mWorkspace.getChildAt(0);
		// The non-system apps are ordered by title, so "OS14 Launcher" sorts after "Notes" and
		// takes the fourth cell. Clock, installed with FLAG_SYSTEM, appears only inside the System
		// folder, which comes first.
		assertEquals(Arrays.asList("System", "Atlas", "Notes", "OS14 Launcher"), titles(firstPage));
		FolderIcon system = launcher.mWorkspace.getFolderIconForId((int) LauncherProvider.S_SYSTEM_FOLDER_ID);
		assertEquals("Clock", system.getFolderInfo().contents.get(0).title);
		// Each string is title, screen, cellX, cellY and container. The four page items share
		// screen 1, row 0 and container -100, filling cellX 0 to 3. Clock's row carries container
		// 1 and cell 0,0, so it is stored as a folder member rather than on a page.
		assertEquals(Arrays.asList("System 1 0 0 -100", "Atlas 1 1 0 -100", "Notes 1 2 0 -100", "OS14 Launcher 1 3 0 -100",
				"Clock 0 0 0 1"), rows());
	}

	@Test
	public void rowsInTheProviderShowOnTheirScreensAndAFolderOpensAndCloses() {
		installApp("com.example.mail", "Mail");
		addScreens(2);
		// Row 5 is a folder row (itemType 2, no intent) on screen 2. Row 6 names 5 as its
		// container, so Mail becomes that folder's only member.
		addRow(5, "Tools", null, -100, 2, 1, 0, 2);
		addRow(6, "Mail", "com.example.mail", 5, 0, 0, 0, 0);
		// No package is installed for Maps, yet its row still gets an icon on screen 2.
		addRow(7, "Maps", "com.example.maps", -100, 2, 0, 0, 0);
		Launcher launcher = start();

		assertEquals(0, ((ViewGroup) launcher.mWorkspace.getChildAt(0)).getChildCount());
		// Screen 1 has no rows, so the first page is empty. The expected order follows cellX (Maps
		// at 0, Tools at 1), not the order in which the rows were added.
		assertEquals(Arrays.asList("Maps", "Tools"), titles((ViewGroup) launcher.mWorkspace.getChildAt(1)));
		FolderIcon folder = launcher.mWorkspace.getFolderIconForId(5);
		folder.performClick();
		FolderPagedView open = folder.getFolder();
		// Clicking the folder icon attaches its paged view to the drag layer. The back press later
		// detaches it again.
		assertEquals(launcher.mDragLayer, open.getParent());
		assertEquals(Arrays.asList("Mail"), titles(open));

		open.getChildAt(0).performClick();
		// A click on the member launches the stored intent, whose component names the package
		// given to addRow.
		assertEquals("com.example.mail", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
		launcher.onBackPressed();
		assertNull(open.getParent());
	}

	@Test
	public void pagesKeepTheirLastRowFreeAndOverflowOntoANewScreen() {
		// Zero-padded labels ("App 00" to "App 39") make title order match the loop index.
		for (int i = 0; i < 40; i++)
			installApp("com.example.app" + i, String.format("App %02d", i));
		Launcher launcher = start();

		// With the launcher's own entry there are 41 items and each page takes 20 of them. Pages
		// one and two fill up, and "OS14 Launcher", which sorts after every "App" title, lands
		// alone on a third page.
		assertEquals(3, launcher.mWorkspace.getChildCount());
		assertEquals(20, ((ViewGroup) launcher.mWorkspace.getChildAt(1)).getChildCount());
		assertEquals(Arrays.asList("OS14 Launcher"), titles((ViewGroup) launcher.mWorkspace.getChildAt(2)));
		// The model's screen ids match the three pages it created.
		assertEquals(Arrays.asList(1L, 2L, 3L), launcher.mModel.mScreens);
	}
}
