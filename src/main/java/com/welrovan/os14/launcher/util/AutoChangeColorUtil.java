/*
 * Reads the system wallpaper on LauncherModel.sWorker into the shared static mWallpaperPalette,
 * then posts the callback to the main thread. isSuperLight and isSuperDark classify the palette by
 * its dominant colour.
 */
package com.welrovan.os14.launcher.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import androidx.palette.a.c_2;
import com.lib.a.g;
import com.welrovan.os14.launcher.LauncherModel;
import java.io.FileInputStream;
import java.io.IOException;

public class AutoChangeColorUtil {
	public static c_2 mWallpaperPalette;

	public static void updateWallpaperPalette(Context context, g callback) {
		Handler handler = new Handler(Looper.getMainLooper());
		LauncherModel.sWorker.execute(() -> {
			try (ParcelFileDescriptor file = WallpaperManager.getInstance(context).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
				// With no wallpaper file the previous palette stays, while an IOException clears
				// it to null.
				if (file != null)
					mWallpaperPalette = c_2.from(BitmapFactory.decodeStream(new FileInputStream(file.getFileDescriptor())));
			} catch (IOException e) {
				mWallpaperPalette = null;
			}
			// Posted after the worker finishes in every case, always with null, so the callback
			// has to read mWallpaperPalette.
			handler.post(() -> callback.back$505cff1c(null));
		});
	}

	public static boolean isSuperLight(c_2 palette) {
		// Luminance runs from 0 to 1, so white (1.0) is super light. Anything from 0.2 to 0.8
		// counts as neither light nor dark.
		return Color.luminance(palette.getDominantColor()) > 0.8f;
	}

	public static boolean isSuperDark(c_2 palette) {
		return Color.luminance(palette.getDominantColor()) < 0.2f;
	}
}
