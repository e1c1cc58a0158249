package com.welrovan.os14.launcher;

final class Launcher$156$1
  implements Runnable
{
  final Launcher$156 outer;
  
  Launcher$156$1(Launcher$156 outer)
  {
    this.outer = outer;
  }
  
  public final void run()
  {
    // This is run through the launcher's shakeIcons once the folder cleanup is done.
    this.outer.launcher.mWorkspace.tidyByShakeLeftUp();
  }
}
