/*
 * Stand-in for the host's contract of a plug-in that adds a tab to a selection dialog.
 */
package com.drametia.atom.shell.tabfolder.extend;

import com.drametia.atom.shell.util.inf.ISelectionDialogReceiver;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public interface ITabFolderExtend {

    CTabItem addTabItem(ISelectionDialogReceiver dialog, CTabFolder tabFolder, String tabItemText, String befTabItemText);

    boolean isSupported(Object obj);

    String getTabItemText();

    String getBefTabItemText();
}
