/*
 * Runnable that takes the launcher's workspace out of overview mode, passing false to
 * exitOverviewMode.
 */
package com.welrovan.os14.launcher;

final class Launcher$39 implements Runnable {
	final Launcher launcher;

	Launcher$39(Launcher launcher) {
		this.launcher = launcher;
	}

	public final void run() {
		launcher.mWorkspace.exitOverviewMode(false);
	}
}
