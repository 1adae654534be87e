package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn

import com.google.gson.annotations.SerializedName

class LinkedInElements {

    /**
     * Stays null when the response has no elements key; only Gson sets it.
     */
    @SerializedName("elements")
    var elements: List<ElementsItem>? = null
        private set

}
