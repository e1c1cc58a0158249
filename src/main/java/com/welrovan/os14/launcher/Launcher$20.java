/*
 * Checked-change listener that saves the tidy-with-rarely option and copies the new state onto the
 * held checkbox.
 */
package com.welrovan.os14.launcher;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class Launcher$20
  implements CompoundButton.OnCheckedChangeListener
{
  final Launcher launcher;
  final CheckBox tidyIconWithRarely;
  
  Launcher$20(Launcher launcher, CheckBox tidyIconWithRarely)
  {
    this.launcher = launcher;
    this.tidyIconWithRarely = tidyIconWithRarely;
  }
  
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    SettingData.setTidyIconWithRarely(this.launcher, isChecked);
    // If the held checkbox is the one that fired, setting the same value does not fire the
    // listener again, because CompoundButton only notifies on a real change.
    this.tidyIconWithRarely.setChecked(isChecked);
  }
}
