/*
 * Stand-in for the host's sash form.
 */
package com.drametia.ui.common.widget;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

public class HSimpleSashForm extends SashForm {

    public HSimpleSashForm(Composite parent, int style) {
        super(parent, style);
    }
}
