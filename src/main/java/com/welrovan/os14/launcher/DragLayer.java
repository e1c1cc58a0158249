/*
 * Frame layout that holds the workspace and the overlays added on top of it.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

public class DragLayer extends FrameLayout {
	public DragLayer(Context context) {
		super(context);
	}
}
