/*
 * Stand-in for the host's three display options of a selection view. The stand-in views show all
 * their parts, so none is read.
 */
package com.drametia.atom.shell.listingconv.query;

public class OptionParams {

    public OptionParams(boolean first, boolean second, boolean third) {
    }
}
