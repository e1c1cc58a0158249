/*
 * Covers the dialogs and overlays the launcher raises on start, resume, home press, long press or
 * click. Each test creates its trigger through a Robolectric shadow: a second home app, a
 * non-system user, low free blocks or a row for an uninstalled package. It then clicks children by
 * index and checks the started intents, dialog state, view counts or provider rows. setUp marks
 * the tidy prompt as already shown, so that prompt cannot become the latest dialog and hide the
 * one under test.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Process;
import android.os.UserManager;
import android.view.ViewGroup;
import android.widget.ListView;
import com.afollestad.materialdialogs.h;
import com.charging.c.DownloadDialog;
import com.welrovan.os14.launcher.dialog.ChooseAppsLayout;
import com.welrovan.os14.launcher.setting.data.SettingData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
	@Before
	public void setUp() {
		SettingData.setTidyPromptShown(app(), true);
	}

	private static final ComponentName OTHER_HOME = new ComponentName("com.example.home", "com.example.home.Main");

	/**
	 * Installs a normal app and gives it a HOME/DEFAULT filter with priority 1, so the launcher is
	 * not the only home activity and does not count as the default.
	 */
	private static void installOtherHome() {
		installApp("com.example.home", "Home");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.setPriority(1);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(OTHER_HOME, filter);
	}

	@Test
	public void notTheDefaultHomeAppAsksOnceAndRestartsWhenItBecameTheDefault() {
		installOtherHome();
		ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
		Launcher launcher = controller.get();
		SetDefaultLauncherDialog dialog = (SetDefaultLauncherDialog) ShadowDialog.getLatestDialog();
		// Child 1 of the prompt's root is the button that opens the system home settings.
		content(dialog).getChildAt(1).performClick();
		assertEquals("android.settings.HOME_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
		controller.pause().resume();
		// A resume while another home is still present shows no new dialog, which is the ask-once
		// rule.
		assertEquals(dialog, ShadowDialog.getLatestDialog());

		// Once the other home's filters are cleared, the next resume finds the launcher is the
		// default and kills its own process to restart. Idling the looper lets any posted kill run
		// before the check.
		shadowOf(launcher.getPackageManager()).clearIntentFilterForActivity(OTHER_HOME);
		controller.pause().resume();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void homePressedLeavesOverviewAndOffersTheDefaultWithAShadedPopup() {
		installOtherHome();
		ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
		Launcher launcher = controller.get();
		launcher.mWorkspace.enterOverviewMode();
		// A HOME intent delivered while in overview mode leaves overview, which hides the overview
		// button. It also adds a second child to mLauncherView as the shade behind the popup.
		controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
		ShadowLooper.idleMainLooper();
		assertEquals(android.view.View.GONE, launcher.mOverviewButton.getVisibility());
		assertEquals(2, launcher.mLauncherView.getChildCount());

		ShadowWindowManagerImpl windows = Shadow.extract(launcher.getWindowManager());
		// The popup is the last view added to the window manager. Its first child is the content,
		// and child 1 of that closes the popup along with the shade.
		ViewGroup popup = (ViewGroup) ((ViewGroup) windows.getViews().get(windows.getViews().size() - 1)).getChildAt(0);
		popup.getChildAt(1).performClick();
		assertEquals(1, launcher.mLauncherView.getChildCount());
	}

	@Test
	public void outsideTheMainUserATipIsShown() {
		// A non-system user is how the launcher detects running outside the main user, which leads
		// to the tips dialog.
		shadowOf(app().getSystemService(UserManager.class)).setIsSystemUser(false);
		start();
		ParallelSpaceTipsDialog dialog = (ParallelSpaceTipsDialog) ShadowDialog.getLatestDialog();
		content(dialog).getChildAt(1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theFirstRunShowsAHintThatATapRemoves() {
		Launcher launcher = start();
		// On first run the drag layer gets a third child, the hint, and tapping it removes it.
		assertEquals(3, launcher.mDragLayer.getChildCount());
		launcher.mDragLayer.getChildAt(2).performClick();
		assertEquals(2, launcher.mDragLayer.getChildCount());
	}

	@Test
	public void lowStorageOffersTheStorageScreenUntilLaterIsChosen() {
		// The arguments are total, free and available blocks. With 10 of 100 blocks free nothing
		// is shown. With 9 of 100 the dialog appears on the next resume, so the low-storage limit
		// lies between those two values.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 10, 10);
		ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
		assertNull(ShadowDialog.getLatestDialog());

		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 9, 9);
		controller.pause().resume();
		((h) ShadowDialog.getLatestDialog()).mPositive.performClick();
		assertEquals("com.welrovan.sidebar.StorageManageActivity", shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// After the storage screen was opened, the next resume asks again with a new dialog.
		controller.pause().resume();
		h dialog = (h) ShadowDialog.getLatestDialog();
		dialog.mNegative.performClick();
		controller.pause().resume();
		// Choosing later stops further prompts, so the latest dialog stays the one that was
		// dismissed.
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void theChooserOpensTheChosenAppAndCanPutItInTheIconsPlace() {
		installApp("com.example.mail", "Mail");
		installApp("com.example.maps", "Maps");
		addScreens(1);
		// Mail sits on screen 1 at cell 2,3. The chooser has to keep that cell when it swaps the
		// app.
		addRow(1, "Mail", "com.example.mail", -100, 1, 2, 3, 0);
		Launcher launcher = start();
		BubbleTextView icon = (BubbleTextView) ((ViewGroup) launcher.mWorkspace.getChildAt(0)).getChildAt(0);
		icon.performLongClick();
		// A long press adds the chooser as the drag layer's third child. Child 0 is clicked before
		// the pick so that the choice also replaces the icon, and list position 1 is expected to
		// be Maps.
		ChooseAppsLayout chooser = (ChooseAppsLayout) launcher.mDragLayer.getChildAt(2);
		chooser.getChildAt(0).performClick();
		((ListView) chooser.getChildAt(1)).performItemClick(null, 1, 1);

		assertEquals("Maps", icon.getText().toString());
		// Only the title changes. The row keeps its _id, screen, cell and container.
		assertEquals("[Maps 1 2 3 -100]", rows().toString());
		assertEquals("com.example.maps", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
		assertNull(chooser.getParent());
	}

	@Test
	public void anAppThatIsNotInstalledOffersItsStorePage() {
		addScreens(1);
		addRow(1, "Gone", "com.example.gone", -100, 1, 0, 0, 0);
		Launcher launcher = start();
		((ViewGroup) launcher.mWorkspace.getChildAt(0)).getChildAt(0).performClick();
		DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
		dialog.mGo.performClick();
		// A click on the icon for the uninstalled package opens a dialog whose go button starts a
		// market details URI for that package.
		assertEquals("market://details?id=com.example.gone", shadowOf(launcher).getNextStartedActivity().getDataString());
		// laterCount is static and can carry over between tests in one JVM, so the test compares
		// against its value before the click.
		int later = Launcher.laterCount;
		dialog.mLater.performClick();
		assertEquals(later + 1, Launcher.laterCount);
		assertFalse(dialog.isShowing());
	}
}
