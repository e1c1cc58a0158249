/*
 * Click listener that dismisses the given popup window; the Launcher argument is accepted but not
 * kept.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.PopupWindow;

final class Launcher$36 implements View.OnClickListener {
	final PopupWindow window;

	Launcher$36(Launcher launcher, PopupWindow window) {
		this.window = window;
	}

	public final void onClick(View view) {
		window.dismiss();
	}
}
