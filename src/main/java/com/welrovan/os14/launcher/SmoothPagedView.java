/*
 * Shows one child page at a time and switches pages on horizontal flings, tracking the visible
 * page in mCurrentPage.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SmoothPagedView extends FrameLayout {
	int mCurrentPage;
	private final GestureDetector mGestureDetector;

	public static class OvershootInterpolator extends android.view.animation.OvershootInterpolator {
	}

	public SmoothPagedView(Context context) {
		super(context);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// A leftward fling (negative velocityX) moves forward, so from page 2 it asks for
				// page 3. The range check drops requests past either end.
				int page = mCurrentPage + (velocityX < 0 ? 1 : -1);
				if (page >= 0 && page < getChildCount())
					snapToPage(page, 300);
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The detector sees every event, but returning false leaves touches with the children.
		// Taps still reach icons while flings are still noticed.
		mGestureDetector.onTouchEvent(event);
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	public void snapToPage(int page, int duration) {
		mCurrentPage = page;
		// Paging works by visibility alone: the chosen child becomes VISIBLE and every other child
		// GONE, and duration plays no part.
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setVisibility(i == page ? VISIBLE : GONE);
	}
}
