/*
 * Callback that receives a single SectionTeamMembersItemModel on a click, with no action code
 * attached.
 */
package com.prilenix.leads.d_orgs.team.team_members.list;

import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;

public interface ItemClickListener {
    void onClick(SectionTeamMembersItemModel model);
}
