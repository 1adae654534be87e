/*
 * Gson wrapper for a JSON response's data list of FacebookPage items and its paging object.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.facebook

import com.google.gson.annotations.SerializedName

class FBpages {

    @SerializedName("data")
    var data: List<FacebookPage>? = null
        private set

    @SerializedName("paging")
    var paging: Paging? = null
        private set

}
