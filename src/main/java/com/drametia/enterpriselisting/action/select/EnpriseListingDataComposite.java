/*
 * Center grid of the listing query view, laid out from a grid scheme file. Rows are
 * EnterpriseListingDataModel objects, and their cell values come from an EasyDataViewer. The
 * composite keeps the current listing database code, and getHandler builds a new search handler
 * bound to that code each time it is called. So a code changed through setListingDBCode applies to
 * the next search the base class runs.
 */
package com.drametia.enterpriselisting.action.select;

import com.drametia.atom.shell.listingconv.query.OptionParams;
import com.drametia.atom.shell.listingconv.query.select.BaseSelectContentComposite;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseListingDataModel;
import com.drametia.mole.common.OperationType;
import com.drametia.mole.query.AbstractSearchHandler;
import com.drametia.mole.uiutils.util.grid.dataviewer.EasyDataViewer;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;

/**
 * 
 * @description <p>定额清单查询 - 中部的查询内容</p>
 *
 */
public class EnpriseListingDataComposite extends BaseSelectContentComposite{

  /**
   * Scheme resource handed to the base constructor to define the grid columns.
   */
  private static final String LISTING_GRID_SCHEME_XML = "controlCompositeListingGridScheme.xml"; //定额查询内容选择的grid定制文件
  
  private String listingDBCode;
  
  public EnpriseListingDataComposite(Composite parent, OptionParams param) {
    super(parent, param, LISTING_GRID_SCHEME_XML);
    // Rows of the model type are read field by field by the generic viewer.
    registDataViewer(EnterpriseListingDataModel.class, new EasyDataViewer() {
      @Override
      public Object getFieldValue(Object rowData, String fieldName) {
        try {
          return super.getFieldValue(rowData, fieldName);
        } catch (EnpriseListingDataCompositeException e) {
          return null;
        }
         
      }
      
    });
  }

  /**
   * The code is only stored here. It reaches the search layer when getHandler is next called.
   */
  public void setListingDBCode(String listingDBCode) {
    try {
        this.listingDBCode = listingDBCode;
    } catch (EnpriseListingDataCompositeException e) {
    }
  }

  @Override
  public AbstractSearchHandler getHandler() {
    try {
        // A fresh handler is built each time, so it always carries the code current at that moment
        // rather than the code from an earlier handler.
        return new SelEnListingSearchHandler(listingDBCode);
    } catch (EnpriseListingDataCompositeException e) {
        return null;
    }
  }

  @Override
  public String[] getSearchFields() {
    try {
        // Labels offered as search scopes: all fields, code, and name.
        return new String[] { "全部", "编号", "名称" };
    } catch (EnpriseListingDataCompositeException e) {
        return null;
    }
  }
  
  @Override
  protected void doOperationAction(List<TableItem> items, OperationType type) {
    try {
        super.doOperationAction(items, type);
    } catch (EnpriseListingDataCompositeException e) {
    }
  }
}
