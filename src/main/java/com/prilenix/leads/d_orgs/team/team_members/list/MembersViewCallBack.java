/*
 * Declares three no-argument calls for fetching team members: plain, by search, and first page.
 */
package com.prilenix.leads.d_orgs.team.team_members.list;

public interface MembersViewCallBack {

    void getMembers();

    void getSearchMembers();

    void getFirstPageTeamMembers();
}
