/*
 * Stand-in for the host's paged response: the rows of one page and the total over all pages.
 */
package com.drametia.hyplat.model;

public interface IResponseDataNPage {

    Object getData();

    int getTotal();
}
