/*
 * Stand-in for the host's local service strategy: services run in this process against the
 * embedded databases of its one connection manager.
 */
package com.drametia.mole.query.comm;

public class LocalServiceStrategy {

    private final ConnectionManager connectionManager = new ConnectionManager();

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }
}
