/*
 * Item-click handler for the choose-apps layout. It maps the clicked position into subList, and in
 * set-default mode it turns the chosen app into a shortcut that takes over the anchor icon's cell,
 * screen, container and id. The anchor view is then redrawn from the new shortcut and the shortcut
 * is saved. In both modes the chosen app's package is opened and the layout is removed from the
 * drag layer.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.AdapterView;

import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.dialog.ChooseAppsLayout;
import com.welrovan.os14.launcher.util.AppUtil;

import java.util.ArrayList;

final class Launcher$23
  implements AdapterView.OnItemClickListener
{
  final Launcher launcher;
  final ArrayList subList;
  final ChooseAppsLayout dialog;
  final View anchorView;
  
  Launcher$23(Launcher launcher, ArrayList subList, ChooseAppsLayout dialog, View anchorView)
  {
    this.launcher = launcher;
    this.subList = subList;
    this.dialog = dialog;
    this.anchorView = anchorView;
  }
  
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    AppInfo appInfo = (AppInfo)this.subList.get(position);
    if (this.dialog.isSetDefault())
    {
      // replace the anchor shortcut with the chosen app at the same location
      ShortcutInfo anchorInfo = (ShortcutInfo)this.anchorView.getTag();
      ShortcutInfo shortcut = appInfo.makeShortcut();
      shortcut.cellX = anchorInfo.cellX;
      shortcut.cellY = anchorInfo.cellY;
      shortcut.screenId = anchorInfo.screenId;
      // Copying the anchor's id lets the database update target the anchor's existing record.
      shortcut.id = anchorInfo.id;
      shortcut.container = anchorInfo.container;
      BubbleTextView iconView = (BubbleTextView)this.anchorView;
      // The chosen component's cached icon is removed before applyFromShortcutInfo reads from the
      // cache.
      this.launcher.mIconCache.remove(shortcut.intent.getComponent(), UserHandleCompat.myUserHandle());
      iconView.applyFromShortcutInfo(shortcut, this.launcher.mIconCache);
      LauncherModel.updateItemInDatabase(this.launcher, shortcut);
    }
    AppUtil.openPackage(LauncherApplication.getContext(), appInfo.componentName.getPackageName());
    this.launcher.mDragLayer.removeView(this.dialog);
  }
}
