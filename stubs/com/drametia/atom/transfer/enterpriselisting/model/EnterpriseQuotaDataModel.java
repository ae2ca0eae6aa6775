/*
 * Stand-in for the host's enterprise quota: number, name, unit, quantity, quota database and price,
 * with its adjustments and content lines.
 */
package com.drametia.atom.transfer.enterpriselisting.model;

import java.util.List;

public class EnterpriseQuotaDataModel {

    private String number;
    private String name;
    private String unit;
    private String qtyStr;
    private String spec;
    private double price;
    private List<EnterpriseAdjustDataModel> adjustDataModels;
    private List<EnterpriseContentDataModel> contentModels;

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

    public String getQtyStr() {
        return qtyStr;
    }

    public void setQtyStr(String qtyStr) {
        this.qtyStr = qtyStr;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<EnterpriseAdjustDataModel> getAdjustDataModels() {
        return adjustDataModels;
    }

    public void setAdjustDataModels(List<EnterpriseAdjustDataModel> adjustDataModels) {
        this.adjustDataModels = adjustDataModels;
    }

    public List<EnterpriseContentDataModel> getContentModels() {
        return contentModels;
    }

    public void setContentModels(List<EnterpriseContentDataModel> contentModels) {
        this.contentModels = contentModels;
    }

    @Override
    public String toString() {
        return "Quota " + number + " " + name + " " + unit + " qty " + qtyStr + " price " + price;
    }
}
