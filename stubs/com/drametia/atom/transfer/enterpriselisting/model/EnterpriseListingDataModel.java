/*
 * Stand-in for the host's enterprise listing item, with its quotas.
 */
package com.drametia.atom.transfer.enterpriselisting.model;

import com.drametia.atom.transfer.listing.model.ListingDataModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EnterpriseListingDataModel extends ListingDataModel {

    private String listingDef;
    private List<EnterpriseQuotaDataModel> quotaModels;

    public String getListingDef() {
        return listingDef;
    }

    public void setListingDef(String listingDef) {
        this.listingDef = listingDef;
    }

    public List<EnterpriseQuotaDataModel> getQuotaModels() {
        return quotaModels;
    }

    public void setQuotaModels(List<EnterpriseQuotaDataModel> quotaModels) {
        this.quotaModels = quotaModels;
    }

    /**
     * The lines of the feature text; none when there is no text.
     */
    public List<String> getFeatures() {
        String feature = getFeature();
        return feature == null || feature.isEmpty() ? Collections.emptyList() : Arrays.asList(feature.split("\\r?\\n"));
    }
}
