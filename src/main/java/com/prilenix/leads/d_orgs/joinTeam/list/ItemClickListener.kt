/*
 * Callback through which the teams adapter passes on the TeamContainer of a tapped row.
 */
package com.prilenix.leads.d_orgs.joinTeam.list

import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer

interface ItemClickListener {
    fun onClick(item: TeamContainer)
}
