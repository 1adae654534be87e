/*
 * Declares the callback for a click that delivers a NewTeamMember.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.list;

import com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members.NewTeamMember;

public interface ItemClickListener {
    void onClick(NewTeamMember invitation);

}
