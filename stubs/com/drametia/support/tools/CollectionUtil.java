/*
 * Stand-in for the host's collection tools.
 */
package com.drametia.support.tools;

import java.util.Collection;
import java.util.List;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean checkListIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    public static boolean checkArrayIndex(Object[] array, int index) {
        return array != null && index >= 0 && index < array.length;
    }
}
