/*
 * Stand-in for the host's kinds of operation on picked elements.
 */
package com.drametia.mole.common;

public enum OperationType {
    ADD
}
