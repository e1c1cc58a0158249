package com.welrovan.os14.launcher;

import android.content.Context;

/**
 * Tells that the launcher runs outside the device's main user.
 */
public class ParallelSpaceTipsDialog extends SetDefaultLauncherDialog {
	public ParallelSpaceTipsDialog(Context context) {
		super(context, R.string.parallel_space_tips);
	}
}
