/*
 * Draws root at one-eighth size into a bitmap that becomes this view's background, so it is
 * stretched back up when shown. Math.max keeps the bitmap at least 1x1 when root has not been laid
 * out yet.
 */
package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class LauncherRootBlurView extends View {
	public LauncherRootBlurView(Context context, View root) {
		super(context);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth() / 8), Math.max(1, root.getHeight() / 8),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.scale(0.125f, 0.125f);
		root.draw(canvas);
		setBackground(new BitmapDrawable(context.getResources(), bitmap));
	}
}
