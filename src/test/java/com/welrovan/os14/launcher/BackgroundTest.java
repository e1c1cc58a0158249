/*
 * Robolectric tests that start the launcher and drive its background work through broadcasts. Time
 * ticks cover the search bar clock, eye protection and night mode. Wallpaper changes cover colours
 * and restarts, and package additions cover the system folder. Preferences and installed apps are
 * set before start, because the launcher reads them while starting.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.sidebar.utils.EyeProtectionUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;
import services.ControlCenterService;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/**
	 * Sending ACTION_TIME_TICK and then idling the main looper lets the launcher's receivers run
	 * before the assertions.
	 */
	private static void tick() {
		app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void theControlCenterRunsInTheForegroundAndTheSearchBarShowsTheTime() {
		ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
		// Registered before start so the launcher's bindService reaches this service and can put
		// it in the foreground.
		shadowOf(app()).setComponentNameAndServiceForBindService(
				new ComponentName(app(), ControlCenterService.class), service.onBind(null));
		prefs().edit().putInt("pref_search_bar_bg", 3).commit();
		Launcher launcher = start();
		assertNotNull(shadowOf(service).getLastForegroundNotification());
		// Launcher$34 is the scroller type expected once pref_search_bar_bg is 3.
		assertTrue(launcher.mQsbScroller instanceof Launcher$34);
		tick();
		assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), launcher.mSearchBar.getText().toString());
	}

	@Test
	public void eyeProtectionShowsItsFilterOnlyWhileOverlaysAreAllowed() {
		EyeProtectionUtils.setEnabled(app(), true);
		ShadowSettings.setCanDrawOverlays(true);
		Launcher launcher = start();
		tick();
		assertNotNull(launcher.mManager);
		// Revoking overlay permission while the filter is up must turn the stored flag off on the
		// next tick.
		ShadowSettings.setCanDrawOverlays(false);
		tick();
		assertFalse(EyeProtectionUtils.isEnabled(launcher));
	}

	/**
	 * Writes a schedule whose start and end are minute offsets from now in HH:mm, ticks once and
	 * returns the stored night mode flag.
	 */
	private static boolean nightModeAt(int startOffset, int endOffset, int tag) {
		Calendar now = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		prefs().edit().putBoolean("pref_night_mode_regular_enable", true).putInt("pref_night_mode_regular_tag", tag)
				.putString("pref_night_mode_start_time", format.format(now.getTimeInMillis() + startOffset * 60000L))
				.putString("pref_night_mode_end_time", format.format(now.getTimeInMillis() + endOffset * 60000L)).commit();
		tick();
		return SettingData.getNightModeEnable(app());
	}

	@Test
	public void nightModeFollowsItsScheduleAndDimsTheScreen() {
		Launcher launcher = start();
		// A window from two minutes ago to two minutes ahead covers now, so night mode turns on.
		// After the next tick the launcher view holds a second child.
		assertTrue(nightModeAt(-2, 2, 0));
		tick();
		assertEquals(2, launcher.mLauncherView.getChildCount());
		assertFalse(nightModeAt(2, 4, 0));
		// With start after end, -2 to -4 is expected on while 2 to -2 is off. Equal times are off,
		// and a tag equal to today's day of the month also turns it off.
		assertTrue(nightModeAt(-2, -4, 0));
		assertFalse(nightModeAt(2, -2, 0));
		assertFalse(nightModeAt(0, 0, 0));
		assertFalse(nightModeAt(-2, 2, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
		tick();
		assertEquals(1, launcher.mLauncherView.getChildCount());
	}

	private static void wallpaper(int color) throws Exception {
		// A uniform bitmap, so the wallpaper has a single colour.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		WallpaperManager.getInstance(app()).setBitmap(bitmap);
	}

	@Test
	public void wallpaperColoursSwitchTheForegroundsButKeepAPickedColour() throws Exception {
		// A white wallpaper must turn labels and the status bar black. The red folder label,
		// picked before start, must survive.
		wallpaper(Color.WHITE);
		SettingData.setFolderIconLabelColor(app(), Color.RED);
		Launcher launcher = start();
		assertEquals("true", SettingData.getWallpaperIsLight(launcher));
		assertEquals(Color.BLACK, SettingData.getDesktopIconLabelColor(launcher));
		assertEquals(Color.BLACK, launcher.statusBar.getCurrentTextColor());
		assertEquals(Color.RED, SettingData.getFolderIconLabelColor(launcher));

		wallpaper(Color.DKGRAY);
		// DKGRAY's luminance is below 0.2, so starting again flips desktop labels to white.
		// SettingData reads preferences, so the old launcher reference still works.
		start();
		assertEquals(Color.WHITE, SettingData.getDesktopIconLabelColor(launcher));
	}

	@Test
	public void anAddedAppLeavesTheSystemFolderAndThePageIsTidiedLeftUp() {
		installApp("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM, -1);
		addScreens(1);
		addRow(1, "System", null, -100, 1, 1, 0, 2);
		addRow(2, "Clock", "com.example.clock", 1, 0, 0, 0, 0);
		addRow(3, "Mail", "com.example.mail", -100, 1, 3, 1, 0);
		Launcher launcher = start();
		// One second of looper time lets delayed work run. Clock must then come last with -100,
		// folder 1 must be empty and the process must be killed.
		app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.clock")));
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

		assertEquals("[System 1 1 0 -100, Mail 1 2 0 -100, Clock 1 0 0 -100]", rows().toString());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(launcher.mWorkspace.getFolderIconForId(1).getFolderInfo().contents.isEmpty());
	}

	@Test
	public void aNewWallpaperRestarts() {
		start();
		// A wallpaper change must end with the process killed.
		app().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
