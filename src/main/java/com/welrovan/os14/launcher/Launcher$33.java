package com.welrovan.os14.launcher;

import com.afollestad.materialdialogs.h;
import com.welrovan.sidebar.StorageManageActivity;

final class Launcher$33 extends h.b_2 {
	final Launcher launcher;

	Launcher$33(Launcher launcher) {
		this.launcher = launcher;
	}

	/**
	 * Dismisses the dialog first, then stops it from showing again in this run.
	 */
	public final void onNegative(h dialog) {
		super.onNegative(dialog);
		dialog.dismiss();
		launcher.mShowStorageDialog = false;
	}

	/**
	 * Positive opens the storage screen.
	 */
	public final void onPositive(h dialog) {
		super.onPositive(dialog);
		StorageManageActivity.start(launcher);
	}
}
