/*
 * Holds the screen's state, which is the Team being shown and the team action code. It also relays
 * presenter requests back to the owning fragment for navigation, error display and hiding the
 * keyboard. TeamMembersPresenter.initData sets both values from a bundle, and the navigation
 * methods read the stored team at the moment they are called.
 */
package com.prilenix.leads.d_orgs.team.team_members.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;

import kom.raw.keyboard_events.util.KeyUtil;

public class TeamMembersModel
        extends BaseModel {

    private final TeamMembersFragment mContext;
    private Team mTeamDetails;

    private int mActionTeamMembers;

    public TeamMembersModel(final TeamMembersFragment context,
                            final RxSharedPreferences rxPrefs) {
        // The fragment must already be attached to an RxAppCompatActivity when injection builds
        // this model. Any other host activity makes this cast throw ClassCastException.
        super((RxAppCompatActivity) context.getActivity(), rxPrefs);
        mContext = context;
    }

    @Override
    public void showErrorDialog(Throwable e) {
        mContext.showErrorDialog(e);
    }

    @Override
    public void showErrorDialog(Throwable e, int innerHelperAction) {
        mContext.showErrorDialog(e, innerHelperAction);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        mContext.showErrorMessage(errorMessage);
    }

    public void hideSearchKeyboard() {
        KeyUtil.hideKeyboard(mContext.getActivity());
    }

    public void setTeamDetails(Team teamDetails) {
        this.mTeamDetails = teamDetails;
    }

    public Team getTeamDetails() {
        return mTeamDetails;
    }

    public void gotoLocalContacts() {
        // Passes the stored team as it is, which may be null if init saw no "TEAM_DETAILS".
        mContext.gotoLocalContacts(mTeamDetails);
    }

    public void gotoInviteOneMember() {
        mContext.gotoInviteOneMember();
    }

    /**
     * Dereferences the stored team, so it throws NullPointerException when the bundle given to
     * init had no "TEAM_DETAILS" entry.
     */
    public void gotoInvitationLink() {
        mContext.gotoInvitationLink(mTeamDetails.getTeamId(), mTeamDetails.getOwnerAccountId());
    }

    public void setActionTeamMembers(int actionTeamMembers) {
        this.mActionTeamMembers = actionTeamMembers;
    }

    public int getActionTeamMembers() {
        return mActionTeamMembers;
    }
}
