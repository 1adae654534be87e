/*
 * Sets a TeamPreviewPagerFragment's view, presenter and dialog fields from three providers, so the
 * fragment can be filled after it has been constructed. injectMembers asks each provider for a
 * value in view, presenter, dialog order and passes each to a static setter. The setters can also
 * be called directly, without an injector object, which is how DaggerTeamPreviewPagerComponent
 * fills the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.core.TeamPreviewPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamPreviewPagerFragment_MembersInjector implements MembersInjector<TeamPreviewPagerFragment> {
  /**
   * Providers are held rather than instances, so each injectMembers call asks for values afresh;
   * whether repeated calls share objects depends on the providers passed in.
   */
  private final Provider<TeamPreviewPagerView> mViewProvider;

  private final Provider<TeamPreviewPagerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamPreviewPagerFragment_MembersInjector(Provider<TeamPreviewPagerView> mViewProvider,
      Provider<TeamPreviewPagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamPreviewPagerFragment> create(
      Provider<TeamPreviewPagerView> mViewProvider,
      Provider<TeamPreviewPagerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamPreviewPagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamPreviewPagerFragment instance) {
    // If a provider throws, the fields set before it keep their new values and the later fields
    // are left unchanged.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(TeamPreviewPagerFragment instance, TeamPreviewPagerView mView) {
    // The field is written directly, so mView, mPresenter and mDialog must not be private in the
    // fragment for these setters to compile.
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamPreviewPagerFragment instance,
      TeamPreviewPagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamPreviewPagerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
