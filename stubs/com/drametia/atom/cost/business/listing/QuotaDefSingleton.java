/*
 * Stand-in for the host's quota definitions: the extra quota databases that plug-ins register.
 */
package com.drametia.atom.cost.business.listing;

import com.drametia.atom.transfer.listing.model.AvailableQuotaSpecialty;

import java.util.ArrayList;
import java.util.List;

public class QuotaDefSingleton {

    private static final List<AvailableQuotaSpecialty> extQuotaDBs = new ArrayList<>();

    public static void addExtQuotaDB(AvailableQuotaSpecialty ext) {
        extQuotaDBs.add(ext);
    }

    public static List<AvailableQuotaSpecialty> getExtQuotaDBs() {
        return extQuotaDBs;
    }
}
