/*
 * Fills the three @Inject fields of TeamMembersFragment from Dagger providers. injectMembers asks
 * each provider once per call, in the order view, presenter, dialog, and assigns each result
 * directly to the fragment's field. The static inject methods let a component set one field at a
 * time. The class must stay in the fragment's package because those fields are package-private.
 */
package com.prilenix.leads.d_orgs.team.team_members;

import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersPresenter;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamMembersFragment_MembersInjector implements
        MembersInjector<TeamMembersFragment> {
    private final Provider<TeamMembersView> mViewProvider;

    private final Provider<TeamMembersPresenter> mPresenterProvider;

    private final Provider<RxDialog> mDialogProvider;

    public TeamMembersFragment_MembersInjector(
            Provider<TeamMembersView> mViewProvider,
            Provider<TeamMembersPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<TeamMembersFragment> create(
            Provider<TeamMembersView> mViewProvider,
            Provider<TeamMembersPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new TeamMembersFragment_MembersInjector(
                mViewProvider, mPresenterProvider, mDialogProvider);
    }

    /**
     * Each call fetches values from the providers again. Whether that yields new instances or
     * shared ones depends on the scopes the component declares.
     */
    @Override
    public void injectMembers(TeamMembersFragment instance) {
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    public static void injectMView(
            TeamMembersFragment instance, TeamMembersView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(
            TeamMembersFragment instance, TeamMembersPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(
            TeamMembersFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
