/*
 * Helpers that drive SWT widgets as a user would, with no real input. find walks a control tree,
 * button picks a button by its label, and fire, click and selectChapter build an Event and pass it
 * straight to the widget's listeners. notifyListeners only runs listeners and does not change
 * widget state, so a caller must set any selection itself before firing, as selectChapter does.
 */
package com.drametia.enterpriselisting;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Finds widgets in a window and sends them the events a user's click or key would.
 */
public class SwtTestSupport {

    /**
     * Walks the tree depth first: the root comes before its children, and children come in
     * getChildren order. So get(0) on the result is the first match in that walk.
     */
    public static <T> List<T> find(Control root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Composite) {
            for (Control child : ((Composite) root).getChildren()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    public static Button button(Control root, String text) {
        for (Button button : find(root, Button.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        // An AssertionError fails the calling test and names the missing label.
        throw new AssertionError("no button " + text);
    }

    public static void fire(Widget widget, int eventType, Widget item) {
        Event event = new Event();
        // Tree and Table listeners read the affected row or node from this field. It stays null
        // for buttons and combos.
        event.item = item;
        widget.notifyListeners(eventType, event);
    }

    public static void click(Button button) {
        fire(button, SWT.Selection, null);
    }

    /**
     * Expands the root chapter and selects its child, as the user does in the chapter tree.
     */
    public static void selectChapter(Tree tree, int root, int child) {
        TreeItem item = tree.getItem(root);
        // The expand event goes first, because a tree that fills its children on expand has no
        // real child to pick before it.
        fire(tree, SWT.Expand, item);
        // Sets the selection so that listeners reading getSelection see the child, since firing
        // the event does not select it.
        tree.setSelection(item.getItem(child));
        fire(tree, SWT.Selection, item.getItem(child));
    }
}
