/*
 * Content URIs for LauncherProvider, whose single path segment after the authority is the table
 * name LauncherProvider.table reads.
 */
package com.welrovan.os14.launcher;

import android.net.Uri;

public class LauncherSettings {
	static final String AUTHORITY = "com.welrovan.os14.launcher.settings";

	public static final class Favorites {
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites");
	}

	public static final class WorkspaceScreens {
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/workspaceScreens");
	}
}
