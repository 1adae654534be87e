/*
 * Callback counterpart of ItemActionClickListener that takes a MemberPendingActionModel instead.
 */
package com.prilenix.leads.d_orgs.team.team_members.list;

public interface ItemPendingActionClickListener {
    void onClick(MemberPendingActionModel model);
}
