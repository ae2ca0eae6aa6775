/*
 * Stand-in for the host's description of a quota database: short name and specialty.
 */
package com.drametia.atom.transfer.listing.model;

public class AvailableQuotaSpecialty {

    private String shortName;
    private String spec;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
