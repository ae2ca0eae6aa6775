package com.drametia.enterpriselisting.action.select;

public class EnpriseListingDataCompositeException extends RuntimeException {
}
