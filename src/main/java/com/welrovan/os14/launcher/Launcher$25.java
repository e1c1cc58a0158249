/*
 * Runnable whose run starts a new thread for Launcher$25$1, so that work leaves the calling
 * thread.
 */
package com.welrovan.os14.launcher;

final class Launcher$25
  implements Runnable
{
  final Launcher launcher;

  Launcher$25(Launcher launcher)
  {
    this.launcher = launcher;
  }

  public final void run()
  {
    new Thread(new Launcher$25$1(this)).start();
  }
}
