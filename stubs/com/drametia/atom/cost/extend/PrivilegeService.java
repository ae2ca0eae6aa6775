/*
 * Stand-in for the host's rights and licence service. No licence can be had here, so it grants
 * nothing: canUse refuses every name that a checker was added for.
 */
package com.drametia.atom.cost.extend;

import com.drametia.atom.cost.extend.inf.IPrivilegeService;

import java.util.HashMap;
import java.util.Map;

public class PrivilegeService implements IPrivilegeService {

    private final Map<String, Integer> checkers = new HashMap<>();

    @Override
    public void addPrivilegeChecker(String name, Integer accessId) {
        checkers.put(name, accessId);
    }

    @Override
    public boolean canUse(String name) {
        return !checkers.containsKey(name);
    }
}
