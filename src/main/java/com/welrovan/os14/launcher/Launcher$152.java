/*
 * Click handler for a download dialog's confirm button: it opens the target link with
 * AppUtil.gotoGooglePlayByUrl from the held activity and then dismisses the dialog. It holds an
 * Activity rather than the launcher.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.view.View;

import com.charging.c.DownloadDialog;
import com.welrovan.os14.launcher.util.AppUtil;

final class Launcher$152
  implements View.OnClickListener
{
  final Activity activity;
  final String targetLink;
  final DownloadDialog dialog;
  
  Launcher$152(Activity activity, String targetLink, DownloadDialog dialog)
  {
    this.activity = activity;
    this.targetLink = targetLink;
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    AppUtil.gotoGooglePlayByUrl(this.activity, this.targetLink);
    this.dialog.dismiss();
  }
}
