/*
 * Builds a message-and-button dialog entirely in code. The package-private constructor lets
 * subclasses change the message while sharing the go button and its listener.
 */
package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SetDefaultLauncherDialog extends Dialog {
	private OnGoButtonOnclickListener mListener;

	public interface OnGoButtonOnclickListener {
		void onGoButtonClick();
	}

	public SetDefaultLauncherDialog(Context context) {
		this(context, R.string.set_default_launcher);
	}

	SetDefaultLauncherDialog(Context context, int message) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText(message);
		layout.addView(text);
		Button go = new Button(context);
		go.setText(R.string.go);
		// The click calls mListener directly, so setOnGoButtonOnclickListener must be called
		// before the user can press the button.
		go.setOnClickListener(v -> mListener.onGoButtonClick());
		layout.addView(go);
		setContentView(layout);
	}

	public void setOnGoButtonOnclickListener(OnGoButtonOnclickListener listener) {
		mListener = listener;
	}
}
