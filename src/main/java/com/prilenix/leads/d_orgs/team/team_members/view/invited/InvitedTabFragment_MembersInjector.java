/*
 * Assigns the three injected fields of InvitedTabFragment (view, presenter and dialog) by taking
 * one instance from each provider in that order. The static inject methods write the fields
 * directly, which works because the fragment's fields are package-private and this class is in the
 * same package.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited;

import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class InvitedTabFragment_MembersInjector implements MembersInjector<InvitedTabFragment> {
    /**
     * Each provider is asked once per injectMembers call, so whether instances are shared depends
     * on the providers given.
     */
    private final Provider<InvitedTabView> mViewProvider;
    private final Provider<InvitedTabPresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;

    public InvitedTabFragment_MembersInjector(Provider<InvitedTabView> mViewProvider,
                                              Provider<InvitedTabPresenter> mPresenterProvider,
                                              Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    /**
     * Only wraps the three providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<InvitedTabFragment> create(
            Provider<InvitedTabView> mViewProvider,
            Provider<InvitedTabPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new InvitedTabFragment_MembersInjector(mViewProvider,
                mPresenterProvider,
                mDialogProvider);
    }

    /**
     * Fetches in the order view, presenter, dialog, each get happening right before its field is
     * set.
     */
    @Override
    public void injectMembers(InvitedTabFragment instance) {
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    /**
     * Static setters let a caller assign a single field without a full injection.
     */
    public static void injectMView(InvitedTabFragment instance, InvitedTabView instanceView) {
        instance.mView = instanceView;
    }

    public static void injectMPresenter(
            InvitedTabFragment instance, InvitedTabPresenter instancePresenter) {
        instance.mPresenter = instancePresenter;
    }

    public static void injectMDialog(InvitedTabFragment instance, RxDialog instanceDialog) {
        instance.mDialog = instanceDialog;
    }
}
