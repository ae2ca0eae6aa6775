/*
 * Unchecked exception with no members, caught inside the feature table's methods.
 */
package com.drametia.enterpriselisting.action.select;

public class FeatureTableCompositeException extends RuntimeException {
}
