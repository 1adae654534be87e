/*
 * Single hook the join-team view calls from onLoadMore to request teams.
 */
package com.prilenix.leads.d_orgs.joinTeam.core

interface TeamsViewCallBack {

    fun getTeams()
}
