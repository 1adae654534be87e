/*
 * Gson-mapped availability flag that stays null when the JSON has no result.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share

import com.google.gson.annotations.SerializedName

class IsAvailableDomain {

	@SerializedName("result")
    var result: Boolean? = null
        private set

}
