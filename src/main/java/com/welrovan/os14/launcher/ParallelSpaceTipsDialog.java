/*
 * The same go-button dialog as SetDefaultLauncherDialog, showing the parallel_space_tips message
 * instead.
 */
package com.welrovan.os14.launcher;

import android.content.Context;

public class ParallelSpaceTipsDialog extends SetDefaultLauncherDialog {
	public ParallelSpaceTipsDialog(Context context) {
		super(context, R.string.parallel_space_tips);
	}
}
