/*
 * Animator listener that opens the given folder once an earlier animation ends, then builds a
 * pulse animation for one view. The pulse scales the view up to 1.5 and back while alpha stays at
 * 1, after a start delay that grows with the folder page index. The assembled set is passed to
 * Launcher$141$1, which is posted 500 ms later on a Handler. The cancel, repeat and start
 * callbacks do nothing.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

final class Launcher$141
  implements Animator.AnimatorListener
{
  final Launcher launcher;
  final FolderIcon folderIcon;
  final View view;
  final int positionFolderPageIndex;
  final FolderPagedView folderPagedView;
  
  Launcher$141(Launcher launcher, FolderIcon folderIcon, View view, int positionFolderPageIndex, FolderPagedView folderPagedView)
  {
    this.launcher = launcher;
    this.folderIcon = folderIcon;
    this.view = view;
    this.positionFolderPageIndex = positionFolderPageIndex;
    this.folderPagedView = folderPagedView;
  }
  
  public final void onAnimationCancel(Animator animator)
  {
  }
  
  public final void onAnimationEnd(Animator animator)
  {
    this.launcher.openFolder(this.folderIcon);
    AnimatorSet animatorSet = LauncherAnimUtils.createAnimatorSet();
    Collection<Animator> animators = new ArrayList<Animator>();
    // Keyframes 1, 1.5, 1 make each run grow to one and a half times the size and shrink back, and
    // the flat alpha keyframes keep the view fully opaque.
    ValueAnimator scaleAnimator = LauncherAnimUtils.ofPropertyValuesHolder(this.view, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("alpha", new float[] { 1.0F, 1.0F, 1.0F }), PropertyValuesHolder.ofFloat("scaleX", new float[] { 1.0F, 1.5F, 1.0F }), PropertyValuesHolder.ofFloat("scaleY", new float[] { 1.0F, 1.5F, 1.0F }) });
    scaleAnimator.setDuration(1000L);
    // The delay is 800 ms plus 50 ms per page index, so index 3 gives 800 + 150 = 950 ms and later
    // pages pulse later.
    scaleAnimator.setStartDelay(this.positionFolderPageIndex * 50 + 800);
    // A repeat count of 2 means the one-second pulse plays three times in all.
    scaleAnimator.setRepeatCount(2);
    scaleAnimator.setInterpolator(new SmoothPagedView.OvershootInterpolator());
    animators.add(scaleAnimator);
    animatorSet.playTogether(animators);
    // new Handler() binds to the calling thread's looper, which the thread running these animator
    // callbacks has.
    new Handler().postDelayed(new Launcher$141$1(this, animatorSet), 500L);
  }
  
  public final void onAnimationRepeat(Animator animator)
  {
  }
  
  public final void onAnimationStart(Animator animator)
  {
  }
}
