/*
 * An EyeViewToast that adds its overlay as TYPE_APPLICATION_OVERLAY instead of TYPE_TOAST, sharing
 * the same single shown view.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.view.WindowManager;

public class EyeViewManager extends EyeViewToast {
	EyeViewManager(Context context) {
		super(context, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
	}

	public static EyeViewManager create(Context context) {
		return new EyeViewManager(context);
	}
}
