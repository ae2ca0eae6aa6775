/*
 * Stand-in for the host's receiver of what the user picks in a selection view.
 */
package com.drametia.atom.shell.util.inf;

import com.drametia.mole.common.OperationType;

import java.util.List;

public interface ISelectionDialogReceiver {

    void receiveSelection(List<Object> elements, OperationType type);
}
