/*
 * Stand-in for the host's command history: executes each command it is given. The host's undo is
 * not rebuilt.
 */
package com.drametia.ui.command;

import com.drametia.atom.shell.command.projectfeature.ModifyGlobalParamCommand;

public class CommandHistoryManager {

    private static final CommandHistoryManager INSTANCE = new CommandHistoryManager();

    public static CommandHistoryManager getInstance() {
        return INSTANCE;
    }

    public void execute(ModifyGlobalParamCommand command) {
        command.execute();
    }
}
