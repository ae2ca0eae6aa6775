/*
 * Stand-in for the host's base composite.
 */
package com.drametia.ui.common.widget;

import org.eclipse.swt.widgets.Composite;

public class HComposite extends Composite {

    public HComposite(Composite parent, int style) {
        super(parent, style);
    }
}
