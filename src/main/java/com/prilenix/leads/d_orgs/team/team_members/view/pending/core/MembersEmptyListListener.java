/*
 * Callback that the empty pending-list message calls to open team settings.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.core;

interface MembersEmptyListListener {
    void showTeamSettings();
}
