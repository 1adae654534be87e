/*
 * Fills the three injected fields of a TeamFragment from providers, calling each provider every
 * time injectMembers runs, in the order view, presenter, dialog. It assigns the fields directly,
 * so they must stay non-private and in this package.
 */
package com.prilenix.leads.d_orgs.team;

import com.prilenix.leads.d_orgs.team.core.TeamPresenter;
import com.prilenix.leads.d_orgs.team.core.TeamView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamFragment_MembersInjector implements MembersInjector<TeamFragment> {
  private final Provider<TeamView> mViewProvider;

  private final Provider<TeamPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamFragment_MembersInjector(
      Provider<TeamView> mViewProvider,
      Provider<TeamPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamFragment> create(
      Provider<TeamView> mViewProvider,
      Provider<TeamPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamFragment instance) {
    // Each get happens on every call, so whether fragments share an instance depends on how the
    // provider is scoped.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Each static setter assigns one field without a provider, for a caller that already holds the
   * instance.
   */
  public static void injectMView(TeamFragment instance, TeamView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamFragment instance, TeamPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
