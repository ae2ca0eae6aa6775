/*
 * Stand-in for the host's names of the kinds of database an operator works on.
 */
package com.drametia.mole.query.h2.impl;

public enum DBSwitcher {
    LISTING
}
