/*
 * Stand-in for the host's grid data viewer: a cell's value is the row bean's property of the
 * column's field name.
 */
package com.drametia.mole.uiutils.util.grid.dataviewer;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class EasyDataViewer {

    public Object getFieldValue(Object rowData, String fieldName) {
        try {
            return new PropertyDescriptor(fieldName, rowData.getClass()).getReadMethod().invoke(rowData);
        } catch (IntrospectionException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
