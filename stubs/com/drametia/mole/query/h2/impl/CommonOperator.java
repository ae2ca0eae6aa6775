/*
 * Stand-in for the host's base of the H2 operators: runs parameterised SQL on the connection that
 * the service proxy hands it, maps the rows onto beans by column label, case-insensitively, and
 * builds paged queries whose total comes from a count statement.
 */
package com.drametia.mole.query.h2.impl;

import com.drametia.hyplat.model.IRequestPage;
import com.drametia.hyplat.model.IResponseDataNPage;
import com.drametia.hyplat.model.impl.ResponseDataNPage;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.invoke.MethodType;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class CommonOperator {

    private Connection connection;

    public abstract DBSwitcher getSwithcer();

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * The first column of the first row, or null when there is no row.
     */
    protected String queryStringr(String sql, Object[] args) {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    protected <T> List<T> queryList(Class<T> cls, String sql, Object[] args) {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            Map<String, PropertyDescriptor> properties = new HashMap<>();
            for (PropertyDescriptor pd : Introspector.getBeanInfo(cls).getPropertyDescriptors()) {
                if (pd.getWriteMethod() != null) {
                    properties.put(pd.getName().toLowerCase(Locale.ROOT), pd);
                }
            }
            ResultSetMetaData md = rs.getMetaData();
            List<T> rows = new ArrayList<>();
            while (rs.next()) {
                T row = cls.getDeclaredConstructor().newInstance();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    PropertyDescriptor pd = properties.get(md.getColumnLabel(i).toLowerCase(Locale.ROOT));
                    Object value = pd == null ? null : rs.getObject(i, MethodType.methodType(pd.getPropertyType()).wrap().returnType());
                    if (value != null) {
                        pd.getWriteMethod().invoke(row, value);
                    }
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException | IntrospectionException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected int count(String sql, Object[] args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    protected <T> PageQuery<T> buildPageQuery(Class<T> cls, String sql, String countSql) {
        return new PageQuery<>(cls, sql, countSql);
    }

    private PreparedStatement prepare(String sql, Object[] args) throws SQLException {
        PreparedStatement ps = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
        return ps;
    }

    public class PageQuery<T> {

        private final Class<T> cls;
        private final String sql;
        private final String countSql;

        PageQuery(Class<T> cls, String sql, String countSql) {
            this.cls = cls;
            this.sql = sql;
            this.countSql = countSql;
        }

        /**
         * One page of rows, or every row when the page is null, with the total that the count
         * statement gives for the same arguments.
         */
        public IResponseDataNPage query(IRequestPage page, Object[] args) {
            ResponseDataNPage response = new ResponseDataNPage();
            if (page == null) {
                response.setData(queryList(cls, sql, args));
            } else {
                Object[] pageArgs = Arrays.copyOf(args, args.length + 2);
                pageArgs[args.length] = page.getPageSize();
                pageArgs[args.length + 1] = page.getPageIndex() * page.getPageSize();
                response.setData(queryList(cls, sql + " limit ? offset ?", pageArgs));
            }
            try {
                response.setTotal(count(countSql, args));
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
            return response;
        }
    }
}
