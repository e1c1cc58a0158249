/*
 * Animator listener that removes a blur view from the launcher's drag layer when its animation
 * ends. Cancel, repeat and start do nothing.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;

import com.welrovan.os14.launcher.blur.LauncherRootBlurView;

final class Launcher$154
  implements Animator.AnimatorListener
{
  final Launcher launcher;
  final LauncherRootBlurView view;
  
  Launcher$154(Launcher launcher, LauncherRootBlurView view)
  {
    this.launcher = launcher;
    this.view = view;
  }
  
  public final void onAnimationCancel(Animator animator) {}
  
  /**
   * A cancelled animator also calls onAnimationEnd, so the view is removed in either case.
   */
  public final void onAnimationEnd(Animator animator)
  {
    // Clearing the background first means the detached view no longer holds its drawable.
    this.view.setBackgroundDrawable(null);
    this.launcher.mDragLayer.removeView(this.view);
  }
  
  public final void onAnimationRepeat(Animator animator) {}
  
  public final void onAnimationStart(Animator animator) {}
}
