/*
 * Builds the full listing selection view. On the left is a chapter tree with a database combo on
 * top, in the center the listing grid, and on the right a table of the selected row's work
 * content. The database list comes from the activator's cached configurations and is kept as a
 * name-to-key map. Every change of database, whether from the constructor, the combo or
 * selectListingDBByName, goes through doChangeListingDBCode. That method resets the tree, passes
 * the new code to the grid composite and runs the list query again. Selecting a grid row fills the
 * work-content table, and changing the chapter clears it.
 */
package com.drametia.enterpriselisting.action.select;

import com.drametia.atom.comm.ServiceFactory;
import com.drametia.atom.shell.command.projectfeature.ModifyGlobalParamCommand;
import com.drametia.atom.shell.listingconv.query.ListingSelectComposite;
import com.drametia.atom.shell.listingconv.query.OptionParams;
import com.drametia.atom.shell.listingconv.query.select.BaseSelChapterTreeComposite;
import com.drametia.atom.shell.listingconv.query.select.BaseSelectComposite;
import com.drametia.atom.shell.listingconv.query.select.BaseSelectContentComposite;
import com.drametia.atom.systemparam.GlobalParamsUtils;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseListingDataModel;
import com.drametia.atom.transfer.listing.model.Chapter;
import com.drametia.enterpriselisting.EnterpriseListingActivator;
import com.drametia.enterpriselisting.EnterpriseListingDBFileConfig;
import com.drametia.enterpriselisting.intf.IEnterpriseListingService;
import com.drametia.support.tools.CollectionUtil;
import com.drametia.support.tools.StringUtil;
import com.drametia.ui.command.CommandHistoryManager;
import com.drametia.ui.common.widget.HSimpleSashForm;
import com.drametia.uiutil.layout.LayOutUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class SelEnpriseListingComposite extends BaseSelectComposite{
  
  private IEnterpriseListingService listingService;
  //定额清单查询
  private String listingDBCode; //清单库编号
  /**
   * Maps each display name to its database key. If two entries share a name, the later one wins
   * because put overwrites.
   */
  private Map<String, String> dbCodeMap = new HashMap<>();
  private EnpriseListingDataComposite selectListingContentComposite;//中部的定额查询内容
  private ListingSelectComposite listingDBComposite; //清单库显示区域 
  private FeatureTableComposite listingFeatureComposite; //定额工作内容显示区域
  private Text txtWorkContent;
  
  public SelEnpriseListingComposite(Composite parent, OptionParams optionParams) {
    super(parent, optionParams);
    listingService = ServiceFactory.createService(IEnterpriseListingService.class);
    // A null list, as when the activator did not run its setup, leaves the view with no database
    // selected and an empty map.
    List<EnterpriseListingDBFileConfig> dbconfigs = EnterpriseListingActivator.getDbconfigs();
    if (dbconfigs == null) {
      return;
    }
    dbCodeMap.clear();
    for (EnterpriseListingDBFileConfig dbconfig : dbconfigs) {
      String name = dbconfig.getDBName();
      String key = dbconfig.getDBKey();
      dbCodeMap.put(name, key);
    }
    // Index 0 makes the first configured database the initial choice. This step relies on the tree
    // and grid composites already existing, because doChangeListingDBCode uses both.
    setListingDBs(dbconfigs, 0);
  }
  
  @Override
  protected BaseSelChapterTreeComposite createLeftTreeComposite(Composite parent) {
    try {
        return new BaseSelChapterTreeComposite(parent) {
          @Override
          public Control createTopPart(Composite parent) {
            try {
                // The database combo sits above the chapter tree. Returning null leaves the tree
                // without a top part.
                Composite topPart = createListingDBCombPart(parent);
                if (topPart == null) {
                    return null;
                }
                topPart.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
                return topPart;
            } catch (SelEnpriseListingCompositeException e) {
                return null;
            }
          }
          
          @Override
          public List<Chapter> getSubChapters(String chapterCode) {
            try {
                // Chapters are loaded for whichever database code is current, so this field has to
                // be updated before the tree is reloaded.
                return listingService.queryChapters(listingDBCode, chapterCode);
            } catch (SelEnpriseListingCompositeException e) {
                return null;
            }
          }
        };
    } catch (SelEnpriseListingCompositeException e) {
        return null;
    }
  }
  
  /**
   * @description 修改当前选择的清单库
   */
  public void setListingDBs(List<EnterpriseListingDBFileConfig> listingDBs, int defIndex) {
    try {
        // A null list or an index out of range does nothing. For example, with three
        // configurations only an index from 0 to 2 passes.
        if (!CollectionUtil.checkListIndex(listingDBs, defIndex)) {
            return;
        }
        EnterpriseListingDBFileConfig[] dbConfigs = listingDBs.toArray(new EnterpriseListingDBFileConfig[0]);
        setListingDBs(defIndex, dbConfigs);
    } catch (SelEnpriseListingCompositeException e) {
    }
  }
  
  /**
   * @description 修改当前选择的清单库
   */
  public void setListingDBs(int defIndex, EnterpriseListingDBFileConfig... listingDBs) {
    try {
        if (!CollectionUtil.checkArrayIndex(listingDBs, defIndex)) {
            return;
        }
        EnterpriseListingDBFileConfig dbConfig = listingDBs[defIndex];
        // The code is changed first, and the combo is refreshed after. For example, an index of 1
        // selects the second configuration's key and shows its name in the combo.
        doChangeListingDBCode(dbConfig.getDBKey());
        updateListingDBCombo(defIndex, listingDBs);
    } catch (SelEnpriseListingCompositeException e) {
    }
  }
  
  private void updateListingDBCombo(int defIndex, EnterpriseListingDBFileConfig... listingDBs) {
    // Before the combo is built, or after it is disposed, only the database code changes and no
    // names are shown.
    if (listingDBComposite == null || listingDBComposite.isDisposed()) {
      return;
    }
    List<String> showNames = new ArrayList<>();
    for (EnterpriseListingDBFileConfig ld : listingDBs) {
      showNames.add(ld.getDBName());
    }
    listingDBComposite.setInput(showNames);
    // defIndex was already checked against the same array, so get cannot go out of range here.
    listingDBComposite.setComboText(showNames.get(defIndex));
  }
  
  /**
   * @description 按名称选择清单库
   */
  public void selectListingDBByName(String dbName) {
    try {
        if (StringUtil.isStringEmptyOrNull(dbName)) {
            return;
        }
        // A name not in the map gives a null key. doChangeListingDBCode then keeps the current
        // code, while the combo text is still set to the given name.
        String key = dbCodeMap.get(dbName);
        doChangeListingDBCode(key);
        listingDBComposite.setComboText(dbName);
    } catch (SelEnpriseListingCompositeException e) {
    }
  }
  
  protected void doChangeListingDBCode(String newCode) {
    // A null code is turned into an empty string, which the next check rejects.
    String def = newCode == null ? "" : newCode;
    if (StringUtil.isStringEmptyOrNull(def)) { //空字符串就退出
      return;
    }
    // Choosing the database that is already current skips the tree reload and the new query.
    if (StringUtil.sameStr(listingDBCode, def)) { //相同值
      return;
    }
    // The code is stored before the tree reload, because the tree's getSubChapters reads this
    // field.
    this.listingDBCode = def;
    //清单树
    super.chapterTreeComposite.setChapterTreeInput();
    //定额清单内容获取单独处理
    selectListingContentComposite.setListingDBCode(listingDBCode);
    //重新获取列表数据
    doQueryList();
  }
   
  /**
   * @description 创建清单库选择下拉控件
   */
  protected ListingSelectComposite createListingDBCombPart(Composite parent) {
    try {
        listingDBComposite = new ListingSelectComposite(parent, SWT.BORDER) {
          @Override
          public void doSelectionChange() {
            try {
                String select = getSelect();
                // The combo's selected text is looked up by display name. An unknown text gives
                // null, which leaves the current database unchanged.
                String key = dbCodeMap.get(select);
                doChangeListingDBCode(key);
            } catch (SelEnpriseListingCompositeException e) {
            }
          }
        };
        return listingDBComposite;
    } catch (SelEnpriseListingCompositeException e) {
        return null;
    }
  }
  @Override
  protected void createMainContent(HSimpleSashForm hsf) {
      try {
          super.createMainContent(hsf);
          // Splits the tree and the content area 20 to 80.
          hsf.setWeights(new int[] { 20, 80 });
      } catch (SelEnpriseListingCompositeException e) {
      }
  }
  @Override
  protected BaseSelectContentComposite createContentComposite(Composite mainComposite) {
    try {
        // The center grid and the work-content group share one horizontal sash, split 70 to 30.
        HSimpleSashForm hsf = new HSimpleSashForm(mainComposite, SWT.HORIZONTAL | SWT.RIGHT);
        selectListingContentComposite = new EnpriseListingDataComposite(hsf, super.optionParams){
            @Override
            public void reQueryChapterSelection() {
                super.reQueryChapterSelection();
            }
        };
        Group rightPart = createGroup(hsf, "定额工作内容");
        rightPart.setLayout(LayOutUtil.createFillGridLayout(1));
        listingFeatureComposite = new FeatureTableComposite(rightPart, SWT.BORDER);
        listingFeatureComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
        Button btnOnlyQuotas = new Button(rightPart, SWT.CHECK);
        btnOnlyQuotas.setText("只放定额");
        btnOnlyQuotas.addSelectionListener(buildOptionListener());
        hsf.setWeights(new int[] { 70, 30});
        // The listener goes on the grid's table, so any selection in the grid refreshes the
        // work-content panel.
        addSelectListingListener(selectListingContentComposite.getTable());
        return selectListingContentComposite;
    } catch (SelEnpriseListingCompositeException e) {
        return null;
    }
  }

  public void refreshAll() {
    // 把只放定额的标记设为true
    GlobalParamsUtils.setOnlyPutQuotasStatus(true);
  }
  
  /**
   * @description 复选框点击事件
   */
  private SelectionListener buildOptionListener() {
    try {
        return new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent e) {
            Widget w = e.widget;
            if (w instanceof Button) {
              Button b = (Button) w;
              Map<String, Object> params = new HashMap<String, Object>();
              // The checkbox state is saved under ONLY_PUT_QUOTAS and applied by a
              // ModifyGlobalParamCommand run through the command history manager, rather than
              // written to the parameter directly.
              params.put("ONLY_PUT_QUOTAS", b.getSelection());
              ModifyGlobalParamCommand cc = new ModifyGlobalParamCommand(params);
              // 执行命令
              CommandHistoryManager.getInstance().execute(cc);
            }
          }
        };
    } catch (SelEnpriseListingCompositeException e) {
        return null;
    }
  }
  /**
   * @description 新增grid选择显示定额工作内容表格事件
   */
  private void addSelectListingListener(Table grid) {
      try {
          grid.addSelectionListener(new SelectionAdapter() {
              @Override
              public void widgetSelected(SelectionEvent e) {
                  // With nothing selected, the work-content table keeps what it showed before.
                  if (grid.getSelectionCount() == 0) {
                      return;
                  }
                  TableItem ti = grid.getSelection()[0];
                  if (ti != null) {
                      // Only the first selected item is used, and its data must be an
                      // EnterpriseListingDataModel, or the cast fails.
                      EnterpriseListingDataModel mp = (EnterpriseListingDataModel) ti.getData();
                      updateListingFeature(mp);
                  }
              }
          });
      } catch (SelEnpriseListingCompositeException e) {
      }
  }

  private void updateListingFeature(EnterpriseListingDataModel mp) {
      try {
          List<String> features = mp.getFeatures();
          // A row with no features clears the table, because refresh empties it before its empty
          // check.
          listingFeatureComposite.refresh(features);
      } catch (SelEnpriseListingCompositeException e) {
      }
  }
  
  private void cleanListingFeature() {
      try {
          listingFeatureComposite.removeAll();
      } catch (SelEnpriseListingCompositeException e) {
      }
  }
  
  @Override
  protected void doChapterTreeGridSelChange(BaseSelChapterTreeComposite chapterTree) {
      try {
          // Work content is cleared before the base class handles the chapter change, so the panel
          // never shows a row from the previous chapter's list.
          cleanListingFeature();
          super.doChapterTreeGridSelChange(chapterTree);
      } catch (SelEnpriseListingCompositeException e) {
      }
  }
}
