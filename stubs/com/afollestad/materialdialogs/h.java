/*
 * A radio click is recorded for g() only when the selection callback returns true, so g() gives -1
 * until then; either button dismisses the dialog before calling its callback.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Stand-in for the outside dialog library's dialog: a text, an optional single-choice list and two buttons.
 */
public class h extends Dialog {
	private int mSelectedIndex = -1;
	public final RadioGroup mList;
	public final Button mPositive;
	public final Button mNegative;

	public abstract static class b_2 {
		public void onPositive(h dialog) {
		}

		public void onNegative(h dialog) {
		}
	}

	public interface g {
		boolean onSelection$5f88c049(int which);
	}

	public h(Context context, CharSequence content, CharSequence[] items, CharSequence positive, CharSequence negative,
			g selection, b_2 callback) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText(content);
		layout.addView(text);
		mList = new RadioGroup(context);
		for (int i = 0; items != null && i < items.length; i++) {
			RadioButton item = new RadioButton(context);
			item.setText(items[i]);
			int which = i;
			item.setOnClickListener(v -> {
				if (selection.onSelection$5f88c049(which))
					mSelectedIndex = which;
			});
			mList.addView(item);
		}
		layout.addView(mList);
		mPositive = new Button(context);
		mPositive.setText(positive);
		mPositive.setOnClickListener(v -> {
			dismiss();
			callback.onPositive(this);
		});
		layout.addView(mPositive);
		mNegative = new Button(context);
		mNegative.setText(negative);
		mNegative.setOnClickListener(v -> {
			dismiss();
			callback.onNegative(this);
		});
		layout.addView(mNegative);
		setContentView(layout);
	}

	public int g() {
		return mSelectedIndex;
	}
}
