/*
 * Factory helpers: one returns a bare AnimatorSet, the other an ObjectAnimator that drives several
 * properties of one view together, as the launcher's pulse and shake animations use.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class LauncherAnimUtils {
	public static AnimatorSet createAnimatorSet() {
		return new AnimatorSet();
	}

	public static ValueAnimator ofPropertyValuesHolder(View target, PropertyValuesHolder... values) {
		return ObjectAnimator.ofPropertyValuesHolder(target, values);
	}
}
