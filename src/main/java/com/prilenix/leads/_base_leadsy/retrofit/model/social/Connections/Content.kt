/*
 * Middle JSON layer that holds the status object; Gson fills it and callers only read it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.Connections

import com.google.gson.annotations.SerializedName

class Content {

    @SerializedName(value = "nylas")
    var nylas: Nylas? = null
        private set
}
