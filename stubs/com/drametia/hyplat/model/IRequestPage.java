/*
 * Stand-in for the host's page request: which page, counted from 0, and how many rows a page has.
 */
package com.drametia.hyplat.model;

public interface IRequestPage {

    int getPageIndex();

    int getPageSize();
}
