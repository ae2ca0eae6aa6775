/*
 * Stand-in for the host's common dialog: a JFace dialog with OK and Cancel.
 */
package com.drametia.mole.uiutils.util;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

public class CommonDialog extends Dialog {

    public CommonDialog(Shell parentShell) {
        super(parentShell);
    }
}
