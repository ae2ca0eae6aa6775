/*
 * Stand-in for the host's colours: the background of a control whose text cannot be edited.
 */
package com.drametia.mole.uiutils.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class ColorUtils {

    public static final Color COLOR_CONTROL_TEXT_UNEDITABLE = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
}
