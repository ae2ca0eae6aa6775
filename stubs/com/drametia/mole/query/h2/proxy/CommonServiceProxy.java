/*
 * Stand-in for the host's service proxy: runs each call of a service interface on the operator,
 * against the database whose key is the call's first argument.
 */
package com.drametia.mole.query.h2.proxy;

import com.drametia.mole.query.comm.ConnectionManager;
import com.drametia.mole.query.h2.impl.CommonOperator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;

public class CommonServiceProxy implements InvocationHandler {

    private final ConnectionManager cm;
    private final CommonOperator operator;

    public CommonServiceProxy(ConnectionManager cm, CommonOperator operator) {
        this.cm = cm;
        this.operator = operator;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Connection connection = cm.getConnection((String) args[0]);
        if (connection == null) {
            throw new IllegalArgumentException("No listing database is connected under the key " + args[0]);
        }
        operator.setConnection(connection);
        try {
            return method.invoke(operator, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
