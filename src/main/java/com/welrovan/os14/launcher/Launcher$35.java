/*
 * On popup dismissal, makes the window unfocusable and removes the given shade view from the
 * launcher's mLauncherView.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.PopupWindow;

final class Launcher$35 implements PopupWindow.OnDismissListener {
	final Launcher launcher;
	final PopupWindow window;
	final View popupShade;

	Launcher$35(Launcher launcher, PopupWindow window,
			View popupShade) {
		this.launcher = launcher;
		this.window = window;
		this.popupShade = popupShade;
	}

	public final void onDismiss() {
		window.setFocusable(false);
		launcher.mLauncherView.removeView(popupShade);
	}
}
