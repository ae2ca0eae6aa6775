/*
 * Drives the listing selection dialog over a host that is started once for the whole class. Before
 * each test a fresh dialog is opened with setBlockOnOpen(false), so open returns at once, and its
 * widgets are found by their order in the shell. pressOk captures everything printed during the OK
 * click, because the tests see the dialog's result through that printed text. The tests cover the
 * dialog size and database list, reloads on chapter and database changes, each way of searching,
 * and the only-quotas checkbox.
 */
package com.drametia.enterpriselisting.action.select;

import static com.drametia.enterpriselisting.SwtTestSupport.button;
import static com.drametia.enterpriselisting.SwtTestSupport.click;
import static com.drametia.enterpriselisting.SwtTestSupport.find;
import static com.drametia.enterpriselisting.SwtTestSupport.fire;
import static com.drametia.enterpriselisting.SwtTestSupport.selectChapter;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drametia.atom.systemparam.GlobalParamsUtils;
import com.drametia.example.ListingHostExample;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelectEnterpriseListingDialogTest {

    /**
     * Static, so the host started in start() and all tests share one directory.
     */
    @TempDir
    static File workbench;

    private Shell parent;
    private Shell shell;
    private Tree tree;
    private Table grid;
    private Table features;

    @BeforeAll
    static void start() throws Exception {
        ListingHostExample.startHost(workbench);
    }

    @BeforeEach
    void open() {
        parent = new Shell(Display.getDefault());
        SelectEnterpriseListingDialog dialog = new SelectEnterpriseListingDialog(parent);
        dialog.setBlockOnOpen(false);
        dialog.open();
        shell = dialog.getShell();
        tree = find(shell, Tree.class).get(0);
        // Takes the first Table in the walk, so the grid must be reached before the feature
        // table's own Table.
        grid = find(shell, Table.class).get(0);
        features = find(shell, FeatureTableComposite.class).get(0).getTblDyn();
    }

    @AfterEach
    void close() {
        // Disposing the parent shell also disposes the dialog shell if it is still open.
        parent.dispose();
    }

    private void selectRow(int row) {
        grid.setSelection(row);
        // Selects the row first, because firing the event does not select it.
        fire(grid, SWT.Selection, grid.getItem(row));
    }

    private String pressOk() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        // Auto-flush is on, so all printed text is in the buffer before it is read. The finally
        // block puts the real streams back even if the click throws.
        PrintStream capture = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        try {
            click(button(shell, IDialogConstants.OK_LABEL));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void pickingAnItemPrintsItsQuotasAndMaterials() {
        assertEquals(new Point(800, 600), shell.getSize());
        assertArrayEquals(new String[] { "厦门BRT企业清单", "思明企业清单" }, find(shell, Combo.class).get(0).getItems());
        selectChapter(tree, 0, 0);
        // Column 1 of row 1 is expected to hold the item's name.
        assertEquals("挖一般土方", grid.getItem(1).getText(1));
        selectRow(1);
        assertEquals(3, features.getItemCount());
        String printed = pressOk();
        assertTrue(printed.contains("Quota Q003"), printed);
        assertTrue(printed.contains("Material R001"), printed);
        // The price is checked anywhere in the output, not on the material's own line.
        assertTrue(printed.contains("Material J001") && printed.contains("price 900"), printed);
        assertTrue(printed.contains("C9001"), printed);
        assertTrue(shell.isDisposed());
        // Closes the dialog and opens a new one with nothing selected. OK then prints nothing, yet
        // the dialog still closes.
        close();
        open();
        assertEquals("", pressOk());
        assertTrue(shell.isDisposed());
    }

    @Test
    void chapterAndDatabaseChangesReloadTheViews() {
        selectChapter(tree, 0, 0);
        assertEquals(3, grid.getItemCount());
        selectRow(0);
        selectChapter(tree, 0, 1);
        assertEquals(1, grid.getItemCount());
        // Changing the chapter clears the grid selection, so the feature table empties.
        assertEquals(0, features.getItemCount());
        Combo databases = find(shell, Combo.class).get(0);
        // Combo.select sends no event, so the Selection event is fired by hand.
        databases.select(1);
        fire(databases, SWT.Selection, null);
        assertEquals("01 楼地面装饰工程", tree.getItem(0).getText());
        assertEquals(1, tree.getItemCount());
        selectChapter(tree, 0, 0);
        assertEquals("水泥砂浆楼地面", grid.getItem(0).getText(1));
    }

    @Test
    void searchesFillTheGrid() {
        Text key = find(shell, Text.class).get(0);
        Combo field = find(shell, Combo.class).get(1);
        Combo match = find(shell, Combo.class).get(2);
        // Uses the default field and match type 0, so each word must appear. The expected result
        // is the same two items the service returns.
        key.setText("挖 土方");
        click(button(shell, "查询"));
        assertEquals(2, grid.getItemCount());
        key.setText("010101");
        field.select(1);
        match.select(1);
        click(button(shell, "查询"));
        assertEquals(3, grid.getItemCount());
        key.setText("砖基础");
        field.select(2);
        match.select(2);
        click(button(shell, "查询"));
        assertEquals(1, grid.getItemCount());
        key.setText("L000");
        // Enter in the key field runs the quick search. The expected 5 rows match the service's
        // quickQuery count for this key.
        fire(key, SWT.DefaultSelection, null);
        assertEquals(5, grid.getItemCount());
    }

    @Test
    void onlyQuotasCheckboxSetsTheGlobalParam() {
        // The box is checked first, because click only sends the event and the listener reads the
        // checked state.
        button(shell, "只放定额").setSelection(true);
        click(button(shell, "只放定额"));
        assertTrue(GlobalParamsUtils.isOnlyPutQuotasStatus());
    }
}
