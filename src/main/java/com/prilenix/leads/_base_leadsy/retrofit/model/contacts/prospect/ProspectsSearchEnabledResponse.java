/*
 * Single-flag model mapped to the JSON key IsEnabled, set once by the constructor and read through
 * isIsEnabled.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

public class ProspectsSearchEnabledResponse {

    @SerializedName("IsEnabled")
    private final boolean isEnabled;

    public boolean isIsEnabled() {
        return isEnabled;
    }

    public ProspectsSearchEnabledResponse(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
