/*
 * Go-button handler for the default-launcher dialog: it dismisses the dialog, starts the
 * make-default flow through LauncherSetting and logs a "rate_popup_click_go" analytics event.
 */
package com.welrovan.os14.launcher;

import com.welrovan.os14.a.Analytics;

final class Launcher$15
  implements SetDefaultLauncherDialog.OnGoButtonOnclickListener
{
  final Launcher launcher;
  final SetDefaultLauncherDialog dialog;
  
  Launcher$15(Launcher launcher, SetDefaultLauncherDialog dialog)
  {
    this.launcher = launcher;
    this.dialog = dialog;
  }
  
  public final void onGoButtonClick()
  {
    this.dialog.dismiss();
    LauncherSetting.makeDefaultLauncherPre(this.launcher);
    Analytics.logEvent(this.launcher.getApplicationContext(), "rate_popup_click_go");
  }
}
