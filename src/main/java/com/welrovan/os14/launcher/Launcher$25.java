package com.welrovan.os14.launcher;

final class Launcher$25
  implements Runnable
{
  final Launcher this$0;

  Launcher$25(Launcher launcher)
  {
    this.this$0 = launcher;
  }

  public final void run()
  {
    new Thread(new Launcher$25$1(this)).start();
  }
}
