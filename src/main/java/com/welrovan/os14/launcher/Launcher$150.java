/*
 * Broadcast receiver that re-applies the eye-protection filter. It removes the current filter
 * first, and unless today's day of month equals the stored regular tag, it shows a fresh filter
 * view when the feature is enabled and then updates night mode. When the brand check passes,
 * MiuiUtil reports version 8 and ATLEAST_NOUGAT_MR1 is false, the filter is shown as an
 * EyeViewToast. Otherwise an EyeViewManager is used, but only if overlay permission is held. Both
 * view objects live in fields on the launcher, and each path nulls the other field so only one is
 * kept.
 */
package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.charging.b.PermissionUtil;
import com.welrovan.os14.launcher.util.MiuiUtil;
import com.welrovan.sidebar.utils.EyeProtectionUtils;
import com.welrovan.sidebar.view.EyeViewManager;
import com.welrovan.sidebar.view.EyeViewToast;

import java.util.Calendar;

final class Launcher$150
  extends BroadcastReceiver
{
  final Launcher launcher;
  
  Launcher$150(Launcher launcher)
  {
    this.launcher = launcher;
  }
  
  public final void onReceive(Context context, Intent intent)
  {
    // The removal runs before any check, so it happens on every broadcast, including the ones that
    // return early.
    EyeProtectionUtils.removeFilter(context);
    boolean enabled = EyeProtectionUtils.isEnabled(context);
    int regularTag = PreferenceManager.getDefaultSharedPreferences(this.launcher).getInt("pref_eye_protection_mode_regular_tag", 0);
    // A tag of 0 means no tag. A tag of 12 matches the 12th of every month.
    int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    // skip when the regular tag matches the current day of month
    if ((regularTag != 0) && (regularTag == dayOfMonth)) {
      return;
    }
    if (enabled)
    {
      if ((TextUtils.equals("Xiaomi", Build.BRAND)) && (MiuiUtil.getMiuiVersion() == 8) && (!Utilities.ATLEAST_NOUGAT_MR1))
      {
        if (this.launcher.mEyeViewToast == null) {
          this.launcher.mEyeViewToast = EyeViewToast.create(context);
        }
        this.launcher.mManager = null;
        this.launcher.mEyeViewToast.show();
        EyeProtectionUtils.setEnabled(context, true);
      }
      else
      {
        if ((TextUtils.equals("Xiaomi", Build.BRAND)) && ((MiuiUtil.getMiuiVersion() > 8) || (Utilities.ATLEAST_NOUGAT_MR1)) && (!MiuiUtil.checkFloatWindowPermission(context)))
        {
          // Without the float-window permission, the feature is switched off and the return skips
          // the night-mode update at the end.
          EyeProtectionUtils.setEnabled(context, false);
          return;
        }
        // The same applies to any brand when ATLEAST_NOUGAT_MR1 holds and drawing overlays is not
        // allowed.
        if ((Utilities.ATLEAST_NOUGAT_MR1) && (!PermissionUtil.canDrawOverlays(context)))
        {
          EyeProtectionUtils.setEnabled(context, false);
          return;
        }
        if (this.launcher.mManager == null) {
          this.launcher.mManager = EyeViewManager.create(context);
        }
        this.launcher.mEyeViewToast = null;
        this.launcher.mManager.show();
      }
    }
    // This also runs when the feature is disabled, but not after a tag match or a permission
    // failure.
    this.launcher.updateNightMode(this.launcher);
  }
}
