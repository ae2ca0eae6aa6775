/*
 * Stand-in for the host's connection manager: opens every embedded H2 database file found in the
 * named subfolders of a folder, each under its key, the file name without the H2 extension.
 */
package com.drametia.mole.query.comm;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class ConnectionManager {

    public static final String H2_EXTENSION = ".mv.db";

    private final Map<String, Connection> connections = new HashMap<>();

    public void searchAndConnect(String dir, String[] subfolders) throws SQLException {
        for (String subfolder : subfolders) {
            File[] files = new File(dir, subfolder).listFiles((d, name) -> name.endsWith(H2_EXTENSION));
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String path = file.getAbsolutePath();
                String key = file.getName().substring(0, file.getName().length() - H2_EXTENSION.length());
                connections.put(key, DriverManager.getConnection("jdbc:h2:" + path.substring(0, path.length() - H2_EXTENSION.length())));
            }
        }
    }

    public Connection getConnection(String key) {
        return connections.get(key);
    }
}
