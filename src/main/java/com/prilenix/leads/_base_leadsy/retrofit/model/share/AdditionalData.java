/*
 * Gson model carrying one integer under the JSON key contentMarketingItemId; getID returns that
 * value boxed as an Integer.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share;

import com.google.gson.annotations.SerializedName;

public class AdditionalData {
    @SerializedName("contentMarketingItemId")
    private int contentMarketingItemId;

    public AdditionalData(int contentMarketingItemId){
        this.contentMarketingItemId = contentMarketingItemId;
    }

    public Integer getID(){
        return contentMarketingItemId;
    }
}
