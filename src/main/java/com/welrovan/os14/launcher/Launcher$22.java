/*
 * Click handler that runs the launcher's unused-app tidy with the checkbox state as read at click
 * time, not as it was when the handler was built.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.CheckBox;

final class Launcher$22
  implements View.OnClickListener
{
  final Launcher launcher;
  final CheckBox tidyIconWithRarely;
  
  Launcher$22(Launcher launcher, CheckBox tidyIconWithRarely)
  {
    this.launcher = launcher;
    this.tidyIconWithRarely = tidyIconWithRarely;
  }
  
  public final void onClick(View view)
  {
    this.launcher.tidyUnusedApps(this.tidyIconWithRarely.isChecked());
  }
}
