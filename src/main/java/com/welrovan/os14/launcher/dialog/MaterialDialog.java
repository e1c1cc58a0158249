/*
 * A plain Dialog subclass that adds no behaviour of its own.
 */
package com.welrovan.os14.launcher.dialog;

import android.content.Context;
import android.app.Dialog;

public class MaterialDialog extends Dialog {
	public MaterialDialog(Context context) {
		super(context);
	}
}
