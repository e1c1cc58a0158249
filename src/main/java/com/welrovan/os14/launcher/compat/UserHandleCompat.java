package com.welrovan.os14.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

public class UserHandleCompat {
	final UserHandle mUser;

	private UserHandleCompat(UserHandle user) {
		mUser = user;
	}

	public static UserHandleCompat myUserHandle() {
		return new UserHandleCompat(Process.myUserHandle());
	}
}
