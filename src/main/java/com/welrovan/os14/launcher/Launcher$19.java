/*
 * Runnable that calls the launcher's showTeachingView when it is run.
 */
package com.welrovan.os14.launcher;

final class Launcher$19
  implements Runnable
{
  final Launcher launcher;
  
  Launcher$19(Launcher launcher)
  {
    this.launcher = launcher;
  }
  
  public final void run()
  {
    this.launcher.showTeachingView();
  }
}
