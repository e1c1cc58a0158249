/*
 * Runnable that waits one second, calls c_2.c with the launcher held by Launcher$25 and then kills
 * the app's own process.
 */
package com.welrovan.os14.launcher;

import android.os.Process;

import com.b.a.c_2;

final class Launcher$25$1
  implements Runnable
{
  final Launcher$25 outer;
  
  Launcher$25$1(Launcher$25 outer)
  {
    this.outer = outer;
  }
  
  public final void run()
  {
    try
    {
      Thread.sleep(1000L);
    }
    catch (InterruptedException e)
    {
      // An interrupt only shortens the wait, and the call and the kill still follow.
      e.printStackTrace();
    }
    c_2.c(this.outer.launcher);
    Process.killProcess(Process.myPid());
  }
}
