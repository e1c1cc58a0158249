/*
 * Runnable that calls c_2.c with the launcher and then kills the app's own process, so nothing
 * runs after it.
 */
package com.welrovan.os14.launcher;

import android.os.Process;

import com.b.a.c_2;

final class Launcher$148
  implements Runnable
{
  final Launcher launcher;
  
  Launcher$148(Launcher launcher)
  {
    this.launcher = launcher;
  }
  
  public final void run()
  {
    c_2.c(this.launcher);
    Process.killProcess(Process.myPid());
  }
}
