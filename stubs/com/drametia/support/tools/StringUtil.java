/*
 * Stand-in for the host's string tools.
 */
package com.drametia.support.tools;

import java.util.Objects;

public class StringUtil {

    public static boolean isStringEmptyOrNull(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean sameStr(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean hasEmpty(String[] strs) {
        for (String str : strs) {
            if (isStringEmptyOrNull(str)) {
                return true;
            }
        }
        return false;
    }
}
