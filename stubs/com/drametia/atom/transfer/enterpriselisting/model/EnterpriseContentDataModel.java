/*
 * Stand-in for the host's content line of an enterprise quota: the material it uses, with its
 * quantity, kind and material database, and the material when it was looked up.
 */
package com.drametia.atom.transfer.enterpriselisting.model;

import com.drametia.atom.transfer.listing.model.MaterialDataModel;

public class EnterpriseContentDataModel {

    private String materialCode;
    private double qty;
    private String name;
    private boolean calcPercent;
    private String rcjtCode;
    private String mateDBCode;
    private MaterialDataModel materialDataModel;

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCalcPercent() {
        return calcPercent;
    }

    public void setCalcPercent(boolean calcPercent) {
        this.calcPercent = calcPercent;
    }

    public String getRcjtCode() {
        return rcjtCode;
    }

    public void setRcjtCode(String rcjtCode) {
        this.rcjtCode = rcjtCode;
    }

    public String getMateDBCode() {
        return mateDBCode;
    }

    public void setMateDBCode(String mateDBCode) {
        this.mateDBCode = mateDBCode;
    }

    public MaterialDataModel getMaterialDataModel() {
        return materialDataModel;
    }

    public void setMaterialDataModel(MaterialDataModel materialDataModel) {
        this.materialDataModel = materialDataModel;
    }
}
