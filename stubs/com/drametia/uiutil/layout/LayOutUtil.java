/*
 * Stand-in for the host's layout tools.
 */
package com.drametia.uiutil.layout;

import org.eclipse.swt.layout.GridLayout;

public class LayOutUtil {

    /**
     * A grid layout of equal-width columns with no margins, so its children fill the parent.
     */
    public static GridLayout createFillGridLayout(int numColumns) {
        GridLayout layout = new GridLayout(numColumns, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        return layout;
    }
}
