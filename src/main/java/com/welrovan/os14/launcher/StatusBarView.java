/*
 * A TextClock whose text turns black when told the background is light and white otherwise,
 * starting white.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextClock;

public class StatusBarView extends TextClock {
	public StatusBarView(Context context) {
		super(context);
		updateStatusColorMode(false);
	}

	public void updateStatusColorMode(boolean light) {
		setTextColor(light ? Color.BLACK : Color.WHITE);
	}
}
