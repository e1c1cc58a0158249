/*
 * Broadcast receiver that brings the stored night-mode flag into line with the regular schedule.
 * When the schedule is on, it parses the stored start and end times, places the current hour and
 * minute against them using Launcher.isBigger, and writes the flag only if the value changes. Each
 * branch ends with the flag true only for times that fall outside the span from start to end, as
 * isBigger ranks them. When the schedule is off, nothing is written.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.Calendar;

final class Launcher$151
  extends BroadcastReceiver
{
  final Launcher launcher;
  
  Launcher$151(Launcher launcher)
  {
    this.launcher = launcher;
  }
  
  public final void onReceive(Context context, Intent intent)
  {
    // A nonzero tag equal to today skips the whole schedule.
    int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    boolean nightModeEnable = SettingData.getNightModeEnable(this.launcher);
    boolean nightModeRegularEnable = SettingData.getNightModeRegularEnable(this.launcher);
    int nightModeRegularTag = SettingData.getNightModeRegularTag(this.launcher);
    String startTime = SettingData.getNightModeStartTime(context);
    String endTime = SettingData.getNightModeEndTime(context);
    if ((nightModeRegularTag != 0) && (nightModeRegularTag == dayOfMonth)) {
      return;
    }
    if (nightModeRegularEnable)
    {
      Calendar now = Calendar.getInstance();
      int hour = now.get(Calendar.HOUR_OF_DAY);
      int minute = now.get(Calendar.MINUTE);
      // times are stored as "HH:mm"
      String[] startParts = startTime.split(":");
      // A stored time with no colon leaves a single part, so index 1 throws
      // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
      int startHour = Integer.parseInt(startParts[0]);
      int startMinute = Integer.parseInt(startParts[1]);
      String[] endParts = endTime.split(":");
      int endHour = Integer.parseInt(endParts[0]);
      int endMinute = Integer.parseInt(endParts[1]);
      // This is the case where start ranks above end. For start 22:00 and end 06:00, if isBigger
      // puts 22:00 above 06:00, then 12:00 reaches the set-true line while 23:00 or 05:00 clears
      // the flag.
      if (Launcher.isBigger(startHour, startMinute, endHour, endMinute))
      {
        if (Launcher.isBigger(hour, minute, startHour, startMinute))
        {
          if (nightModeEnable) {
            SettingData.setNightModeEnable(this.launcher, false);
          }
          return;
        }
        if (!Launcher.isBigger(hour, minute, endHour, endMinute))
        {
          if (nightModeEnable) {
            SettingData.setNightModeEnable(this.launcher, false);
          }
          return;
        }
      }
      else
      {
        // When start equals end, the flag is always cleared, whatever the current time.
        if ((startHour == endHour) && (startMinute == endMinute))
        {
          if (nightModeEnable) {
            SettingData.setNightModeEnable(this.launcher, false);
          }
          return;
        }
        // Here start ranks below end, so a time after start that does not pass end lies inside the
        // span and clears the flag.
        if ((Launcher.isBigger(hour, minute, startHour, startMinute)) && (!Launcher.isBigger(hour, minute, endHour, endMinute)))
        {
          if (nightModeEnable) {
            SettingData.setNightModeEnable(this.launcher, false);
          }
          return;
        }
      }
      // Only times that passed every check above reach this line, and the write is skipped when
      // the flag is already true.
      if (!nightModeEnable) {
        SettingData.setNightModeEnable(this.launcher, true);
      }
    }
  }
}
