/*
 * Fills a TeamMembersFragment's view, presenter and dialog fields from three providers.
 * injectMembers fetches one value from each provider and writes it through the matching static
 * injectM method. Those static methods can also be called one by one with values obtained
 * elsewhere, as the component in this document does. Nothing is checked for null here, so each
 * field gets whatever its provider returns.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core.TeamMembersView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamMembersFragment_MembersInjector implements MembersInjector<TeamMembersFragment> {
  private final Provider<TeamMembersView> mViewProvider;

  private final Provider<TeamMembersPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamMembersFragment_MembersInjector(Provider<TeamMembersView> mViewProvider,
      Provider<TeamMembersPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamMembersFragment> create(
      Provider<TeamMembersView> mViewProvider, Provider<TeamMembersPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamMembersFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamMembersFragment instance) {
    // Each provider is called once per injectMembers call, in the fixed order view, presenter,
    // dialog.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(TeamMembersFragment instance, TeamMembersView mView) {
    // These are direct field writes, so mView, mPresenter and mDialog in TeamMembersFragment
    // cannot be private; making any of them private would break these assignments.
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamMembersFragment instance,
      TeamMembersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamMembersFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
