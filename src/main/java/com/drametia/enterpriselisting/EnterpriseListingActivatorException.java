/*
 * Unchecked exception with no members, caught inside the activator's methods.
 */
package com.drametia.enterpriselisting;

public class EnterpriseListingActivatorException extends RuntimeException {
}
