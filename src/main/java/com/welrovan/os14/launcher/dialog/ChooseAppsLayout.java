/*
 * A vertical layout with a set-as-default checkbox above a plain list of app titles. Callers get
 * clicks through setOnItemClickListener and read the checkbox through isSetDefault.
 */
package com.welrovan.os14.launcher.dialog;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.R;
import java.util.List;

public class ChooseAppsLayout extends LinearLayout {
	private final CheckBox mSetDefault;
	private final ListView mList;

	public ChooseAppsLayout(Context context, List<AppInfo> apps) {
		super(context);
		setOrientation(VERTICAL);
		mSetDefault = new CheckBox(context);
		mSetDefault.setText(R.string.set_as_default);
		addView(mSetDefault);
		mList = new ListView(context);
		String[] titles = new String[apps.size()];
		// titles[i] comes from apps.get(i), so the position passed to the click listener indexes
		// the same apps list.
		for (int i = 0; i < titles.length; i++)
			titles[i] = String.valueOf(apps.get(i).title);
		mList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
		addView(mList);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mList.setOnItemClickListener(listener);
	}

	public boolean isSetDefault() {
		return mSetDefault.isChecked();
	}
}
