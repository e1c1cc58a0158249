package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import services.ControlCenterService;

final class Launcher$17
  implements ServiceConnection
{
  final Launcher launcher;
  
  Launcher$17(Launcher launcher)
  {
    this.launcher = launcher;
  }
  
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    // The foreground start happens in both cases. startInForeground() is only called when the
    // binder has the expected type.
    if ((binder instanceof ControlCenterService.LocalBinder))
    {
      this.launcher.startForegroundService(this.launcher.controlCenterService);
      ((ControlCenterService.LocalBinder)binder).startInForeground();
    }
    else
    {
      this.launcher.startForegroundService(this.launcher.controlCenterService);
    }
    // Unbinding right away makes this a one-shot connection, so onServiceDisconnected has nothing
    // to do.
    this.launcher.unbindService(this);
  }
  
  public final void onServiceDisconnected(ComponentName name) {}
}
