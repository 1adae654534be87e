/*
 * Same shape as MemberActionModel: an immutable member plus an int action code, held in a separate
 * type that ItemPendingActionClickListener accepts on its own.
 */
package com.prilenix.leads.d_orgs.team.team_members.list;

import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;

public class MemberPendingActionModel {

    private SectionTeamMembersItemModel mMember;
    private int mMemberAction;

    public MemberPendingActionModel(SectionTeamMembersItemModel member, int action) {
        mMember = member;
        mMemberAction = action;
    }

    public SectionTeamMembersItemModel getMember() {
        return mMember;
    }

    public int getMemberAction() {
        return mMemberAction;
    }
}
