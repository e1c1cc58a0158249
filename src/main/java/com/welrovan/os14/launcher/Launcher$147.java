package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;

final class Launcher$147
  extends AnimatorListenerAdapter
{
  final Launcher launcher;
  final View view;
  int animCount = 0;
  
  Launcher$147(Launcher launcher, View view)
  {
    this.launcher = launcher;
    this.view = view;
  }
  
  /**
   * On cancel, rotation is also reset to 0 so the view does not stay tilted. A normal end keeps
   * whatever rotation the animation left.
   */
  public final void onAnimationCancel(Animator animator)
  {
    super.onAnimationCancel(animator);
    // Layer type 0 drops the hardware layer. This is only done above API 16.
    if (Build.VERSION.SDK_INT > 16) {
      this.view.setLayerType(0, null);
    }
    this.view.setRotation(0.0F);
  }
  
  public final void onAnimationEnd(Animator animator)
  {
    super.onAnimationEnd(animator);
    if (Build.VERSION.SDK_INT > 16) {
      this.view.setLayerType(0, null);
    }
  }
  
  public final void onAnimationStart(Animator animator)
  {
    super.onAnimationStart(animator);
  }
}
