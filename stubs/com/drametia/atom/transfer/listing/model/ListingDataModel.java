/*
 * Stand-in for the host's listing item: internal code, number, name, unit, chapter and feature text.
 */
package com.drametia.atom.transfer.listing.model;

public class ListingDataModel {

    private String inerCode;
    private String number;
    private String name;
    private String unit;
    private String sectionCode;
    private String feature;

    public String getInerCode() {
        return inerCode;
    }

    public void setInerCode(String inerCode) {
        this.inerCode = inerCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }
}
