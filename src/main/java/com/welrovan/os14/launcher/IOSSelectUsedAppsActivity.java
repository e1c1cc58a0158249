/*
 * Lets the user tick the apps they use, from a list of every launchable activity sorted by name.
 * On Done the ticked packages are saved through SettingData and the activity finishes with
 * RESULT_OK. Launcher.onActivityResult answers that result by calling tidyUnusedApps(true).
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.welrovan.os14.launcher.setting.data.SettingData;
import java.util.ArrayList;
import java.util.HashSet;

public class IOSSelectUsedAppsActivity extends Activity {
	static final int REQUEST_SELECT_USED_APPS = 1;
	ListView mList;
	final ArrayList<AppInfo> mApps = new ArrayList<>();

	public static void startForResult(Launcher launcher) {
		launcher.startActivityForResult(new Intent(launcher, IOSSelectUsedAppsActivity.class), REQUEST_SELECT_USED_APPS);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PackageManager pm = getPackageManager();
		for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0))
			mApps.add(new AppInfo(pm, info));
		mApps.sort(LauncherModel.getAppNameComparator());
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
		mList = new ListView(this);
		mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mList.setAdapter(adapter);
		// Titles are added in mApps order, so list position i always refers to mApps.get(i) when
		// the ticks are read back.
		for (AppInfo app : mApps)
			adapter.add(app.title);
		Button done = new Button(this);
		done.setText(R.string.done);
		done.setOnClickListener(v -> {
			// Package names go into a set, so an app with several launcher activities is stored
			// once even if several of its rows are ticked.
			HashSet<String> used = new HashSet<>();
			for (int i = 0; i < mApps.size(); i++)
				if (mList.isItemChecked(i))
					used.add(mApps.get(i).componentName.getPackageName());
			SettingData.setUsedApps(this, used);
			setResult(RESULT_OK);
			finish();
		});
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(done);
		layout.addView(mList);
		setContentView(layout);
	}
}
