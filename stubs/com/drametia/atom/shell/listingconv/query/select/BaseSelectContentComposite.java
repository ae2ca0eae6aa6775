/*
 * Stand-in for the host's content view of a selection view: a search bar (key, field, match type,
 * search button; Enter in the key runs the quick search) over a table whose columns the grid
 * scheme resource names, and page buttons. The rows come from the subclass's search handler, and
 * double-clicked rows go to the selection receiver.
 */
package com.drametia.atom.shell.listingconv.query.select;

import com.drametia.atom.shell.listingconv.query.OptionParams;
import com.drametia.atom.shell.util.inf.ISelectionDialogReceiver;
import com.drametia.hyplat.model.IResponseDataNPage;
import com.drametia.hyplat.model.impl.RequestPage;
import com.drametia.mole.common.OperationType;
import com.drametia.mole.query.AbstractSearchHandler;
import com.drametia.mole.uiutils.util.grid.dataviewer.EasyDataViewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public abstract class BaseSelectContentComposite extends Composite {

    private static final int PAGE_SIZE = 50;

    private final Map<Class<?>, EasyDataViewer> dataViewers = new HashMap<>();
    private final List<String> fields = new ArrayList<>();
    private final Text txtKey;
    private final Combo cmbField;
    private final Combo cmbMatch;
    private final Table table;
    private final Label lblPage;
    private ISelectionDialogReceiver receiver;
    private String key;
    private String chapterCode;
    private boolean quick;
    private int pageIndex;
    private int pageCount;

    public BaseSelectContentComposite(Composite parent, OptionParams param, String schemeXml) {
        super(parent, SWT.NONE);
        setLayout(new GridLayout(4, false));
        txtKey = new Text(this, SWT.BORDER | SWT.SEARCH);
        txtKey.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        txtKey.addListener(SWT.DefaultSelection, e -> search(true));
        cmbField = new Combo(this, SWT.READ_ONLY);
        cmbField.setItems(getSearchFields());
        cmbField.select(0);
        // The match types 0, 1 and 2 of the listing service, in that order.
        cmbMatch = new Combo(this, SWT.READ_ONLY);
        cmbMatch.setItems("包含各词", "前缀匹配", "完全相同");
        cmbMatch.select(0);
        Button btnSearch = new Button(this, SWT.PUSH);
        btnSearch.setText("查询");
        btnSearch.addListener(SWT.Selection, e -> search(false));
        table = new Table(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        table.addListener(SWT.DefaultSelection, e -> doOperationAction(Arrays.asList(table.getSelection()), OperationType.ADD));
        readScheme(schemeXml);
        Composite pager = new Composite(this, SWT.NONE);
        pager.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
        pager.setLayout(new RowLayout());
        Button btnPrev = new Button(pager, SWT.PUSH);
        btnPrev.setText("上一页");
        btnPrev.addListener(SWT.Selection, e -> {
            if (pageIndex > 0) {
                query(pageIndex - 1);
            }
        });
        lblPage = new Label(pager, SWT.NONE);
        Button btnNext = new Button(pager, SWT.PUSH);
        btnNext.setText("下一页");
        btnNext.addListener(SWT.Selection, e -> {
            if (pageIndex + 1 < pageCount) {
                query(pageIndex + 1);
            }
        });
    }

    public abstract AbstractSearchHandler getHandler();

    public abstract String[] getSearchFields();

    public void registDataViewer(Class<?> cls, EasyDataViewer viewer) {
        dataViewers.put(cls, viewer);
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    /**
     * Lists the current chapter again from its first page, dropping any search key.
     */
    public void reQueryChapterSelection() {
        key = null;
        query(0);
    }

    public Table getTable() {
        return table;
    }

    public void setSelectionReceiver(ISelectionDialogReceiver receiver) {
        this.receiver = receiver;
    }

    public List<Object> getSelectedElements() {
        return dataOf(Arrays.asList(table.getSelection()));
    }

    protected void doOperationAction(List<TableItem> items, OperationType type) {
        if (receiver != null) {
            receiver.receiveSelection(dataOf(items), type);
        }
    }

    private static List<Object> dataOf(List<TableItem> items) {
        List<Object> elements = new ArrayList<>();
        for (TableItem item : items) {
            elements.add(item.getData());
        }
        return elements;
    }

    private void search(boolean quickSearch) {
        key = txtKey.getText();
        quick = quickSearch;
        query(0);
    }

    private void query(int page) {
        AbstractSearchHandler handler = getHandler();
        handler.setKey(key);
        handler.setChapterCode(chapterCode);
        handler.setFieldName(cmbField.getText());
        handler.setMatchType(cmbMatch.getSelectionIndex());
        IResponseDataNPage response = handler.search(new RequestPage(page, PAGE_SIZE), quick);
        table.removeAll();
        int total = response == null ? 0 : response.getTotal();
        if (response != null && response.getData() instanceof List) {
            for (Object row : (List<?>) response.getData()) {
                TableItem item = new TableItem(table, SWT.NONE);
                item.setData(row);
                for (int i = 0; i < fields.size(); i++) {
                    Object value = dataViewers.get(row.getClass()).getFieldValue(row, fields.get(i));
                    item.setText(i, value == null ? "" : String.valueOf(value));
                }
            }
        }
        pageIndex = page;
        pageCount = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        lblPage.setText("第 " + (pageIndex + 1) + "/" + Math.max(pageCount, 1) + " 页，共 " + total + " 条");
        lblPage.getParent().layout();
    }

    private void readScheme(String schemeXml) {
        try (InputStream in = getClass().getResourceAsStream(schemeXml)) {
            NodeList columns = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("column");
            for (int i = 0; i < columns.getLength(); i++) {
                Element column = (Element) columns.item(i);
                TableColumn tc = new TableColumn(table, SWT.NONE);
                tc.setText(column.getAttribute("title"));
                tc.setWidth(Integer.parseInt(column.getAttribute("width")));
                fields.add(column.getAttribute("field"));
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
