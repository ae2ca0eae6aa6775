/*
 * Stand-in for the host's material: its numbers, name, unit, specification, kind and prices.
 */
package com.drametia.atom.transfer.listing.model;

public class MaterialDataModel {

    private String number;
    private String mateNumber;
    private String name;
    private String unit;
    private String spec;
    private String RCJType;
    private double price;
    private double afterTaxPrice;
    private double beforeTaxPrice;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMateNumber() {
        return mateNumber;
    }

    public void setMateNumber(String mateNumber) {
        this.mateNumber = mateNumber;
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getRCJType() {
        return RCJType;
    }

    public void setRCJType(String RCJType) {
        this.RCJType = RCJType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAfterTaxPrice() {
        return afterTaxPrice;
    }

    public void setAfterTaxPrice(double afterTaxPrice) {
        this.afterTaxPrice = afterTaxPrice;
    }

    public double getBeforeTaxPrice() {
        return beforeTaxPrice;
    }

    public void setBeforeTaxPrice(double beforeTaxPrice) {
        this.beforeTaxPrice = beforeTaxPrice;
    }

    @Override
    public String toString() {
        return "Material " + number + " " + name + " " + unit + " " + spec + " price " + price + ", after tax " + afterTaxPrice;
    }
}
