/*
 * Stand-in for the host's reflection tools.
 */
package com.drametia.support.tools;

import java.lang.reflect.Field;

public class ClassUtil {

    /**
     * The value of a declared field, private ones included; a null object reads a static field.
     */
    public static Object getFieldValue(Class<?> cls, String fieldName, Object obj) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }
}
