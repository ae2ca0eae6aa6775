/*
 * Stand-in for the host's paged response object.
 */
package com.drametia.hyplat.model.impl;

import com.drametia.hyplat.model.IResponseDataNPage;

public class ResponseDataNPage implements IResponseDataNPage {

    private Object data;
    private int total;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
