/*
 * Runnable that scrolls the launcher workspace to the given page over 1000 ms and starts the
 * animator set straight away, so the animation plays while the page is still moving.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;

final class Launcher$142
  implements Runnable
{
  final Launcher launcher;
  final int positionIndex;
  final AnimatorSet anim;
  
  Launcher$142(Launcher launcher, int positionIndex, AnimatorSet anim)
  {
    this.launcher = launcher;
    this.positionIndex = positionIndex;
    this.anim = anim;
  }
  
  public final void run()
  {
    this.launcher.mWorkspace.snapToPage(this.positionIndex, 1000);
    this.anim.start();
  }
}
