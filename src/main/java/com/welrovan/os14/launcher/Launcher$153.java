/*
 * Click handler for the download dialog's later button: it adds one to the static
 * Launcher.laterCount and dismisses the dialog.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.charging.c.DownloadDialog;

final class Launcher$153
  implements View.OnClickListener
{
  final DownloadDialog dialog;
  
  Launcher$153(DownloadDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    Launcher.laterCount += 1;
    this.dialog.dismiss();
  }
}
