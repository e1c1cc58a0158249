/*
 * An ItemInfo with an Intent attached, which Workspace turns into a view through
 * Launcher.createShortcut.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;

public class ShortcutInfo extends ItemInfo {
	public Intent intent;
}
