/*
 * Builds a plain dialog in code, with the message stacked above two buttons. Both buttons are
 * exposed so the caller can attach their click actions.
 */
package com.charging.c;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welrovan.os14.launcher.R;

public class DownloadDialog extends Dialog {
	/**
	 * Public and final so callers set listeners directly; the dialog itself attaches none.
	 */
	public final Button mGo;
	public final Button mLater;

	public DownloadDialog(Context context, CharSequence message) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText(message);
		layout.addView(text);
		mGo = new Button(context);
		mGo.setText(R.string.go);
		layout.addView(mGo);
		mLater = new Button(context);
		mLater.setText(R.string.later);
		layout.addView(mLater);
		setContentView(layout);
	}
}
