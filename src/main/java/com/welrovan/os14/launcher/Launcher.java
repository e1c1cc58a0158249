/*
 * Home screen activity that builds its view tree in code, loads apps and stored desktop items
 * through LauncherModel, and binds them into the Workspace. It opens folders over a blur layer and
 * shows prompts about the default launcher, low storage and tidying. Classification and tidy jobs
 * run on LauncherModel.sWorker and post their results back to the main looper through mHandler.
 * The time-tick, package and wallpaper receivers registered in onCreate are unregistered in
 * onDestroy. At most one folder is open at a time, tracked by mOpenFolder.
 */
package com.welrovan.os14.launcher;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.UserManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.afollestad.materialdialogs.h;
import com.charging.c.DownloadDialog;
import com.welrovan.os14.launcher.blur.LauncherRootBlurView;
import com.welrovan.os14.launcher.dialog.ChooseAppsLayout;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.launcher.util.AutoChangeColorUtil;
import com.welrovan.sidebar.view.EyeViewManager;
import com.welrovan.sidebar.view.EyeViewToast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import services.ControlCenterService;

public class Launcher extends Activity {
	/**
	 * Every class reaches it through getDeviceProfile, so all grid math uses the same sizes.
	 */
	private static final DeviceProfile sDeviceProfile = new DeviceProfile();
	/**
	 * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
	 */
	private static final long DAY = 24 * 3600 * 1000L;
	public static int laterCount;

	Workspace mWorkspace;
	DragLayer mDragLayer;
	FrameLayout mLauncherView;
	IconCache mIconCache;
	LauncherModel mModel;
	Intent controlCenterService;
	StatusBarView statusBar;
	EyeViewToast mEyeViewToast;
	EyeViewManager mManager;
	Button mOverviewButton;
	TextView mSearchBar;
	QSBScroller mQsbScroller;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Three receivers, all registered for ACTION_TIME_TICK, which the system sends once a minute.
	 */
	private final BroadcastReceiver[] mTimeTickReceivers = { new Launcher$149(this), new Launcher$150(this), new Launcher$151(this) };
	private FolderIcon mOpenFolder;
	private LauncherRootBlurView mBlurView;
	private View mNightModeView;
	/**
	 * Set once the set-default dialog has been shown, so onResume shows that dialog at most once
	 * per activity instance.
	 */
	private boolean mDefaultDialogShown;
	boolean mShowStorageDialog = true;

	interface QSBScroller {
	}

	public static DeviceProfile getDeviceProfile() {
		return sDeviceProfile;
	}

	/**
	 * Compares minutes since midnight and is true only when the second time is strictly later. For
	 * example, isBigger(8, 30, 9, 0) compares 540 with 510 and returns true; equal times return
	 * false.
	 */
	public static boolean isBigger(int h1, int m1, int h2, int m2) {
		return h2 * 60 + m2 > h1 * 60 + m1;
	}

