/*
 * Stand-in for the host's SQL tools: escapes a typed key so that it matches as plain text inside
 * a LIKE pattern, with the backslash that H2 takes as the default escape character.
 */
package com.drametia.mole.query.h2.impl;

public class Tools {

    public static String escapeSqlStr(String str) {
        return str.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }
}
