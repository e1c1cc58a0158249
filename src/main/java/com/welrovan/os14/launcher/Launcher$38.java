package com.welrovan.os14.launcher;

import android.graphics.Color;

import androidx.palette.a.c_2;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AutoChangeColorUtil;
import com.lib.a.g;

/**
 * Sets color settings from the wallpaper palette; nothing changes when the palette is null.
 */
final class Launcher$38 implements g {
	final Launcher launcher;

	Launcher$38(Launcher launcher) {
		this.launcher = launcher;
	}

	public final void back$505cff1c(String result) {
		c_2 palette = AutoChangeColorUtil.mWallpaperPalette;
		new StringBuilder("bindItem back: ").append(palette);
		if (palette != null) {
			String wallpaperIsLight;
			// Only a very light palette counts as light; very dark and in-between palettes both
			// give "false".
			if (AutoChangeColorUtil.isSuperLight(palette)) {
				wallpaperIsLight = "true";
			} else if (AutoChangeColorUtil.isSuperDark(palette)) {
				wallpaperIsLight = "false";
			} else {
				wallpaperIsLight = "false";
			}
			SettingData.getWallpaperIsLight(LauncherApplication.getContext());
			// Light wallpaper gets dark foregrounds. -16777216 is opaque black and -1 is opaque
			// white.
			if (wallpaperIsLight.equals("true")){
				SettingData.setWeatherIcon(LauncherApplication.getContext(), true);
				SettingData.setPageIndicatorColor(LauncherApplication.getContext(), launcher.getResources().getColor(2131100032));
				// The label color is switched only while it still equals the other branch's
				// default, so a color the user picked is kept.
				if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == launcher.getResources().getColor(2131100031))
					SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), launcher.getResources().getColor(2131100032));
				// The search bar turns black only from white; any other color is kept.
				if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == -1)
					SettingData.setSearchBarColor(LauncherApplication.getContext(), Color.parseColor("#000000"));
				SettingData.setWallpaperIsLight(LauncherApplication.getContext(), wallpaperIsLight);
				if (Utilities.IS_IOS_LAUNCHER) {
					// Dock and folder label colors only swap between opaque black and white, and
					// other values are kept.
					if (SettingData.getDockBgColor(LauncherApplication.getContext()) == -1)
						SettingData.setDockBgColor(LauncherApplication.getContext(), -16777216);
					SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#000000"));
					SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#000000");
					if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == -1)
						SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), -16777216);
				}
				if (launcher.statusBar != null)
					launcher.statusBar.updateStatusColorMode(true);
			}else{
				SettingData.setWeatherIcon(LauncherApplication.getContext(), false);
				SettingData.setPageIndicatorColor(LauncherApplication.getContext(), launcher.getResources().getColor(2131100031));
				if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == launcher.getResources().getColor(2131100032))
					SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), launcher.getResources().getColor(2131100031));
				// The search bar leaves black only; any other color is kept.
				if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == -16777216)
					SettingData.setSearchBarColor(LauncherApplication.getContext(), launcher.getResources().getColor(2131100033));
				SettingData.setWallpaperIsLight(LauncherApplication.getContext(), wallpaperIsLight);
				if (Utilities.IS_IOS_LAUNCHER) {
					if (SettingData.getDockBgColor(LauncherApplication.getContext()) == -16777216)
						SettingData.setDockBgColor(LauncherApplication.getContext(), -1);
					SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#ffffff"));
					SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#FFFFFF");
					if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == -16777216)
						SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), -1);
				}
				if (launcher.statusBar != null) {
					launcher.statusBar.updateStatusColorMode(false);
				}
			}
		}	
	}
}
