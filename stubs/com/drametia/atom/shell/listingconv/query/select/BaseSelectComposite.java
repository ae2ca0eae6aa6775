/*
 * Stand-in for the host's selection view: a sash form holding the chapter tree and the content
 * view. Selecting a chapter runs the content view's chapter query; the rows the user picks go to
 * the selection receiver.
 */
package com.drametia.atom.shell.listingconv.query.select;

import com.drametia.atom.shell.listingconv.query.OptionParams;
import com.drametia.atom.shell.util.inf.ISelectionDialogReceiver;
import com.drametia.ui.common.widget.HSimpleSashForm;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public abstract class BaseSelectComposite extends Composite {

    protected BaseSelChapterTreeComposite chapterTreeComposite;
    protected OptionParams optionParams;
    private BaseSelectContentComposite contentComposite;

    public BaseSelectComposite(Composite parent, OptionParams optionParams) {
        super(parent, SWT.NONE);
        this.optionParams = optionParams;
        setLayout(new FillLayout());
        createMainContent(new HSimpleSashForm(this, SWT.HORIZONTAL));
    }

    protected void createMainContent(HSimpleSashForm hsf) {
        chapterTreeComposite = createLeftTreeComposite(hsf);
        chapterTreeComposite.getTree().addListener(SWT.Selection, e -> doChapterTreeGridSelChange(chapterTreeComposite));
        contentComposite = createContentComposite(hsf);
    }

    protected abstract BaseSelChapterTreeComposite createLeftTreeComposite(Composite parent);

    protected abstract BaseSelectContentComposite createContentComposite(Composite parent);

    protected void doChapterTreeGridSelChange(BaseSelChapterTreeComposite chapterTree) {
        contentComposite.setChapterCode(chapterTree.getSelectedChapterCode());
        contentComposite.reQueryChapterSelection();
    }

    /**
     * Runs the list query again for the chapter selected in the tree, if any.
     */
    protected void doQueryList() {
        doChapterTreeGridSelChange(chapterTreeComposite);
    }

    protected Group createGroup(Composite parent, String text) {
        Group group = new Group(parent, SWT.NONE);
        group.setText(text);
        return group;
    }

    public List<Object> getSelectedElements() {
        return contentComposite.getSelectedElements();
    }

    public void setSelectionReceiver(ISelectionDialogReceiver receiver) {
        contentComposite.setSelectionReceiver(receiver);
    }
}
