package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the workspace and, above it, the open folder with its blur, the app chooser and the hints.
 */
public class DragLayer extends FrameLayout {
	public DragLayer(Context context) {
		super(context);
	}
}
