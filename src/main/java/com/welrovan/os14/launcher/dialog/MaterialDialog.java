package com.welrovan.os14.launcher.dialog;

import android.content.Context;
import android.app.Dialog;

/**
 * The frame of the launcher's own prompts; the caller sets the content.
 */
public class MaterialDialog extends Dialog {
	public MaterialDialog(Context context) {
		super(context);
	}
}
