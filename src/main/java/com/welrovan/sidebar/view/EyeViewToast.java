/*
 * Adds one full-screen tinted view as a system window. The static sShown makes it a single overlay
 * shared by all instances and subclasses: show adds it once and remove takes it away.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

public class EyeViewToast {
	static View sShown;
	private final Context mContext;
	private final int mType;

	EyeViewToast(Context context, int type) {
		mContext = context.getApplicationContext();
		mType = type;
	}

	public static EyeViewToast create(Context context) {
		return new EyeViewToast(context, WindowManager.LayoutParams.TYPE_TOAST);
	}

	public void show() {
		// A second show while an overlay is up does nothing, even from an instance with a
		// different window type.
		if (sShown != null)
			return;
		sShown = new View(mContext);
		sShown.setBackgroundColor(0x40FF8000);
		// Not focusable and not touchable, so input passes to whatever lies beneath. The
		// three-argument LayoutParams fill the screen.
		mContext.getSystemService(WindowManager.class).addView(sShown, new WindowManager.LayoutParams(mType,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT));
	}

	public static void remove(Context context) {
		// Needs no instance, and clears sShown even when nothing was shown.
		if (sShown != null)
			context.getApplicationContext().getSystemService(WindowManager.class).removeView(sShown);
		sShown = null;
	}
}
