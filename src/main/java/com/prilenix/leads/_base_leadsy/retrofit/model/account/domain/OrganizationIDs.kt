/*
 * Request body that Gson serializes as an organizationIDs array of integers.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account.domain

import com.google.gson.annotations.SerializedName

class OrganizationIDs() {
    @SerializedName("organizationIDs")
    private var organizationIDs: MutableList<Int>? = null

    /**
     * Creates the list on the first add, so the list stays null until an id is added. Duplicate
     * ids are kept.
     */
    fun addOrganizationID(id: Int) {
        if (organizationIDs == null) organizationIDs = ArrayList()
        organizationIDs!!.add(id)
    }
}
