/*
 * Adds an enterprise-listing selection tab to a dialog's tab folder. Construction registers an
 * extra enterprise quota database. addTabItem records the tab texts for the two getters, then
 * reuses a tab whose text matches or creates one that holds a listing composite wired to the
 * dialog.
 */
package com.drametia.enterpriselisting.tabfolderextend;

import com.drametia.atom.cost.business.listing.QuotaDefSingleton;
import com.drametia.atom.cost.business.project.Project;
import com.drametia.atom.shell.listingconv.query.OptionParams;
import com.drametia.atom.shell.tabfolder.extend.ITabFolderExtend;
import com.drametia.atom.shell.util.inf.ISelectionDialogReceiver;
import com.drametia.atom.transfer.listing.model.AvailableQuotaSpecialty;
import com.drametia.enterpriselisting.action.select.SelEnpriseListingComposite;
import com.drametia.support.tools.StringUtil;
import com.drametia.ui.common.widget.util.WidgetFactory;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * @Description : 选择清单扩展
 */
public class SelectListingExtend implements ITabFolderExtend {
	
	/**
	 * Unchecked exception with no members, caught in isSupported.
	 */
	@SuppressWarnings("serial")
	public static class SelectListingExtendException extends RuntimeException {}
	
	private String tabItemTitle;
	private String beforeText;
	
	/**
	 * Each instance registers a fresh entry, so constructing several instances calls addExtQuotaDB
	 * once per instance.
	 */
	public SelectListingExtend() {
		// 注册扩展的企业定额库
		AvailableQuotaSpecialty ext = new AvailableQuotaSpecialty();
		ext.setShortName("XMBRT");
		ext.setSpec("厦门BRT企业定额");
		QuotaDefSingleton.addExtQuotaDB(ext);
	}
	
	@Override
	public CTabItem addTabItem(ISelectionDialogReceiver dialog, CTabFolder tabFolder, String tabItemText,
			String befTabItemText) {
		// Kept so the getters return the texts from the latest call; both are null before
		// addTabItem runs.
		this.tabItemTitle = tabItemText;
		this.beforeText = befTabItemText;
		CTabItem[] items = tabFolder.getItems();
		CTabItem tab = null;
		for (CTabItem item : items) {
			if(StringUtil.sameStr(item.getText(), tabItemText)){
				tab = item;
				break;
			}
		}
		if(tab == null){
			SelEnpriseListingComposite stcContent = new SelEnpriseListingComposite(tabFolder, new OptionParams(true, true, true));
			stcContent.setSelectionReceiver(dialog);
			tab = WidgetFactory.createTabItem(tabFolder, tabItemText, befTabItemText, stcContent);
			tab.setControl(stcContent);
		}
		return tab;
	}
	
	@Override
	public boolean isSupported(Object obj) {
		// Returns true for every argument, null included: a value that passes instanceof Project
		// is never null, and anything else falls to the else branch.
		try {
			if(obj instanceof Project){
				Project structDef = (Project) obj;
				if(structDef != null){
					return true;
				}else{
					return false;
				}
			}else{
				return true;
			}
		} catch (SelectListingExtendException ignore) {
			return false;
		}
	}
	
	@Override
	public String getTabItemText() {
		return this.tabItemTitle;
	}
	
	@Override
	public String getBefTabItemText() {
		return this.beforeText;
	}
	
}
