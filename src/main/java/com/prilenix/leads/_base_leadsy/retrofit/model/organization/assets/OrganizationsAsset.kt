/*
 * Top level of an asset response; callers reach the items through data?.content.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.assets

import com.google.gson.annotations.SerializedName

class OrganizationsAsset {
    @SerializedName("data")
    val data: Data? = null
}
