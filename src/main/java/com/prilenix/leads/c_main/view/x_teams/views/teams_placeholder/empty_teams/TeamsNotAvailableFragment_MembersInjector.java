/*
 * Fills the view, presenter and dialog fields of a TeamsNotAvailableFragment from three Dagger
 * providers. injectMembers takes one value from each provider in a fixed order and assigns it
 * through the static helpers. DaggerTeamsNotAvailableComponent skips this instance path and calls
 * the static helpers directly with its own cached providers. The fragment's fields must stay
 * non-private and visible from this package for the assignments to compile.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams;

import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailablePresenter;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamsNotAvailableFragment_MembersInjector implements
    MembersInjector<TeamsNotAvailableFragment> {
  private final Provider<TeamsNotAvailableView> mViewProvider;

  private final Provider<TeamsNotAvailablePresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamsNotAvailableFragment_MembersInjector(Provider<TeamsNotAvailableView> mViewProvider,
      Provider<TeamsNotAvailablePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamsNotAvailableFragment> create(
      Provider<TeamsNotAvailableView> mViewProvider,
      Provider<TeamsNotAvailablePresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamsNotAvailableFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  /**
   * Each provider is queried once per call. Calling injectMembers twice overwrites all three
   * fields, and the fragment gets new objects only if the providers create them.
   */
  @Override
  public void injectMembers(TeamsNotAvailableFragment instance) {
    injectMView(instance, mViewProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(TeamsNotAvailableFragment instance,
      TeamsNotAvailableView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamsNotAvailableFragment instance,
      TeamsNotAvailablePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Stores the dialog as given, including null, because there is no check here.
   */
  public static void injectMDialog(TeamsNotAvailableFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
