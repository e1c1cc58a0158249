/*
 * Broadcast receiver that refreshes the launcher's search-bar time, but only when the search-bar
 * background setting is 3 or 4.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class Launcher$149
  extends BroadcastReceiver
{
  final Launcher launcher;
  
  Launcher$149(Launcher launcher)
  {
    this.launcher = launcher;
  }
  
  public final void onReceive(Context context, Intent intent)
  {
    // The setting is read twice, and any other value ignores the broadcast.
    if ((SettingData.getSearchBarBg(LauncherApplication.getContext()) == 3) || (SettingData.getSearchBarBg(LauncherApplication.getContext()) == 4)) {
      this.launcher.updateSearchTime();
    }
  }
}
