/*
 * Runnable that removes entries from the workspace's system folder when their intent string equals
 * that of a newly added shortcut. It then asks the launcher to shake the icons, passing a
 * follow-up that tidies the workspace. Each added item removes at most one folder entry, because
 * the inner scan stops at the first match.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;

final class Launcher$156
  implements Runnable
{
  final Launcher launcher;
  final ArrayList addItems;
  
  Launcher$156(Launcher launcher, ArrayList addItems)
  {
    this.launcher = launcher;
    this.addItems = addItems;
  }
  
  public final void run()
  {
    // If no icon has the system folder id, or it has no folder info, the removal is skipped but
    // the shake still runs.
    FolderIcon folderIcon = this.launcher.mWorkspace.getFolderIconForId((int)LauncherProvider.S_SYSTEM_FOLDER_ID);
    if (folderIcon != null)
    {
      FolderInfo folderInfo = folderIcon.getFolderInfo();
      if (folderInfo != null)
      {
        // drop folder entries whose intent matches one of the added items
        int i = 0;
        while (i < this.addItems.size())
        {
          ShortcutInfo addedInfo = (ShortcutInfo)this.addItems.get(i);
          if (addedInfo.intent != null)
          {
            int j = 0;
            while (j < folderInfo.contents.size())
            {
              ShortcutInfo folderItem = folderInfo.contents.get(j);
              // Intents are compared by their toString forms, so two intents match only when those
              // strings are identical.
              if ((folderItem.intent != null) && (folderItem.intent.toString().equals(addedInfo.intent.toString())))
              {
                folderIcon.getFolderInfo().remove(folderItem, false);
                // Breaking right after the removal keeps the scan from going on through a list
                // that has just shifted.
                break;
              }
              j += 1;
            }
          }
          i += 1;
        }
      }
    }
    this.launcher.shakeIcons(new Launcher$156$1(this));
  }
}
