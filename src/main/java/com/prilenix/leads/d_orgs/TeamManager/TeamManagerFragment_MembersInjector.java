/*
 * Fills a TeamManagerFragment's view, presenter and dialog fields from three providers.
 * injectMembers pulls one value from each provider, in the order view, presenter, dialog, and
 * passes each to a static setter. The static setters are public so DaggerTeamManagerComponent can
 * assign the fields directly without building this injector.
 */
package com.prilenix.leads.d_orgs.TeamManager;

import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerPresenter;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamManagerFragment_MembersInjector implements MembersInjector<TeamManagerFragment> {
  private final Provider<TeamManagerView> mViewProvider;

  private final Provider<TeamManagerPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  /**
   * The providers are stored as given, so whether each injection gets fresh or shared objects
   * depends on how the caller wrapped them.
   */
  public TeamManagerFragment_MembersInjector(Provider<TeamManagerView> mViewProvider,
      Provider<TeamManagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamManagerFragment> create(
      Provider<TeamManagerView> mViewProvider, Provider<TeamManagerPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamManagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamManagerFragment instance) {
    // Each get() runs on every call, so injecting twice calls every provider twice.
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  /**
   * Writes the field directly, so mView must stay visible to this package and must not be private.
   */
  public static void injectMView(TeamManagerFragment instance, TeamManagerView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamManagerFragment instance,
      TeamManagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamManagerFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
