/*
 * Stand-in for the host's adjustment of an enterprise quota.
 */
package com.drametia.atom.transfer.enterpriselisting.model;

public class EnterpriseAdjustDataModel {

    private String name;
    private String expr;
    private String input;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
