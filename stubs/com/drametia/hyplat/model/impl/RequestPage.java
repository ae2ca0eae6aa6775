/*
 * Stand-in for the host's page request object.
 */
package com.drametia.hyplat.model.impl;

import com.drametia.hyplat.model.IRequestPage;

public class RequestPage implements IRequestPage {

    private final int pageIndex;
    private final int pageSize;

    public RequestPage(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }
}
