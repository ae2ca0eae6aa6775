/*
 * Stand-in for the host's command that changes global parameters: executing it applies its
 * values.
 */
package com.drametia.atom.shell.command.projectfeature;

import com.drametia.atom.systemparam.GlobalParamsUtils;

import java.util.Map;

public class ModifyGlobalParamCommand {

    private final Map<String, Object> params;

    public ModifyGlobalParamCommand(Map<String, Object> params) {
        this.params = params;
    }

    public void execute() {
        GlobalParamsUtils.putParams(params);
    }
}
