/*
 * Runnable that calls c_2.c with the application context instead of the activity, then kills the
 * app's own process.
 */
package com.welrovan.os14.launcher;

import android.os.Process;

import com.b.a.c_2;

final class Launcher$18
  implements Runnable
{
  final Launcher launcher;
  
  Launcher$18(Launcher launcher)
  {
    this.launcher = launcher;
  }
  
  public final void run()
  {
    c_2.c(this.launcher.getApplicationContext());
    Process.killProcess(Process.myPid());
  }
}
