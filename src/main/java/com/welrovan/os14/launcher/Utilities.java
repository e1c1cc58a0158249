/*
 * Global flags. ATLEAST_NOUGAT_MR1 is fixed at class load, true when SDK_INT is 25 or higher.
 */
package com.welrovan.os14.launcher;

import android.os.Build;

public final class Utilities {
	public static final boolean IS_IOS_LAUNCHER = true;
	public static final boolean ATLEAST_NOUGAT_MR1 = Build.VERSION.SDK_INT >= 25;
}
