/*
 * Stand-in for the host's widget factory.
 */
package com.drametia.ui.common.widget.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Control;

public class WidgetFactory {

    /**
     * A tab showing the control, placed after the tab whose text is befText, or last when there
     * is no such tab.
     */
    public static CTabItem createTabItem(CTabFolder folder, String text, String befText, Control control) {
        int index = folder.getItemCount();
        CTabItem[] items = folder.getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].getText().equals(befText)) {
                index = i + 1;
                break;
            }
        }
        CTabItem item = new CTabItem(folder, SWT.NONE, index);
        item.setText(text);
        item.setControl(control);
        return item;
    }
}
