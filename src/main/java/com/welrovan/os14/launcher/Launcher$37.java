/*
 * Click listener that dismisses the popup, then calls makeDefaultLauncherPre and logs a
 * rate_popup_click_go analytics event with the application context.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.PopupWindow;

import com.welrovan.os14.a.Analytics;

final class Launcher$37 implements View.OnClickListener {
	final Launcher launcher;
	final PopupWindow window;

	Launcher$37(Launcher launcher, PopupWindow window) {
		this.launcher = launcher;
		this.window = window;
	}

	public final void onClick(View view) {
		window.dismiss();
		LauncherSetting.makeDefaultLauncherPre(launcher);
		Analytics.logEvent(launcher.getApplicationContext(), "rate_popup_click_go");
	}
}
