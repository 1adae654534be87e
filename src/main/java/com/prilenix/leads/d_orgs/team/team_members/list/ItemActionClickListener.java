/*
 * Callback invoked with a MemberActionModel, which pairs a member with an action code.
 */
package com.prilenix.leads.d_orgs.team.team_members.list;

public interface ItemActionClickListener {
    void onClick(MemberActionModel model);
}