	private LinearLayout column(View... views) {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (View view : views)
			layout.addView(view);
		return layout;
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIconCache = new IconCache(this);
		mModel = new LauncherModel(this);
		mLauncherView = new FrameLayout(this);
		mDragLayer = new DragLayer(this);
		mWorkspace = new Workspace(this);
		statusBar = new StatusBarView(this);
		mSearchBar = new TextView(this);
		mSearchBar.setHint(R.string.search);
		mOverviewButton = button(R.string.tidy, v -> showTidyDialog());
		mOverviewButton.setVisibility(View.GONE);
		// The workspace is added before the tidy button, so the button draws on top of it at the
		// bottom center.
		mDragLayer.addView(mWorkspace);
		mDragLayer.addView(mOverviewButton, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		LinearLayout screen = column(statusBar, mSearchBar);
		// A weight of 1 with zero height lets the drag layer take whatever height the status bar
		// and search bar leave.
		screen.addView(mDragLayer, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
		mLauncherView.addView(screen);
		setContentView(mLauncherView);

		// Apps must load first, because on a first run loadWorkspace lays out the default desktop
		// from mBgAllAppsList.
		mModel.loadApps();
		mModel.loadWorkspace();
		mWorkspace.bindScreens(mModel.mScreens, LauncherModel.sBgWorkspaceItems);
		IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		packageFilter.addDataScheme("package");
		// The model is registered twice, with different filters; the single unregisterReceiver in
		// onDestroy removes both registrations.
		registerReceiver(mModel, packageFilter);
		registerReceiver(mModel, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		controlCenterService = new Intent(this, ControlCenterService.class);
		bindService(controlCenterService, new Launcher$17(this), BIND_AUTO_CREATE);
		IntentFilter timeTick = new IntentFilter(Intent.ACTION_TIME_TICK);
		for (BroadcastReceiver receiver : mTimeTickReceivers)
			registerReceiver(receiver, timeTick);
		mQsbScroller = new Launcher$34(this);
		AutoChangeColorUtil.updateWallpaperPalette(this, new Launcher$38(this));
		// mFirstRun is only known after loadWorkspace has queried the favorites table.
		if (mModel.mFirstRun)
			mHandler.post(new Launcher$19(this));
		// Any user other than the system user gets the ParallelSpaceTipsDialog each time the
		// activity is created.
		if (!getSystemService(UserManager.class).isSystemUser()) {
			ParallelSpaceTipsDialog dialog = new ParallelSpaceTipsDialog(this);
			dialog.setOnGoButtonOnclickListener(new Launcher$16(this, dialog));
			dialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mModel);
		for (BroadcastReceiver receiver : mTimeTickReceivers)
			unregisterReceiver(receiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean isDefault = isDefaultLauncher();
		// The dialog appears once per instance while this app is not the home app. If the app is
		// home again after that dialog was shown, Launcher$18 is posted.
		if (!isDefault && !mDefaultDialogShown) {
			mDefaultDialogShown = true;
			SetDefaultLauncherDialog dialog = new SetDefaultLauncherDialog(this);
			dialog.setOnGoButtonOnclickListener(new Launcher$15(this, dialog));
			dialog.show();
		} else if (isDefault && mDefaultDialogShown) {
			mHandler.post(new Launcher$18(this));
		}
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// Less than a tenth free space triggers the prompt. With 64 GB total and 6 GB available, 6
		// × 10 = 60 < 64, so the dialog shows.
		if (mShowStorageDialog && stat.getAvailableBytes() * 10 < stat.getTotalBytes())
			new h(this, getString(R.string.storage_low), null, getString(R.string.clean), getString(R.string.later), null,
					new Launcher$33(this)).show();
		try {
			// firstInstallTime is in milliseconds. The prompt appears once at least 15 days
			// (1,296,000,000 ms) have passed, and only if it was never shown before.
			long installed = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
			if (!SettingData.getTidyPromptShown(this) && System.currentTimeMillis() - installed >= 15 * DAY)
				showTidyPrompt();
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up the app's own package is expected to succeed; a failure is rethrown as an
			// unchecked error.
			throw new IllegalStateException(e);
		}
		if (SettingData.getShowFolderRarely(this))
			showFolderRarely();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Any open folder closes first, then Launcher$39 is posted. The set-default popup follows
		// when this app is not the home app.
		closeFolder();
		mHandler.post(new Launcher$39(this));
		if (!isDefaultLauncher())
			showSetDefaultPopup();
	}

	@Override
	public void onBackPressed() {
		// Back closes an open folder first; only when no folder is open does it leave overview
		// mode.
		if (!closeFolder())
			mWorkspace.exitOverviewMode(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and canceled results are ignored. Android delivers this call before
		// onResume, so tidying starts ahead of the resume prompts.
		if (requestCode == IOSSelectUsedAppsActivity.REQUEST_SELECT_USED_APPS && resultCode == RESULT_OK)
			tidyUnusedApps(true);
	}

	boolean isDefaultLauncher() {
		// A null result, or a home activity from any other package, means this app is not the
		// default home.
		ResolveInfo home = getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
				PackageManager.MATCH_DEFAULT_ONLY);
		return home != null && getPackageName().equals(home.activityInfo.packageName);
	}

	BubbleTextView createShortcut(ShortcutInfo info) {
		BubbleTextView view = new BubbleTextView(this);
		view.applyFromShortcutInfo(info, mIconCache);
		// Taps read the ShortcutInfo tag set by applyFromShortcutInfo; long presses open the app
		// chooser.
		view.setOnClickListener(this::onClickIcon);
		view.setOnLongClickListener(this::onLongClickIcon);
		return view;
	}

	private void onClickIcon(View view) {
		// The tag must be a ShortcutInfo with a component intent. When AppUtil.openPackage reports
		// failure, the download dialog is shown for that package.
		String packageName = ((ShortcutInfo) view.getTag()).intent.getComponent().getPackageName();
		if (!AppUtil.openPackage(this, packageName))
			showDownloadDialog(this, packageName);
	}

	private boolean onLongClickIcon(View view) {
		// The chooser gets a copy of the app list, so later reloads of mBgAllAppsList do not
		// change it. Returning true consumes the long press.
		ArrayList<AppInfo> apps = new ArrayList<>(mModel.mBgAllAppsList);
		ChooseAppsLayout chooser = new ChooseAppsLayout(this, apps);
		chooser.setOnItemClickListener(new Launcher$23(this, apps, chooser, view));
		mDragLayer.addView(chooser);
		return true;
	}

	static void showDownloadDialog(Activity activity, String packageName) {
		DownloadDialog dialog = new DownloadDialog(activity, activity.getString(R.string.app_not_installed));
		// The Go button's listener receives a market details URI built from the package name; both
		// listeners also receive the dialog.
		dialog.mGo.setOnClickListener(new Launcher$152(activity, "market://details?id=" + packageName, dialog));
		dialog.mLater.setOnClickListener(new Launcher$153(dialog));
		dialog.show();
	}

	public void openFolder(FolderIcon folderIcon) {
		FolderPagedView folder = folderIcon.getFolder();
		// A folder view that already has a parent is on screen, so a second tap does nothing.
		if (folder.getParent() != null)
			return;
		// Closing first keeps only one folder open. The blur view is added before the folder, so
		// the folder draws above it.
		closeFolder();
		mBlurView = new LauncherRootBlurView(this, mLauncherView);
		mDragLayer.addView(mBlurView);
		mDragLayer.addView(folder, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER));
		mOpenFolder = folderIcon;
	}

	private boolean closeFolder() {
		if (mOpenFolder == null)
			return false;
		// The folder view is removed at once while only the blur fades out. Clearing mOpenFolder
		// lets the next openFolder or back press start fresh.
		mDragLayer.removeView(mOpenFolder.getFolder());
		mBlurView.animate().alpha(0).setListener(new Launcher$154(this, mBlurView));
		mOpenFolder = null;
		return true;
	}

	public void showTeachingView() {
		TextView hint = new TextView(this);
		hint.setText(R.string.teaching);
		hint.setTextColor(Color.WHITE);
		hint.setBackgroundColor(0xCC000000);
		hint.setGravity(Gravity.CENTER);
		// Tapping the hint removes it, so it stays on screen until the first tap.
		hint.setOnClickListener(v -> mDragLayer.removeView(hint));
		mDragLayer.addView(hint);
	}

	public void updateSearchTime() {
		// 24-hour clock: 2:05 PM shows as 14:05.
		mSearchBar.setText(new SimpleDateFormat("HH:mm").format(new Date()));
	}

	private void showSetDefaultPopup() {
		// The shade is a half-transparent view over the whole launcher. Launcher$35 receives it
		// together with the window when the popup is dismissed.
		View shade = new View(this);
		shade.setBackgroundColor(0x80000000);
		mLauncherView.addView(shade);
		TextView text = new TextView(this);
		text.setText(R.string.set_default_launcher);
		Button close = new Button(this);
		Button go = new Button(this);
		// The popup is created before its buttons get listeners, so Launcher$36 and Launcher$37
		// can be given the window.
		PopupWindow window = new PopupWindow(column(text, close, go), WRAP_CONTENT, WRAP_CONTENT, true);
		close.setText(android.R.string.cancel);
		close.setOnClickListener(new Launcher$36(this, window));
		go.setText(R.string.go);
		go.setOnClickListener(new Launcher$37(this, window));
		window.setOnDismissListener(new Launcher$35(this, window, shade));
		window.showAtLocation(mLauncherView, Gravity.CENTER, 0, 0);
	}

	private void showTidyPrompt() {
		// The flag is saved before the dialog shows, so the prompt never returns, even if the
		// dialog is dismissed without a choice.
		SettingData.setTidyPromptShown(this, true);
		MaterialDialog dialog = new MaterialDialog(this);
		CheckBox withRarely = new CheckBox(this);
		withRarely.setText(R.string.tidy_with_rarely);
		// The box starts from the stored setting; Launcher$20 handles its changes.
		withRarely.setChecked(SettingData.getTidyIconWithRarely(this));
		withRarely.setOnCheckedChangeListener(new Launcher$20(this, withRarely));
		dialog.setContentView(column(withRarely, button(android.R.string.cancel, new Launcher$21(this, dialog)),
				button(R.string.tidy, new Launcher$22(this, withRarely))));
		dialog.show();
	}

	private void showTidyDialog() {
		new h(this, getString(R.string.tidy), getResources().getTextArray(R.array.tidy_choices), getString(android.R.string.ok),
				getString(android.R.string.cancel), new Launcher$32(this), new Launcher$31(this)).show();
	}

	public void tidyUnusedApps(boolean tidyUnused) {
		// The flag is set before the job is queued, so a later onResume calls showFolderRarely.
		// The job runs on the single worker thread, after any job already queued there.
		SettingData.setShowFolderRarely(this, true);
		LauncherModel.sWorker.execute(new Launcher$30(this, tidyUnused));
	}

	private void showFolderRarely() {
		// Cleared first, so the pulse runs once per request.
		SettingData.setShowFolderRarely(this, false);
		String key = SettingData.getFolderRarelyKey(this);
		// An empty key means there is no folder; a non-empty key must parse as an int, or parseInt
		// throws.
		FolderIcon folderIcon = key.isEmpty() ? null : mWorkspace.getFolderIconForId(Integer.parseInt(key));
		if (folderIcon == null)
			return;
		// Scales the icon from 1 to 1.3 and back to 1 on both axes over 600 ms.
		ValueAnimator pulse = LauncherAnimUtils.ofPropertyValuesHolder(folderIcon,
				PropertyValuesHolder.ofFloat("scaleX", 1, 1.3f, 1), PropertyValuesHolder.ofFloat("scaleY", 1, 1.3f, 1));
		pulse.setDuration(600);
		FolderPagedView folder = folderIcon.getFolder();
		// At most the first four children each get a Launcher$141 listener. With nine children, i
		// runs from 0 to 3.
		for (int i = 0; i < Math.min(4, folder.getChildCount()); i++)
			pulse.addListener(new Launcher$141(this, folderIcon, folder.getChildAt(i), i, folder));
		AnimatorSet anim = LauncherAnimUtils.createAnimatorSet();
		anim.play(pulse);
		// The page index of the folder's screen is computed now and handed, together with the set,
		// to Launcher$142 on the main looper.
		mHandler.post(new Launcher$142(this, mWorkspace.getPageIndexForScreenId(folderIcon.getFolderInfo().screenId), anim));
	}

	boolean requestUsageAccess() {
		// Returns false when usage access is already granted. Otherwise it opens the usage-access
		// settings screen and returns true.
		if (AppUtil.isOpAllowed(this, AppOpsManager.OPSTR_GET_USAGE_STATS))
			return false;
		startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
		return true;
	}

	void classify() {
		// A one-element array, so the worker lambda and the cancel listener Launcher$24 share one
		// mutable flag.
		boolean[] noClassify = new boolean[1];
		ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.classifying), true, true,
				new Launcher$24(this, noClassify));
		LauncherModel.sWorker.execute(() -> {
			HashMap<Integer, FolderInfo> folders = new HashMap<>();
			for (ItemInfo item : LauncherModel.sBgWorkspaceItems) {
				// Only shortcuts sitting directly in container -100 (the value
				// placeInFirstFreeCell gives desktop cells) are grouped; folder children stay
				// where they are.
				if (!(item instanceof ShortcutInfo) || item.container != -100)
					continue;
				int category;
				try {
					category = getPackageManager().getApplicationInfo(((ShortcutInfo) item).intent.getComponent().getPackageName(), 0).category;
				} catch (PackageManager.NameNotFoundException e) {
					continue;
				}
				// Packages that cannot be found, and apps with an undefined category, are skipped
				// and keep their place.
				if (category == ApplicationInfo.CATEGORY_UNDEFINED)
					continue;
				FolderInfo folder = folders.get(category);
				// The first shortcut of each category creates the folder at that shortcut's own
				// screen and cell. The folder is inserted right away, so folder.id is set before
				// any child points at it.
				if (folder == null) {
					folder = new FolderInfo();
					folder.title = ApplicationInfo.getCategoryTitle(this, category);
					folder.container = -100;
					folder.screenId = item.screenId;
					folder.cellX = item.cellX;
					folder.cellY = item.cellY;
					LauncherModel.addItemToDatabase(this, folder);
					folders.put(category, folder);
				}
				item.container = folder.id;
				item.screenId = 0;
				// Children fill the folder row by row. With three columns, the fifth child
				// (contents size 4) goes to cellX 1, cellY 1.
				item.cellX = folder.contents.size() % sDeviceProfile.folderNumColumns;
				item.cellY = folder.contents.size() / sDeviceProfile.folderNumColumns;
				folder.contents.add((ShortcutInfo) item);
				// The shortcut keeps its entry in sBgWorkspaceItems, but with its new container,
				// isOccupied no longer counts its old cell.
				LauncherModel.updateItemInDatabase(this, item);
			}
			// Written on the worker thread and read in the runnable posted to the main thread.
			noClassify[0] = folders.isEmpty();
			mHandler.post(() -> {
				// When nothing was grouped, the progress dialog is canceled and
				// tidyUnusedApps(false) runs. Otherwise Launcher$25 runs, which starts
				// Launcher$25$1 on a new thread.
				if (noClassify[0]) {
					dialog.cancel();
					tidyUnusedApps(false);
				} else {
					new Launcher$25(this).run();
				}
			});
		});
	}

	void updateNightMode(Context context) {
		// Adds or removes a single translucent black overlay to match the setting; repeated calls
		// with an unchanged setting do nothing.
		boolean on = SettingData.getNightModeEnable(context);
		if (on && mNightModeView == null) {
			mNightModeView = new View(this);
			mNightModeView.setBackgroundColor(0x66000000);
			mLauncherView.addView(mNightModeView);
		} else if (!on && mNightModeView != null) {
			mLauncherView.removeView(mNightModeView);
			mNightModeView = null;
		}
	}

	void bindAppsAdded(ArrayList<ShortcutInfo> added) {
		// Binding is posted to the main looper, so it happens after the current message finishes.
		mHandler.post(new Launcher$156(this, added));
	}

	void shakeIcons(Runnable task) {
		ArrayList<Animator> shakes = new ArrayList<>();
		ViewGroup page = mWorkspace.getCurrentPage();
		// Each child of the current page gets a hardware layer for its shake, and Launcher$147
		// receives that icon for the animation's events.
		for (int i = 0; i < page.getChildCount(); i++) {
			View icon = page.getChildAt(i);
			icon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			ValueAnimator shake = LauncherAnimUtils.ofPropertyValuesHolder(icon, PropertyValuesHolder.ofFloat("rotation", 0, -6, 6, 0));
			// setDuration on the set makes each swing 200 ms, and two repeats give three swings:
			// 600 ms in total, the same delay used before the task runs.
			shake.setRepeatCount(2);
			shake.addListener(new Launcher$147(this, icon));
			shakes.add(shake);
		}
		AnimatorSet set = LauncherAnimUtils.createAnimatorSet();
		set.playTogether(shakes);
		set.setDuration(200);
		set.start();
		// The task and then Launcher$148 run on the main looper once the 600 ms of shaking is
		// over.
		mHandler.postDelayed(() -> {
			task.run();
			new Launcher$148(this).run();
		}, 600);
	}
}
