/*
 * Unchecked exception with no members, declared for the listing database configuration object.
 */
package com.drametia.enterpriselisting;

public class EnterpriseListingDBFileConfigException extends RuntimeException {
}
