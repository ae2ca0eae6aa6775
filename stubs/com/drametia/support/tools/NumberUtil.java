/*
 * Stand-in for the host's number tools.
 */
package com.drametia.support.tools;

public class NumberUtil {

    /**
     * Whether the text reads as a number; null and empty text do not.
     */
    public static boolean isDouble(String text) {
        if (text == null) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
