/*
 * Unchecked exception with no members, caught inside the search handler's methods.
 */
package com.drametia.enterpriselisting.action.select;

public class SelEnListingSearchHandlerException extends RuntimeException {
}
