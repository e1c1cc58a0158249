/*
 * Runnable that calls c_2.c with the launcher held by its Launcher$157 and then kills the app's
 * own process.
 */
package com.welrovan.os14.launcher;

import android.os.Process;

import com.b.a.c_2;

final class Launcher$157$1
  implements Runnable
{
  final Launcher$157 outer;
  
  Launcher$157$1(Launcher$157 outer)
  {
    this.outer = outer;
  }
  
  public final void run()
  {
    c_2.c(this.outer.launcher);
    Process.killProcess(Process.myPid());
  }
}
