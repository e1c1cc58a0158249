package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.widget.Toast;

final class Launcher$24
  implements DialogInterface.OnCancelListener
{
  final Launcher launcher;
  /**
   * This is a one-element array so another callback can flip the flag after this listener is
   * built.
   */
  final boolean[] noClassify;
  
  Launcher$24(Launcher launcher, boolean[] noClassify)
  {
    this.launcher = launcher;
    this.noClassify = noClassify;
  }
  
  public final void onCancel(DialogInterface dialog)
  {
    if (this.noClassify[0]) {
      // The toast shows only when the dialog is cancelled with the flag set.
      Toast.makeText(this.launcher, "Now it's A-Z sort.", Toast.LENGTH_LONG).show();
    }
  }
}
