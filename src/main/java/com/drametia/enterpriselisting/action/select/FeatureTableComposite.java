/*
 * Single-column table with no header that shows a list of text lines, used for a listing row's
 * work content. The constructor builds the table once. refresh replaces every row with the given
 * strings, and removeAll empties the table.
 */
package com.drametia.enterpriselisting.action.select;

import com.drametia.mole.uiutils.util.ColorUtils;
import com.drametia.support.tools.CollectionUtil;
import com.drametia.ui.common.widget.HComposite;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.mihalis.opal.dynamictablecolumns.DynamicTable;
import org.mihalis.opal.dynamictablecolumns.DynamicTableColumn;

public class FeatureTableComposite extends HComposite {

 
  private DynamicTable tblDyn;

  public FeatureTableComposite(Composite parent, int style) {
    super(parent, style);
    setLayout(new FillLayout());
    createTableComposite(this);
  }
  
  private void createTableComposite(Composite parent) {
      try {
          // Allows only one selected row, highlighted across the full width.
          tblDyn = new DynamicTable(parent, SWT.FULL_SELECTION | SWT.SINGLE);
          tblDyn.setHeaderVisible(false);
          tblDyn.setLinesVisible(false);
          tblDyn.setBackground(ColorUtils.COLOR_CONTROL_TEXT_UNEDITABLE);
          DynamicTableColumn dynName = new DynamicTableColumn(tblDyn, SWT.NONE);
          dynName.setText("Name");  
          // A width of "100%" makes the one column stretch across the whole table as it resizes.
          dynName.setWidth("100%");
      } catch (FeatureTableCompositeException e) {
      }
  }
  
  public void refresh(List<String> features) {
      try {
          // Rows are cleared before the empty check, so a null or empty list leaves the table
          // blank instead of showing stale lines.
          removeAll();
          if (CollectionUtil.isEmpty(features)) {
              return;
          }
          for (String feat : features) {
              // Adds one row for each string, in list order, with duplicates kept.
              new TableItem(tblDyn, SWT.NONE).setText(new String[] { feat });
          }
      } catch (FeatureTableCompositeException e) {
      }
  }
  
  public void removeAll() {
    try {
        tblDyn.removeAll();
    } catch (FeatureTableCompositeException e) {
    }
  }
  
  /**
   * Gives callers direct access to the underlying table for layout or extra listeners.
   */
  public DynamicTable getTblDyn() {
    return tblDyn;
  }
}
