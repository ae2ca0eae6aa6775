/*
 * Checks the tab extension after the example host start, which registers XMBRT as an extra quota
 * database. The listing tab is added right after the tab named in the call. A second call returns
 * that same tab instead of adding another. Rows double-clicked in the tab's grid reach the
 * receiver given in the first call.
 */
package com.drametia.enterpriselisting.tabfolderextend;

import static com.drametia.enterpriselisting.SwtTestSupport.find;
import static com.drametia.enterpriselisting.SwtTestSupport.fire;
import static com.drametia.enterpriselisting.SwtTestSupport.selectChapter;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drametia.atom.cost.business.listing.QuotaDefSingleton;
import com.drametia.atom.transfer.enterpriselisting.model.EnterpriseListingDataModel;
import com.drametia.example.ListingHostExample;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelectListingExtendTest {

    /**
     * Not static, so JUnit gives this test its own directory.
     */
    @TempDir
    File workbench;

    @Test
    void tabIsAddedAfterTheNamedOneAndHandsOnPickedRows() throws Exception {
        ListingHostExample.startHost(workbench);
        Shell shell = new Shell(Display.getDefault());
        CTabFolder folder = new CTabFolder(shell, SWT.NONE);
        new CTabItem(folder, SWT.NONE).setText("定额");
        new CTabItem(folder, SWT.NONE).setText("人材机");
        List<Object> received = new ArrayList<>();
        SelectListingExtend extend = new SelectListingExtend();
        assertEquals("XMBRT", QuotaDefSingleton.getExtQuotaDBs().get(0).getShortName());

        // The receiver adds every element it is handed to received.
        CTabItem tab = extend.addTabItem((elements, type) -> received.addAll(elements), folder, "企业清单", "定额");
        // Index 1 places the new tab right after the tab named "定额".
        assertSame(tab, folder.getItem(1));
        assertEquals("定额", extend.getBefTabItemText());
        // A second call, with another preceding tab and receiver, returns the existing tab, and
        // the folder still has three tabs.
        assertSame(tab, extend.addTabItem((elements, type) -> { }, folder, "企业清单", "人材机"));
        assertEquals(3, folder.getItemCount());
        // A null project is still reported as supported.
        assertTrue(extend.isSupported(null));

        Tree tree = find(tab.getControl(), Tree.class).get(0);
        selectChapter(tree, 1, 0);
        Table grid = find(tab.getControl(), Table.class).get(0);
        grid.setSelection(0);
        // DefaultSelection is the double-click or Enter event that hands the selected rows to the
        // receiver.
        fire(grid, SWT.DefaultSelection, grid.getItem(0));
        assertEquals("L0005", ((EnterpriseListingDataModel) received.get(0)).getInerCode());
        shell.dispose();
    }
}
