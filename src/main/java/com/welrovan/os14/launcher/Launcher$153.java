package com.welrovan.os14.launcher;

import android.view.View;

import com.charging.c.d_2;

final class Launcher$153
  implements View.OnClickListener
{
  final d_2 dialog;
  
  Launcher$153(d_2 dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    // This is a static count, shared by every dialog instance, and it is never reset here.
    Launcher.laterCount += 1;
    this.dialog.c();
  }
}
