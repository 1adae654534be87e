/*
 * Holds six values that are set once in the constructor and read back through getters. There are
 * no setters, though the fields are package-private.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization;

public class LocalizationRequest {
    String localizationID;
    String localizationScope;
    String orderValue;
    Boolean isAscending;
    Integer skip;
    Integer take;

    /**
     * Stores every argument as given, with no null or range checks, so a negative skip or a null
     * take reaches the getters unchanged.
     */
    public LocalizationRequest(String localizationID,
                               String localizationScope,
                               String orderValue,
                               Boolean isAscending,
                               Integer skip,
                               Integer take) {
        this.localizationID = localizationID;
        this.localizationScope = localizationScope;
        this.orderValue = orderValue;
        this.isAscending = isAscending;
        this.skip = skip;
        this.take = take;
    }

    public String getLocalizationID() {
        return localizationID;
    }

    public String getLocalizationScope() {
        return localizationScope;
    }

    public String getOrderValue() {
        return orderValue;
    }

    /**
     * Named getAscending rather than after the field isAscending; returns null when the caller
     * passed null.
     */
    public Boolean getAscending() {
        return isAscending;
    }

    public Integer getSkip() {
        return skip;
    }

    public Integer getTake() {
        return take;
    }
}
