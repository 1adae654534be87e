/*
 * Fills the three @Inject fields of TeamChatPagerFragment from providers: injectMembers takes one
 * value from each provider, view then presenter then dialog, and hands each to a static setter
 * that writes the package-private field directly, which works because both classes share a
 * package.
 */
package com.prilenix.leads.c_main.view.b_team_chat;

import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamChatPagerFragment_MembersInjector
        implements MembersInjector<TeamChatPagerFragment>
{
    private final Provider<TeamChatPagerView> mViewProvider;
    private final Provider<TeamChatPagerPresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;
    public TeamChatPagerFragment_MembersInjector(
            Provider<TeamChatPagerView> mViewProvider,
            Provider<TeamChatPagerPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider)
    {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }
    public static MembersInjector<TeamChatPagerFragment> create(
            Provider<TeamChatPagerView> mViewProvider,
            Provider<TeamChatPagerPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider)
    {
        return new TeamChatPagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }
    @Override
    public void injectMembers(TeamChatPagerFragment instance)
    {
        // Each call to injectMembers asks every provider again, so whether instances are shared
        // depends on how the providers are scoped.
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }
    /**
     * These setters assign without checks, so whatever a provider returns is stored as is.
     */
    public static void injectMView(TeamChatPagerFragment instance, TeamChatPagerView mView)
    {
        instance.mView = mView;
    }
    public static void injectMPresenter(TeamChatPagerFragment instance, TeamChatPagerPresenter mPresenter)
    {
        instance.mPresenter = mPresenter;
    }
    public static void injectMDialog(TeamChatPagerFragment instance, RxDialog mDialog)
    {
        instance.mDialog = mDialog;
    }
}
