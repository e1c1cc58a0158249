/*
 * Click handler that closes the held MaterialDialog prompt and ignores its view argument, so it
 * can be attached to any button.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

final class Launcher$21
  implements View.OnClickListener
{
  final Launcher launcher;
  final MaterialDialog promptDialog;
  
  Launcher$21(Launcher launcher, MaterialDialog promptDialog)
  {
    this.launcher = launcher;
    this.promptDialog = promptDialog;
  }
  
  public final void onClick(View view)
  {
    this.promptDialog.dismiss();
  }
}
