/*
 * Callback the adapter invokes with the Domain of a tapped row.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.list

import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.Domain

interface ItemClickListener {
    fun onClick(item: Domain)
}
