/*
 * Immutable pair of a team member and an int action code, set once in the constructor and read
 * through getters; no range or null checks are made.
 */
package com.prilenix.leads.d_orgs.team.team_members.list;

import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;

public class MemberActionModel {

    private SectionTeamMembersItemModel mMember;
    private int mMemberAction;

    public MemberActionModel(SectionTeamMembersItemModel member, int action) {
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
