/*
 * Stand-in for the host's listing database chooser: a read-only combo that calls
 * doSelectionChange when the user picks an entry.
 */
package com.drametia.atom.shell.listingconv.query;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ListingSelectComposite extends Composite {

    private final Combo combo;

    public ListingSelectComposite(Composite parent, int style) {
        super(parent, style);
        setLayout(new FillLayout());
        combo = new Combo(this, SWT.READ_ONLY);
        combo.addListener(SWT.Selection, e -> doSelectionChange());
    }

    public void setInput(List<String> items) {
        combo.setItems(items.toArray(new String[0]));
    }

    public void setComboText(String text) {
        combo.setText(text);
    }

    public String getSelect() {
        return combo.getText();
    }

    public void doSelectionChange() {
    }
}
