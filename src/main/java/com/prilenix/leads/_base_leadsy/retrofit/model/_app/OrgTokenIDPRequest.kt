package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

/**
 * Body of the switch-organization call: the id of the organization to switch to.
 */
class OrgTokenIDPRequest(@SerializedName("organizationId") private val organizationId: String)
