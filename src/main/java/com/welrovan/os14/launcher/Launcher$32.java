/*
 * Selection callback that returns true for every which value; the Launcher argument is not kept.
 */
package com.welrovan.os14.launcher;

import com.afollestad.materialdialogs.h;

final class Launcher$32 implements h.g {
	Launcher$32(Launcher launcher) {
	}

	public final boolean onSelection$5f88c049(int which) {
		return true;
	}
}
