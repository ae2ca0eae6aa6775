/*
 * Stand-in for the host's chapter tree: an optional top part above a tree of chapters. The root
 * chapters come from getSubChapters(null), and a node's children from getSubChapters(its code)
 * when it is first opened.
 */
package com.drametia.atom.shell.listingconv.query.select;

import com.drametia.atom.transfer.listing.model.Chapter;
import com.drametia.uiutil.layout.LayOutUtil;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public abstract class BaseSelChapterTreeComposite extends Composite {

    private final Tree tree;

    public BaseSelChapterTreeComposite(Composite parent) {
        super(parent, SWT.NONE);
        setLayout(LayOutUtil.createFillGridLayout(1));
        createTopPart(this);
        tree = new Tree(this, SWT.BORDER | SWT.SINGLE);
        tree.setLayoutData(new GridData(GridData.FILL_BOTH));
        tree.addListener(SWT.Expand, e -> {
            TreeItem item = (TreeItem) e.item;
            // The one child without data is the stand-in that let the node be opened.
            if (item.getItemCount() == 1 && item.getItem(0).getData() == null) {
                item.getItem(0).dispose();
                addChapters(item, getSubChapters(((Chapter) item.getData()).getChapterCode()));
            }
        });
    }

    public Control createTopPart(Composite parent) {
        return null;
    }

    public abstract List<Chapter> getSubChapters(String chapterCode);

    public void setChapterTreeInput() {
        tree.removeAll();
        addChapters(null, getSubChapters(null));
    }

    public Tree getTree() {
        return tree;
    }

    /**
     * The code of the selected chapter, or null when none is selected.
     */
    public String getSelectedChapterCode() {
        TreeItem[] selection = tree.getSelection();
        return selection.length == 0 ? null : ((Chapter) selection[0].getData()).getChapterCode();
    }

    private void addChapters(TreeItem parent, List<Chapter> chapters) {
        if (chapters == null) {
            return;
        }
        for (Chapter chapter : chapters) {
            TreeItem item = parent == null ? new TreeItem(tree, SWT.NONE) : new TreeItem(parent, SWT.NONE);
            item.setText(chapter.getChapterCode() + " " + chapter.getChapterName());
            item.setData(chapter);
            new TreeItem(item, SWT.NONE);
        }
    }
}
