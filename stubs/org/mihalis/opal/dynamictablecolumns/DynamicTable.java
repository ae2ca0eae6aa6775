/*
 * Stand-in for the Opal dynamic table, which no registry here serves: a table whose
 * DynamicTableColumns take their widths as parts of its width.
 */
package org.mihalis.opal.dynamictablecolumns;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class DynamicTable extends Table {

    public DynamicTable(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void checkSubclass() {
    }
}
