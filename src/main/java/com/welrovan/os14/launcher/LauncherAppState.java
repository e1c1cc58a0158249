/*
 * Static holder that returns the stored LauncherProvider, which is null until the field is
 * assigned.
 */
package com.welrovan.os14.launcher;

public class LauncherAppState {
	static LauncherProvider sLauncherProvider;

	public static LauncherProvider getLauncherProvider() {
		return sLauncherProvider;
	}
}
