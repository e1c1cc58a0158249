package com.welrovan.sidebar.view;

import android.content.Context;
import android.view.WindowManager;

public class e_2 extends f {
	e_2(Context context) {
		super(context, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
	}

	public static e_2 a(Context context) {
		return new e_2(context);
	}

	public void c() {
		b();
	}
}
