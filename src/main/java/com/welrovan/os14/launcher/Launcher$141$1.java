/*
 * Runnable that holds an AnimatorSet and its Launcher$141 owner; running it only starts that set.
 */
package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;

final class Launcher$141$1
  implements Runnable
{
  final Launcher$141 outer;
  final AnimatorSet animatorSet;

  Launcher$141$1(Launcher$141 outer, AnimatorSet animatorSet)
  {
    this.outer = outer;
    this.animatorSet = animatorSet;
  }

  public final void run()
  {
    this.animatorSet.start();
  }
}
