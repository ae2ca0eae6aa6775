/*
 * Stand-in for the Opal dynamic table column, which no registry here serves: a column whose width
 * is a percentage of its table's width, kept when the table is resized.
 */
package org.mihalis.opal.dynamictablecolumns;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;

public class DynamicTableColumn {

    private final DynamicTable table;
    private final TableColumn column;
    private double percent;

    public DynamicTableColumn(DynamicTable table, int style) {
        this.table = table;
        column = new TableColumn(table, style);
        table.addListener(SWT.Resize, e -> fitWidth());
    }

    public void setText(String text) {
        column.setText(text);
    }

    /**
     * A width such as "100%".
     */
    public void setWidth(String width) {
        percent = Double.parseDouble(width.replace("%", "").trim());
        fitWidth();
    }

    private void fitWidth() {
        column.setWidth((int) (table.getClientArea().width * percent / 100));
    }
}
