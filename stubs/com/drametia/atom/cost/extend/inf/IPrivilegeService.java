/*
 * Stand-in for the host's rights service contract: a checker is added for a name with its access
 * ID, then canUse tells whether the user may open it.
 */
package com.drametia.atom.cost.extend.inf;

public interface IPrivilegeService {

    void addPrivilegeChecker(String name, Integer accessId);

    boolean canUse(String name);
}
