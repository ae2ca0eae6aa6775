/*
 * Stand-in for the host's system paths: the workbench folder, which the host start sets.
 */
package com.drametia.atom.systemparam;

public class SystemPathInfo {

    private static String workBenchPath;

    public static String getWorkBenchPath() {
        return workBenchPath;
    }

    public static void setWorkBenchPath(String path) {
        workBenchPath = path;
    }
}
