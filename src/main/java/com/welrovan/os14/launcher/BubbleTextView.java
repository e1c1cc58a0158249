/*
 * Icon-over-label view for a shortcut. The label color is read from settings at construction.
 * applyFromShortcutInfo draws the cached icon above the title and tags the view with its
 * ShortcutInfo, which click handlers read back.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import com.welrovan.os14.launcher.setting.data.SettingData;

public class BubbleTextView extends TextView {
	public BubbleTextView(Context context) {
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setTextColor(SettingData.getDesktopIconLabelColor(context));
	}

	public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
		setCompoundDrawablesWithIntrinsicBounds(null, iconCache.getIcon(info.intent.getComponent()), null, null);
		setText(info.title);
		setTag(info);
	}
}
