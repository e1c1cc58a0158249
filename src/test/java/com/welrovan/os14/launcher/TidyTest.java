/*
 * Runs the tidy actions reached from overview mode (by chosen used apps, by use, by category and
 * A-Z) and the rarely-used folder they can create, then compares the provider rows, settings and
 * process kill. setUp seeds two screens: Keep on page 1, Dock in the dock, and Rare (cell 2,0) and
 * Used (cell 3,1) on page 2. choose() runs one tidy and waits for the worker, after which the rows
 * reflect the result. Several tidies end by killing the process, which ShadowProcess only records,
 * so the test keeps running.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.view.ViewGroup;
import com.afollestad.materialdialogs.h;
import com.welrovan.os14.launcher.setting.data.SettingData;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TidyTest {
	@Before
	public void setUp() {
		addScreens(2);
		addRow(1, "Keep", "com.example.keep", -100, 1, 0, 0, 0);
		addRow(2, "Dock", "com.example.dock", -101, 0, 0, 0, 0);
		addRow(3, "Rare", "com.example.rare", -100, 2, 2, 0, 0);
		addRow(4, "Used", "com.example.used", -100, 2, 3, 1, 0);
	}

	/**
	 * Long-pressing the first page enters overview, and the overview button opens the tidy dialog.
	 * Judging by the tests below, option 0 leads to picking used apps, 1 tidies by use, 2
	 * classifies and 3 sorts A-Z. The positive button confirms, and finishWork() waits for the
	 * rows to be rewritten.
	 */
	private static void choose(Launcher launcher, int which) {
		launcher.mWorkspace.getChildAt(0).performLongClick();
		launcher.mOverviewButton.performClick();
		h dialog = (h) ShadowDialog.getLatestDialog();
		dialog.mList.getChildAt(which).performClick();
		dialog.mPositive.performClick();
		finishWork();
	}

	@Test
	public void tidyByUseKeepsTheUsedAppsOnThePagesAndFoldsTheRest() {
		useApp("com.example.used");
		installApp("com.example.used", "Used");
		installApp("com.example.rare", "Rare");
		Launcher launcher = start();
		choose(launcher, 1);

		// Used has usage stats, so it stays on page 2 and moves to cell 0,0. Rare has none and
		// goes into a new "Rarely used" folder, which gets the next _id, 5, and sits at 2,1,0.
		// Keep and Dock are unchanged. The folder's id is saved as the rarely-used key.
		assertEquals(Arrays.asList("Keep 1 0 0 -100", "Dock 0 0 0 -101", "Rare 0 0 0 5", "Used 2 0 0 -100",
				"Rarely used 2 1 0 -100"), rows());
		assertEquals("5", SettingData.getFolderRarelyKey(launcher));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void theRarelyUsedFolderGoesToANewPageWhenTheLastIsFull() {
		// Rows 10 to 28 add 19 more used apps to page 2. With Used that makes 20, which fills the
		// page's 20 cells.
		for (int i = 0; i < 19; i++)
			addRow(10 + i, "Used", "com.example.used", -100, 2, 0, 2, 0);
		useApp("com.example.used");
		installApp("com.example.used", "Used");
		Launcher launcher = start();
		choose(launcher, 1);
		// There are 24 rows, so index 23 is the new folder, which found no free cell on page 2 and
		// opened screen 3. A third WorkspaceScreens row is added for it.
		assertEquals("Rarely used 3 0 0 -100", rows().get(23));
		assertEquals(3, launcher.getContentResolver().query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null, null).getCount());
	}

	@Test
	public void theSelectedUsedAppsStayOnThePages() {
		installApp("com.example.used", "Used");
		installApp("com.example.rare", "Rare");
		Launcher launcher = start();
		choose(launcher, 0);
		android.content.Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
		// The picker is built from the intent the launcher started for a result. Only "Used" is
		// checked, child 0 of the list's parent confirms, and the result is handed back through
		// receiveResult. The outcome matches tidy by use.
		IOSSelectUsedAppsActivity select = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class, request).setup().get();
		for (int i = 0; i < select.mApps.size(); i++)
			select.mList.setItemChecked(i, select.mApps.get(i).title.equals("Used"));
		((android.view.ViewGroup) select.mList.getParent()).getChildAt(0).performClick();
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(select).getResultCode());
		shadowOf(launcher).receiveResult(request, shadowOf(select).getResultCode(), null);
		finishWork();
		assertEquals(Arrays.asList("Keep 1 0 0 -100", "Dock 0 0 0 -101", "Rare 0 0 0 5", "Used 2 0 0 -100",
				"Rarely used 2 1 0 -100"), rows());
	}

	@Test
	public void aToZPlacesFoldersFirstSkipsWidgetsDissolvesTheRarelyUsedFolderAndAddsScreens() {
		// Row 6 is a type-5 row, 7 is an ordinary folder, and 8 is the rarely-used folder that
		// holds Old. Rows 10 to 27 add Za to Zr on page 2.
		addRow(6, "Clock", null, -100, 2, 0, 0, 5);
		addRow(7, "Zoo", null, -100, 2, 1, 3, 2);
		addRow(8, "Rarely used", null, -100, 2, 2, 3, 2);
		addRow(9, "Old", "com.example.old", 8, 0, 0, 0, 0);
		for (int i = 0; i < 18; i++)
			addRow(10 + i, "Z" + (char) ('a' + i), "com.example.z" + i, -100, 2, i % 4, 1 + i / 4, 0);
		SettingData.setFolderRarelyKey(app(), "8");
		Launcher launcher = start();
		choose(launcher, 3);

		// Clock keeps cell 0,0. The folder Zoo comes first after it, then the apps by title fill
		// the remaining cells of page 2: Old 2,0, Rare 3,0, Used 0,1, then Za onwards. Row 8 is
		// gone, because the rarely-used folder is dissolved and Old is placed on the page.
		assertEquals(Arrays.asList("Keep 1 0 0 -100", "Dock 0 0 0 -101", "Rare 2 3 0 -100", "Used 2 0 1 -100", "Clock 2 0 0 -100",
				"Zoo 2 1 0 -100", "Old 2 2 0 -100"), rows().subList(0, 7));
		// Page 2's 20 cells end at Zo. Zp, Zq and Zr move to a new screen 3, so Zr, which is row
		// index 7 + 17 = 24, sits at cell 2,0.
		assertEquals("Zr 3 2 0 -100", rows().get(24));
		assertEquals("", SettingData.getFolderRarelyKey(launcher));
		assertEquals(3, launcher.getContentResolver().query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null, null).getCount());
	}

	@Test
	public void tidyByUseTakesUsedAppsOutOfTheRarelyUsedFolderAndClosesItsGaps() {
		useApp("com.example.used");
		installApp("com.example.used", "Used");
		// Used is moved from page 2 into existing folder 8 at cell 0,0, with Old at 2,0, leaving a
		// gap at 1,0.
		app().getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI, "_id = 4", null);
		addRow(8, "Rarely used", null, -100, 2, 1, 2, 2);
		addRow(9, "Used", "com.example.used", 8, 0, 0, 0, 0);
		addRow(10, "Old", "com.example.old", 8, 0, 2, 0, 0);
		SettingData.setFolderRarelyKey(app(), "8");
		choose(start(), 1);

		// Used leaves the folder for page 2 and Rare, which is unused, joins the folder at 0,0.
		// Old shifts from 2,0 to 1,0 to close the gap. The existing folder 8 is reused and moves
		// to cell 0,0.
		assertEquals(Arrays.asList("Keep 1 0 0 -100", "Dock 0 0 0 -101", "Rare 0 0 0 8", "Rarely used 2 0 0 -100",
				"Used 2 1 0 -100", "Old 0 1 0 8"), rows());
	}

	@Test
	public void classifyMakesAFolderForEachCategory() throws InterruptedException {
		// Rare and Keep share the game category and Used has maps, which gives two folders: Games
		// (_id 5) and "Maps & Navigation" (_id 6), the latter holding one app.
		installApp("com.example.rare", "Rare", 0, ApplicationInfo.CATEGORY_GAME);
		installApp("com.example.used", "Used", 0, ApplicationInfo.CATEGORY_MAPS);
		installApp("com.example.keep", "Keep", 0, ApplicationInfo.CATEGORY_GAME);
		choose(start(), 2);
		// Classify finishes after the single round that finishWork() waits for, so the test polls
		// for the process kill for up to 30 × 100 ms.
		for (int i = 0; i < 30 && !ShadowProcess.wasKilled(Process.myPid()); i++)
			Thread.sleep(100);

		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(Arrays.asList("Keep 0 0 0 5", "Dock 0 0 0 -101", "Rare 0 1 0 5", "Used 0 0 0 6", "Games 1 0 0 -100",
				"Maps & Navigation 2 3 1 -100"), rows());
	}

	@Test
	public void classifyWithoutCategoriesSortsAToZ() {
		choose(start(), 2);
		// With no installed app having a category, classify falls back to A-Z and says so in a
		// toast.
		assertEquals("Now it's A-Z sort.", ShadowToast.getTextOfLatestToast());
		// Row index 2 is Rare (_id 3), which is placed at page 2 cell 0,0.
		assertEquals("Rare 2 0 0 -100", rows().get(2));
	}

	@Test
	public void theRarelyUsedFolderIsShownAfterATidy() {
		addRow(5, "Rarely used", null, -100, 2, 0, 0, 2);
		addRow(6, "Old", "com.example.old", 5, 0, 0, 0, 0);
		SettingData.setFolderRarelyKey(app(), "5");
		SettingData.setShowFolderRarely(app(), true);
		Launcher launcher = start();
		// The folder is shown after a delay, so the looper is idled three seconds ahead. The
		// workspace then turns to page index 1, where the folder sits.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		assertEquals(1, launcher.mWorkspace.mCurrentPage);
		FolderIcon folder = launcher.mWorkspace.getFolderIconForId(5);
		assertEquals(launcher.mDragLayer, folder.getFolder().getParent());
		// With the folder open the drag layer has four children. The back press and another three
		// seconds bring it back to two, and the show flag is cleared so the folder is shown only
		// once.
		assertEquals(4, launcher.mDragLayer.getChildCount());
		launcher.onBackPressed();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(2, launcher.mDragLayer.getChildCount());
		assertFalse(SettingData.getShowFolderRarely(launcher));
	}

	@Test
	public void theTidyPromptIsShownOnceAndTidiesAsItsBoxSays() {
		// Unlike PromptsTest, the prompt flag is not set here, so the first start shows the tidy
		// prompt.
		start();
		ViewGroup prompt = content(ShadowDialog.getLatestDialog());
		// Child 0 is the box; clicking it turns the rarely-used option off. Child 2 then starts
		// the tidy, which puts Rare on page 2 at 0,0 instead of into a folder.
		prompt.getChildAt(0).performClick();
		assertFalse(SettingData.getTidyIconWithRarely(app()));
		prompt.getChildAt(2).performClick();
		finishWork();
		assertEquals("Rare 2 0 0 -100", rows().get(2));
		// reset() clears the latest dialog, so a null after the second start proves the prompt was
		// not shown again.
		ShadowDialog.reset();
		start();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
