/*
 * Listener that resets a view after its animation: on end or cancel it sets the layer type back to
 * none, and on cancel it also puts rotation back to 0 so an interrupted rotation does not leave
 * the view tilted.
 */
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
  
  public final void onAnimationCancel(Animator animator)
  {
    super.onAnimationCancel(animator);
    // The test is strictly greater than JELLY_BEAN, so on that API level itself the layer type is
    // left as it is.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      this.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
    this.view.setRotation(0.0F);
  }
  
  public final void onAnimationEnd(Animator animator)
  {
    super.onAnimationEnd(animator);
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      this.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
  }
  
  public final void onAnimationStart(Animator animator)
  {
    super.onAnimationStart(animator);
  }
}
