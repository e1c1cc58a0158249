/*
 * Recolors launcher chrome to contrast with the wallpaper, using
 * AutoChangeColorUtil.mWallpaperPalette and ignoring the result string. It writes settings through
 * LauncherApplication's context, reads colors from the launcher's resources, and finally updates
 * the status bar mode when a status bar exists. Nothing happens while the palette field is null.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;

import androidx.palette.a.c_2;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AutoChangeColorUtil;
import com.lib.a.g;

final class Launcher$38 implements g {
	final Launcher launcher;

	Launcher$38(Launcher launcher) {
		this.launcher = launcher;
	}

	public final void back$505cff1c(String result) {
		c_2 palette = AutoChangeColorUtil.mWallpaperPalette;
		if (palette != null) {
			String wallpaperIsLight;
			// Super-dark and in-between palettes both yield "false", so only a super-light palette
			// takes the branch with dark foregrounds.
			if (AutoChangeColorUtil.isSuperLight(palette)) {
				wallpaperIsLight = "true";
			} else if (AutoChangeColorUtil.isSuperDark(palette)) {
				wallpaperIsLight = "false";
			} else {
				wallpaperIsLight = "false";
			}
			// Light wallpaper gets dark foregrounds.
			if (wallpaperIsLight.equals("true")){
				SettingData.setWeatherIcon(LauncherApplication.getContext(), true);
				SettingData.setPageIndicatorColor(LauncherApplication.getContext(), launcher.getResources().getColor(R.color.black));
				// Label, search bar, dock and folder label colors are swapped only when they still
				// hold the opposite default, so a color the user picked is kept; weather icon,
				// page indicator and folder preview colors are always set.
				if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == launcher.getResources().getColor(R.color.white))
					SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), launcher.getResources().getColor(R.color.black));
				if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == Color.WHITE)
					SettingData.setSearchBarColor(LauncherApplication.getContext(), Color.parseColor("#000000"));
				SettingData.setWallpaperIsLight(LauncherApplication.getContext(), wallpaperIsLight);
				// Dock and folder colors are touched only when Utilities.IS_IOS_LAUNCHER is set;
				// folder preview and auto color are then written unconditionally.
				if (Utilities.IS_IOS_LAUNCHER) {
					if (SettingData.getDockBgColor(LauncherApplication.getContext()) == Color.WHITE)
						SettingData.setDockBgColor(LauncherApplication.getContext(), Color.BLACK);
					SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#000000"));
					SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#000000");
					if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.WHITE)
						SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), Color.BLACK);
				}
				if (launcher.statusBar != null)
					launcher.statusBar.updateStatusColorMode(true);
			}else{
				SettingData.setWeatherIcon(LauncherApplication.getContext(), false);
				SettingData.setPageIndicatorColor(LauncherApplication.getContext(), launcher.getResources().getColor(R.color.white));
				if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == launcher.getResources().getColor(R.color.black))
					SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), launcher.getResources().getColor(R.color.white));
				// The reverse swap of the search bar goes to the search_bar_default resource color
				// rather than plain white.
				if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == Color.BLACK)
					SettingData.setSearchBarColor(LauncherApplication.getContext(), launcher.getResources().getColor(R.color.search_bar_default));
				SettingData.setWallpaperIsLight(LauncherApplication.getContext(), wallpaperIsLight);
				if (Utilities.IS_IOS_LAUNCHER) {
					if (SettingData.getDockBgColor(LauncherApplication.getContext()) == Color.BLACK)
						SettingData.setDockBgColor(LauncherApplication.getContext(), Color.WHITE);
					SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#ffffff"));
					SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#FFFFFF");
					if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.BLACK)
						SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), Color.WHITE);
				}
				// The status bar may be null, in which case only the settings change.
				if (launcher.statusBar != null) {
					launcher.statusBar.updateStatusColorMode(false);
				}
			}
		}	
	}
}
