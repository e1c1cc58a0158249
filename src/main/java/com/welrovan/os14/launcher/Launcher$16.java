/*
 * Go-button handler for the parallel-space tips dialog, which only dismisses the dialog and takes
 * no further action.
 */
package com.welrovan.os14.launcher;

final class Launcher$16
  implements ParallelSpaceTipsDialog.OnGoButtonOnclickListener
{
  final Launcher launcher;
  final ParallelSpaceTipsDialog dialog;
  
  Launcher$16(Launcher launcher, ParallelSpaceTipsDialog dialog)
  {
    this.launcher = launcher;
    this.dialog = dialog;
  }
  
  public final void onGoButtonClick()
  {
    this.dialog.dismiss();
  }
}
