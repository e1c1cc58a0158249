/*
 * Typed getters and setters over the app's default SharedPreferences, with one fixed key per
 * setting and its default written in the getter. Every setter goes through put, which picks the
 * editor method from the value's runtime type and saves with apply. The key strings are the
 * contract: tests write pref_search_bar_bg and the night mode keys directly. EyeProtectionUtils
 * keeps its own flag in the same preferences file.
 */
package com.welrovan.os14.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import com.welrovan.os14.launcher.R;
import java.util.HashSet;
import java.util.Set;

public class SettingData {
	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static void put(Context context, String key, Object value) {
		// Boolean, Integer and String go to their matching editor methods. Any other value is cast
		// to Set<String>, so a value of another type throws ClassCastException.
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else if (value instanceof Integer)
			editor.putInt(key, (Integer) value);
		else if (value instanceof String)
			editor.putString(key, (String) value);
		else
			editor.putStringSet(key, (Set<String>) value);
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// getter called right after sees the new value.
		editor.apply();
	}

	public static int getSearchBarBg(Context context) {
		return prefs(context).getInt("pref_search_bar_bg", 0);
	}

	public static boolean getTidyIconWithRarely(Context context) {
		// Defaults to true, unlike every other boolean here, which defaults to false.
		return prefs(context).getBoolean("pref_tidy_icon_with_rarely", true);
	}

	public static void setTidyIconWithRarely(Context context, boolean value) {
		put(context, "pref_tidy_icon_with_rarely", value);
	}

	public static boolean getTidyPromptShown(Context context) {
		return prefs(context).getBoolean("pref_tidy_prompt_shown", false);
	}

	public static void setTidyPromptShown(Context context, boolean value) {
		put(context, "pref_tidy_prompt_shown", value);
	}

	public static boolean getShowFolderRarely(Context context) {
		return prefs(context).getBoolean("pref_show_folder_rarely", false);
	}

	public static void setShowFolderRarely(Context context, boolean value) {
		put(context, "pref_show_folder_rarely", value);
	}

	public static String getFolderRarelyKey(Context context) {
		return prefs(context).getString("pref_folder_rarely_key", "");
	}

	public static void setFolderRarelyKey(Context context, String value) {
		put(context, "pref_folder_rarely_key", value);
	}

	public static Set<String> getUsedApps(Context context) {
		// Returns an empty set when nothing is stored. DrawerSortByFavoriteManager reads this set
		// to keep chosen apps that have no usage time.
		return prefs(context).getStringSet("pref_used_apps", new HashSet<>());
	}

	public static void setUsedApps(Context context, Set<String> value) {
		put(context, "pref_used_apps", value);
	}

	public static boolean getNightModeEnable(Context context) {
		return prefs(context).getBoolean("pref_night_mode_enable", false);
	}

	public static void setNightModeEnable(Context context, boolean value) {
		put(context, "pref_night_mode_enable", value);
	}

	public static boolean getNightModeRegularEnable(Context context) {
		return prefs(context).getBoolean("pref_night_mode_regular_enable", false);
	}

	/**
	 * Read as an int with default 0. The night mode test sets it to 0 or to today's day of the
	 * month.
	 */
	public static int getNightModeRegularTag(Context context) {
		return prefs(context).getInt("pref_night_mode_regular_tag", 0);
	}

	public static String getNightModeStartTime(Context context) {
		// Start and end are HH:mm strings, 22:00 and 07:00 by default, and the test writes them in
		// the same pattern.
		return prefs(context).getString("pref_night_mode_start_time", "22:00");
	}

	public static String getNightModeEndTime(Context context) {
		return prefs(context).getString("pref_night_mode_end_time", "07:00");
	}

	public static String getWallpaperIsLight(Context context) {
		// Kept as the string "true" or "false", not as a boolean, and the wallpaper test compares
		// against "true".
		return prefs(context).getString("pref_wallpaper_is_light", "false");
	}

	public static void setWallpaperIsLight(Context context, String value) {
		put(context, "pref_wallpaper_is_light", value);
	}

	public static void setWeatherIcon(Context context, boolean value) {
		put(context, "pref_weather_icon", value);
	}

	public static void setPageIndicatorColor(Context context, int value) {
		put(context, "pref_page_indicator_color", value);
	}

	public static int getDesktopIconLabelColor(Context context) {
		return prefs(context).getInt("pref_desktop_icon_label_color", Color.WHITE);
	}

	public static void setDesktopIconLabelColor(Context context, int value) {
		put(context, "pref_desktop_icon_label_color", value);
	}

	public static int getSearchBarColor(Context context) {
		// The default comes from the search_bar_default colour resource, looked up on each call
		// while nothing is stored.
		return prefs(context).getInt("pref_search_bar_color", context.getResources().getColor(R.color.search_bar_default));
	}

	public static void setSearchBarColor(Context context, int value) {
		put(context, "pref_search_bar_color", value);
	}

	public static int getDockBgColor(Context context) {
		return prefs(context).getInt("pref_dock_bg_color", Color.WHITE);
	}

	public static void setDockBgColor(Context context, int value) {
		put(context, "pref_dock_bg_color", value);
	}

	public static void setFolderPreviewBackgroundColor(Context context, int value) {
		put(context, "pref_folder_preview_background_color", value);
	}

	public static void setFolderAutoColor(Context context, String value) {
		put(context, "pref_folder_auto_color", value);
	}

	public static int getFolderIconLabelColor(Context context) {
		return prefs(context).getInt("pref_folder_icon_label_color", Color.WHITE);
	}

	public static void setFolderIconLabelColor(Context context, int value) {
		put(context, "pref_folder_icon_label_color", value);
	}
}
