/*
 * Gson target for a list of Domain records together with its paging data. Both properties stay
 * null until parsed and cannot be set from outside.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account.domain

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel

class Domains {

    @SerializedName("data")
    var data: ArrayList<Domain>? = null
        private set

   @SerializedName("paging")
   var paging: PagingModel? = null
          private set

}
