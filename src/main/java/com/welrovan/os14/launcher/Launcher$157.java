/*
 * Runnable that moves onto the launcher's UI thread and runs Launcher$157$1 there.
 */
package com.welrovan.os14.launcher;

final class Launcher$157
  implements Runnable
{
  final Launcher launcher;
  
  Launcher$157(Launcher launcher)
  {
    this.launcher = launcher;
  }
  
  public final void run()
  {
    this.launcher.runOnUiThread(new Launcher$157$1(this));
  }
}
