/*
 * Declares a callback with one read-only teamMembers property of type Unit.
 */
package com.prilenix.leads.d_orgs.TeamManager.list

interface MembersCallBack {
	val teamMembers: Unit
}
