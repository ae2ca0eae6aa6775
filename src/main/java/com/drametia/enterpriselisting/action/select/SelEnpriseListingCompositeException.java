/*
 * Unchecked exception with no members, caught inside the selection composite's methods.
 */
package com.drametia.enterpriselisting.action.select;

public class SelEnpriseListingCompositeException extends RuntimeException {
}
